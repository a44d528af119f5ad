/*
 * Helpers that build text paints and draw single strings on a Canvas. Each create method delegates
 * to createFontPaint, which returns an anti-aliased white paint with round caps and joins and,
 * when a font path is given, a typeface loaded from the assets fonts/ folder through FontLoader.
 * The draw methods change the size and alignment of the paint they are given.
 */
package app.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.widget.render.FontLoader;

public final class TextPaintUtils {
    public static void drawTextWithAlign(Canvas canvas, Paint paint, String txt, float fontSize, float x, float y, Paint.Align align) {
        // Null or empty text draws nothing and leaves the paint unchanged.
        if (txt != null && !txt.isEmpty()) {
            paint.setTextSize(fontSize);
            paint.setTextAlign(align);
            canvas.drawText(txt, x, y, paint);
        }
    }

    public static void drawText(Canvas canvas, Paint paint, String txt, float fontSize, float x, float y, Paint.Align align) {
        drawTextWithAlign(canvas, paint, txt, fontSize, x, y, align);
    }

    public static Paint createTextPaint(Context context, String fontPath) {
        return createFontPaint(context, fontPath);
    }

    public static Paint createPaint(Context context, String fontPath) {
        return createFontPaint(context, fontPath);
    }

    public static Paint createFontPaint(Context context, String fontPath) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.WHITE);
        if (fontPath != null && !fontPath.isEmpty()) {
            FontLoader.applyFont("fonts/", fontPath, context.getAssets(), paint);
        }
        return paint;
    }
}
