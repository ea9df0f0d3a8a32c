/*
 * Holds one app-wide idling resource named "startup"; AddUrlFragment counts it down when an
 * extraction ends.
 */
package app.ui.util;

/**
 * Counts the app's pending background tasks (extractions), for tests that wait for the app to be idle.
 */
public final class StartupTimer {
    public static final i.w.a.a.a countingIdlingResource = new i.w.a.a.a("startup");

    /**
     * Private, so the class is never instantiated; only its static field is used.
     */
    private StartupTimer() {
    }
}
