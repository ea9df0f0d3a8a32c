/* Stand-in for sqlite-framework's SupportSQLiteOpenHelper under the short name the code uses. */
package i.v.a;

public interface c_2 {
    /** Opens the database on first use (running the callback), then returns the open one. */
    b getWritableDatabase();

    /** What the helper runs as it opens the database file. */
    abstract class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void onCreate(b db);

        public abstract void onUpgrade(b db, int oldVersion, int newVersion);

        public abstract void onDowngrade(b db, int oldVersion, int newVersion);

        public abstract void onOpen(b db);
    }
}
