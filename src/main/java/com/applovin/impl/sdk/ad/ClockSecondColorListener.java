package com.applovin.impl.sdk.ad;

import app.adapters.ColorListAdapter2;
import app.model.ColorItem;
import app.ui.custom.BaseActivity;

/**
 * Project callback that R8 placed in this package: the clock editor's colour 1.
 */
public final class ClockSecondColorListener implements ColorListAdapter2.OnColorSelectedListener {
    public final BaseActivity activity;

    public ClockSecondColorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(ColorItem color) {
        activity.widget.setColor(1, color.color);
        activity.updatePreview();
    }
}
