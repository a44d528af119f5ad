/*
 * Handles the weather fetch result on the activity's handler. If the activity is still live, it
 * closes any showing loading dialog. It then either stores, saves and previews the delivered
 * weather, or shows a server-error dialog whose dismiss listener is bound to the activity.
 */
package app.ui.weather;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import app.dialog.ConfirmDialog2;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather;
import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather$DismissListener;

import app.draw.PrefsStorage;

public final class ResultHandler implements Handler.Callback {
    public final ActivityCustomWeather activity;

    public ResultHandler(ActivityCustomWeather activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        ActivityCustomWeather c = activity;
        if (!c.isDestroyed() && !c.isFinishing()
                && !c.isChangingConfigurations()) {
            final Dialog dialog = c.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                c.loadingDialog.cancel();
            }
            // What code 2 carries in obj is an ItemWeather; every other code counts as a failure.
            if (msg.what == 2) {
                final ItemWeather weather = (ItemWeather) msg.obj;
                c.weather = weather;
                PrefsStorage.saveWeather(c, weather);
                c.refreshPreview();
            } else {
                new ConfirmDialog2(c, R.string.error_server, 0, R.raw.error, new ActivityCustomWeather$DismissListener(c)).show();
            }
            // Returning false lets the Handler's own handleMessage also run, whereas the skipped
            // path for a gone activity returns true and stops it.
            return false;
        }
        return true;
    }
}
