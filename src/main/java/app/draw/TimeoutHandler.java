/*
 * Pairs a Handler with a timeout Runnable for a location lookup. When the Runnable runs, it sets
 * timedOut and, if a listener has been assigned, asks that listener to load the weather.
 */
package app.draw;

import android.os.Handler;

import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather;
import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather$LocationFinder;

public final class TimeoutHandler {
    public ActivityCustomWeather$LocationFinder listener;
    public final Runnable timeoutTask;
    public final Handler handler;
    public boolean timedOut;

    public TimeoutHandler(ActivityCustomWeather activityCustomWeather) {
        timeoutTask = new Runnable() {
            @Override
            public final void run() {
                timedOut = true;
                ActivityCustomWeather$LocationFinder locationFinder = listener;
                if (locationFinder != null) {
                    locationFinder.loadWeatherIfLocated();
                }
            }
        };
        // Posted Runnables such as timeoutTask still run, because Handler dispatches a message's
        // own callback before it consults the Handler.Callback.
        handler = new Handler(new ActivityMessageCallback(this));
    }
}
