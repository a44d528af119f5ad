package androidx.datastore.preferences.protobuf;

import android.graphics.Path;

import svg.SvgPathParser;

/**
 * Project helper (R8 outlined it from the widget renderers into this package).
 */
public final class SvgPathScale {

    /** Adds the SVG path data svg to path, then returns size * n / d. */
    public static float addPathThenScale(Path path, String svg, float size, float n, float d) {
        path.addPath(SvgPathParser.parse(svg));
        return size * n / d;
    }
}
