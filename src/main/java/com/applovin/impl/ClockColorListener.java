/*
 * Writes a colour chosen in a colour list to colour 0 of the activity's widget and redraws the
 * preview.
 */
package com.applovin.impl;

import app.adapters.ColorListAdapter2;
import app.model.ColorItem;
import app.ui.custom.BaseActivity;

/**
 * Project callback that R8 placed in this package: the clock editor's colour 0.
 */
public final class ClockColorListener implements ColorListAdapter2.OnColorSelectedListener {
    public final Object target;
    public final int kind;

    public ClockColorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onColorSelected(ColorItem color) {
        // target must be a BaseActivity, otherwise the cast throws; kind does not change what this
        // callback does.
        BaseActivity activity = (BaseActivity) target;
        activity.widget.setColor(0, color.color);
        activity.updatePreview();
    }
}
