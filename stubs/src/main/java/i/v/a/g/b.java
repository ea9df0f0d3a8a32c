/* Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper under the short name the code uses. */
package i.v.a.g;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class b implements i.v.a.c_2 {
    private final SQLiteOpenHelper helper;
    private i.v.a.b wrapped;

    public b(Context context, String name, i.v.a.c_2.a callback, boolean useNoBackupDirectory) {
        // The useNoBackupDirectory argument is ignored here. FrameworkSQLiteOpenHelper puts a
        // named database in the no-backup directory when it is true.
        helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    /** One wrapper per open database, so every callback and caller sees the same one. */
    private synchronized i.v.a.b wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.db != db) {
            wrapped = new i.v.a.b(db);
        }
        return wrapped;
    }

    @Override
    public i.v.a.b getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }
}
