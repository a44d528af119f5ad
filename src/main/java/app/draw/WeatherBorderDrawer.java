/*
 * Paints a widget's decorative border, and draws text scaled to fit a rectangle. drawBorder clips
 * the canvas to a rounded ring whose thickness and corners come from the widget's border and round
 * values. It then lets drawBorderFill paint the whole canvas, so only the ring shows: a tiled
 * image when the border has a path, otherwise a solid colour or a gradient. The clip stays on the
 * canvas after the call. Every text method ends in drawFittedText, which sizes the font to 95% of
 * a Rect and places the text by its alignment.
 */
package app.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import com.applovin.impl.sdk.ad.RenderHelpers;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

public final class WeatherBorderDrawer {
    public static void drawBorder(Context context, int width, int height, Canvas canvas, ItemRemiWidget widget) {
        ItemBorder itemBorder = widget.getItemBorder();
        Path path = new Path();
        // The border is skipped for a type-3 widget with a non-empty mask, when there is no
        // ItemBorder, and when the border value is zero or negative.
        if ((widget.getMask() == null || widget.getMask().size() <= 0 || widget.getType() != 3) && itemBorder != null && widget.getBorder() > 0) {
            // Border thickness scales with height, and 100 gives a sixth of it. For example, height=300
            // and border=50 give 25 px.
            float borderWidth = (height / 6f) * widget.getBorder() / (float) 100;
            // The outer corner radius is getRound percent of the height. For example, height=300 and
            // round=10 give 30.
            float rad = ((float) height * widget.getRound()) / 100;
            // clip to the ring between the outer and the inner rounded rectangle
            path.addRoundRect(new RectF(0, 0, width, height), rad, rad, Path.Direction.CW);
            // The inner rectangle gets its own corner radius, which RenderHelpers.minusShare
            // derives from half the outer radius, the border value and the outer radius.
            rad = RenderHelpers.minusShare(rad/2.0f, widget.getBorder(), 100.0f, rad);
            // The inner rectangle runs counter-clockwise, against the outer one, so under Path's
            // default winding fill it becomes a hole and the clip is a ring.
            path.addRoundRect(new RectF(borderWidth, borderWidth, width-borderWidth, height-borderWidth), rad, rad, Path.Direction.CCW);
            canvas.clipPath(path);
            drawBorderFill(context, canvas, width, height, itemBorder);
        }
    }

    public static void drawBorderFill(Context context, Canvas canvas, int width, int height, ItemBorder border) {
        // path takes priority over arrColor, and when both are null nothing is drawn.
        if (border.path != null) {
            // Names containing "online" are read from the online background folder, as
            // app.contact.WidgetRenderer.drawBorder reads them; the others are assets.
            Bitmap bitmap = border.path.contains("online") ? BitmapFactory.decodeFile(WidgetUtils.getOnlineBackgroundDir(context) + "/" + border.path) : WidgetUtils.loadAssetBitmap(context, "border/"+border.path);
            // An image that is missing or cannot be decoded leaves the canvas untouched.
            if (bitmap != null) {
                // tile the bitmap over the whole canvas
                for (int y = 0; (y-1)*bitmap.getHeight() < height; y++) {
                    for (int x = 0; (x-1)*bitmap.getWidth() < width; x++) {
                        RectF dest = new RectF(x*bitmap.getWidth(), y*bitmap.getHeight(), (x+1)*bitmap.getWidth(), (y+1)*bitmap.getHeight());
                        canvas.drawBitmap(bitmap, null, dest, null);
                    }
                }
            }
        }
        else if (border.arrColor != null) {
            if (border.arrColor.size() == 1) {
                // A single colour floods the clipped area.
                canvas.drawColor(border.arrColor.get(0));
            }
            else {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                int[] mainColors = new int[border.arrColor.size()];
                for (int i = 0; i < border.arrColor.size(); i++) {
                    mainColors[i] = border.arrColor.get(i);
                }
                if (border.radian) {
                    // For a sweep, the colours pass through WidgetUtils.expandColors, and the
                    // sweep is centred on the canvas.
                    int[] myColors = WidgetUtils.expandColors(mainColors);
                    Shader shader = new SweepGradient((float) width / 2, (float) height / 2, myColors, null);
                    paint.setShader(shader);
                }
                else {
                    // angle sets the direction in which the gradient runs from its first colour to
                    // its last: 0 top to bottom, 1 top-right to bottom-left, 2 right to left, 3
                    // bottom-right to top-left, 4 bottom to top, 5 bottom-left to top-right, 6
                    // left to right, 7 top-left to bottom-right. Any other value sets no shader,
                    // so drawPaint fills with the paint's default black.
                    switch (border.angle) {
                        case 0:
                            paint.setShader(new LinearGradient(0, 0, 0, height, mainColors, null, Shader.TileMode.CLAMP));
                            break;
                        case 1:
                            paint.setShader(new LinearGradient(width, 0, 0, height, mainColors, null, Shader.TileMode.CLAMP));
                            break;
                        case 2:
                            paint.setShader(new LinearGradient(width, 0, 0, 0, mainColors, null, Shader.TileMode.CLAMP));
                            break;
                        case 3:
                            paint.setShader(new LinearGradient(width, height, 0, 0, mainColors, null, Shader.TileMode.CLAMP));
                            break;
                        case 4:
                            paint.setShader(new LinearGradient(0, height, 0, 0, mainColors, null, Shader.TileMode.CLAMP));
                            break;
                        case 5:
                            paint.setShader(new LinearGradient(0, height, width, 0, mainColors, null, Shader.TileMode.CLAMP));
                            break;
                        case 6:
                            paint.setShader(new LinearGradient(0, 0, width, 0, mainColors, null, Shader.TileMode.CLAMP));
                            break;
                        case 7:
                            paint.setShader(new LinearGradient(0, 0, width, height, mainColors, null, Shader.TileMode.CLAMP));
                            break;
                    }
                }
                canvas.drawPaint(paint);
            }
        }
    }

