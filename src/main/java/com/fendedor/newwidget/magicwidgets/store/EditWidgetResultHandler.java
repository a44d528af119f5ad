/*
 * Handles results from editLauncher: a RESULT_OK intent whose "data_widget" JSON parses to an
 * ItemRemiWidget is added as a new list item through StoreView.addWidget. If that intent lacks
 * usable JSON a short error toast appears; a cancelled result or one without an intent does
 * nothing.
 */
package com.fendedor.newwidget.magicwidgets.store;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class EditWidgetResultHandler implements ActivityResultCallback<ActivityResult> {

    public final ActivityStore activity;

    public EditWidgetResultHandler(ActivityStore activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                String json = intent.getStringExtra("data_widget");
                if (json != null && !json.isEmpty()) {
                    try {
                        Type type = new WidgetListTypeB().getType();
                        ItemRemiWidget widget = new Gson().fromJson(json, type);
                        if (widget != null) {
                            activity.storeView.addWidget(widget);
                            // Returning skips the toast below, which missing, empty or unparseable
                            // JSON reaches, including a parse exception.
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                }
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
