package e;

// Stand-in for Room's InvalidationTracker (minified as e.c_2): it does nothing, since nothing here
// observes table changes.
public class c_2 {
    public c_2(e_2 database, String... tables) {
    }
}
