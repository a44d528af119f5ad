package app.ui.picker;

import android.graphics.Typeface;

public final class FontFactory {
    /**
     * Upright sans-serif at the given weight (400 regular, 600 semi-bold); needs API 28 or later.
     */
    public static Typeface createTypeface(int weight) {
        return Typeface.create(Typeface.SANS_SERIF, weight, false);
    }
}
