package androidx.fragment.app;

import android.graphics.Paint;

import app.contact.WidgetRenderer;

/**
 * Project helpers (R8 outlined them from the widget renderers into this package).
 */
public final class TextFitHelpers {

    /** Sizes paint so s fits w by a / b. */
    public static void fitRatio(float a, float b, float w, Paint paint, String s) {
        paint.setTextSize(WidgetRenderer.computeSingleTextSize(w, a / b, paint, s));
    }

    /** (a + b) / c + d, e.g. the far edge of a box of width b centred in a. */
    public static float sumOver(float a, float b, float c, float d) {
        return (a + b) / c + d;
    }
}
