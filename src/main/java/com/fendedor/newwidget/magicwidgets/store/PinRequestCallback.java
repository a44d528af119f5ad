/*
 * Acts on the preview dialog's confirm and customize choices for StoreView.pendingWidget,
 * branching on the activity's mode. In plain app use it asks the launcher to pin a new
 * BaseProvider widget and leaves binding the new id to ActivityStore's receiver; when configuring
 * a newly placed widget it binds that id and finishes with a result; when changing an existing
 * widget it moves the id to the chosen item. Customize delegates to StoreView.onReject.
 */
package com.fendedor.newwidget.magicwidgets.store;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import app.dialog.WidgetPreviewDialog;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.utils.BaseProvider;

import app.draw.PrefsStorage;
import app.draw.WidgetAction;

public final class PinRequestCallback implements WidgetPreviewDialog.PreviewListener {

    public final ActivityStore.StoreView storeView;

    public PinRequestCallback(ActivityStore.StoreView storeView) {
        this.storeView = storeView;
    }

    @Override
    public final void onConfirm() {
        // The store view was built with the ActivityStore as its context, so the cast holds.
        ActivityStore activity = (ActivityStore) storeView.getContext();
        if (activity.mode == WidgetAction.OPEN_APP) {
            // Recorded so the success broadcast knows which item gets the new widget id.
            activity.currentWidget = storeView.pendingWidget;
            AppWidgetManager widgetManager;
            ComponentName componentName;
            boolean pinRequestSupported;
            widgetManager = activity.getSystemService(AppWidgetManager.class);
            componentName = new ComponentName(activity, BaseProvider.class);
            // Launchers can decline pin requests; when unsupported, help opens instead.
            pinRequestSupported = widgetManager.isRequestPinAppWidgetSupported();
            if (pinRequestSupported) {
                // Lets onResume open help after a quick pause and resume while the request is
                // pending.
                activity.pendingAdd = true;
                Intent intent = new Intent();
                intent.setAction("action_added_widget").setPackage(activity.getPackageName());
                PendingIntent successCallback;
                // Android 12+ requires every PendingIntent to declare its mutability. It stays
                // mutable so the launcher can add EXTRA_APPWIDGET_ID; the package keeps it explicit.
                if (Build.VERSION.SDK_INT
                        >= Build.VERSION_CODES.S) {
                    successCallback = PendingIntent.getBroadcast(activity, 0,
                            intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    successCallback = PendingIntent.getBroadcast(activity, 0,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // A false return means the request was not sent, so help opens.
                boolean success = widgetManager.requestPinAppWidget(componentName, null,
                        successCallback);
                if (!success) {
                    activity.openHelp();
                }
            } else {
                activity.openHelp();
            }
        } else if (activity.mode == WidgetAction.ADD_WIDGET) {
            // Same binding as StoreView.addWidget uses in ADD_WIDGET mode.
            storeView.pendingWidget.addIdWidget(activity.widgetId);
            PrefsStorage.saveWidgetList(storeView.getContext(), storeView.widgets);
            storeView.finishWithResult();
        } else {
            // Unbinding the id from every item first means no other item in the list keeps this
            // home-screen widget.
            for (ItemRemiWidget widget : storeView.widgets) {
                widget.removeIdWidget(activity.widgetId);
            }
            storeView.pendingWidget.addIdWidget(activity.widgetId);
            PrefsStorage.saveWidgetList(storeView.getContext(), storeView.widgets);
            BaseProvider.updateWidgets(activity, AppWidgetManager.getInstance(activity), storeView.pendingWidget);
            activity.finish();
        }
    }

    @Override
    public final void onCustomize() {
        // Opens the customize screen for the same pending item.
        storeView.onReject();
    }
}
