package e;

import c.f_2;

// Stand-in for Room's EntityInsertionAdapter (minified as e.b_2): binds each value into the
// compiled INSERT statement and runs it.
public abstract class b_2<T> extends i_2 {
    public b_2(e_2 database) {
        super(database);
    }

    public abstract void a(f_2 stmt, T value);

    public final void a(Iterable<? extends T> values) {
        f_2 stmt = c();
        try {
            for (T value : values) {
                a(stmt, value);
                stmt.b();
            }
        } finally {
            a(stmt);
        }
    }
}
