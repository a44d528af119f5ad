package io.appmetrica.analytics.impl;

import android.location.Location;

import app.draw.TimeoutHandler;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Project code that R8 placed in this package: the weather editor's location success listener.
 * Unless the wait timed out, it stops the timeout, stores the place and asks for the weather.
 */
public final class LocationSuccessListener implements OnSuccessListener<Location> {
    public final TimeoutHandler timeoutHandler;

    public LocationSuccessListener(TimeoutHandler timeoutHandler) {
        this.timeoutHandler = timeoutHandler;
    }

    @Override
    public void onSuccess(Location location) {
        if (timeoutHandler.timedOut) return;
        timeoutHandler.handler.removeCallbacks(timeoutHandler.timeoutTask);
        // No fix: the stored coordinates are used, or the location error is shown.
        if (location == null) {
            timeoutHandler.listener.loadWeatherIfLocated();
            return;
        }
        timeoutHandler.listener.activity.weather.setLat(location.getLatitude());
        timeoutHandler.listener.activity.weather.setLon(location.getLongitude());
        timeoutHandler.listener.handler.sendEmptyMessage(0);
    }
}
