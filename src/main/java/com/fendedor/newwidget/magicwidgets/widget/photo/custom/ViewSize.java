/*
 * Draws a preview of an item's proportions as a filled rounded rectangle with a dashed border,
 * sized to the aspect ratio of the ImageSize passed to setItemSize and fitted inside the view's
 * padding. setItemSize stores the size and invalidates the view. Nothing is drawn until a size is
 * set, and each onDraw recomputes imageBounds and the corner radius.
 */
package com.fendedor.newwidget.magicwidgets.widget.photo.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.TextFitHelpers;

import layout.CenterAlign;

import model.ImageSize;

public class ViewSize extends View {

    public ImageSize imageSize;

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public final RectF imageBounds = new RectF();


    public final float strokeWidth;

    public final DashPathEffect dashEffect;

    public ViewSize(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Dash, gap and stroke sizes are given in dp and scaled by density, e.g. at density 2 the
        // dashes are 20px with 14px gaps and the stroke is 3px.
        float displayDensity = getResources().getDisplayMetrics().density;

        float dashSpacing = 10.0F * displayDensity;

        float gapSpacing = displayDensity * 7.0F;

        int fillColor = -1315861;


        this.strokeWidth = 1.5F * displayDensity;
        this.dashEffect = new DashPathEffect(new float[]{dashSpacing, gapSpacing}, 0F);


        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);


        strokePaint.setColor(Color.parseColor("#b0b0b0"));
        strokePaint.setStyle(Paint.Style.STROKE);


        // Round caps soften both ends of every dash.
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a size there is no ratio to fit, so the view stays blank.
        if (imageSize == null) {


            return;
        }

        float paddingLeft = getPaddingLeft();
        float paddingTop = getPaddingTop();
        float paddingRight = getWidth() - getPaddingRight();
        float paddingBottom = getHeight() - getPaddingBottom();
        float maxWidth = paddingRight - paddingLeft;
        float maxHeight = paddingBottom - paddingTop;
        // Padding that fills or exceeds the view leaves no room, and this check also keeps the
        // ratio below from dividing by zero.
        if (maxWidth <= 0F || maxHeight <= 0F) {

            return;
        }

        float imageWidth = imageSize.width;
        float imageHeight = imageSize.height;


        float viewAspectRatio = maxWidth / maxHeight;
        float imageAspectRatio = imageWidth / imageHeight;


        // Fit the item's aspect ratio into the padded area, centred on the free axis
        if (viewAspectRatio >= imageAspectRatio) {
            // When the view is wider than the item, the height fills the area and the width
            // scales, e.g. a 200x100 area and a 100x100 item give width 100, which uses 100 of the
            // 200 horizontal pixels.
            float scaledWidth = maxHeight * imageWidth / imageHeight;
            float left = CenterAlign.start(maxWidth, scaledWidth, 2F, paddingLeft);
            float right = TextFitHelpers.sumOver(maxWidth, scaledWidth, 2F, paddingLeft);
            imageBounds.set(left, paddingTop, right, paddingBottom);
        } else {
            // When the view is taller than the item, the width fills the area and the height
            // scales, e.g. a 100x200 area and a 100x50 item give height 50.
            float maxHeight1 = maxWidth * imageHeight / imageWidth;
            float top = CenterAlign.start(maxHeight, maxHeight1, 2F, paddingTop);
            float bottom = TextFitHelpers.sumOver(maxHeight, maxHeight1, 2F, paddingTop);
            imageBounds.set(paddingLeft, top, paddingRight, bottom);
        }


        // Corners are an eighth of the shorter side, so a 100x50 rectangle gets a radius of 6.25.
        float radius = Math.min(imageBounds.width(), imageBounds.height()) / 8F;

        // The fill is drawn first so that the dashed outline lies on top of it.
        canvas.drawRoundRect(imageBounds, radius, radius, fillPaint);


        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setPathEffect(dashEffect);
        canvas.drawRoundRect(imageBounds, radius, radius, strokePaint);
    }

    public void setItemSize(ImageSize itemSize) {
        this.imageSize = itemSize;
        invalidate();
    }
}
