package com.vungle.ads;

import app.draw.TimeoutHandler;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Project code that R8 placed in this package: the weather editor's location failure listener.
 * Unless the wait timed out, it stops the timeout and falls back to the stored coordinates.
 */
public final class LocationFailureListener implements OnFailureListener {
    public final TimeoutHandler timeoutHandler;

    public LocationFailureListener(TimeoutHandler timeoutHandler) {
        this.timeoutHandler = timeoutHandler;
    }

    @Override
    public void onFailure(Exception e) {
        TimeoutHandler t = timeoutHandler;
        if (t.timedOut) return;
        t.handler.removeCallbacks(t.timeoutTask);
        t.listener.loadWeatherIfLocated();
    }
}
