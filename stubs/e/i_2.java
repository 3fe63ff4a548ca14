package e;

import c.f_2;

// Stand-in for Room's SharedSQLiteStatement (minified as e.i_2): hands out a compiled statement
// for the SQL given by a() and takes it back once used.
public abstract class i_2 {
    private final e_2 database;

    public i_2(e_2 database) {
        this.database = database;
    }

    public abstract String a();

    // Compiles a fresh statement.
    public f_2 c() {
        return database.a(a());
    }

    // Takes the statement back and releases it.
    public void a(f_2 stmt) {
        stmt.c();
    }
}
