package app.widget.render;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Text measuring helper shared by the widget renderers.
 */
public final class TextMeasure {

    /** Fills bounds with the bounds of text (from start to the end of s) and returns a fresh Rect. */
    public static Rect measureText(String s, Paint paint, String text, int start, Rect bounds) {
        paint.getTextBounds(text, start, s.length(), bounds);
        return new Rect();
    }
}
