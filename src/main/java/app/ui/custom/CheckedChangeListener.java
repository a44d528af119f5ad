/*
 * Toggle listener that turns opacity on or off for the activity's item, dims the opacity seekbar
 * to 30% while it is off, and redraws the preview after each change.
 */
package app.ui.custom;

import app.ui.picker.ColorSeekbar;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseActivity activity;
    public final ColorSeekbar view;

    public CheckedChangeListener(BaseActivity activity, ColorSeekbar view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) view.setAlpha(1f);
        else view.setAlpha(0.3f);
        activity.item.setOpacityEnabled(isChecked);
        activity.updatePreview();
    }
}
