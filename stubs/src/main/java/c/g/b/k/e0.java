/* Stand-in for Firebase components' ComponentRuntime (a container) under the short name the code uses. */
package c.g.b.k;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class e0 implements o_2 {
    private final Map<Class<?>, Object> instances = new HashMap<>();
    private final Map<Class<?>, Set<Object>> sets = new HashMap<>();

    /** Registers the instance that a(type) returns. */
    public <T> void register(Class<T> type, T instance) {
        instances.put(type, instance);
    }

    /** Adds a value to the type's set, kept in the order added. */
    public <T> void addToSet(Class<T> type, T value) {
        Set<Object> set = sets.get(type);
        if (set == null) {
            set = new LinkedHashSet<>();
            sets.put(type, set);
        }
        set.add(value);
    }

    @Override
    public <T> T a(Class<T> type) {
        return type.cast(instances.get(type));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Set<T> c(Class<T> type) {
        Set<Object> set = sets.get(type);
        if (set == null) {
            return Collections.emptySet();
        }
        return (Set<T>) Collections.unmodifiableSet(set);
    }
}
