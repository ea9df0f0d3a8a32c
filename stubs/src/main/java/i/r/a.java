/* Stand-in for Room's Room and CursorUtil helpers under the short names the code calls. */
package i.r;

import android.content.Context;
import android.database.Cursor;

import i.t.l_2;

public final class a {
    private a() {
    }

    public static l_2.a g(Context context, Class<?> klass, String name) {
        // Unlike Room's databaseBuilder, a null or blank name is not rejected here.
        return new l_2.a(context, klass, name);
    }

    /** The column's index, or IllegalArgumentException naming the column. */
    public static int i(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index < 0) {
            throw new IllegalArgumentException("The query has no column '" + column + "'");
        }
        return index;
    }
}
