/*
 * Queries the manifest for every activity that answers this app's launcher intent, starts each
 * one, and expects exactly two: the search screen and the history screen. With the database reset,
 * the history screen must show its empty-history toast. When the rcstatus.url system property is
 * set, the test also types a registration number, clicks search and expects the owner-info screen
 * to be started.
 */
package renritor.app.rtovehicalinfo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Starts every launcher entry of the manifest; with -Drcstatus.url also looks a number up there. */
    @Test
    public void launcherEntriesStartTheirScreens() throws Exception {
        // Clears the shared database instance so the history screen opens an empty store.
        TestSupport.resetDatabase();
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own launcher entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(main, 0);
        Map<String, Activity> started = new HashMap<>();
        for (ResolveInfo entry : entries) {
            Intent intent = new Intent(main).setClassName(app, entry.activityInfo.name);
            // asSubclass throws ClassCastException if a launcher entry is not an Activity.
            Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            // Keyed by simple class name, so two entries with the same simple name would overwrite
            // each other and lower the count checked next.
            started.put(type.getSimpleName(), Robolectric.buildActivity(type, intent).setup().get());
        }
        assertEquals(2, started.size());
        Activity find = started.get("FindOwnerActivity");
        assertNotNull(find.findViewById(R.id.search_btn));
        assertNotNull(started.get("SearchHistoryActivity").findViewById(R.id.item_list));
        // The toast comes after a background load, so waitFor keeps idling the main looper until
        // it shows.
        TestSupport.waitFor(() -> "Empty history List".equals(ShadowToast.getTextOfLatestToast()));

        // Skipped unless -Drcstatus.url is given, so the default run needs no server.
        if (System.getProperty("rcstatus.url") != null) {
            ((EditText) find.findViewById(R.id.search_view)).setText("MH12AB1234");
            find.findViewById(R.id.search_btn).performClick();
            // Waits until the search has finished and started the next screen.
            TestSupport.waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
            assertEquals("renritor.app.rtovehicalinfo.activity.OwnerInfoActivity",
                    shadowOf(find).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
