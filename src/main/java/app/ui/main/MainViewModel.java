/*
 * Holds the app's database, a Repository over it and a dispatcher, and offers the screen two
 * LiveData lists plus four write operations. Each write checks its argument and wraps it in a job
 * object that carries this view model. It then passes that job with the dispatcher and
 * i.h.b.g.z(this) to u0 and returns the w0 it gives back. The jobs read the repository field when
 * they run.
 */
package app.ui.main;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import downloader.model.Download;
import app.data.dao.DownloadDaoImpl;
import app.data.repository.Repository;
import app.model.Video;

import com.dorvinix.hypervid.data.AppDb;

import i.t.l_2;

import java.util.List;
import java.util.Objects;

import k.o.a.p_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import l.a.g0;
import l.a.w;
import l.a.w0;
import l.a.y;

public final class MainViewModel extends AndroidViewModel {
    public final SharedPreferences preferences;
    public final w dispatcher;
    public final AppDb database;
    public final Repository repository;

    public MainViewModel(Application application) {
        super(application);
        // The package name plus "_preferences" in private mode matches the platform's default
        // shared preferences file, for example "com.example.app_preferences".
        preferences = application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        dispatcher = g0.c;
        l_2.a builder = i.r.a.g(application, AppDb.class, "hypervid.db");
        // Recreate the database instead of migrating it
        builder.f = false;
        builder.g = true;
        database = (AppDb) builder.a();
        // The Repository is built from this single AppDb, so all four writes and both LiveData
        // lists go through the same database.
        repository = new Repository(database);
    }

    /**
     * Returns the download DAO's LiveData as is, with no mapping in this class.
     */
    public final LiveData<List<Download>> getDownloads() {
        return this.repository.downloadDao.getDownloads();
    }

    public final LiveData<List<Video>> getVideos() {
        return this.repository.videoDao.getVideos();
    }

    public final w0 deleteDownload(Download download) {
        // Checking here makes a null download fail in the caller rather than later inside the job.
        Intrinsics.checkNotNullParameter(download, "download");
        // Local class capturing download and this view model, so unlike the other jobs it keeps no
        // fields, and k passes only the continuation.
        @k.m.j.a.e(c = "com.dorvinix.hypervid.ui.MainViewModel$deleteDownload$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
        final class DeleteDownloadJob extends k.m.j.a.h implements p_2<y, k.m.d<? super Unit>, Object> {
            public DeleteDownloadJob(k.m.d<? super DeleteDownloadJob> continuation) {
                super(2, (k.m.d) continuation);
            }

            @Override
            public final k.m.d<Unit> k(Object obj, k.m.d<?> continuation) {
                return (k.m.d<Unit>) (k.m.d) new DeleteDownloadJob((k.m.d) continuation);
            }

            @Override
            public Object g(Object obj, Object obj2) {
                k.m.d continuation = (k.m.d) obj2;
                MainViewModel viewModel = MainViewModel.this;
                // Both g and s end in the same delete call. g additionally calls f on a non-null
                // continuation first.
                if (continuation != null) {
                    continuation.f();
                }
                Unit unit = Unit.INSTANCE;
                c.g.a.c.a.b1(unit);
                Repository repository = viewModel.repository;
                Objects.requireNonNull(repository);
                Intrinsics.checkNotNullParameter(download, "download");
                q.a.a.d(Intrinsics.stringPlus("Deleted download: ", ((DownloadDaoImpl) repository.downloadDao).delete(download)));
                return unit;
            }

            @Override
            public final Object s(Object obj) {
                c.g.a.c.a.b1(obj);
                Repository repository = MainViewModel.this.repository;
                Objects.requireNonNull(repository);
                Intrinsics.checkNotNullParameter(download, "download");
                q.a.a.d(Intrinsics.stringPlus("Deleted download: ", ((DownloadDaoImpl) repository.downloadDao).delete(download)));
                return Unit.INSTANCE;
            }
        }
        // All four writes use the same u0 call shape: scope from i.h.b.g.z(this), this.dispatcher,
        // null, the job, 2 and null.
        return c.g.a.c.a.u0(i.h.b.g.z(this), this.dispatcher, null, new DeleteDownloadJob(null), 2, null);
    }

    public final w0 saveDownload(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        return c.g.a.c.a.u0(i.h.b.g.z(this), this.dispatcher, null, new SaveDownloadJob(this, download, null), 2, null);
    }

    public final w0 saveVideo(Video video) {
        Intrinsics.checkNotNullParameter(video, "video");
        return c.g.a.c.a.u0(i.h.b.g.z(this), this.dispatcher, null, new SaveVideoJob(this, video, null), 2, null);
    }

    public final w0 deleteVideo(Video video) {
        Intrinsics.checkNotNullParameter(video, "video");
        return c.g.a.c.a.u0(i.h.b.g.z(this), this.dispatcher, null, new DeleteVideoJob(this, video, null), 2, null);
    }
}
