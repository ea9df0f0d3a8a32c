/*
 * Deletes one Video through the repository's video DAO as a job object that
 * MainViewModel.deleteVideo builds and hands to u0 with its dispatcher. The job holds the view
 * model and the video. k copies both into a new job for a given continuation. g and s each run the
 * same delete and pass the DAO's result, prefixed with "Deleted video: ", to q.a.a.d.
 */
package app.ui.main;

import java.util.Objects;

import app.data.dao.VideoDaoImpl;
import app.data.repository.Repository;
import app.model.Video;

import k.o.a.p_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import l.a.y;

@k.m.j.a.e(c = "com.dorvinix.hypervid.ui.MainViewModel$deleteVideo$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteVideoJob extends k.m.j.a.h implements p_2<y, k.m.d<? super Unit>, Object> {
    // Set once in the constructor and carried into every copy made by k, so each copy deletes the
    // same video.
    public final Video video;
    public final MainViewModel viewModel;

    public DeleteVideoJob(MainViewModel mainViewModel, Video video, k.m.d<? super DeleteVideoJob> continuation) {
        super(2, (k.m.d) continuation);
        this.viewModel = mainViewModel;
        this.video = video;
    }

    @Override
    public final k.m.d<Unit> k(Object obj, k.m.d<?> continuation) {
        return (k.m.d<Unit>) (k.m.d) new DeleteVideoJob(this.viewModel, this.video, (k.m.d) continuation);
    }

    @Override
    public Object g(Object obj, Object obj2) {
        k.m.d continuation = (k.m.d) obj2;
        MainViewModel viewModel = this.viewModel;
        Video video = this.video;
        // g tolerates a null continuation and skips the f call in that case before running the
        // delete.
        if (continuation != null) {
            continuation.f();
        }
        Unit unit = Unit.INSTANCE;
        c.g.a.c.a.b1(unit);
        Repository repository = viewModel.repository;
        // Both checks run before the DAO call, so a null repository or video means delete is never
        // reached.
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(video, "video");
        q.a.a.d(Intrinsics.stringPlus("Deleted video: ", ((VideoDaoImpl) repository.videoDao).delete(video)));
        return unit;
    }

    @Override
    public final Object s(Object obj) {
        c.g.a.c.a.b1(obj);
        Repository repository = this.viewModel.repository;
        Video video = this.video;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(video, "video");
        q.a.a.d(Intrinsics.stringPlus("Deleted video: ", ((VideoDaoImpl) repository.videoDao).delete(video)));
        return Unit.INSTANCE;
    }
}
