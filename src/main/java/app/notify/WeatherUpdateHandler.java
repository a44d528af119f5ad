/*
 * Receives the result of a background weather fetch on the updater's handler thread, stores a
 * delivered ItemWeather and redraws all widgets.
 */
package app.notify;

import android.os.Handler;
import android.os.Message;

import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;

import app.draw.PrefsStorage;

public final class WeatherUpdateHandler implements Handler.Callback {
    public final WidgetUpdater widgetUpdater;

    public WeatherUpdateHandler(WidgetUpdater widgetUpdater) {
        this.widgetUpdater = widgetUpdater;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Cleared for every message, success or not, so a failed fetch does not block later
        // requests.
        widgetUpdater.weatherRequestPending = false;
        if (message.what == 2) {
            ItemWeather isScoped = (ItemWeather) message.obj;
            if (isScoped != null) {
                PrefsStorage.saveWeather(widgetUpdater.context, isScoped);
                widgetUpdater.updatePhotos();
            }
        }
        return true;
    }
}
