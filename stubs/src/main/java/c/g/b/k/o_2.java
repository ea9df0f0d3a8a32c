/* Stand-in for Firebase components' ComponentContainer under the short name the code uses. */
package c.g.b.k;

import java.util.Set;

public interface o_2 {
    /** The instance registered for the type, or null. */
    <T> T a(Class<T> type);

    /** The values registered in the type's set; empty when none. */
    <T> Set<T> c(Class<T> type);
}
