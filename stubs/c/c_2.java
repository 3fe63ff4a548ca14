package c;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Stand-in for the SQLite support layer's SupportSQLiteOpenHelper (minified as c.c_2), with its
// Callback (a_2), Configuration (b_2) and Factory (c_3): a SQLiteOpenHelper over the context's
// database file that forwards its events to the callback.
public class c_2 {
    private final SQLiteOpenHelper helper;

    c_2(b_2 configuration) {
        final a_2 callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.b(new c.b_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.a(new c.b_2(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.a(new c.b_2(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.c(new c.b_2(db));
            }
        };
    }

    // Opens the database if needed (running the callback) and returns it writable.
    public c.b_2 a() {
        return new c.b_2(helper.getWritableDatabase());
    }

    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        // Called when the database is created.
        public abstract void b(c.b_2 db);

        // Called when the stored version differs.
        public abstract void a(c.b_2 db, int oldVersion, int newVersion);

        // Called on every open, after any creation or migration.
        public void c(c.b_2 db) {
        }
    }

    public static class b_2 {
        final Context context;
        final String name;
        final a_2 callback;

        b_2(Context context, String name, a_2 callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static a_3 a(Context context) {
            return new a_3(context);
        }

        public static class a_3 {
            private final Context context;
            private String name;
            private a_2 callback;

            a_3(Context context) {
                this.context = context;
            }

            public a_3 a(String name) {
                this.name = name;
                return this;
            }

            public a_3 a(a_2 callback) {
                this.callback = callback;
                return this;
            }

            public b_2 a() {
                return new b_2(context, name, callback);
            }
        }
    }

    public static class c_3 {
        public c_2 a(b_2 configuration) {
            return new c_2(configuration);
        }
    }
}