    /**
     * The float bounds are truncated to an int Rect before the text is fitted.
     */
    public static void drawTextInRect(Canvas canvas, Paint paint, Paint.Align align, String text, float left, float top, float right, float bottom) {
        final Rect rect = new Rect((int)left, (int)top, (int)right, (int)bottom);
        drawFittedText(canvas, paint, align, text, rect);
    }

    public static void drawTextFitted(Canvas canvas, Paint paint, Paint.Align align, String text, float left, float top, float right, float bottom) {
        drawTextInRect(canvas, paint, align, text, left, top, right, bottom);
    }

    public static void drawAlignedText(Canvas canvas, Paint paint, Paint.Align align, String text, float left, float top, float right, float bottom) {
        drawTextInRect(canvas, paint, align, text, left, top, right, bottom);
    }

    public static void drawFittedText(Canvas canvas, Paint paint, Paint.Align align, String text, Rect bounds) {
        float sizeByWidth;
        float measuredWidth;

        // measure at size 100, then scale so the text fills 95% of the bounds
        paint.setTextSize(100);
        paint.setTextAlign(align);
        final Rect textBounds = new Rect();
        // The bounds measured at size 100 are the reference, because glyph bounds grow roughly in
        // proportion to the text size.
        paint.getTextBounds(text, 0, text.length(), textBounds);
        float width = bounds.width() * 0.95f;
        float height = bounds.height() * 0.95f;
        measuredWidth = textBounds.width();
        // Example: a 100 px tall box leaves 95 px; text 50 px tall at size 100 gives 190. A null
        // text throws at text.length(), and empty text measures 0 by 0, which makes both ratios
        // infinite.
        float sizeByHeight = (height / textBounds.height()) * 100;
        sizeByWidth = (width / measuredWidth) * 100;
        // The smaller size wins so the text fits both ways; if the width allows 150 and the height
        // 190, size 150 is used.
        paint.setTextSize(Math.min(sizeByWidth, sizeByHeight));
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // The baseline sits at the box middle plus half the text height. For top 0, a 100 px box
        // and 40 px text, y = 0 + 50 + 20 = 70. The text is exactly centred only when its bounds
        // end at the baseline, that is, when it has no descenders.
        float y = bounds.top + (bounds.height() / 2.0f) + (textBounds.height() / 2.0f);
        float x = bounds.exactCenterX();
        // x follows the paint's alignment, because drawText anchors at the left edge, the centre
        // or the right edge to match it.
        if (align == Paint.Align.LEFT) {
            x = bounds.left;
        }
        else if (align == Paint.Align.RIGHT) {
            x = bounds.right;
        }
        canvas.drawText(text, x, y, paint);
    }

    public static void drawTextInRect(Canvas canvas, Paint paint, String text, float left, float top, float right, float bottom) {
        drawCenteredText(canvas, paint, text, left, top, right, bottom);
    }

    public static void drawCenteredText(Canvas canvas, Paint paint, String text, float left, float top, float right, float bottom) {
        final Rect rect = new Rect((int)left, (int)top, (int)right, (int)bottom);
        drawCenteredTextInRect(canvas, paint, text, rect);
    }

    public static void drawCenteredTextInRect(Canvas canvas, Paint paint, String text, Rect bounds) {
        drawFittedText(canvas, paint, Paint.Align.CENTER, text, bounds);
    }
}
