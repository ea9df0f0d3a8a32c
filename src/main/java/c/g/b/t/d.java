/*
 * Formats f values as space-separated a()/b() pairs: the constructor formats its given set once,
 * and a() appends whatever the shared e store holds at call time. The store's set is wrapped only
 * while holding its lock.
 */
package c.g.b.t;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** Joins {@link f} values into a space-separated list of {@code a()/b()} pairs. */
public class d implements h {

    public final String a;
    public final e b;

    public d(Set<f> libraries, e store) {
        this.a = b(libraries);
        this.b = store;
    }

    /**
     * Example: values with a() "x", b() "1" and a() "y", b() "2" give "x/1 y/2", in set iteration
     * order; an empty set gives "".
     */
    public static String b(Set<f> libraries) {
        StringBuilder sb = new StringBuilder();
        Iterator<f> it = libraries.iterator();
        while (it.hasNext()) {
            f library = it.next();
            sb.append(library.a());
            sb.append('/');
            sb.append(library.b());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String a() {
        e store = this.b;
        Set<f> stored;
        synchronized (store.a) {
            stored = Collections.unmodifiableSet(store.a);
        }
        // With nothing stored, the fixed part is returned with no trailing space.
        if (stored.isEmpty()) {
            return a;
        }
        StringBuilder sb = new StringBuilder().append(a).append(' ');
        e currentStore = this.b;
        Set<f> current;
        synchronized (currentStore.a) {
            current = Collections.unmodifiableSet(currentStore.a);
        }
        return sb.append(b(current)).toString();
    }
}
