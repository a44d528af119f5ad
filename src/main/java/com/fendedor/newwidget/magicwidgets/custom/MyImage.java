/*
 * Draws one bitmap scaled to fit inside the view, keeping its aspect ratio. The image is centred
 * on the free axis and inset from the edges on the limiting axis. The computed rectangle is cached
 * in bounds and reused on every draw until setBm clears it.
 */
package com.fendedor.newwidget.magicwidgets.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.draw.WidgetUtils;

public class MyImage extends View {
    public Bitmap bitmap;
    /**
     * Null means the fitted rectangle is recomputed on the next draw.
     */
    public RectF bounds;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public MyImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        if (bounds == null) {
            int minSize = WidgetUtils.getMinScreenSize(getContext());
            // The inset on each side is a fraction of the smaller screen dimension, so a 1400 px
            // minimum gives 20 px.
            float size = minSize / 70f;
            float innerWidth = getWidth() - (size * 2);
            float innerHeight = getHeight() - (size * 2);
            float innerRatio = innerWidth / innerHeight;
            float bitmapRatio = (float) bitmap.getWidth() / bitmap.getHeight();

            // A view wider than the image fits the height: a 540x300 view gives a 500x260 inner
            // area (ratio about 1.92). A square bitmap then gets r = 260, and bounds run from x
            // 140 to 400 and y 20 to 280.
            if (innerRatio >= bitmapRatio) {
                int r = (int) (((innerHeight * bitmap.getWidth()) / (float) bitmap.getHeight()));
                bounds = new RectF((getWidth() - r) / 2f, size, (getWidth() + r) / 2f, getHeight() - size);
            } else {
                // Otherwise the width is the limit, so the image spans the inset width and is
                // centred vertically.
                int scaledHeight = (int) (innerWidth * bitmap.getHeight() / (float) bitmap.getWidth());
                bounds = new RectF(size, (getHeight() - scaledHeight) / 2f, getWidth() - size, (getHeight() + scaledHeight) / 2f);
            }
        }

        canvas.drawBitmap(bitmap, null, bounds, paint);
    }

    public void setBm(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing bounds forces a refit to the new bitmap's proportions on the next draw.
        this.bounds = null;
        invalidate();
    }
}
