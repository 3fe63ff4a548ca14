/*
 * Checks the vehicle database under Robolectric. getInstance must hand back one shared instance,
 * and its DAO must store, list and delete vehicles under generated ids. Opening a file whose
 * identity row belongs to another schema must fail. Each test starts from
 * TestSupport.resetDatabase, and the second also deletes the database file before its duplicate-id
 * case. Vehicles made by vehicle(prefix) are compared with their stored rows through columns(v),
 * which leaves the id out.
 */
package renritor.app.rtovehicalinfo.database;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dao.VehicleDao;
import renritor.app.rtovehicalinfo.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        context = RuntimeEnvironment.getApplication();
    }

    /** A vehicle with id 0 whose twelve text columns all hold distinct values. */
    private static Vehicle vehicle(String p) {
        // For example, vehicle("a-") has regNo "a-reg" and insuranceUpto "a-insurance". The test
        // below expects the stored row to get a non-zero id in place of this 0.
        return new Vehicle(p + "reg", p + "owner", p + "norms", p + "chassis", p + "fit", p + "class",
                p + "maker", p + "engine", p + "date", p + "rto", p + "fuel", p + "insurance");
    }

    /**
     * Lists the twelve texts in constructor order without the id, so a vehicle and its stored copy
     * compare equal when only the id differs.
     */
    private static List<String> columns(Vehicle v) {
        return Arrays.asList(v.getRegNo(), v.getOwnerName(), v.getFuelNorms(), v.getChassisNo(),
                v.getFitUpto(), v.getVehicleClass(), v.getMakerName(), v.getEngineNo(), v.getRegDate(),
                v.getRtoName(), v.getFuelType(), v.getInsuranceUpto());
    }

    @Test
    public void storesListsAndDeletesVehiclesInOneSharedDatabase() {
        AppDatabase db = AppDatabase.getInstance(context);
        assertSame(db, AppDatabase.getInstance(context));
        VehicleDao dao = db.getVehicleDao();
        Vehicle a = vehicle("a-");
        Vehicle b = vehicle("b-");

        dao.insertAll(new ArrayList<>(Arrays.asList(a, b)));

        List<Vehicle> all = dao.getAll();
        assertEquals(2, all.size());
        // The test does not rely on the order getAll returns rows in; it picks the rows for a and
        // b by registration number.
        Vehicle storedA = all.get(0).getRegNo().equals("a-reg") ? all.get(0) : all.get(1);
        Vehicle storedB = storedA == all.get(0) ? all.get(1) : all.get(0);
        assertEquals(columns(a), columns(storedA));
        assertEquals(columns(b), columns(storedB));
        // Non-zero, distinct ids show that the 0 passed in was replaced on insert.
        assertNotEquals(0, storedA.getId());
        assertNotEquals(0, storedB.getId());
        assertNotEquals(storedA.getId(), storedB.getId());

        // deleteById returns the count of rows removed, which is 1 for this existing id.
        assertEquals(1, dao.deleteById(storedA.getId()));
        List<Vehicle> left = dao.getAll();
        assertEquals(1, left.size());
        assertEquals(storedB.getId(), left.get(0).getId());
    }

    @Test
    public void rejectsForeignIdentityAndDuplicateId() throws Exception {
        // An existing file of the same version whose identity row belongs to another schema.
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath("VEHICLE_DATABASE"), null);
        // Room compares the identity hash stored in this table with its own schema's hash, and
        // 'another schema' cannot match it.
        raw.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        raw.execSQL("INSERT INTO room_master_table VALUES(42, 'another schema')");
        raw.setVersion(1);
        raw.close();

        VehicleDao foreign = AppDatabase.getInstance(context).getVehicleDao();
        // Neither getInstance nor getVehicleDao throws here; the mismatch only surfaces on the
        // first query.
        IllegalStateException open = assertThrows(IllegalStateException.class, foreign::getAll);
        assertTrue(open.getMessage(), open.getMessage().contains("Room cannot verify the data integrity"));

        // A fresh file: a batch holding an already stored id fails as a whole.
        TestSupport.resetDatabase();
        // A true result shows the foreign file outlived resetDatabase. Removing it lets the next
        // getInstance build the expected schema.
        assertTrue(context.deleteDatabase("VEHICLE_DATABASE"));
        VehicleDao dao = AppDatabase.getInstance(context).getVehicleDao();
        dao.insertAll(new ArrayList<>(Arrays.asList(vehicle("a-"))));
        Vehicle stored = dao.getAll().get(0);
        // Same id as the stored row, another registration number, and null in the other eleven
        // columns.
        Vehicle copy = new Vehicle(stored.getId(), "x-reg", null, null, null, null, null, null, null, null,
                null, null, null);

        // b comes first in the batch, yet the check below finds only the original a row, so the
        // key clash on copy undid b's insert as well.
        assertThrows(SQLiteConstraintException.class,
                () -> dao.insertAll(new ArrayList<>(Arrays.asList(vehicle("b-"), copy))));

        List<Vehicle> all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals(columns(vehicle("a-")), columns(all.get(0)));
    }
}
