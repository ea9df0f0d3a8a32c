/* Stand-in for Room's DBUtil under the short name the code uses. */
package i.t.t;

import android.database.Cursor;

import i.t.l_2;
import i.t.n_2;

import java.util.ArrayList;
import java.util.List;

public final class b {
    private b() {
    }

    /** Drops sync triggers left behind by full-text tables. */
    public static void a(i.v.a.b db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"trigger"})) {
            while (c.moveToNext()) {
                if (c.getString(0).startsWith("room_fts_content_sync_")) {
                    triggers.add(c.getString(0));
                }
            }
        }
        for (String name : triggers) {
            // A name cannot be bound; it comes from sqlite_master.
            db.O("DROP TRIGGER IF EXISTS `" + name + "`");
        }
    }

    /** Runs the query; the cursor is used directly, never copied. */
    public static Cursor b(l_2 db, n_2 query, boolean maybeCopy, Object signal) {
        // Room's DBUtil also honours the cancellation signal and the bound arguments. This stub
        // passes the SQL text alone.
        return db.query(query.sql);
    }
}
