package app.widget.render;

import android.graphics.RectF;

/**
 * Small layout helpers shared by the widget renderers.
 */
public final class MiscUtils {

    /** r.width() / part + left: the horizontal centre of r when part is 2. */
    public static float centerX(RectF r, float part, float left) {
        return r.width() / part + left;
    }

    /** r.height() / part + top: the vertical centre of r when part is 2. */
    public static float centerY(RectF r, float part, float top) {
        return r.height() / part + top;
    }

    /** The vertical centre of r shifted down by offset. */
    public static float centerYPlus(RectF r, float part, float top, float offset) {
        return r.height() / part + top + offset;
    }

    /** The parts joined in order, e.g. "Wind  " and "5 m/s", or dir, "/" and name. */
    public static String concat(String... parts) {
        return String.join("", parts);
    }

    /** (a - b) * t + c: with c = b, the point t of the way from b toward a. */
    public static float lerp(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
