/*
 * Tab listener that runs a PickerTab's background transition forward over 200 ms and turns its
 * text white on selection. On unselection it reverses the transition and turns the text black.
 * Reselection does nothing, and tabs without a custom view are ignored.
 */
package app.main;

import android.graphics.Color;
import android.view.View;

import app.ui.picker.PickerTab;

import com.google.android.material.tabs.TabLayout;

public final class TabColorAnimator implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab t) {
        View customView = t.getCustomView();
        if (customView == null) return;
        // Any custom view must be a PickerTab, or this cast throws.
        PickerTab tab = (PickerTab) customView;
        tab.getBg().startTransition(200);
        tab.setTextColor(Color.WHITE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab t) {
        View customView = t.getCustomView();
        if (customView == null) return;
        PickerTab tab = (PickerTab) customView;
        tab.getBg().reverseTransition(200);
        tab.setTextColor(Color.BLACK);
    }

    @Override
    public void onTabReselected(TabLayout.Tab t) {
    }
}
