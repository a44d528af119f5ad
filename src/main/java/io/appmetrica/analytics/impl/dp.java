package io.appmetrica.analytics.impl;

import android.location.Location;

import app.draw.TimeoutHandler;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Project code that R8 placed in this package: the weather editor's location success listener.
 * Unless the wait timed out, it stops the timeout, stores the place and asks for the weather.
 */
public final class dp implements OnSuccessListener<Location> {
    public final TimeoutHandler timeoutHandler;

    public dp(TimeoutHandler timeoutHandler) {
        this.timeoutHandler = timeoutHandler;
    }

    @Override
    public void onSuccess(Location location) {
        TimeoutHandler t = timeoutHandler;
        if (t.timedOut) return;
        t.handler.removeCallbacks(t.timeoutTask);
        // No fix: the stored coordinates are used, or the location error is shown.
        if (location == null) {
            t.listener.loadWeatherIfLocated();
            return;
        }
        t.listener.activity.weather.setLat(location.getLatitude());
        t.listener.activity.weather.setLon(location.getLongitude());
        t.listener.handler.sendEmptyMessage(0);
    }
}
