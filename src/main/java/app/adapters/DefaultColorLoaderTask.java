/*
 * Background job that reads the color.json asset, parses it with Gson as color strings, and
 * converts them to ColorItem objects with a null placed first. The whole block is appended to the
 * ColorListAdapter2 colors through a handler post, so the list changes on the handler's thread.
 * Message 1 follows in the same queue to trigger the refresh.
 */
package app.adapters;

import android.graphics.Color;
import android.os.Handler;

import com.google.gson.Gson;

import app.model.ColorItem;
import app.ui.custom.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class DefaultColorLoaderTask implements Runnable {

    public final ColorListAdapter2 adapter;
    public final BaseActivity activity;
    public final Handler handler;

    public DefaultColorLoaderTask(ColorListAdapter2 adapter, BaseActivity activity, Handler handler) {
        this.adapter = adapter;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        String json = "";
        // Built entirely on the worker thread and handed over only through the post.
        final ArrayList<ColorItem> colors = new ArrayList<>();
        try {
            InputStream inputStream = activity.getAssets().open("color.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer);
        } catch (IOException ignored) {
        }

        if (!json.isEmpty()) {
            Type typeColorList = new DefaultColorListTypeToken().getType();
            ArrayList<String> sampleColors = new Gson().fromJson(json, typeColorList);
            if (sampleColors != null && sampleColors.size() > 0) {
                for (String color : sampleColors) {
                    colors.add(new ColorItem(Color.parseColor(color)));
                }
            }
        }

        // Inserted even when loading failed, so the appended block always starts with a null
        // entry.
        colors.add(0, null);
        // Added on the handler's thread, ahead of message 1 in the same queue.
        handler.post(() -> adapter.colors.addAll(colors));
        // Queued after the post, so the refresh sees the appended colors.
        handler.sendEmptyMessage(1);
    }
}
