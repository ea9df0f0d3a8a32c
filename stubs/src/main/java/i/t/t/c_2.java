/* Stand-in for Room's TableInfo under the short name the code uses. */
package i.t.t;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class c_2 {
    public final String name;
    public final Map<String, a> columns;
    public final Set<b> foreignKeys;
    public final Set<d> indices;

    public c_2(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the live table's columns, foreign keys and explicitly created indices. */
    public static c_2 a(i.v.a.b db, String table) {
        Map<String, a> columns = new HashMap<>();
        // PRAGMA takes the table as an identifier, not a parameter: it is back-quoted.
        try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                columns.put(c.getString(1), new a(c.getString(1), c.getString(2), c.getInt(3) != 0, c.getInt(5), c.getString(4), 2));
            }
        }
        Map<Integer, b> keys = new HashMap<>();
        try (Cursor c = db.query("PRAGMA foreign_key_list(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                b key = keys.get(c.getInt(0));
                if (key == null) {
                    key = new b(c.getString(2), c.getString(6), c.getString(5), new ArrayList<>(), new ArrayList<>());
                    keys.put(c.getInt(0), key);
                }
                key.columnNames.add(c.getString(3));
                key.referenceColumnNames.add(c.getString(4));
            }
        }
        Set<d> indices = new HashSet<>();
        try (Cursor c = db.query("PRAGMA index_list(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                if (!"c".equals(c.getString(3))) {
                    continue; // only indices created explicitly
                }
                List<String> indexColumns = new ArrayList<>();
                try (Cursor ic = db.query("PRAGMA index_info(`" + c.getString(1) + "`)", null)) {
                    while (ic.moveToNext()) {
                        indexColumns.add(ic.getString(2));
                    }
                }
                indices.add(new d(c.getString(1), c.getInt(2) != 0, indexColumns));
            }
        }
        return new c_2(table, columns, new HashSet<>(keys.values()), indices);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof c_2)) {
            return false;
        }
        c_2 that = (c_2) other;
        // Room's TableInfo counts null indices as matching any indices and leaves indices out of
        // hashCode. This stub always compares them and hashes them.
        return Objects.equals(name, that.name) && Objects.equals(columns, that.columns)
                && Objects.equals(foreignKeys, that.foreignKeys) && Objects.equals(indices, that.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    /** Columns sorted by name, so an expected and a found table list them alike. */
    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + new TreeMap<>(columns).values()
                + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    /** A column, compared by name, NOT NULL, primary-key position and type affinity. */
    public static class a {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;
        public final String affinity;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
            this.affinity = affinity(type);
        }

        /** SQLite's rules for the affinity a declared type gives. */
        private static String affinity(String type) {
            String t = type == null ? "" : type.toUpperCase(Locale.US);
            if (t.contains("INT")) {
                return "INTEGER";
            }
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) {
                return "TEXT";
            }
            if (t.contains("BLOB") || t.isEmpty()) {
                return "BLOB";
            }
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) {
                return "REAL";
            }
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof a)) {
                return false;
            }
            a that = (a) other;
            // Room's Column also compares default values, depending on where each column came
            // from. This stub ignores both defaultValue and createdFrom.
            return name.equals(that.name) && notNull == that.notNull
                    && primaryKeyPosition == that.primaryKeyPosition && affinity.equals(that.affinity);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, notNull, primaryKeyPosition, affinity);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A foreign key. */
    public static class b {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public b(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof b)) {
                return false;
            }
            b that = (b) other;
            return referenceTable.equals(that.referenceTable) && onDelete.equals(that.onDelete)
                    && onUpdate.equals(that.onUpdate) && columnNames.equals(that.columnNames)
                    && referenceColumnNames.equals(that.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='"
                    + onUpdate + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames + "}";
        }
    }

    /** An index. */
    public static class d {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof d)) {
                return false;
            }
            d that = (d) other;
            // Room's TableInfo treats any two index names that start with index_ as equal. This
            // stub requires the names to match exactly.
            return name.equals(that.name) && unique == that.unique && columns.equals(that.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
