/*
 * Room's concrete database for a single table, Vehicle_table. Its open-helper delegate creates or
 * drops that table, checks its columns after a migration, and passes open and create events to any
 * registered callbacks. The invalidation tracker watches the same table, and clearAllTables
 * empties it. getVehicleDao builds the DAO once, using double-checked locking on this instance.
 */
package renritor.app.rtovehicalinfo.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import app.dao.VehicleDao;
import app.dao.VehicleDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a DAO published inside the synchronized block of getVehicleDao is seen
     * fully built by threads that read it outside the lock.
     */
    private volatile VehicleDao vehicleDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version handed to RoomOpenHelper. The same
        // hash string that createAllTables stores is passed again after the delegate.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Drops all tables
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only Vehicle_table is dropped. room_master_table stays, and createAllTables
                // later replaces its hash row.
                _db.execSQL("DROP TABLE IF EXISTS `Vehicle_table`");
            }

            // Creates all tables and the Room master table
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the only NOT NULL column, and SQLite assigns it through AUTOINCREMENT when
                // a row is inserted without one. The twelve other columns are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle_table` (`chassisNo` TEXT, `engineNo` TEXT, `fitUpto` TEXT, `fuelNorms` TEXT, `fuelType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insuranceUpto` TEXT, `makerName` TEXT, `ownerName` TEXT, `regDate` TEXT, `regNo` TEXT, `rtoName` TEXT, `vehicleClass` TEXT)");
                // IF NOT EXISTS lets this statement run on a file where the master table is
                // already present.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42, so running this again
                // overwrites the hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e100f218937762dbb9e1ae85c9ebee42\")");
            }

            // Called when the database is opened
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                AppDatabase_Impl.this.mDatabase = _db;
                // Sets up invalidation tracking on this connection, so later writes to
                // Vehicle_table can be reported to observers.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // mCallbacks may be null. Otherwise each callback is called in list
                // order, after the fields above are set from this handle.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Called after the tables are created
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a newly created file. Each registered callback
                // gets the handle in list order, and a null list skips them all.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Checks the stored schema against the expected table
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // There is one entry per column of the CREATE statement above, 13 in all. Only id
                // is non-null and carries primary-key position 1; the others are nullable with
                // position 0. Any change to the CREATE statement must be mirrored here, or the
                // check below fails after a migration.
                HashMap<String, TableInfo.Column> _columnsVehicleTable = new HashMap(13);
                _columnsVehicleTable.put("chassisNo", new TableInfo.Column("chassisNo", "TEXT", false, 0));
                _columnsVehicleTable.put("engineNo", new TableInfo.Column("engineNo", "TEXT", false, 0));
                _columnsVehicleTable.put("fitUpto", new TableInfo.Column("fitUpto", "TEXT", false, 0));
                _columnsVehicleTable.put("fuelNorms", new TableInfo.Column("fuelNorms", "TEXT", false, 0));
                _columnsVehicleTable.put("fuelType", new TableInfo.Column("fuelType", "TEXT", false, 0));
                _columnsVehicleTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsVehicleTable.put("insuranceUpto", new TableInfo.Column("insuranceUpto", "TEXT", false, 0));
                _columnsVehicleTable.put("makerName", new TableInfo.Column("makerName", "TEXT", false, 0));
                _columnsVehicleTable.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0));
                _columnsVehicleTable.put("regDate", new TableInfo.Column("regDate", "TEXT", false, 0));
                _columnsVehicleTable.put("regNo", new TableInfo.Column("regNo", "TEXT", false, 0));
                _columnsVehicleTable.put("rtoName", new TableInfo.Column("rtoName", "TEXT", false, 0));
                _columnsVehicleTable.put("vehicleClass", new TableInfo.Column("vehicleClass", "TEXT", false, 0));
                // The CREATE statement declares no foreign keys and no indices, so both expected
                // sets are empty.
                HashSet<TableInfo.ForeignKey> _foreignKeysVehicleTable = new HashSet(0);
                HashSet<TableInfo.Index> _indicesVehicleTable = new HashSet(0);
                TableInfo _infoVehicleTable = new TableInfo("Vehicle_table", _columnsVehicleTable, _foreignKeysVehicleTable, _indicesVehicleTable);
                // Reads the live schema of the table. If it differs from the expected description,
                // opening the database fails, and the exception text prints both descriptions.
                TableInfo _existingVehicleTable = TableInfo.read(_db, "Vehicle_table");
                if (!_infoVehicleTable.equals(_existingVehicleTable)) {
                    throw new IllegalStateException("Migration didn't properly handle Vehicle_table(renritor.app.rtovehicalinfo.database.VehicleTable).\n Expected:\n" + _infoVehicleTable + "\n" + " Found:\n" + _existingVehicleTable);
                }
            }
        }, "e100f218937762dbb9e1ae85c9ebee42", "f4310ca12ab4c4375dd9005ff85e477a");
        // Wraps the RoomOpenHelper as the callback of a SupportSQLiteOpenHelper made by the
        // configured factory, under the database name from the configuration.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only Vehicle_table is tracked, so observers are told about writes to that table alone.
        return new InvalidationTracker(this, "Vehicle_table");
    }

    // Required by RoomDatabase: empties the one table in a transaction.
    @Override
    public void clearAllTables() {
        // If execSQL throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block rolls the delete back.
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Vehicle_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public VehicleDao getVehicleDao() {
        // Fast path with no lock once the DAO exists. The second null check inside the lock stops
        // two threads that both saw null from each creating one.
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
