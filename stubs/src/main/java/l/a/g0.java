/* Stand-in for kotlinx.coroutines' Dispatchers under the short name the code uses. */
package l.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

public final class g0 {
    /** The background (IO) dispatcher. */
    public static final w c = new w(Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "io");
        thread.setDaemon(true);
        return thread;
    }));
    /** The main-thread dispatcher. */
    public static final w main = new w(task -> new Handler(Looper.getMainLooper()).post(task));

    private g0() {
    }
}
