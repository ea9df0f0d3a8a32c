/*
 * Immutable value handed to DownloadListener.onError: DownloadManager fills in the HTTP code for
 * 4xx and 5xx replies, and 0 with the exception's message, which may be null, for I/O failures.
 */
package downloader.core;

/**
 * Why a download failed: the server's response code (0 when none came) and a message.
 */
public final class DownloadError {
    public final int responseCode;
    public final String message;

    public DownloadError(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "DownloadError(responseCode=" + responseCode + ", message=" + message + ')';
    }
}
