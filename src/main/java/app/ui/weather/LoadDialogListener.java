/*
 * Dialog callback that treats its context as the weather customisation activity. Confirming starts
 * the permission check and load, and cancelling finishes the activity. Any other context type
 * makes either method throw ClassCastException.
 */
package app.ui.weather;

import android.content.Context;

import app.dialog.DialogCallback;

import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather;

public final class LoadDialogListener implements DialogCallback {
    public final Context context;

    public LoadDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onConfirm() {
        ((ActivityCustomWeather) context).checkPermissionsAndLoad();
    }

    @Override
    public void onCancel() {
        ((ActivityCustomWeather) context).finish();
    }
}
