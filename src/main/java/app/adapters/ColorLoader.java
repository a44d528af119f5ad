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

    public ColorLoader(BorderPickerAdapter borderPickerAdapter, BaseActivity baseActivity, Handler handler2) {
        this.adapter = borderPickerAdapter;
        this.context = baseActivity;
        this.handler = handler2;
    }

    @Override
    public final void run() {
        String str = "";
        try {
            InputStream open = this.context.getAssets().open("color.json");
            // The whole asset is read into one buffer sized by available().
            byte[] bArr = new byte[open.available()];
            open.read(bArr);
            open.close();
            str = new String(bArr);
        } catch (IOException ignored) {
        }
        // A failed read leaves the text empty, so no borders are added.
        if (!str.isEmpty()) {
            ArrayList arrayList = (ArrayList) new Gson().fromJson(str, new StringListTypeToken().getType());
            if (arrayList != null && arrayList.size() > 0) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // Parsed colors are appended after any borders the adapter already holds.
                    this.adapter.borders.add(new ItemBorder(Color.parseColor((String) it.next())));
                }
            }
        }
        // This is sent even when nothing loaded, so the handler is always notified.
        this.handler.sendEmptyMessage(1);
    }
}
