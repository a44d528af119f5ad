package com.applovin.impl;

import android.graphics.Paint;
import android.graphics.Rect;

import app.contact.WidgetRenderer;

/**
 * Project helper (R8 outlined it from the widget renderers into this package).
 */
public final class TextFitRect {

    /** Sizes paint so s fits w by h, and returns a new Rect for the bounds. */
    public static Rect fit(float w, float h, Paint paint, String s) {
        paint.setTextSize(WidgetRenderer.computeSingleTextSize(w, h, paint, s));
        return new Rect();
    }
}
