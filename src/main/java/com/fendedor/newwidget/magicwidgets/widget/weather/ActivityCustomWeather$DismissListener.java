/*
 * Dialog callback handed to the background adapter: confirming does nothing, and cancelling
 * finishes the owning weather customization activity.
 */
package com.fendedor.newwidget.magicwidgets.widget.weather;

import app.dialog.DialogCallback;

public final class ActivityCustomWeather$DismissListener implements DialogCallback {
    public final ActivityCustomWeather activity;

    public ActivityCustomWeather$DismissListener(ActivityCustomWeather activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
