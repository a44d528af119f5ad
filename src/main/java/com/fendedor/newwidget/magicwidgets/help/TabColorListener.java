/*
 * Recolors each tab's custom view as TabLayout reports selection changes, giving it a solid
 * background built by WidgetUtils.createBackground; tabs without a custom view are left alone.
 */
package com.fendedor.newwidget.magicwidgets.help;

import android.graphics.Color;
import android.view.View;

import app.draw.WidgetUtils;
import help.BaseDialog;

import com.google.android.material.tabs.TabLayout;

// Colors the custom tab view: yellow when selected, grey otherwise.
public final class TabColorListener implements TabLayout.OnTabSelectedListener {

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if(view == null) return;

        // Every custom view is cast to BaseDialog, so a tab whose custom view is any other View
        // makes this throw ClassCastException.
        BaseDialog help = (BaseDialog) view;
        help.getV().setBackground(WidgetUtils.createBackground(Color.parseColor("#FFC610")));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if(view == null) return;

        BaseDialog help = (BaseDialog) view;
        help.getV().setBackground(WidgetUtils.createBackground(Color.parseColor("#D3D3D3")));
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
