/*
 * Seekbar listener that sets the activity item's opacity from the bar's percentage on every move,
 * and redraws the preview only once tracking stops.
 */
package app.ui.custom;

import app.ui.picker.ColorSeekbar;

public final class AlphaSeekListener implements ColorSeekbar.SeekListener {
    public final BaseActivity activity;

    public AlphaSeekListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(long progress) {
        // map a 0..100 percentage to a 0..255 alpha value
        int value = (int) (progress * 255) / 100;
        // Integer division rounds down, so 50 gives 12750 / 100 = 127 and 100 gives 255; progress
        // above 100 would pass 255 (101 gives 257), so it is clamped.
        if (value > 255) {
            value = 255;
        }
        activity.item.setOpacity(value);
    }

    @Override
    public final void onStopTracking() {
        activity.updatePreview();
    }
}
