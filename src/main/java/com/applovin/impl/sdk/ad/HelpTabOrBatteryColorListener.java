/*
 * Serves two roles over one target object. As a tab strategy it gives each help tab a BaseDialog
 * dot. As a colour listener it stores the picked colour in slot 1 of the battery editor's config
 * and redraws its preview.
 */
package com.applovin.impl.sdk.ad;

import app.adapters.ColorListAdapter2;
import app.model.ColorItem;
import app.ui.custom.BaseActivity;

import com.fendedor.newwidget.magicwidgets.help.ActivityHelp;
import com.fendedor.newwidget.magicwidgets.widget.battery.ActivityCustomBattery;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import help.BaseDialog;

/**
 * Project callbacks that R8 placed in this package. Kind 1: the help screen's tabs, each a
 * BaseDialog dot. Kind 3: the battery editor's colour 1.
 */
public final class HelpTabOrBatteryColorListener implements TabLayoutMediator.TabConfigurationStrategy, ColorListAdapter2.OnColorSelectedListener {
    public final Object target;
    public final int kind;

    public HelpTabOrBatteryColorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The target must be an ActivityHelp here; position is not used, so every tab starts as
        // the same grey dot.
        tab.setCustomView(new BaseDialog((ActivityHelp) target));
    }

    @Override
    public void onColorSelected(ColorItem color) {
        // The target must be an ActivityCustomBattery here, or the cast throws.
        BaseActivity battery = (ActivityCustomBattery) target;
        battery.config.setColor(1, color.color);
        battery.updatePreview();
    }
}
