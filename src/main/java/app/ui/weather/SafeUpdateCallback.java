/*
 * Handler callback that starts a weather fetch, but only while the activity is not destroyed, not
 * finishing and not changing configuration, so a message that arrives after teardown does nothing.
 * It always returns true.
 */
package app.ui.weather;

import android.os.Handler;
import android.os.Message;

import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather;

public final class SafeUpdateCallback implements Handler.Callback {
    public final ActivityCustomWeather activity;

    public SafeUpdateCallback(ActivityCustomWeather activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ActivityCustomWeather b = activity;
        if (!b.isDestroyed() && !b.isFinishing() && !b.isChangingConfigurations())
            b.fetchWeather();
        return true;
    }
}
