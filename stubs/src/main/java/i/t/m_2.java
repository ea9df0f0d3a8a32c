/* Stand-in for Room's RoomOpenHelper under the short name the code uses. */
package i.t;

import android.database.Cursor;

public class m_2 extends i.v.a.c_2.a {
    private final c_2 config;
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public m_2(c_2 config, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.config = config;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(i.v.a.b db) {
        // Room's RoomOpenHelper also writes the identity hash here. This stub leaves that to
        // onOpen, which creates room_master_table when it is missing.
        delegate.a(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(i.v.a.b db, int oldVersion, int newVersion) {
        recreate(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(i.v.a.b db, int oldVersion, int newVersion) {
        recreate(db, oldVersion, newVersion);
    }

    /** With no migrations here, a version change either drops and recreates the tables or fails. */
    private void recreate(i.v.a.b db, int oldVersion, int newVersion) {
        // Room runs the configuration's migrations first. This stub runs none, so every version
        // change either throws or drops and recreates the tables.
        if (config.requireMigration) {
            throw new IllegalStateException("The database is at version " + oldVersion + " and the app at "
                    + newVersion + ", and no migration is given; allow the tables to be recreated or add one.");
        }
        delegate.e(db);
        delegate.b(db);
        delegate.a(db);
        delegate.f(db);
    }

    @Override
    public void onOpen(i.v.a.b db) {
        boolean hasMaster;
        try (Cursor c = db.query("SELECT 1 FROM sqlite_master WHERE type = ? AND name = ?",
                new String[]{"table", "room_master_table"})) {
            hasMaster = c.moveToFirst();
        }
        if (hasMaster) {
            String stored = null;
            try (Cursor c = db.query("SELECT identity_hash FROM room_master_table WHERE id = ?", new String[]{"42"})) {
                if (c.moveToFirst()) {
                    stored = c.getString(0);
                }
            }
            if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
                throw new IllegalStateException("The database's schema hash " + stored + " is not this app's ("
                        + identityHash + "): its tables changed without a new version number. Raise the version "
                        + "or clear the app's data.");
            }
        }
        // Room validates here only when room_master_table is missing. This stub validates on every
        // open.
        b result = delegate.g(db);
        if (!result.a) {
            throw new IllegalStateException("The database's tables do not match the app's: " + result.b);
        }
        if (!hasMaster) {
            db.O("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.exec("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[]{42, identityHash});
        }
        delegate.d(db);
    }

    /** The generated code's create, drop, open and validate steps. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        /** Creates the tables (and writes the identity hash). */
        public abstract void a(i.v.a.b db);

        /** Drops the tables. */
        public abstract void b(i.v.a.b db);

        /** After the tables are created. */
        public abstract void c(i.v.a.b db);

        /** After the database is opened and checked. */
        public abstract void d(i.v.a.b db);

        /** Before the tables are dropped and recreated. */
        public abstract void e(i.v.a.b db);

        /** After the tables are dropped and recreated. */
        public abstract void f(i.v.a.b db);

        /** Compares the live tables with the expected ones. */
        public abstract b g(i.v.a.b db);
    }

    /** The result of validation: ok, else a text describing the mismatch. */
    public static class b {
        public final boolean a;
        public final String b;

        public b(boolean a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
