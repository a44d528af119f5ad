/*
 * Background job that reads the color.json asset as a JSON array of color strings and builds an
 * ItemBorder from each parsed color. The list goes to the border adapter through the given
 * handler, so the add runs on the handler's thread. Unless parsing throws, it ends by sending
 * message 1, which a callback such as AdapterRefreshHandler turns into a list refresh. That
 * message is sent even when the asset is missing or empty or holds no colors.
 */
package app.adapters;

import android.graphics.Color;
import android.os.Handler;

import app.ui.custom.BaseActivity;

import com.fendedor.newwidget.magicwidgets.item.ItemBorder;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class ColorLoader implements Runnable {
    public final BorderPickerAdapter adapter;
    public final BaseActivity context;
    public final Handler handler;

    public ColorLoader(BorderPickerAdapter adapter, BaseActivity activity, Handler handler) {
        this.adapter = adapter;
        this.context = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        String json = "";
        try {
            InputStream input = this.context.getAssets().open("color.json");
            // The buffer is sized from available() and filled with one read. An IOException leaves
            // json empty, so parsing is skipped.
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
            json = new String(buffer);
        } catch (IOException ignored) {
        }
        if (!json.isEmpty()) {
            ArrayList colors = (ArrayList) new Gson().fromJson(json, new StringListTypeToken().getType());
            if (colors != null && colors.size() > 0) {
                ArrayList<ItemBorder> loaded = new ArrayList<>();
                Iterator it = colors.iterator();
                while (it.hasNext()) {
                    // parseColor throws on an entry it can't parse, and that ends run before
                    // message 1 is sent.
                    loaded.add(new ItemBorder(Color.parseColor((String) it.next())));
                }
                // Added on the handler's thread, ahead of message 1 in the same queue.
                this.handler.post(() -> this.adapter.borders.addAll(loaded));
            }
        }
        this.handler.sendEmptyMessage(1);
    }
}
