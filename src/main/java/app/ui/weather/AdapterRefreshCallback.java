/*
 * Handler callback that tells the weather activity's style adapter that its whole data set
 * changed, so every style row rebinds. It checks no lifecycle state and always returns true.
 */
package app.ui.weather;

import android.os.Handler;
import android.os.Message;

import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather;

public final class AdapterRefreshCallback implements Handler.Callback {
    public final ActivityCustomWeather activity;

    public AdapterRefreshCallback(ActivityCustomWeather activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        activity.styleAdapter.notifyDataSetChanged();
        return true;
    }
}
