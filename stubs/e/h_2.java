package e;

import java.util.Arrays;

// Stand-in for Room's RoomSQLiteQuery (minified as e.h_2): a query's SQL and its bind arguments.
public class h_2 {
    final String sql;
    final String[] args;

    private h_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static h_2 a(String sql, int argCount) {
        return new h_2(sql, argCount);
    }

    // Releases the query; there is no pool, so this only drops the bound arguments.
    public void b() {
        Arrays.fill(args, null);
    }
}
