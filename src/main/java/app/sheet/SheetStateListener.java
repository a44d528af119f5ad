/*
 * Accessibility action that moves the given bottom sheet behavior to the state fixed at
 * construction. It ignores the view and arguments and always reports the action as performed.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SheetStateListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View arg0, CommandArguments arguments) {
        behavior.setState(state);
        return true;
    }
}
