/* Stand-in for Kotlin's collection helpers under the short name the code calls. */
package k.l;

import java.util.Collection;
import java.util.List;

public final class b {
    private b() {
    }

    /** A new mutable copy of the collection. */
    public static <T> List<T> l(Collection<? extends T> collection) {
        return kotlin.collections.CollectionsKt.toMutableList(collection);
    }
}
