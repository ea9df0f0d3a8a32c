/* Stand-in for the download library's store of unfinished downloads under the short name the code uses. */
package c.e.b;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class a extends SQLiteOpenHelper {
    private static final String COLUMNS = "id, url, path, done, total, touched";

    /** One unfinished download: where it comes from, where it goes, how far it got and when. */
    public static final class Record {
        public final int id;
        public final String url;
        public final String path;
        public final long done;
        public final long total;
        public final long touched;

        Record(Cursor cursor) {
            id = cursor.getInt(0);
            url = cursor.getString(1);
            path = cursor.getString(2);
            done = cursor.getLong(3);
            total = cursor.getLong(4);
            touched = cursor.getLong(5);
        }
    }

    public a(Context context) {
        super(context, "downloads-store.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE unfinished (id INTEGER PRIMARY KEY, url TEXT NOT NULL, path TEXT NOT NULL, "
                + "done INTEGER NOT NULL, total INTEGER NOT NULL, touched INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void put(int id, String url, String path, long done, long total, long touched) {
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO unfinished (" + COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{id, url, path, done, total, touched});
    }

    /** The record of id, or null. */
    public Record get(int id) {
        List<Record> records = query("SELECT " + COLUMNS + " FROM unfinished WHERE id = ?", String.valueOf(id));
        return records.isEmpty() ? null : records.get(0);
    }

    public void remove(int id) {
        getWritableDatabase().execSQL("DELETE FROM unfinished WHERE id = ?", new Object[]{id});
    }

    /** The records last touched at time or earlier. */
    public List<Record> touchedBefore(long time) {
        return query("SELECT " + COLUMNS + " FROM unfinished WHERE touched <= ?", String.valueOf(time));
    }

    private List<Record> query(String sql, String arg) {
        List<Record> records = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{arg})) {
            while (cursor.moveToNext()) {
                records.add(new Record(cursor));
            }
        }
        return records;
    }
}
