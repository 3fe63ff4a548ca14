package c;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

// Stand-in for the SQLite support layer's SupportSQLiteDatabase (minified as c.b_2): a thin
// wrapper over android.database.sqlite.SQLiteDatabase.
public class b_2 {
    private final SQLiteDatabase database;

    b_2(SQLiteDatabase database) {
        this.database = database;
    }

    // Executes one SQL statement that returns no rows.
    public void c(String sql) {
        database.execSQL(sql);
    }

    // Compiles a statement for binding and running.
    public f_2 a(String sql) {
        return new f_2(database.compileStatement(sql));
    }

    // Runs a query; args may be null when there is nothing to bind.
    public Cursor a(String sql, String[] args) {
        return database.rawQuery(sql, args);
    }

    // Begins a transaction.
    public void a() {
        database.beginTransaction();
    }

    // Marks the current transaction successful.
    public void b() {
        database.setTransactionSuccessful();
    }

    // Ends the current transaction, committing it only if it was marked successful.
    public void d() {
        database.endTransaction();
    }
}
