package e;

// Stand-in for Room's InvalidationTracker (minified as e.c_2): only remembers the database and
// its table names, since nothing here observes table changes.
public class c_2 {
    private final e_2 database;
    private final String[] tables;

    public c_2(e_2 database, String... tables) {
        this.database = database;
        this.tables = tables;
    }
}
