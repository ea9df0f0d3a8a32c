/* Stand-in for sqlite-framework's SupportSQLiteDatabase under the short name the code uses. */
package i.v.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * This stub is a concrete class over a framework SQLiteDatabase, while sqlite-framework's
 * SupportSQLiteDatabase is an interface.
 */
public class b {
    public final SQLiteDatabase db;

    public b(SQLiteDatabase db) {
        this.db = db;
    }

    public void O(String sql) {
        db.execSQL(sql);
    }

    public void exec(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    public Cursor query(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    public f compile(String sql) {
        return new f(db.compileStatement(sql));
    }
}
