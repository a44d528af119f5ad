package com.applovin.impl;

import app.adapters.ColorListAdapter2;
import app.model.ColorItem;
import app.select.SelectListener;
import app.ui.custom.BaseActivity;

/**
 * Project code that R8 placed in this package, in two roles by its target: for the battery editor
 * it writes the text colour (slot 0); for a colour list row it is the colour picker's OK, adding the
 * picked colour after the "+" tile and selecting it.
 */
public final class TextColorOrPickedColorListener implements ColorListAdapter2.OnColorSelectedListener, SelectListener {
    public final Object target;

    public TextColorOrPickedColorListener(Object target) {
        this.target = target;
    }

    @Override
    public void onColorSelected(ColorItem color) {
        BaseActivity activity = (BaseActivity) target;
        activity.config.setColorAt(0, color.color);
        activity.updatePreview();
    }

    @Override
    public void onBorderSelected(int color) {
        ColorListAdapter2 adapter = ((ColorListAdapter2.ColorHolder) target).adapter;
        ColorItem item = new ColorItem(color);
        adapter.colors.add(1, item);
        adapter.selectedColor = item;
        adapter.notifyDataSetChanged();
        adapter.listener.onColorSelected(item);
    }
}
