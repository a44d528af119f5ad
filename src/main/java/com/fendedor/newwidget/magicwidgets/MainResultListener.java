package com.fendedor.newwidget.magicwidgets;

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
     * Handles the result of a launched editor. Only RESULT_OK (-1) with data does anything; a
     * cancel or a missing intent leaves everything unchanged.
     */
    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        int flags = result.getResultCode();
        Intent intent = result.getData();
        if (flags == -1 && intent != null) {
            MainActivity activity = this.activity;
            // When the activity was opened to create a widget, the result intent goes back to the
            // caller unchanged and nothing is stored here.
            if (activity.newWidget) {
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            String custom = intent.getStringExtra("data_widget");
            // With no serialized widget there is nothing to save.
            if (custom == null || custom.isEmpty()) {
                return;
            }
            try {
                Type type = new WidgetTypeToken().getType();
                ItemRemiWidget widget = new Gson().fromJson(custom, type);
                if (widget != null) {
                    // The pager adapter hears about the widget only when data_rate_app is set. The
                    // widget is stored either way.
                    if (intent.getBooleanExtra("data_rate_app", false)) {
                        activity.pagerAdapter.applyWidgetSize(widget);
                    }
                    ArrayList<ItemRemiWidget> data = PrefsStorage.getWidgetList(activity);
                    // A widget without an id gets one above the highest stored id
                    if (widget.getId() == 0) {
                        // For example, stored ids 3 and 7 give 8, and an empty list gives 1.
                        int highest = 0;
                        for (ItemRemiWidget w : data) {
                            if (w.getId() > highest) {
                                highest = w.getId();
                            }
                        }
                        widget.setId(highest + 1);
                    }
                    data.add(widget);
                    PrefsStorage.saveWidgetList(activity, data);
                }
            } catch (Exception e) {
            }
        }
    }
}
