package c;

import android.database.sqlite.SQLiteStatement;

// Stand-in for the SQLite support layer's SupportSQLiteStatement (minified as c.f_2): a thin
// wrapper over android.database.sqlite.SQLiteStatement.
public class f_2 {
    private final SQLiteStatement statement;

    f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index) {
        statement.bindNull(index);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    // Runs an UPDATE or DELETE and returns the number of rows it changed.
    public int a() {
        return statement.executeUpdateDelete();
    }

    // Runs an INSERT and returns the new row id.
    public long b() {
        return statement.executeInsert();
    }

    // Releases the compiled statement.
    public void c() {
        statement.close();
    }
}
