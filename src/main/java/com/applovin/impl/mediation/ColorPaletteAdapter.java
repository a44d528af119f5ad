package com.applovin.impl.mediation;

import app.adapters.ColorListAdapter2;
import app.model.ColorItem;
import app.ui.custom.BaseActivity;

/**
 * Project code that R8 placed in this package: the note editor's second colour (slot 1).
 */
public final class ColorPaletteAdapter implements ColorListAdapter2.OnColorSelectedListener {
    public final BaseActivity activity;

    public ColorPaletteAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(ColorItem color) {
        activity.item.setColorAt(1, color.color);
        activity.updatePreview();
    }
}
