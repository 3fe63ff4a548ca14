package renritor.app.rtovehicalinfo;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import renritor.app.rtovehicalinfo.database.AppDatabase;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public final class TestSupport {

    /** Forgets the shared database, so the next getInstance opens this test's own file. */
    public static void resetDatabase() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Idles the main looper until the condition holds, while AsyncTasks run on their own threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
        }
    }
}
