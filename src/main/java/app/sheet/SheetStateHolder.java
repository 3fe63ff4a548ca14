package app.sheet;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewParent;

/**
 * Keeps a sheet view's expanded flag and component id hint so they can be saved to and restored
 * from a Bundle.
 */
public final class SheetStateHolder {

    private View sheetView;
    private boolean expanded;
    private int expandedComponentIdHint;

    public SheetStateHolder(View sheetView) {
        this.sheetView = sheetView;
    }

    /**
     * Acts only when the sheet's direct parent is a CoordinatorLayout. Any other parent is a
     * no-op. sheetView is set by the constructor.
     */
    private void notifyCoordinator() {
        ViewParent vp = sheetView.getParent();

        if (vp instanceof CoordinatorLayout) {
            CoordinatorLayout coordinator = (CoordinatorLayout) vp;
            coordinator.dispatchDependentViewsChanged(sheetView);
        }
    }

    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public void setExpandedComponentIdHint(int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }

    /**
     * Missing keys fall back to collapsed and hint 0. The coordinator is notified only when the
     * restored state is expanded.
     */
    public void restoreState(Bundle state) {
        expanded = state.getBoolean("expanded", false);
        expandedComponentIdHint = state.getInt("expandedComponentIdHint", 0);
        if (expanded) {
            notifyCoordinator();
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * This implementation will save behavior values to a Bundle and return it.  Then at {@link
     * #restoreState(Bundle)} we will reuse the bundle to restore the values.
     *
     * @return A Bundle with relevant values.
     */
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in restoreState.
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return bundle;
    }
}
