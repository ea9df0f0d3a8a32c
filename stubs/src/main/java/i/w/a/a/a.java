/* Stand-in for espresso's CountingIdlingResource under the short name the code uses. */
package i.w.a.a;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike espresso's class, this stub has no increment, decrement or idle callback.
 */
public final class a {
    public final String name;
    /** Pending tasks. */
    public final AtomicInteger b = new AtomicInteger();
    /** When the count last left zero (uptime millis). */
    public volatile long c;

    public a(String name) {
        this.name = name;
    }
}
