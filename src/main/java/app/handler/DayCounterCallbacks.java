/*
 * Adapts two pickers to one day counter activity. A chosen string becomes the config path, and a
 * chosen color goes into color slot 0. Each handler refreshes the preview after writing.
 */
package app.handler;

import app.dialog.StringCallback;

import com.fendedor.newwidget.magicwidgets.widget.daycounter.ActivityCustomDayCounter;

import app.ui.custom.BaseActivity;

import app.adapters.ColorListAdapter2;

import app.model.ColorItem;

public final class DayCounterCallbacks implements ColorListAdapter2.OnColorSelectedListener, StringCallback {
    public final BaseActivity activity;

    public DayCounterCallbacks(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String path) {
        activity.config.setPath(path);
        activity.updatePreview();
    }

    @Override
    public void onColorSelected(ColorItem item) {
        // This cast requires the target to be an ActivityCustomDayCounter, while onSelected only
        // needs a BaseActivity.
        BaseActivity activity = (ActivityCustomDayCounter) this.activity;
        activity.config.setColor(0, item.color);
        activity.updatePreview();
    }
}
