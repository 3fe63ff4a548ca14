package e;

import android.content.Context;

// Stand-in for Room's DatabaseConfiguration (minified as e.a_2): what the builder hands to the
// database when it is initialised.
public class a_2 {
    // Makes the open helper.
    public final c.c_2.c_3 a;
    public final Context b;
    // The database file name.
    public final String c;

    a_2(c.c_2.c_3 a, Context b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
