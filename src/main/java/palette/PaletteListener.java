/*
 * Writes a colour picked in ColorListAdapter2 into slot 1 of the edited item. It then redraws the
 * activity's preview so the new colour shows at once.
 */
package palette;

import app.adapters.ColorListAdapter2;
import app.model.ColorItem;
import app.ui.custom.BaseActivity;

/**
 * The countdown editor's second colour (slot 1).
 */
public final class PaletteListener implements ColorListAdapter2.OnColorSelectedListener {
    public final BaseActivity activity;
    public final int kind;

    public PaletteListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onColorSelected(ColorItem color) {
        activity.item.setColorAt(1, color.color);
        activity.updatePreview();
    }
}
