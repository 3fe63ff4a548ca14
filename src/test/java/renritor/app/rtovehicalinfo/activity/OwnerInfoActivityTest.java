/*
 * Tests that OwnerInfoActivity shows the first vehicle from its "reg" list as twelve label and
 * value rows, stores that vehicle in history once however often it is opened, shares the rows as
 * plain text, and finishes on back. The static fixtures and helpers are also used by
 * SearchHistoryActivityTest. CAR and BIKE hold values in the 12-argument constructor's order,
 * which is also FontUtils.detailLabels order. shownRows reads rows from a laid-out list, and
 * storedAfterQueuedTasks reads history back through a HistoryLoadTask.
 */
package renritor.app.rtovehicalinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.rto.tasks.HistoryLoadTask;
import renritor.app.rtovehicalinfo.R;
import renritor.app.rtovehicalinfo.TestSupport;
import renritor.app.rtovehicalinfo.database.Vehicle;
import util.FontUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OwnerInfoActivityTest {
    /**
     * Index i holds the value for detailLabels[i] and for the i-th constructor parameter, so
     * expectedRows can pair them by position.
     */
    static final String[] CAR = {"MH12AB1234", "Ravi Kumar", "BS IV", "CH123", "2030-01-01", "LMV",
            "Maruti / Swift", "EN456", "2015-02-03", "Pune RTO", "PETROL", "2026-05-06"};
    static final String[] BIKE = {"DL1CA1234", "Asha Rao", "BS VI", "CH789", "2031-03-04", "MCWG",
            "Honda / Activa", "EN012", "2019-07-08", "Delhi RTO", "DIESEL", "2025-09-10"};

    static Vehicle vehicle(String[] v) {
        // Uses the 12-argument constructor, so id stays 0.
        return new Vehicle(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11]);
    }

    /** "Label=value" for the twelve rows a vehicle should show. */
    static List<String> expectedRows(String[] v) {
        List<String> rows = new ArrayList<>();
        // 12 matches the length of detailLabels.
        for (int i = 0; i < 12; i++) {
            rows.add(FontUtils.detailLabels[i] + "=" + v[i]);
        }
        return rows;
    }

    /** Lays the list out tall enough for every row; returns each row's texts joined by "=". */
    static List<String> shownRows(Activity activity, int... ids) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.item_list);
        // A height of 20000 px lets the RecyclerView lay out every row rather than only those that
        // fit a screen, so all twelve detail rows become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                TextView text = (TextView) list.getChildAt(i).findViewById(id);
                // The separator goes only between texts; for example, a detail row reads "Owner
                // Name=Ravi Kumar".
                row.append(row.length() > 0 ? "=" : "").append(text.getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** Runs on AsyncTask's serial executor after the SaveHistoryTasks already queued, so it sees their result. */
    static List<Vehicle> storedAfterQueuedTasks() throws Exception {
        final List<List<Vehicle>> result = new ArrayList<>();
        HistoryLoadTask load = new HistoryLoadTask(RuntimeEnvironment.getApplication());
        load.setCallback(result::add);
        load.execute();
        // The load runs off the main thread, so the test waits until its callback has added a
        // result.
        TestSupport.waitFor(() -> !result.isEmpty());
        return result.get(0);
    }

    /** The intent FindOwnerActivity sends with its search result. */
    static Intent fromSearch(Vehicle... found) {
        Bundle bundle = new Bundle();
        // Uses the same "reg" key that FindOwnerActivityTest reads from the search result intent.
        bundle.putParcelableArrayList("reg", new ArrayList<>(Arrays.asList(found)));
        return new Intent(RuntimeEnvironment.getApplication(), OwnerInfoActivity.class).putExtras(bundle);
    }

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh database, so stored counts begin at zero.
        TestSupport.resetDatabase();
    }

    @Test
    public void showsTheFirstVehicleAndStoresItOnce() throws Exception {
        // Opens the screen twice with the same two vehicles. Each time, history must hold exactly
        // one entry, CAR: the second open adds no duplicate, and BIKE is never stored.
        for (int open = 0; open < 2; open++) {
            OwnerInfoActivity activity = Robolectric.buildActivity(OwnerInfoActivity.class,
                    fromSearch(vehicle(CAR), vehicle(BIKE))).setup().get();
            assertEquals(expectedRows(CAR), shownRows(activity, R.id.emptxt, R.id.empInformation));
            List<Vehicle> stored = storedAfterQueuedTasks();
            assertEquals(1, stored.size());
            assertEquals(CAR[0], stored.get(0).getRegNo());
        }
    }

    @Test
    public void shareSendsTheRowsAsTextAndBackFinishes() {
        OwnerInfoActivity activity = Robolectric.buildActivity(OwnerInfoActivity.class,
                fromSearch(vehicle(CAR))).setup().get();
        activity.findViewById(R.id.share_btn).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Vehicle info", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        for (int i = 0; i < 12; i++) {
            // Each detail appears as a newline, a dash, the label, two spaces, a colon, the value
            // and a newline; for example, "\n- Owner Name  : Ravi Kumar\n".
            assertTrue(text, text.contains("\n- " + FontUtils.detailLabels[i] + "  : " + CAR[i] + "\n"));
        }

        activity.findViewById(R.id.img_view_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
