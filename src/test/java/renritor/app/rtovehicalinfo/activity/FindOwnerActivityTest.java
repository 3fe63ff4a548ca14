/*
 * Tests FindOwnerActivity against a local RcStatusServer. setUp points VehicleScraper at that
 * server through a system property before building the activity, and tearDown clears the property
 * and stops the server. The helpers type and click search, wait for the progress dialog to close,
 * unwrap the single Vehicle sent in the started intent's "reg" extra, and poll for snackbar text.
 * The tests cover a found vehicle, lowercase input, an empty field, no network, an unknown number,
 * a stopped server, back, and ad loading.
 */
package renritor.app.rtovehicalinfo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rto.tasks.VehicleScraper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import rcstatus.RcStatusServer;

import java.time.Duration;
import java.util.List;

import renritor.app.rtovehicalinfo.R;
import renritor.app.rtovehicalinfo.database.Vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renritor.app.rtovehicalinfo.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class FindOwnerActivityTest {

    private RcStatusServer server;
    private FindOwnerActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; url() reports the address actually bound.
        server = RcStatusServer.start(0);
        // Must be set before the activity is built so every search in the test uses this server.
        System.setProperty(VehicleScraper.SERVER_PROPERTY, server.url());
        activity = Robolectric.buildActivity(FindOwnerActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Cleared so later tests in the same JVM do not reach a stopped server.
        System.clearProperty(VehicleScraper.SERVER_PROPERTY);
        server.stop();
    }

    private void search(String typed) {
        ((EditText) activity.findViewById(R.id.search_view)).setText(typed);
        activity.findViewById(R.id.search_btn).performClick();
    }

    /** Searches and waits until the task's progress dialog is gone. */
    private void searchAndWait(String typed) throws Exception {
        search(typed);
        // Assumes the click has just shown the search's ProgressDialog; the cast fails if some
        // other dialog came last.
        final ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // waitFor idles the main looper on each turn, which lets the task's completion run and
        // dismiss the dialog.
        waitFor(() -> !dialog.isShowing());
    }

    private Vehicle found() {
        // getNextStartedActivity consumes the intent, so a second call to found() sees the next
        // search's intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OwnerInfoActivity.class.getName(), intent.getComponent().getClassName());
        List<Vehicle> list = intent.getParcelableArrayListExtra("reg");
        assertEquals(1, list.size());
        return list.get(0);
    }

    private void assertSnackbar(String text) {
        // Polls up to 40 times, advancing 50 ms of looper time each round (2 seconds in all), so
        // messages posted for the snackbar get a chance to run.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            TextView view = activity.getWindow().getDecorView()
                    .findViewById(android.support.design.R.id.snackbar_text);
            if (view != null && text.equals(view.getText().toString())) {
                return;
            }
        }
        throw new AssertionError("no snackbar " + text);
    }

    @Test
    public void searchOpensOwnerInfoWithTheVehicle() throws Exception {
        searchAndWait("MH12AB1234");
        Vehicle car = found();
        assertEquals("MH12AB1234", car.getRegNo());
        assertEquals("TESTY MCFAKEPERSON", car.getOwnerName());
        assertEquals("EXAMPLE MOTORS LTD", car.getMakerName());
        assertEquals("15-Mar-2016", car.getRegDate());
        assertEquals("PUNE RTO (SAMPLE)", car.getRtoName());

        // Lowercase input is shown uppercased in the field and comes back as an uppercase
        // registration number.
        searchAndWait("dl1ca1234");
        assertEquals("DL1CA1234", ((EditText) activity.findViewById(R.id.search_view)).getText().toString());
        Vehicle bike = found();
        assertEquals("DL1CA1234", bike.getRegNo());
        assertEquals("JANE Q DUMMY", bike.getOwnerName());
        assertEquals("PRETEND TWO WHEELERS & CO", bike.getMakerName());
        assertEquals("10-Jul-2020", bike.getRegDate());
    }

    @Test
    public void emptyFieldOrNoNetworkShowsSnackbar() {
        // An empty field is rejected with a snackbar.
        search("");
        assertSnackbar("Please enter registration number");
        // Removing the active network makes the next search report no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        search("MH12AB1234");
        assertSnackbar("Please check internet connection.");
        // No dialog was shown by either search, so neither started the lookup task.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unknownNumberOrServerDownShowsToast() throws Exception {
        // A very short number and an unknown full number both end in the same not-found toast.
        searchAndWait("AB1");
        assertEquals("Result not found.", ShadowToast.getTextOfLatestToast());
        searchAndWait("XX99ZZ0000");
        assertEquals("Result not found.", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the search shows an error toast and starts no screen.
        server.stop();
        searchAndWait("MH12AB1234");
        // showedToast checks every toast shown, not only the latest.
        assertTrue(ShadowToast.showedToast("server is down or internet please try again"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backFinishes() {
        activity.findViewById(R.id.img_view_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsLoadShowAndReload() {
        // Uses create() only, so the ad progress view can be seen visible (0) before idling and
        // gone (8) after.
        activity = Robolectric.buildActivity(FindOwnerActivity.class).create().get();
        assertEquals(0, activity.findViewById(R.id.ll_Ad_Progress).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, activity.findViewById(R.id.ll_Ad_Progress).getVisibility());
        assertTrue(activity.interstitialAd.isLoaded());
        // A click with an empty field still uses up the loaded interstitial, and idling loads
        // another.
        search("");
        assertFalse(activity.interstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.interstitialAd.isLoaded());

        LinearLayout fb = new LinearLayout(activity);
        LinearLayout admob = new LinearLayout(activity);
        activity.loadFacebookNativeAd(fb);
        activity.loadAdMobNativeAd(admob);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Test ad", text(fb, R.id.native_ad_title));
        assertEquals("Ad body", text(fb, R.id.native_ad_body));
        assertEquals("Test ad", text(admob, R.id.ad_headline));
        assertEquals("Ad body", text(admob, R.id.ad_body));

        // Saves the static image list, empties it to check that an ad with no images still fills
        // its headline, and restores it in finally so later tests see the original.
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = com.google.android.gms.ads.formats.UnifiedNativeAd.images;
        com.google.android.gms.ads.formats.UnifiedNativeAd.images = java.util.Collections.emptyList();
        try {
            LinearLayout imageless = new LinearLayout(activity);
            activity.loadAdMobNativeAd(imageless);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Test ad", text(imageless, R.id.ad_headline));
        } finally {
            com.google.android.gms.ads.formats.UnifiedNativeAd.images = images;
        }
    }

    /**
     * Each native-ad load is expected to add exactly one child view to its container.
     */
    private static String text(ViewGroup container, int id) {
        assertEquals(1, container.getChildCount());
        return ((TextView) container.getChildAt(0).findViewById(id)).getText().toString();
    }
}
