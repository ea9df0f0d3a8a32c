/* Stand-in for the download library's queue of running downloads under the short name the code uses. */
package c.e.d;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class b {
    public static final int RUN = 0;
    public static final int PAUSE = 1;
    public static final int CANCEL = 2;

    public static volatile b a;
    /** The state (RUN, PAUSE or CANCEL) of each running download by request id. */
    public final Map<Integer, AtomicInteger> running = new ConcurrentHashMap<>();
}
