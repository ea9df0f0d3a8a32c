/*
 * Coroutine body that reads how much of a download is on disk and shows it on the row. It runs on
 * whichever dispatcher launches it, gets the DownloadManager through the row's adapter, and posts
 * the progress to its row through g0.main. k builds a fresh copy for a new continuation, g builds
 * one and runs its body at once, and s does the work in one step with no suspension.
 */
package app.download.list;

import java.io.File;

import downloader.core.DownloadManager;
import downloader.model.Download;

import k.o.a.p_2;

import kotlin.Unit;

import l.a.g0;
import l.a.y;

/**
 * Reads, off the main thread, how much of a download is already on disk and shows it on its row
 * (size and percentage) on the main thread.
 */
@k.m.j.a.e(c = "app.download.list.LoadDownloadInfoTask", f = "LoadDownloadInfoTask.java", l = {}, m = "invokeSuspend")
public final class LoadDownloadInfoTask extends k.m.j.a.h implements p_2<y, k.m.d<? super Unit>, Object> {
    public final Download download;
    public final DownloadAdapter.DownloadViewHolder holder;

    public LoadDownloadInfoTask(Download download, DownloadAdapter.DownloadViewHolder holder, k.m.d<? super LoadDownloadInfoTask> continuation) {
        super(2, (k.m.d) continuation);
        this.download = download;
        this.holder = holder;
    }

    @Override
    public final k.m.d<Unit> k(Object obj, k.m.d<?> continuation) {
        // Each start gets its own instance carrying the same download and row.
        return (k.m.d<Unit>) (k.m.d) new LoadDownloadInfoTask(this.download, this.holder, (k.m.d) continuation);
    }

    @Override
    public Object g(Object obj, Object obj2) {
        return new LoadDownloadInfoTask(this.download, this.holder, (k.m.d) obj2).s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object obj) {
        c.g.a.c.a.b1(obj);
        // The adapter's downloader is cast to DownloadManager to reach file and totalBytes, so
        // this task works only with that implementation.
        DownloadManager manager = (DownloadManager) DownloadAdapter.getDownloader(this.holder.adapter);
        File file = manager.file(this.download);
        // When no file exists yet, nothing is shown.
        if (file.exists()) {
            long bytes = file.length();
            // totalBytes is -1 when the store has no record, and also when a record holds an
            // unknown total; both give 100 below. Example: 5,000,000 bytes of 20,000,000 gives 25.
            long total = manager.totalBytes(this.download);
            // With no record left the download has finished.
            int percentage = total > 0 ? (int) (bytes * 100 / total) : 100;
            // Row views may be touched only on the main thread, so the update goes through a fresh
            // DownloadStatusCallback posted there.
            g0.main.execute(() -> new DownloadStatusCallback(this.holder, this.holder.adapter).onProgress(bytes, percentage));
        }
        return Unit.INSTANCE;
    }
}
