/*
 * An immutable name and version pair behind f's a() and b(). It compares equal to any f with the
 * same two strings, not only to another c_2. The hash combines both parts, so it agrees with
 * equals.
 */
package c.g.b.t;

/**
 * The {@link f} value: a name and a version, equal and hashed by both.
 */
public final class c_2 extends f {

    private final String a;
    private final String b;

    public c_2(String name, String version) {
        // d joins both parts as a()/b(), so neither may be null.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.a = name;
        this.b = version;
    }

    @Override
    public String a() {
        return a;
    }

    @Override
    public String b() {
        return b;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof f)) {
            return false;
        }
        f that = (f) other;
        // Goes through the other object's accessors, so any f implementation with the same parts
        // is equal.
        return a.equals(that.a()) && b.equals(that.b());
    }

    @Override
    public int hashCode() {
        // hash = ((1000003 ^ name.hashCode()) * 1000003) ^ version.hashCode(); the int arithmetic
        // wraps on overflow, as intended for hashing.
        int hash = 1000003;
        hash = (hash ^ a.hashCode()) * 1000003;
        hash ^= b.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Labels the fields as name and version.
        return "LibraryVersion{name=" + a + ", version=" + b + "}";
    }
}
