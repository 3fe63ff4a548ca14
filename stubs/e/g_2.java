package e;

import android.database.Cursor;

// Stand-in for Room's RoomOpenHelper (minified as e.g_2): the open-helper callback that creates
// the tables on first use and, on every open, checks the stored identity hash and the schema.
public class g_2 extends c.c_2.a_2 {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public g_2(e.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void b(c.b_2 db) {
        delegate.b(db);
        delegate.d(db);
    }

    // A stored version that differs drops and recreates the tables.
    @Override
    public void a(c.b_2 db, int oldVersion, int newVersion) {
        delegate.a(db);
        delegate.b(db);
    }

    @Override
    public void c(c.b_2 db) {
        String stored = null;
        if (firstString(db, "SELECT name FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'") != null) {
            stored = firstString(db, "SELECT identity_hash FROM room_master_table WHERE id = 42");
        }
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Cannot verify the data integrity: stored identity hash " + stored
                    + " does not match " + identityHash + ". The schema changed without a version change.");
        }
        delegate.e(db);
        delegate.c(db);
    }

    private static String firstString(c.b_2 db, String sql) {
        Cursor cursor = db.a(sql, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    // Stand-in for Room's RoomOpenHelper.Delegate: the generated schema code.
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        // Drops all tables.
        public abstract void a(c.b_2 db);

        // Creates all tables and stores the identity hash.
        public abstract void b(c.b_2 db);

        // Called when the database is opened.
        public abstract void c(c.b_2 db);

        // Called after the tables are created.
        protected abstract void d(c.b_2 db);

        // Checks the stored schema, throwing when it differs.
        protected abstract void e(c.b_2 db);
    }
}
