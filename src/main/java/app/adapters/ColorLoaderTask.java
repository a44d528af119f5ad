/*
 * Background job that reads the color.json asset, parses it with Gson as a list of color strings,
 * and converts each one with Color.parseColor. The converted list is appended to the adapter's
 * colors through a handler post, so the list changes on the handler's thread rather than the
 * worker thread. Message 1 is then sent to trigger the refresh.
 */
package app.adapters;

import android.graphics.Color;
import android.os.Handler;

import com.fendedor.newwidget.magicwidgets.widget.battery.ActivityCustomBattery;
import com.google.gson.Gson;

import app.model.ColorItem;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ColorLoaderTask implements Runnable {

    public final ColorListAdapter adapter;
    public final ActivityCustomBattery activity;
    public final Handler handler;

    public ColorLoaderTask(ColorListAdapter adapter, ActivityCustomBattery activity, Handler handler) {
        this.adapter = adapter;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        String json = "";
        try {
            InputStream inputStream = activity.getAssets().open("color.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            // The bytes are decoded with the platform's default charset.
            json = new String(buffer);
        } catch (IOException ignored) {
        }

        if (!json.isEmpty()) {
            final Type typeColorList = new ColorListTypeToken().getType();
            ArrayList<String> sampleColors = new Gson().fromJson(json, typeColorList);
            if (sampleColors != null && sampleColors.size() > 0) {
                final ArrayList<ColorItem> loaded = new ArrayList<>();
                for (String color : sampleColors) {
                    // parseColor throws IllegalArgumentException for a string it cannot read,
                    // which ends the run before message 1 is sent.
                    loaded.add(new ColorItem(Color.parseColor(color)));
                }
                // Applied on the handler's thread, ahead of message 1 in the same queue.
                handler.post(() -> adapter.colors.addAll(loaded));
            }
        }
        // Also sent when the asset is missing or empty, so the adapter still refreshes.
        handler.sendEmptyMessage(1);
    }
}
