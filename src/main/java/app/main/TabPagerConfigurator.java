package app.main;

import android.text.TextUtils;
import android.view.View;

import app.ui.picker.PickerTab;

import com.fendedor.newwidget.magicwidgets.MainActivity;
import com.google.android.material.tabs.TabLayout;

import model.FontItem;

import java.util.ArrayList;

/**
 * Builds each tab as a PickerTab bound to the FontItem at the same position and titled from its
 * titleRes.
 */
public final class TabPagerConfigurator implements com.google.android.material.tabs.c_2.b_2 {
    public final MainActivity activity;
    public final ArrayList pages;

    public TabPagerConfigurator(MainActivity activity, ArrayList pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public void a(TabLayout.g_2 tab, int position) {
        PickerTab pickerTab = new PickerTab(activity);
        tab.d = pickerTab;
        TabLayout.i_2 tabView = tab.f;
        // Refresh the tab view, if there is one, after the custom view is swapped in.
        if (tabView != null) {
            tabView.d();
        }
        pickerTab.setItemPager((FontItem) pages.get(position));
        int titleRes = ((FontItem) pages.get(position)).titleRes;
        View parent = tab.e;
        // The title is resolved through the parent's resources, so a tab not attached to a
        // TabLayout is rejected.
        if (parent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        CharSequence text = parent.getResources().getText(titleRes);
        // The title becomes the content description only if none is set and the title is not
        // empty.
        if (TextUtils.isEmpty(tab.b) && !TextUtils.isEmpty(text)) {
            tab.f.setContentDescription(text);
        }
        tab.a = text;
        // Refresh again so the new text shows.
        TabLayout.i_2 updatedView = tab.f;
        if (updatedView != null) {
            updatedView.d();
        }
    }
}
