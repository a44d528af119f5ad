package com.google.android.gms.measurement.internal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Project helper (R8 outlined it from the widget renderers into this package).
 */
public final class BitmapDraw {

    /** Draws bitmap's src part into dst with a paint of the given flags. */
    public static void draw(int flags, Canvas canvas, Bitmap bitmap, Rect src, RectF dst) {
        canvas.drawBitmap(bitmap, src, dst, new Paint(flags));
    }
}
