/*
 * DownloadManager posts every call through a main-looper Handler. A run with no network gets only
 * onWaiting; otherwise onStart is followed by onProgress calls and then onComplete, onPause,
 * onCancel or onError.
 */
package downloader.core;

/**
 * Told, on the main thread, how one download goes.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(long bytesDownloaded, int percentage);

    void onPause();

    void onCancel();

    void onWaiting();

    void onError(DownloadError downloadError);

    void onComplete(String path);
}
