/*
 * Returns the sans-serif typeface at weight 400, upright; needs API 28.
 */
package app.ui.picker;

import android.graphics.Typeface;

public final class FontUtils {
    public static Typeface createSansSerif() {
        return Typeface.create(Typeface.SANS_SERIF, 400, false);
    }
}
