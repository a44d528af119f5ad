/*
 * Color-picker callback added to the border color dialog; onColorPicked changes no state.
 */
package app.adapters;

import app.colorpicker.ColorPickerCallback;

public final class DefaultColorPickListener implements ColorPickerCallback {

    @Override
    public void onColorPicked() {
        int defaultType = BorderListAdapter.BorderItemHolder.TYPE_DEFAULT;
    }
}
