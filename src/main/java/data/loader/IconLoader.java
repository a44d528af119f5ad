/*
 * Reads the icon.json asset on whatever thread runs it and parses it into ItemData groups. The
 * icons of every group are flattened into one list, which goes to the given handler with what set
 * to 1.
 */
package data.loader;

import android.os.Handler;
import android.os.Message;

import com.fendedor.newwidget.magicwidgets.utils.icon.item.ItemData;
import com.fendedor.newwidget.magicwidgets.widget.contact.ActivityCustomContact;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.draw.WidgetUtils;
import com.google.gson.reflect.TypeToken;

public final class IconLoader implements Runnable {
    public final ActivityCustomContact activity;
    public final Handler handler;

    public IconLoader(ActivityCustomContact activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        String data = WidgetUtils.readAssetText(activity, "icon.json");
        // Empty asset text or a null parse result sends no message, so the receiver never runs.
        if (!data.isEmpty()) {
            TypeToken<ArrayList<ItemData>> token = new IconListType();
            ArrayList<ItemData> list = new Gson().fromJson(data, token.getType());
            if (list != null) {
                ArrayList icons = new ArrayList<>();
                // Order is kept: every icon of the first group, then those of the second, and so
                // on.
                for (ItemData data1 : list) {
                    icons.addAll(data1.icons);
                }
                Message message = new Message();
                message.what = 1;
                message.obj = icons;
                handler.sendMessage(message);
            }
        }
    }
}
