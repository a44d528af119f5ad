package androidx.recyclerview.widget;

/**
 * Project helper (R8 outlined it from the widget renderers into this package).
 */
public final class BarMath {

    /** (a + b) * c + d, e.g. the start of bar c when each bar takes a plus a gap b. */
    public static float barStart(float a, float b, float c, float d) {
        return (a + b) * c + d;
    }
}
