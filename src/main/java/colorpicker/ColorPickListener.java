/*
 * Applies a colour chosen in a colour list to slot 0 of the activity's item and refreshes the
 * preview.
 */
package colorpicker;

import app.adapters.ColorListAdapter2;
import app.model.ColorItem;
import app.ui.custom.BaseActivity;

/**
 * The countdown editor's first colour (slot 0).
 */
public final class ColorPickListener implements ColorListAdapter2.OnColorSelectedListener {
    public final BaseActivity activity;

    public ColorPickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(ColorItem color) {
        // Slot 0 is written before updatePreview so the redraw uses the new colour.
        activity.item.setColorAt(0, color.color);
        activity.updatePreview();
    }
}
