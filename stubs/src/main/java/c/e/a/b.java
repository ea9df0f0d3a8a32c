/* Stand-in for the download library's executor holder under the short name the code uses. */
package c.e.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class b {
    /** Downloads and the clean-up run here. */
    public final Executor a = Executors.newFixedThreadPool(3, task -> {
        Thread thread = new Thread(task, "download");
        thread.setDaemon(true);
        return thread;
    });
}
