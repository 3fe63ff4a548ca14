/*
 * Tests BaseActivity's storage-permission handling under Robolectric. The first test calls both
 * request methods, told apart by their request codes 123 and 121. Through the shadow activity's
 * last recorded request, it checks that each method asks for exactly the storage permissions not
 * yet granted. The second test feeds results straight to onRequestPermissionsResult for both
 * codes. Granting everything keeps the activity running, while a single denial finishes it and
 * shows a long toast.
 */
package renritor.app.rtovehicalinfo.splashexit.activity;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Full permission names, in the order the activity asks for them; assertArrayEquals checks
     * that order too.
     */
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";

    private static BaseActivity start() {
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private static void assertAsked(BaseActivity activity, int code, String... permissions) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(code, request.requestCode);
        assertArrayEquals(permissions, request.requestedPermissions);
    }

    @Test
    public void asksForTheUngrantedStoragePermissions() {
        BaseActivity activity = start();
        activity.requestStoragePermissions();
        assertAsked(activity, 123, WRITE, READ);
        activity.requestStoragePermissionsAlternate();
        assertAsked(activity, 121, WRITE, READ);

        // Granting only WRITE on the application shadow drops it from both later requests, so each
        // now asks for READ alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        activity.requestStoragePermissions();
        assertAsked(activity, 123, READ);
        activity.requestStoragePermissionsAlternate();
        assertAsked(activity, 121, READ);
    }

    @Test
    public void anyDenialToastsAndFinishesWhileAllGrantedStays() {
        for (int code : new int[] {121, 123}) {
            // A fresh activity is built for each code, since the denial case below finishes it.
            BaseActivity activity = start();
            // 0 and -1 are the values of PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
            activity.onRequestPermissionsResult(code, new String[] {WRITE, READ}, new int[] {0, 0});
            assertFalse(activity.isFinishing());

            activity.onRequestPermissionsResult(code, new String[] {WRITE, READ}, new int[] {0, -1});
            assertTrue(activity.isFinishing());
            assertEquals("My App cannot run without Storage Permissions.\n"
                    + "Relaunch My App or allow permissions in Applications Settings", ShadowToast.getTextOfLatestToast());
            assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        }
    }
}
