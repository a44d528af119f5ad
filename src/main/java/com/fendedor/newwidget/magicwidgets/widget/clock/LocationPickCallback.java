/*
 * Receives the location picker's result for ActivityCustomClock. When a non-empty "data_num"
 * string extra is present, Gson parses it as an ItemTimeShow, which is written into the activity's
 * widget through setTimeShow before updatePreview redraws it. Missing intent data, a missing or
 * empty extra, or a null parse result leave both the widget and the preview as they were.
 */
package com.fendedor.newwidget.magicwidgets.widget.clock;

import android.app.Activity;
import android.content.Intent;

import com.fendedor.newwidget.magicwidgets.item.ItemTimeShow;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class LocationPickCallback implements ActivityResultCallback<ActivityResult> {

    private final ActivityCustomClock activity;
    public LocationPickCallback(ActivityCustomClock activity) {
        this.activity = activity;
    }

    // Applies the location returned by the location picker to the clock widget
    @Override
    public final void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        // Any result code other than RESULT_OK leaves the widget unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String approvedItemStr = data.getStringExtra("data_num");
                if (approvedItemStr != null && !approvedItemStr.isEmpty()) {
                    ItemTimeShow start;
                    // ItemTimeShowToken captures ItemTimeShow as its generic argument, and getType
                    // passes that Type to Gson.
                    com.google.gson.reflect.TypeToken token = new ItemTimeShowToken();
                    Gson gson = new Gson();
                    {
                        Type type = token.getType();
                       {
                        start = (ItemTimeShow) gson.fromJson(approvedItemStr, type);
                        }
                    }

                    // Gson returns null for a JSON null literal, so this check keeps a null entry
                    // out of the widget.
                    if (start != null) {
                        this.activity.widget.setTimeShow(start);
                        this.activity.updatePreview();
                    }
                }
            }
        }
    }


}
