/*
 * Tab configuration strategy for a TabLayoutMediator. Each tab gets a PickerTab custom view bound
 * to the FontItem at its position. The tab's text then comes from that item's title resource, and
 * the text also becomes the content description if none is set.
 */
package app.main;

import android.text.TextUtils;
import android.view.View;

import app.ui.picker.PickerTab;

import com.fendedor.newwidget.magicwidgets.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import model.FontItem;

import java.util.ArrayList;

public final class TabPagerConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;
    public final ArrayList pages;

    public TabPagerConfigurator(MainActivity activity, ArrayList pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        PickerTab pickerTab = new PickerTab(activity);
        // setCustomView refreshes the tab view, if there is one, after the custom view is swapped in.
        tab.setCustomView(pickerTab);
        pickerTab.setItemPager((FontItem) pages.get(position));
        int titleRes = ((FontItem) pages.get(position)).titleRes;
        // Resources come from the tab's parent layout, so configuring a tab that is not attached
        // fails with IllegalArgumentException.
        View parent = tab.parent;
        if (parent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        CharSequence text = parent.getResources().getText(titleRes);
        // An existing content description is kept, and an empty title leaves the description
        // untouched.
        if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(text)) {
            tab.view.setContentDescription(text);
        }
        // setText refreshes the tab view again so the new text shows.
        tab.setText(text);
    }
}
