/*
 * Receives the outcome of one extraction: the video address and title, or the failure.
 */
package app.extractor;

/**
 * Told on the main thread what an extraction found.
 */
public interface VideoListener {
    void onExtracted(String videoUrl, String title);

    void onFailed(Throwable error);
}
