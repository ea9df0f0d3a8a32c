/*
 * Inserts one Download through the repository's download DAO, packaged as a job that
 * MainViewModel.saveDownload builds and hands to u0. The job keeps the view model and the download
 * in fields. k makes a fresh copy holding both for a new continuation. g and s each perform the
 * insert and pass "Saved download: " plus the insert's result to q.a.a.d.
 */
package app.ui.main;

import java.util.Objects;

import downloader.model.Download;
import app.data.dao.DownloadDaoImpl;
import app.data.repository.Repository;

import k.o.a.p_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import l.a.y;

@k.m.j.a.e(c = "com.dorvinix.hypervid.ui.MainViewModel$saveDownload$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveDownloadJob extends k.m.j.a.h implements p_2<y, k.m.d<? super Unit>, Object> {
    // The null check in g and s reports a null value under the name downloadInfo.
    public final Download downloadInfo;
    public final MainViewModel viewModel;

    public SaveDownloadJob(MainViewModel mainViewModel, Download download, k.m.d<? super SaveDownloadJob> continuation) {
        super(2, (k.m.d) continuation);
        this.viewModel = mainViewModel;
        this.downloadInfo = download;
    }

    @Override
    public final k.m.d<Unit> k(Object obj, k.m.d<?> continuation) {
        return (k.m.d<Unit>) (k.m.d) new SaveDownloadJob(this.viewModel, this.downloadInfo, (k.m.d) continuation);
    }

    @Override
    public Object g(Object obj, Object obj2) {
        k.m.d continuation = (k.m.d) obj2;
        MainViewModel viewModel = this.viewModel;
        Download download = this.downloadInfo;
        // A null continuation is allowed; only a non-null one gets the f call.
        if (continuation != null) {
            continuation.f();
        }
        Unit unit = Unit.INSTANCE;
        c.g.a.c.a.b1(unit);
        Repository repository = viewModel.repository;
        // Both checks run before insert, so a failing check means insert is never called.
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(download, "downloadInfo");
        q.a.a.d(Intrinsics.stringPlus("Saved download: ", ((DownloadDaoImpl) repository.downloadDao).insert(download)));
        return unit;
    }

    @Override
    public final Object s(Object obj) {
        c.g.a.c.a.b1(obj);
        Repository repository = this.viewModel.repository;
        Download download = this.downloadInfo;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(download, "downloadInfo");
        q.a.a.d(Intrinsics.stringPlus("Saved download: ", ((DownloadDaoImpl) repository.downloadDao).insert(download)));
        return Unit.INSTANCE;
    }
}
