/*
 * Refreshes a ColorListAdapter on the Handler's thread whenever a message arrives, but only while
 * the battery activity is still alive and not being recreated.
 */
package app.adapters;

import android.os.Handler;
import android.os.Message;

import com.fendedor.newwidget.magicwidgets.widget.battery.ActivityCustomBattery;

public final class BatteryHandlerCallback implements Handler.Callback {

    public final ColorListAdapter adapter;
    public final ActivityCustomBattery activity;

    public BatteryHandlerCallback(ColorListAdapter adapter, ActivityCustomBattery activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            adapter.notifyDataSetChanged();
        }
        // Returning true marks the message as handled, whatever its what value.
        return true;
    }
}
