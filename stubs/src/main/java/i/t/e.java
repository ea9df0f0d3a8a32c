/* Stand-in for Room's EntityDeletionOrUpdateAdapter under the short name the code uses. */
package i.t;

public abstract class e<T> {
    private final l_2 db;

    public e(l_2 db) {
        this.db = db;
    }

    public abstract String c();

    public abstract void e(i.v.a.f stmt, T value);

    /** Deletes the value's row and returns the rows changed. */
    public final int f(T value) {
        // Unlike Room's acquire, no main-thread check runs before compiling.
        i.v.a.f stmt = db.compile(c());
        try {
            e(stmt, value);
            return stmt.update();
        } finally {
            stmt.close();
        }
    }
}
