/* Stand-in for the Timber logger under the short names the code calls; writes to android.util.Log. */
package q.a;

import android.util.Log;

public final class a {
    private static final String TAG = "HyperVid";

    private a() {
    }

    public static void a(String message) {
        Log.v(TAG, message);
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void c(Object value) {
        Log.e(TAG, String.valueOf(value));
    }

    public static void d(String message) {
        Log.i(TAG, message);
    }

    public static void e(Throwable t) {
        if (t != null) {
            Log.e(TAG, String.valueOf(t.getMessage()), t);
        }
    }
}
