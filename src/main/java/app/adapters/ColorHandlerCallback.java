/*
 * Refreshes a ColorListAdapter2 on the Handler's thread whenever any message arrives, skipping the
 * refresh once the activity is destroyed, finishing or recreating for a configuration change.
 */
package app.adapters;

import android.os.Handler;
import android.os.Message;

import app.ui.custom.BaseActivity;

public final class ColorHandlerCallback implements Handler.Callback {

    public final ColorListAdapter2 adapter;
    public final BaseActivity activity;

    public ColorHandlerCallback(ColorListAdapter2 adapter, BaseActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            adapter.notifyDataSetChanged();
        }
        return true;
    }
}
