package com.applovin.impl.sdk.ad;

import app.adapters.ColorListAdapter2;
import app.model.ColorItem;
import app.ui.custom.BaseActivity;

/**
 * Project code that R8 placed in this package: the note editor's first colour (slot 0).
 */
public final class ColorClickListener implements ColorListAdapter2.OnColorSelectedListener {
    public final BaseActivity activity;

    public ColorClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(ColorItem color) {
        activity.item.setColorAt(0, color.color);
        activity.updatePreview();
    }
}
