package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import action.ViewAction;

/**
 * On click, passes the fixed state to behavior.C. Returning true consumes the click.
 */
public final class SheetStateListener implements ViewAction {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean onViewClick(View arg0) {
        behavior.C(state);
        return true;
    }
}
