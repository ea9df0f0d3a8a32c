/*
 * Runs HTTP downloads and lets them resume. Each download gets a request id from its URL and
 * target path. start stores an AtomicInteger state for that id in the shared running map and gives
 * the copy to the executor, which removes the entry when the copy ends. pause and cancel only flip
 * that state, and the copy loop checks it after each buffer; cancelling a download that is not
 * running deletes its stored file and record instead. The store, keyed by the id, keeps the resume
 * offset and total: written on each percentage change and on pause, removed on completion or
 * cancel.
 */
package downloader.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import downloader.model.Download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads over HTTP into a folder on the download library's objects that HyperVidApp set up:
 * its client, its store of unfinished downloads, its core executor and its queue of running
 * downloads. A download resumes from the bytes already on disk; listeners hear on the main thread.
 */
public final class DownloadManager implements Downloader {
    /**
     * Used only to read connectivity before each transfer.
     */
    private final Context context;
    private final File folder;
    /**
     * All listener calls are posted through this, so listeners never run on the executor thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The listener of each request's last start, told when a download that is not running is cancelled. */
    private final Map<Integer, DownloadListener> listeners = new ConcurrentHashMap<>();

    /** A null folder means the app's downloads folder. */
    public DownloadManager(Context context, File folder) {
        this.context = context;
        this.folder = folder != null ? folder : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    /** Where download is written: name.extension in the folder, with characters files may not hold replaced; id.extension when it has no name. */
    public File file(Download download) {
        // An empty name falls back to the id: id 42 with extension mp4 gives 42.mp4.
        String name = download.name.isEmpty() ? String.valueOf(download.id) : download.name;
        // Backslash, slash, colon, *, ?, double quote, <, >, | and control characters become _, so
        // "a/b:c" with mp4 gives a_b_c.mp4.
        return new File(folder, name.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1f]", "_") + "." + download.extension);
    }

    /** The total size the store holds for download, or -1 when it holds no record of it. */
    public long totalBytes(Download download) {
        // Uses the same id as start, so a record is found only for the same URL and target path.
        c.e.b.a.Record record = c.e.d.a.c.b.get(requestId(download, file(download)));
        // A stored total is itself -1 when the server sent no length.
        return record == null ? -1 : record.total;
    }

    @Override
    public int start(Download download, DownloadListener listener) {
        File file = file(download);
        int id = requestId(download, file);
        Map<Integer, AtomicInteger> running = c.e.d.b.a.running;
        AtomicInteger current = running.get(id);
        // A download already running keeps going; a second start returns its id and does not
        // register the new listener.
        if (current != null && current.get() == c.e.d.b.RUN) {
            return id;
        }
        // Each start gets a fresh state object, replacing whatever a finished or paused run left
        // under the id.
        AtomicInteger state = new AtomicInteger(c.e.d.b.RUN);
        running.put(id, state);
        // Kept so cancel can still reach the listener when nothing is running.
        listeners.put(id, listener);
        c.e.a.a.b.a.a.execute(() -> {
            try {
                download(id, download.url, file, state, listener);
            } finally {
                // remove(id, state) removes only this run's own entry, so a newer start that
                // replaced it under the same id stays registered.
                running.remove(id, state);
            }
        });
        return id;
    }

    @Override
    public void pause(int requestId) {
        AtomicInteger state = c.e.d.b.a.running.get(requestId);
        if (state != null) {
            // Only a running download moves to pause; the loop sees the change after its current
            // buffer is written.
            state.compareAndSet(c.e.d.b.RUN, c.e.d.b.PAUSE);
        }
    }

    @Override
    public void cancel(int requestId) {
        AtomicInteger state = c.e.d.b.a.running.get(requestId);
        // A running download is only flagged here; its own loop then deletes the file, removes the
        // record and reports onCancel.
        if (state != null && state.compareAndSet(c.e.d.b.RUN, c.e.d.b.CANCEL)) {
            return;
        }
        // Not running: drop what a paused or failed download left behind.
        c.e.a.a.b.a.a.execute(() -> {
            c.e.b.a store = c.e.d.a.c.b;
            c.e.b.a.Record record = store.get(requestId);
            if (record != null) {
                // Deletes the path held in the record, because only the request id is known here.
                new File(record.path).delete();
                store.remove(requestId);
            }
            DownloadListener listener = listeners.get(requestId);
            if (listener != null) {
                main.post(listener::onCancel);
            }
        });
    }

    private static int requestId(Download download, File file) {
        // String.hashCode is fixed by the language, so the same URL and path give the same id
        // after a restart and the stored record is found again.
        return (download.url + '\n' + file.getAbsolutePath()).hashCode();
    }

    private void download(int id, String url, File file, AtomicInteger state, DownloadListener listener) {
        // getActiveNetworkInfo returns null when there is no active network.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            // Ends the run without onStart; nothing here retries, so a later start is needed.
            main.post(listener::onWaiting);
            return;
        }
        main.post(listener::onStart);
        c.e.b.a store = c.e.d.a.c.b;
        HttpURLConnection connection = null;
        try {
            // Bytes on disk count only while the store holds the download as unfinished.
            long done = store.get(id) != null ? file.length() : 0;
            // Opened with the offset, so the request asks for the rest of the file when done is
            // above 0.
            connection = c.e.d.a.c.a.open(url, done);
            int code = connection.getResponseCode();
            if (code >= 400) {
                DownloadError error = new DownloadError(code, connection.getResponseMessage());
                main.post(() -> listener.onError(error));
                return;
            }
            // 206 means the server honoured the offset; any other success code resends the file
            // from byte 0, and the file is then overwritten because append depends on done.
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0; // the server sent the whole file: start over
            }
            long length = connection.getContentLengthLong();
            // Example: resuming at 4,000 bytes with 6,000 left gives a total of 10,000; with no
            // Content-Length the total is -1 and the percentage stays 0.
            long total = length < 0 ? -1 : done + length;
            folder.mkdirs();
            // Recorded before copying, so a run that stops midway still leaves a record and a
            // later start resumes from the file's length.
            store.put(id, url, file.getAbsolutePath(), done, total, System.currentTimeMillis());
            boolean stopped = false;
            int percentage = -1;
            // Opened for appending only when resuming, and truncated otherwise.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, done > 0)) {
                byte[] buffer = new byte[8192];
                int count;
                while (!stopped && (count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    // done * 100 is computed as a long, so large files do not overflow: 2,500 of
                    // 10,000 gives 25.
                    int now = total > 0 ? (int) (done * 100 / total) : 0;
                    // The store and listener are updated only when the whole percentage changes,
                    // so at most 101 updates, or one when the total is unknown.
                    if (now != percentage) {
                        percentage = now;
                        store.put(id, url, file.getAbsolutePath(), done, total, System.currentTimeMillis());
                        long bytes = done;
                        main.post(() -> listener.onProgress(bytes, now));
                    }
                    // Checked after each write, so pause or cancel takes effect within one buffer
                    // of data.
                    stopped = state.get() != c.e.d.b.RUN;
                }
            }
            if (!stopped) {
                store.remove(id);
                main.post(() -> listener.onComplete(file.getAbsolutePath()));
            } else if (state.get() == c.e.d.b.CANCEL) {
                file.delete();
                store.remove(id);
                main.post(listener::onCancel);
            } else {
                // Saves the bytes reached so far, so a later start resumes from there.
                store.put(id, url, file.getAbsolutePath(), done, total, System.currentTimeMillis());
                main.post(listener::onPause);
            }
        } catch (IOException e) {
            // No response code is known here, so 0 is used.
            DownloadError error = new DownloadError(0, e.getMessage());
            main.post(() -> listener.onError(error));
        } finally {
            // Null when the store lookup or open failed before a connection existed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
