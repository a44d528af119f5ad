package ui;

import app.adapters.ColorListAdapter2;
import app.model.ColorItem;
import app.ui.custom.BaseActivity;

/**
 * The weather editor's text colour: writes the picked colour into the given slot.
 */
public final class ColorSelectListener implements ColorListAdapter2.OnColorSelectedListener {
    public final BaseActivity activity;
    public final int slot;

    public ColorSelectListener(BaseActivity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onColorSelected(ColorItem color) {
        activity.item.setColorAt(slot, color.color);
        activity.updatePreview();
    }
}
