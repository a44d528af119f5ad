/*
 * Callback for the location error dialog that the location finder shows. Confirming runs the
 * activity's location request again, and cancelling finishes the activity that owns the finder.
 */
package com.fendedor.newwidget.magicwidgets.widget.weather;

import app.dialog.DialogCallback;

public final class ActivityCustomWeather$LocationFinder$RetryLocationListener implements DialogCallback {
    public final ActivityCustomWeather$LocationFinder finder;

    public ActivityCustomWeather$LocationFinder$RetryLocationListener(ActivityCustomWeather$LocationFinder finder) {
        this.finder = finder;
    }

    @Override
    public void onConfirm() {
        finder.activity.requestLocation();
    }

    @Override
    public void onCancel() {
        finder.activity.finish();
    }
}
