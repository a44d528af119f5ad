package com.android.billingclient.api;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Project helper (R8 outlined it from the widget renderers into this package).
 */
public final class TextBoundsScale {

    /** Fills bounds with the bounds of text (start to the end of s), then returns size * n / d. */
    public static float boundsThenScale(String s, Paint paint, String text, int start, Rect bounds, float size, float n, float d) {
        paint.getTextBounds(text, start, s.length(), bounds);
        return size * n / d;
    }
}
