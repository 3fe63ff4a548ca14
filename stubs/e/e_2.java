package e;

import android.database.Cursor;

import java.util.List;

// Stand-in for Room's RoomDatabase (minified as e.e_2): keeps the open helper made by the
// generated subclass and runs queries, statements and transactions on its writable database,
// which is opened (and checked) on first use.
public abstract class e_2 {
    // The database handed over by the open callback once the schema checks have passed.
    protected volatile c.b_2 a_5;
    // Callbacks run after creation (a) and on every open (b); null when there are none.
    protected List<b_2> c_4;
    private c.c_2 openHelper;

    // Called once by the builder.
    void a(a_2 configuration) {
        openHelper = b(configuration);
    }

    protected abstract c.c_2 b(a_2 configuration);

    // Makes the invalidation tracker; nothing here observes table changes, so it is never asked for.
    protected abstract c_2 c();

    // Called by the open callback with the freshly opened database; nothing more to set up here.
    protected void a(c.b_2 db) {
    }

    public Cursor a(h_2 query) {
        return openHelper.a().a(query.sql, null);
    }

    // Compiles a statement on the writable database.
    public c.f_2 a(String sql) {
        return openHelper.a().a(sql);
    }

    // Begins a transaction.
    public void f() {
        openHelper.a().a();
    }

    // Ends the current transaction.
    public void g() {
        openHelper.a().d();
    }

    // Marks the current transaction successful.
    public void h() {
        openHelper.a().b();
    }

    // Stand-in for Room's RoomDatabase.Callback.
    public abstract static class b_2 {
        public void a(c.b_2 db) {
        }

        public void b(c.b_2 db) {
        }
    }
}
