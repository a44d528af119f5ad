package androidx.work;

import android.graphics.Paint;
import android.graphics.Rect;

import app.contact.WidgetRenderer;

/**
 * Project helper (R8 outlined it from the widget renderers into this package).
 */
public final class TextFitBounds {

    /** Sizes paint so s fits w by a / b, and returns a new Rect for the bounds. */
    public static Rect fitRatio(float a, float b, float w, Paint paint, String s) {
        paint.setTextSize(WidgetRenderer.computeSingleTextSize(w, a / b, paint, s));
        return new Rect();
    }
}
