package e;

// Stand-in for Room's RoomSQLiteQuery (minified as e.h_2): a query's SQL; the app's queries bind
// no arguments.
public class h_2 {
    final String sql;

    private h_2(String sql) {
        this.sql = sql;
    }

    public static h_2 a(String sql, int argCount) {
        return new h_2(sql);
    }

    // Releases the query; there is no pool, so there is nothing to do.
    public void b() {
    }
}
