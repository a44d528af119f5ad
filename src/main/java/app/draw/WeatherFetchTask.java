/*
 * Runnable that fetches a weather forecast for one coordinate and reports the result to a Handler.
 * run reads an app id from a config object, requests JSON with minutely data excluded and metric
 * units, and parses it into ItemWeather with Gson. It then sends message 2 carrying the item, or
 * the empty message 5 when the response is empty or cannot be parsed. The request runs on
 * whichever thread calls run.
 */
package app.draw;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class WeatherFetchTask implements Runnable {
    public final Handler handler;
    public final double latitude;
    public final double longitude;
    public final String name;

    public WeatherFetchTask(Context context, double latitude, double longitude, String name, Handler handler) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.handler = handler;
    }

    @Override
    public final void run() {
        double lat = this.latitude;
        double lon = this.longitude;
        mg.b_2 config = com.zipoapps.premiumhelper.d_2.a_2.a().j;
        // The app id is read from the "key_weather" config value, with the literal as default.
        // The system property weather.url (the stand-in server, stubs/openweathermap) replaces the API address.
        String appId = (String) config.b(config, "key_weather", "YOUR_OPENWEATHERMAP_APP_ID");
        // The coordinates are appended with Double's default string form, for example 48.85 and
        // 2.35. WidgetUtils.readUrlText is expected to return an empty string on failure, which
        // the check below treats as no data.
        String json = WidgetUtils.readUrlText(System.getProperty("weather.url", "https://api.openweathermap.org/data/3.0/onecall") + "?lat=" + lat + "&lon=" + lon + "&exclude=minutely&units=metric&appid=" + appId);
        ItemWeather itemWeather;
        if (!json.isEmpty()) {
            Type type = new WeatherTypeToken().getType();
            try {
                itemWeather = (ItemWeather) new Gson().fromJson(json, type);
            }
            catch (Exception unused) {
                itemWeather = null;
            }
        } else {
            itemWeather = null;
        }
        if (itemWeather != null) {
            // A non-empty name overrides the name in the parsed item; otherwise the item keeps its
            // own.
            if (this.name != null && !this.name.isEmpty()) {
                itemWeather.setName(this.name);
            }
            Message obtainMessage = new Message();
            // what 2 means success with the ItemWeather in obj, and receivers must tell it apart
            // from 5, which means failure.
            obtainMessage.what = 2;
            obtainMessage.obj = itemWeather;
            this.handler.sendMessage(obtainMessage);
        } else {
            this.handler.sendEmptyMessage(5);
        }
    }
}
