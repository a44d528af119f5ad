package app.dialog;

import android.graphics.Typeface;

/**
 * Utility class for creating custom font typefaces.
 */
public final class FontUtils {

    /**
     * Creates a sans-serif typeface with a font weight of 600 (semi-bold), not italic.
     * Requires API 28 or later.
     *
     * @return Semi-bold sans-serif Typeface instance
     */
    public static Typeface createBoldTypeface() {
        // The weight-taking overload exists only from API 28. Callers must check the SDK level
        // first, as DatePickerDialog does.
        return Typeface.create(Typeface.SANS_SERIF, 600, false);
    }
}
