/*
 * Checks that SheetStateHolder saves and restores its expanded flag and component id hint through
 * a Bundle. Restoring an expanded state must make the CoordinatorLayout notify the views that
 * depend on the sheet; restoring a collapsed state must not. RecordingBehavior sits on a second
 * view and records every onDependentViewChanged call. The coordinator is measured first so that
 * dependency is known before any restore.
 */
package app.sheet;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SheetStateHolderTest {

    /** Records each time the coordinator tells the dependent view that the sheet changed. */
    static class RecordingBehavior extends CoordinatorLayout.Behavior<View> {
        final List<View> changed = new ArrayList<>();
        View sheet;

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            // Only the sheet counts as a dependency, so every recorded change comes from the
            // sheet.
            return dependency == sheet;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            changed.add(dependency);
            // Returning false tells the coordinator the dependent view's size or position did not
            // change.
            return false;
        }
    }

    @Test
    public void expandedStateRoundTripsAndTellsTheCoordinator() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        View sheet = new View(activity);
        View dependent = new View(activity);
        RecordingBehavior behavior = new RecordingBehavior();
        behavior.sheet = sheet;
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(10, 10);
        params.setBehavior(behavior);
        // The sheet gets plain layout params with no behavior; only the dependent view carries the
        // recorder.
        coordinator.addView(sheet, new CoordinatorLayout.LayoutParams(10, 10));
        coordinator.addView(dependent, params);
        // Measuring builds the coordinator's dependency graph.
        coordinator.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));

        SheetStateHolder holder = new SheetStateHolder(sheet);
        holder.setExpandedComponentIdHint(7);
        Bundle collapsed = holder.saveState();
        // Restores a collapsed bundle. It keeps the hint of 7 and must not notify, so the change
        // list stays empty.
        holder.restoreState(collapsed);
        assertFalse(holder.isExpanded());
        assertEquals(7, holder.getExpandedComponentIdHint());
        assertTrue(behavior.changed.isEmpty());

        Bundle expanded = new Bundle();
        // The bundle keys are written out by hand, which pins the key names the holder reads.
        expanded.putBoolean("expanded", true);
        expanded.putInt("expandedComponentIdHint", 3);
        holder.restoreState(expanded);
        // One notification follows restoring expanded = true.
        assertEquals(1, behavior.changed.size());
        assertEquals(sheet, behavior.changed.get(0));

        // A fresh holder restored from the first holder's saved bundle shows the state survives a
        // round trip. Its expanded restore notifies once more, bringing the count to 2.
        SheetStateHolder restored = new SheetStateHolder(sheet);
        restored.restoreState(holder.saveState());
        assertTrue(restored.isExpanded());
        assertEquals(3, restored.getExpandedComponentIdHint());
        assertEquals(2, behavior.changed.size());
    }
}
