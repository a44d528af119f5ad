/*
 * Color-picker callback whose onColorPicked reads a constant and changes no state.
 */
package app.adapters;

import app.colorpicker.ColorPickerCallback;

public final class PaletteColorListener implements ColorPickerCallback {

    @Override
    public void onColorPicked() {
        int defaultType = ColorListAdapter2.ColorHolder.defaultType;
    }
}
