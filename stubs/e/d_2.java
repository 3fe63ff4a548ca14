package e;

import android.content.Context;

// Stand-in for Room's Room.databaseBuilder and RoomDatabase.Builder (minified as e.d_2 and
// e.d_2.a_3): builds the generated <Database>_Impl class for an abstract database class.
public class d_2 {
    public static <T extends e_2> a_3<T> a(Context context, Class<T> type, String name) {
        return new a_3<T>(context, type, name);
    }

    public static class a_3<T extends e_2> {
        private final Context context;
        private final Class<T> type;
        private final String name;

        a_3(Context context, Class<T> type, String name) {
            this.context = context;
            this.type = type;
            this.name = name;
        }

        // Allows queries on the main thread; the stand-in never checks the thread.
        public a_3<T> a() {
            return this;
        }

        // Falls back to dropping and recreating the tables when the stored version differs, which
        // the stand-in always does.
        public a_3<T> b() {
            return this;
        }

        public T c() {
            String implName = type.getName() + "_Impl";
            e_2 db;
            try {
                db = (e_2) Class.forName(implName, true, type.getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Cannot create " + implName + " for " + type.getName(), ex);
            }
            db.a(new a_2(new c.c_2.c_3(), context.getApplicationContext(), name));
            return type.cast(db);
        }
    }
}
