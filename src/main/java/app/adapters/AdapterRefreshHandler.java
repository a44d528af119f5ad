/*
 * Refreshes the border picker's list when its Handler delivers a message, so a background loader
 * such as ColorLoader can request a redraw on the handler's thread; every message is treated the
 * same and reported as handled.
 */
package app.adapters;

import android.os.Handler;
import android.os.Message;

import app.ui.custom.BaseActivity;

public final class AdapterRefreshHandler implements Handler.Callback {
    public final BorderPickerAdapter adapter;
    public final BaseActivity activity;

    public AdapterRefreshHandler(BorderPickerAdapter borderPickerAdapter, BaseActivity baseActivity) {
        this.adapter = borderPickerAdapter;
        this.activity = baseActivity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        BaseActivity baseActivity = this.activity;
        // The refresh is skipped while the activity is being destroyed, finished or recreated, and
        // the message still counts as consumed.
        if (baseActivity.isDestroyed() || baseActivity.isFinishing() || baseActivity.isChangingConfigurations()) {
            return true;
        }
        this.adapter.notifyDataSetChanged();
        return true;
    }
}
