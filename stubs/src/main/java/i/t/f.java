/* Stand-in for Room's EntityInsertionAdapter under the short name the code uses. */
package i.t;

public abstract class f<T> {
    private final l_2 db;

    public f(l_2 db) {
        this.db = db;
    }

    public abstract String c();

    public abstract void e(i.v.a.f stmt, T value);

    /** Inserts the value and returns its row id. */
    public final long f(T value) {
        // Unlike Room's acquire, no main-thread check runs before compiling.
        i.v.a.f stmt = db.compile(c());
        try {
            e(stmt, value);
            return stmt.insert();
        } finally {
            stmt.close();
        }
    }
}
