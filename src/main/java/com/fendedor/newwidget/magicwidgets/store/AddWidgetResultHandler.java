/*
 * Handles results from addLauncher, which StoreView.onReject uses to open a customize screen. On
 * RESULT_OK with a non-empty "data_widget" JSON extra, Gson parses an ItemRemiWidget and
 * StoreView.replaceWidget swaps it into the list by id; a cancelled result or missing data does
 * nothing.
 */
package com.fendedor.newwidget.magicwidgets.store;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class AddWidgetResultHandler
        implements ActivityResultCallback<ActivityResult> {

    public final ActivityStore activity;

    public AddWidgetResultHandler(ActivityStore activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String json = data.getStringExtra("data_widget");
                if (json != null && !json.isEmpty()) {
                    // Parse errors are swallowed, so bad JSON leaves the list unchanged and shows
                    // nothing.
                    try {
                        Type type = new WidgetListTypeA().getType();
                        ItemRemiWidget widget = new Gson().fromJson(json, type);
                        if (widget != null) {
                            activity.storeView.replaceWidget(widget);
                        }
                    } catch (Exception ignored) {
                    }
                }

            }
        }
    }
}
