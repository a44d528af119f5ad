/*
 * Handles the result of an editor activity started for a result. When the host activity's
 * newWidget flag is set, it passes the returned intent back as its own result and closes.
 * Otherwise it decodes a widget from the intent's JSON extra and appends it to the widget list in
 * PrefsStorage. It may first run the widget through the host's pagerAdapter, and gives it a fresh
 * id when needed.
 */
package com.fendedor.newwidget.magicwidgets;

import android.app.Activity;
import android.content.Intent;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.draw.PrefsStorage;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class MainResultListener implements ActivityResultCallback {
    public final MainActivity activity;

    public MainResultListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the result of a launched editor. Only RESULT_OK with data does anything; a
     * cancel or a missing intent leaves everything unchanged.
     */
    @Override
    public final void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        int resultCode = result.getResultCode();
        Intent intent = result.getData();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // With newWidget set, the editor's intent becomes this activity's result unchanged,
            // and nothing is decoded or stored.
            if (activity.newWidget) {
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            String widgetJson = intent.getStringExtra("data_widget");
            // A missing or empty JSON extra ends handling before storage is read, so nothing is
            // saved.
            if (widgetJson == null || widgetJson.isEmpty()) {
                return;
            }
            // Exceptions from parsing, resizing or storage are caught and ignored, so malformed
            // JSON leaves the stored list as it was.
            try {
                Type type = new WidgetTypeToken().getType();
                ItemRemiWidget widget = new Gson().fromJson(widgetJson, type);
                if (widget != null) {
                    if (intent.getBooleanExtra("data_rate_app", false)) {
                        activity.pagerAdapter.applyWidgetSize(widget);
                    }
                    ArrayList<ItemRemiWidget> storedWidgets = PrefsStorage.getWidgetList(activity);
                    // A widget without an id gets one above the highest stored id
                    if (widget.getId() == 0) {
                        int highest = 0;
                        for (ItemRemiWidget stored : storedWidgets) {
                            if (stored.getId() > highest) {
                                highest = stored.getId();
                            }
                        }
                        // For example, stored ids 3, 7 and 5 give highest 7 and a new id of 8; an
                        // empty stored list gives id 1.
                        widget.setId(highest + 1);
                    }
                    // The whole list is written back with the new widget last.
                    storedWidgets.add(widget);
                    PrefsStorage.saveWidgetList(activity, storedWidgets);
                }
            } catch (Exception e) {
            }
        }
    }
}
