package renritor.app.rtovehicalinfo.database;

import app.dao.VehicleDao;
import app.dao.VehicleDaoImpl;
import e.e_2;
import e.g_2;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    private volatile VehicleDao vehicleDao;

    @Override
    protected c.c_2 b(e.a_2 configuration) {
        g_2 openHelper = new g_2(configuration, new g_2.a_2(1) {
            // Drops all tables
            @Override
            public void a(c.b_2 _db) {
                _db.c("DROP TABLE IF EXISTS `Vehicle_table`");
            }

            // Creates all tables and the Room master table
            @Override
            public void b(c.b_2 _db) {
                _db.c("CREATE TABLE IF NOT EXISTS `Vehicle_table` (`chassisNo` TEXT, `engineNo` TEXT, `fitUpto` TEXT, `fuelNorms` TEXT, `fuelType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insuranceUpto` TEXT, `makerName` TEXT, `ownerName` TEXT, `regDate` TEXT, `regNo` TEXT, `rtoName` TEXT, `vehicleClass` TEXT)");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Uses the same value as the first string passed to the helper below, so change
                // both together. The fixed id 42 with INSERT OR REPLACE keeps a single row.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e100f218937762dbb9e1ae85c9ebee42\")");
            }

            // Called when the database is opened
            @Override
            public void c(c.b_2 _db) {
                AppDatabase_Impl.this.a_5 = _db;
                AppDatabase_Impl.this.a(_db);
                // c_4 may be null. Otherwise each entry is cast to e_2.b_2 and called in list
                // order, after the fields above are set from this handle.
                if (AppDatabase_Impl.this.c_4 != null) {
                    int _size = AppDatabase_Impl.this.c_4.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((e_2.b_2) AppDatabase_Impl.this.c_4.get(_i)).b(_db);
                    }
                }
            }

            // Called after the tables are created
            @Override
            protected void d(c.b_2 _db) {
                if (AppDatabase_Impl.this.c_4 != null) {
                    int _size = AppDatabase_Impl.this.c_4.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((e_2.b_2) AppDatabase_Impl.this.c_4.get(_i)).a(_db);
                    }
                }
            }

            // Checks the stored schema against the expected table
            @Override
            protected void e(c.b_2 _db) {
                // There is one entry per column of the CREATE statement above, 13 in all. Only id
                // is non-null and carries primary-key position 1; the others are nullable with
                // position 0. Any change to the CREATE statement must be mirrored here, or every
                // open fails the check below.
                HashMap<String, g.a_2.a_3> _columnsVehicleTable = new HashMap(13);
                _columnsVehicleTable.put("chassisNo", new g.a_2.a_3("chassisNo", "TEXT", false, 0));
                _columnsVehicleTable.put("engineNo", new g.a_2.a_3("engineNo", "TEXT", false, 0));
                _columnsVehicleTable.put("fitUpto", new g.a_2.a_3("fitUpto", "TEXT", false, 0));
                _columnsVehicleTable.put("fuelNorms", new g.a_2.a_3("fuelNorms", "TEXT", false, 0));
                _columnsVehicleTable.put("fuelType", new g.a_2.a_3("fuelType", "TEXT", false, 0));
                _columnsVehicleTable.put("id", new g.a_2.a_3("id", "INTEGER", true, 1));
                _columnsVehicleTable.put("insuranceUpto", new g.a_2.a_3("insuranceUpto", "TEXT", false, 0));
                _columnsVehicleTable.put("makerName", new g.a_2.a_3("makerName", "TEXT", false, 0));
                _columnsVehicleTable.put("ownerName", new g.a_2.a_3("ownerName", "TEXT", false, 0));
                _columnsVehicleTable.put("regDate", new g.a_2.a_3("regDate", "TEXT", false, 0));
                _columnsVehicleTable.put("regNo", new g.a_2.a_3("regNo", "TEXT", false, 0));
                _columnsVehicleTable.put("rtoName", new g.a_2.a_3("rtoName", "TEXT", false, 0));
                _columnsVehicleTable.put("vehicleClass", new g.a_2.a_3("vehicleClass", "TEXT", false, 0));
                // The table declares no foreign keys or indices, so both expected sets are empty
                // and must stay empty to match.
                HashSet<g.a_2.b_2> _foreignKeysVehicleTable = new HashSet(0);
                HashSet<g.a_2.d_2> _indicesVehicleTable = new HashSet(0);
                g.a_2 _infoVehicleTable = new g.a_2("Vehicle_table", _columnsVehicleTable, _foreignKeysVehicleTable, _indicesVehicleTable);
                g.a_2 _existingVehicleTable = g.a_2.a(_db, "Vehicle_table");
                // Any difference between the expected description and the table read from disk
                // throws, so the database cannot be opened until the schema matches.
                if (!_infoVehicleTable.equals(_existingVehicleTable)) {
                    throw new IllegalStateException("Migration didn't properly handle Vehicle_table(renritor.app.rtovehicalinfo.database.VehicleTable).\n Expected:\n" + _infoVehicleTable + "\n" + " Found:\n" + _existingVehicleTable);
                }
            }
        }, "e100f218937762dbb9e1ae85c9ebee42", "f4310ca12ab4c4375dd9005ff85e477a");
        return configuration.a.a(c.c_2.b_2.a(configuration.b).a(configuration.c).a(openHelper).a());
    }

    @Override
    protected e.c_2 c() {
        return new e.c_2(this, "Vehicle_table");
    }

    @Override
    public VehicleDao getVehicleDao() {
        // Double-checked creation. The volatile field lets this unlocked read see a fully built
        // dao, and the lock ensures only one VehicleDaoImpl is made per database.
        if (this.vehicleDao != null) {
            return this.vehicleDao;
        }
        synchronized (this) {
            if (this.vehicleDao == null) {
                this.vehicleDao = new VehicleDaoImpl(this);
            }
        }
        return this.vehicleDao;
    }
}
