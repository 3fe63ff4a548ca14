/*
 * Tests SearchHistoryActivity over a database reset before each test and seeded directly through
 * the DAO. It covers listing stored vehicles, the empty-history toast and back, reopening a row's
 * details, and deleting with a confirmation dialog. Row texts are read with shownRows from
 * OwnerInfoActivityTest after the list's adapter appears, because the history loads in the
 * background.
 */
package renritor.app.rtovehicalinfo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dao.VehicleDao;
import renritor.app.rtovehicalinfo.R;
import renritor.app.rtovehicalinfo.TestSupport;
import renritor.app.rtovehicalinfo.database.AppDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renritor.app.rtovehicalinfo.activity.OwnerInfoActivityTest.BIKE;
import static renritor.app.rtovehicalinfo.activity.OwnerInfoActivityTest.CAR;
import static renritor.app.rtovehicalinfo.activity.OwnerInfoActivityTest.expectedRows;
import static renritor.app.rtovehicalinfo.activity.OwnerInfoActivityTest.shownRows;
import static renritor.app.rtovehicalinfo.activity.OwnerInfoActivityTest.vehicle;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryActivityTest {
    private VehicleDao dao;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        // After the reset, getInstance opens a fresh database; the DAO is used both to seed and to
        // check storage.
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getVehicleDao();
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.item_list);
    }

    private static List<String> rows(Activity activity) {
        // Each row becomes the owner name, registration number and fuel type joined by "=".
        return shownRows(activity, R.id.txt_name, R.id.txt_vehicleno, R.id.txt_vehiclType);
    }

    /** Stores CAR then BIKE, opens the history and lays out its rows. */
    private SearchHistoryActivity openWithTwoStored() throws Exception {
        // Inserted on the test thread before the activity is built, so the screen's load already
        // sees both rows.
        dao.insertAll(new ArrayList<>(Arrays.asList(vehicle(CAR), vehicle(BIKE))));
        SearchHistoryActivity activity = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        // The adapter is set only after the background load completes.
        TestSupport.waitFor(() -> list(activity).getAdapter() != null);
        // Lays the list out once so that getChildAt returns row views in the tests.
        rows(activity);
        return activity;
    }

    @Test
    public void listsStoredVehicles() throws Exception {
        SearchHistoryActivity activity = openWithTwoStored();
        // Rows appear in insertion order, CAR then BIKE.
        assertEquals(Arrays.asList("Ravi Kumar=MH12AB1234=PETROL", "Asha Rao=DL1CA1234=DIESEL"), rows(activity));
    }

    @Test
    public void emptyHistoryShowsToastAndBackFinishes() throws Exception {
        SearchHistoryActivity activity = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Empty history List", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.img_view_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingARowReopensItsDetailsFromStorage() throws Exception {
        SearchHistoryActivity activity = openWithTwoStored();
        // Taps the second row, which is BIKE.
        list(activity).getChildAt(1).findViewById(R.id.relytBtn).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OwnerInfoActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping the second row makes both expected extras 1, which differs from getIntExtra's
        // default of 0, so a missing extra would fail the check.
        assertEquals(1, intent.getIntExtra("key", 0));
        assertEquals(1, intent.getIntExtra("pos", 0));
        OwnerInfoActivity details = Robolectric.buildActivity(OwnerInfoActivity.class, intent).setup().get();
        // This intent carries no "reg" list, so the details screen loads the vehicle from storage
        // in the background.
        TestSupport.waitFor(() -> list(details).getAdapter() != null);
        assertEquals(expectedRows(BIKE), shownRows(details, R.id.emptxt, R.id.empInformation));
    }

    @Test
    public void deleteAsksThenRemovesRowAndRecordWhileCancelKeepsBoth() throws Exception {
        SearchHistoryActivity activity = openWithTwoStored();
        list(activity).getChildAt(0).findViewById(R.id.img_view_delite).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to Delete", shadowOf(dialog).getMessage().toString());
        // The negative button cancels; the list and the database both keep their two entries.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals(2, dao.getAll().size());

        list(activity).getChildAt(0).findViewById(R.id.img_view_delite).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The positive button removes the row from the adapter at once. The database delete
        // completes later, hence the wait below.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list(activity).getAdapter().getItemCount());
        TestSupport.waitFor(() -> dao.getAll().size() == 1);
        // The record left is BIKE, so the deleted first row was CAR.
        assertEquals(BIKE[0], dao.getAll().get(0).getRegNo());
    }
}
