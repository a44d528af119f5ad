/*
 * Decides what happens once a location attempt ends. loadWeatherIfLocated does nothing while the
 * activity is being destroyed, finishing or recreated. If the activity's weather item has no
 * current data or sits at 0,0, it closes any loading dialog that is showing and offers a retry
 * dialog. Otherwise it starts the weather fetch.
 */
package com.fendedor.newwidget.magicwidgets.widget.weather;

import android.app.Dialog;
import android.os.Handler;

import app.dialog.ConfirmDialog2;

import com.fendedor.newwidget.magicwidgets.R;

public final class ActivityCustomWeather$LocationFinder {
    public final ActivityCustomWeather activity;
    public final Handler handler;

    public ActivityCustomWeather$LocationFinder(ActivityCustomWeather activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public final void loadWeatherIfLocated() {
        ActivityCustomWeather activity = this.activity;
        // Returning here keeps dialogs and fetches from starting on an activity that is going
        // away.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            return;
        }
        // Latitude and longitude both exactly 0.0 are treated the same as never having been
        // located.
        if (activity.weather.getCurrent() == null ||
                (activity.weather.getLat() == 0.0 && activity.weather.getLon() == 0.0)) {
            Dialog loadingDialog = activity.loadingDialog;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
            new ConfirmDialog2(
                    activity,
                    R.string.error_location,
                    R.string.try_again,
                    R.raw.location,
                    new ActivityCustomWeather$LocationFinder$RetryLocationListener(this)
            ).show();
        } else {
            activity.fetchWeather();
        }
    }
}
