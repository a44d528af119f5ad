/*
 * Shows one circular colour swatch with an optional selection ring. updateColor hands a ColorItem
 * to the inner SwatchCircle, which sets its fill paint to a solid colour, a diagonal gradient or,
 * for null, a sweep gradient, and then redraws. onDraw picks what to paint from the mode, config
 * and image fields: a filled circle, an image clipped to the circle, a placeholder, or an outline
 * ring. All branches share the fill paint, so a branch that changes its style or shadow sets it
 * back.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.View;
import android.widget.LinearLayout;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;

import app.draw.WidgetUtils;
import app.model.ColorItem;

import java.util.ArrayList;

public final class ColorSwatchLayout extends LinearLayout {
    public final SwatchCircle swatch;
    /**
     * Side of the square swatch view, 151 for 1080 (14*1080/100); it is also passed to setColor so
     * the gradients span the whole view.
     */
    public final int size;

    /**
     * Sets a left margin of getMinScreenSize/45, which is 24 for 1080. The swatch is added in the
     * constructor, so its layout params already exist.
     */
    public void updateMargin() {
        LayoutParams params = (LayoutParams) swatch.getLayoutParams();
        params.setMargins(WidgetUtils.getMinScreenSize(ColorSwatchLayout.this.getContext()) / 45, 0, 0, 0);
        swatch.setLayoutParams(params);
    }

    public void updateColor(ColorItem color, boolean selected) {
        swatch.setColor(color, size, selected);
    }

    public final class SwatchCircle extends View {
        public final Paint fillPaint;
        public Path circlePath;
        public RectF circleBounds;
        public Bitmap image;
        public Rect sourceRect;
        /**
         * Any setColor call sets this to 1, and onDraw then ignores config and image and just
         * fills the circle; it starts at 0.
         */
        public int mode;
        public boolean selected;
        /**
         * Read only when mode is not 1. A null config, or one with a non-empty arrColor, gives a
         * plain filled circle.
         */
        public ItemBorder config;
        public final Paint strokePaint;

        public SwatchCircle(Context context) {
            super(context);
            int minSize = WidgetUtils.getMinScreenSize(context);
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShadowLayer(minSize / 100f, 0, 0, Color.parseColor("#20000000"));
            fillPaint.setStrokeJoin(Paint.Join.ROUND);
            fillPaint.setStrokeCap(Paint.Cap.ROUND);

            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(getResources().getColor(R.color.color_app));
            strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.stroke_sel) * 1.5f);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if (mode == 1) {
                // The circle radius is 7.2/20 of the width, 54.36 for a 151 wide swatch. The
                // selection ring uses 8.5/20 (64.175), so it sits outside the fill.
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, fillPaint);
            } else {
                if (config == null) {
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, fillPaint);
                } else {
                    ArrayList<Integer> colors = config.arrColor;
                    if (colors != null && colors.size() > 0) {
                        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, fillPaint);
                    } else {
                        // An angle of 1 shows an image clipped to the circle; any other value
                        // draws only a ring outline.
                        if (config.angle == 1) {
                            // The clip path and bounds are built once, from the size at the first
                            // draw. The bounds run from 2.8/20 to 17.2/20 of the width, the square
                            // around the circle, and the height is taken as equal to the width.
                            if (circlePath == null) {
                                circlePath = new Path();
                                circlePath.addCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, Path.Direction.CW);
                                circleBounds = new RectF(getWidth() * 2.8f / 20, getWidth() * 2.8f / 20, getWidth() * 17.2f / 20, getWidth() * 17.2f / 20);
                            }
                            canvas.save();
                            canvas.clipPath(circlePath);
                            if (image != null && !image.isRecycled()) {
                                // This crop is computed from the first image drawn and kept
                                // afterwards; for a 400 by 300 image it is (50, 0, 350, 300).
                                if (sourceRect == null) {
                                    // Centered square crop of the image
                                    sourceRect = new Rect((image.getWidth() - image.getHeight()) / 2, 0, (image.getWidth() + image.getHeight()) / 2, image.getHeight());
                                }
                                canvas.drawBitmap(image, sourceRect, circleBounds, null);
                            } else {
                                // Placeholder: grey circle with a plus sign
                                canvas.drawColor(Color.parseColor("#D9D9D9"));
                                // The shadow is removed so the plus lines draw without it, then
                                // put back with the constructor's values.
                                fillPaint.clearShadowLayer();
                                fillPaint.setStrokeWidth(getWidth() / 15f);
                                fillPaint.setColor(Color.parseColor("#A5A5A5"));
                                canvas.drawLine(getWidth() / 2f, getHeight() / 3f, getWidth() / 2f, getHeight() * 2 / 3f, fillPaint);
                                canvas.drawLine(getWidth() / 3f, getHeight() / 2f, getWidth() * 2 / 3f, getHeight() / 2f, fillPaint);
                                fillPaint.setShadowLayer(WidgetUtils.getMinScreenSize(SwatchCircle.this.getContext()) / 100f, 0, 0, Color.parseColor("#20000000"));
                            }
                            canvas.restore();
                        } else {
                            // The shared paint is switched to stroke for the ring and back to
                            // fill, so later fills are not drawn as outlines.
                            fillPaint.setStyle(Paint.Style.STROKE);
                            fillPaint.setStrokeWidth(getWidth() / 15f);
                            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, fillPaint);
                            fillPaint.setStyle(Paint.Style.FILL);
                        }
                    }
                }
            }
            if (selected) {
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 8.5f / 20, strokePaint);
            }
        }

        private void setColor(ColorItem color, int size, boolean isSelected) {
            Paint paint = fillPaint;
            mode = 1;
            selected = isSelected;
            if (color != null) {
                // A solid colour clears the shader, because a set shader overrides the paint
                // colour.
                if (color.solid) {
                    paint.setColor(color.color);
                    paint.setShader(null);
                } else {
                    // The gradient runs from the top-left to the bottom-right corner of the
                    // swatch, with evenly spaced stops because positions are null.
                    paint.setShader(new LinearGradient(0f, 0f, size, size, color.gradientColors(), null, Shader.TileMode.CLAMP));
                }
            } else {
                // A null colour gives a sweep gradient centred in the swatch. Its first and last
                // stops are equal, so no seam shows where the sweep meets itself.
                paint.setShader(new SweepGradient(size / 2f, size / 2f, new int[]{Color.parseColor("#FF0000"), Color.parseColor("#FFE600"), Color.parseColor("#00FF38"), Color.parseColor("#207691"), Color.parseColor("#A72E8D"), Color.parseColor("#FF0000")}, null));
            }
            invalidate();
        }
    }

    public ColorSwatchLayout(Context context) {
        super(context);
        int minScreenSize = WidgetUtils.getMinScreenSize(context);
        this.size = 14 * minScreenSize / 100;
        swatch = new SwatchCircle(context);
        addView(swatch, this.size, this.size);
    }
}
