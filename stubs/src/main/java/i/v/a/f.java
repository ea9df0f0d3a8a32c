/* Stand-in for sqlite-framework's SupportSQLiteStatement under the short name the code uses. */
package i.v.a;

import android.database.sqlite.SQLiteStatement;

public class f {
    private final SQLiteStatement statement;

    public f(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void t0(int index) {
        statement.bindNull(index);
    }

    public void T(int index, long value) {
        statement.bindLong(index, value);
    }

    public void R(int index, String value) {
        statement.bindString(index, value);
    }

    /** Runs an INSERT and returns the new row id. */
    public long insert() {
        return statement.executeInsert();
    }

    /** Runs an UPDATE or DELETE and returns the rows changed. */
    public int update() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
