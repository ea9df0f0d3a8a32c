/*
 * Shared holder for one set of f values, created once lazily.
 */
package c.g.b.t;

import java.util.HashSet;
import java.util.Set;

public class e {
    public static volatile e b;
    public final Set<f> a = new HashSet<>();
}
