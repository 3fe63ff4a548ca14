package g;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

// Stand-in for Room's TableInfo (minified as g.a_2): a table's columns, foreign keys and indices,
// either as the generated code expects them or as read back from SQLite's PRAGMAs.
public class a_2 {
    public final String name;
    public final Map<String, a_3> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_2> indices;

    public a_2(String name, Map<String, a_3> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    // Reads the stored table; indices made by constraints (sqlite_autoindex_*) are left out.
    public static a_2 a(c.b_2 db, String table) {
        Map<String, a_3> columns = new HashMap<>();
        Cursor cursor = db.a("PRAGMA table_info(`" + table + "`)", null);
        try {
            while (cursor.moveToNext()) {
                String column = text(cursor, "name");
                columns.put(column, new a_3(column, text(cursor, "type"), number(cursor, "notnull") != 0,
                        number(cursor, "pk")));
            }
        } finally {
            cursor.close();
        }

        Map<Integer, b_2> keys = new LinkedHashMap<>();
        cursor = db.a("PRAGMA foreign_key_list(`" + table + "`)", null);
        try {
            while (cursor.moveToNext()) {
                int id = number(cursor, "id");
                b_2 key = keys.get(id);
                if (key == null) {
                    key = new b_2(text(cursor, "table"), text(cursor, "on_delete"), text(cursor, "on_update"),
                            new ArrayList<String>(), new ArrayList<String>());
                    keys.put(id, key);
                }
                key.columnNames.add(text(cursor, "from"));
                key.referenceColumnNames.add(text(cursor, "to"));
            }
        } finally {
            cursor.close();
        }

        Map<String, Boolean> indexNames = new LinkedHashMap<>();
        cursor = db.a("PRAGMA index_list(`" + table + "`)", null);
        try {
            while (cursor.moveToNext()) {
                if ("c".equals(text(cursor, "origin"))) {
                    indexNames.put(text(cursor, "name"), number(cursor, "unique") != 0);
                }
            }
        } finally {
            cursor.close();
        }
        Set<d_2> indices = new HashSet<>();
        for (Map.Entry<String, Boolean> index : indexNames.entrySet()) {
            List<String> indexColumns = new ArrayList<>();
            cursor = db.a("PRAGMA index_info(`" + index.getKey() + "`)", null);
            try {
                while (cursor.moveToNext()) {
                    indexColumns.add(text(cursor, "name"));
                }
            } finally {
                cursor.close();
            }
            indices.add(new d_2(index.getKey(), index.getValue(), indexColumns));
        }
        return new a_2(table, columns, new HashSet<>(keys.values()), indices);
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    private static int number(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    // Equality and hashing go through this list of the compared parts.
    private List<Object> parts() {
        return Arrays.<Object>asList(name, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && parts().equals(((a_2) o).parts());
    }

    @Override
    public int hashCode() {
        return parts().hashCode();
    }

    @Override
    public String toString() {
        return "Table{name='" + name + "', columns=" + new TreeMap<>(columns) + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    // A column; types compare case-insensitively.
    public static class a_3 {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;

        public a_3(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        private List<Object> parts() {
            return Arrays.<Object>asList(name, type == null ? null : type.toUpperCase(Locale.US), notNull,
                    primaryKeyPosition);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a_3 && parts().equals(((a_3) o).parts());
        }

        @Override
        public int hashCode() {
            return parts().hashCode();
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + "}";
        }
    }

    // A foreign key.
    public static class b_2 {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                   List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        private List<Object> parts() {
            return Arrays.<Object>asList(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b_2 && parts().equals(((b_2) o).parts());
        }

        @Override
        public int hashCode() {
            return parts().hashCode();
        }

        @Override
        public String toString() {
            return "ForeignKey" + parts();
        }
    }

    // An index made with CREATE INDEX.
    public static class d_2 {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d_2(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        private List<Object> parts() {
            return Arrays.<Object>asList(name, unique, columns);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof d_2 && parts().equals(((d_2) o).parts());
        }

        @Override
        public int hashCode() {
            return parts().hashCode();
        }

        @Override
        public String toString() {
            return "Index" + parts();
        }
    }
}
