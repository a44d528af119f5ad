/*
 * run reads and parses the file on whichever thread runs the task. The handler then delivers the
 * finished list on its own looper, so the receiver never sees a partly built list.
 */
package task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.draw.WidgetUtils;

import com.fendedor.newwidget.magicwidgets.item.ItemTimeShow;
import com.fendedor.newwidget.magicwidgets.widget.clock.item.ItemCountry;
import com.fendedor.newwidget.magicwidgets.widget.clock.item.ItemTimeZone;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Reads the countries and their time zones from assets/timezones.json, one ItemTimeShow per time
 * zone, and hands the list to the handler as message.obj.
 */
public final class LoadLocationsTask implements Runnable {
    public final Context context;
    public final Handler handler;

    public LoadLocationsTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        ArrayList<ItemTimeShow> cities = new ArrayList<>();
        String data = WidgetUtils.readAssetText(context, "timezones.json");
        // The TypeToken subclass keeps the generic list type, so Gson builds ItemCountry objects
        // instead of untyped maps.
        ArrayList<ItemCountry> countries = new Gson().fromJson(data, new TypeToken<ArrayList<ItemCountry>>() {}.getType());
        // Gson returns null for null or empty text. The guard then sends an empty list instead of
        // failing on iteration.
        if (countries != null) {
            for (ItemCountry country : countries) {
                for (ItemTimeZone zone : country.timezones) {
                    // Each zone becomes its own entry. A country with three zones, for example,
                    // adds three items that share its alpha3 code and name.
                    cities.add(new ItemTimeShow(country.alpha3, country.name, zone.name, zone.offset, zone.shortname));
                }
            }
        }
        Message message = new Message();
        message.obj = cities;
        handler.sendMessage(message);
    }
}
