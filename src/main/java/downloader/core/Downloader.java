/*
 * Controls downloads by request id: start returns an int id, which pause and cancel then take.
 */
package downloader.core;

import downloader.model.Download;

/**
 * Starts, pauses and cancels downloads; the id that start returns names the download afterwards.
 */
public interface Downloader {
    int start(Download download, DownloadListener listener);

    void pause(int requestId);

    void cancel(int requestId);
}
