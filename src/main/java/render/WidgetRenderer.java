/*
 * Draws battery-status widgets as bitmaps, one look per style number from 0 to 25, and lists those
 * styles as catalog items through getMainWidgets. renderWidget reads widget.getStyle() and either
 * calls one of sixteen render methods or draws styles 16 to 25 inline; any other number falls back
 * to the style-0 circle. Every style follows the same route: a size from SizeUtil.getWidgetSize,
 * with scaledHeight shrinking the height of the four wide styles; an ARGB_8888 bitmap wrapped by
 * WidgetCanvas.create; a fresh BatteryInfo for the level and charging flag; drawing with one Paint
 * that is reconfigured between steps; and WeatherBorderDrawer.drawBorder as the last layer.
 * Several styles first draw a ring or gauge on a smaller offscreen bitmap, then place it on the
 * main canvas and recycle it. Nothing is kept between calls, and each call returns a newly created
 * bitmap.
 */
package render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

import androidx.datastore.preferences.protobuf.PaintSetup;
import androidx.datastore.preferences.protobuf.SvgPathScale;
import androidx.recyclerview.widget.BarMath;
import androidx.work.WidgetCanvas;

import com.applovin.impl.sdk.ad.RenderHelpers;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.google.android.gms.measurement.internal.BitmapDraw;

import java.util.ArrayList;
import java.util.Calendar;

import battery.BatteryInfo;
import app.draw.IconDrawer;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;
import app.widget.render.FontLoader;
import layout.CenterAlign;
import paths.SvgPathAppender;
import settings.WidgetHelper;
import svg.SvgPathParser;
import labels.WeekdayNames;
import util.SizeUtil;

/**
 * Has only static methods and no fields. Every value lives in locals, so nothing from one render
 * carries into the next, and callers need no setup before calling any method.
 */
public final class WidgetRenderer {

    /**
     * Battery widget catalog (widget type 6), one entry per style.
     */
    public static ArrayList<ItemMainWidget> getMainWidgets() {
        // Builds a new list on every call. The 26 entries use each style number from 0 to 25
        // exactly once, all under widget type 6. List position, not style number, sets the order
        // callers receive: style 11 comes first and style 25 comes last.
        ArrayList<ItemMainWidget> list = new ArrayList<>();
        list.add(new ItemMainWidget(R.drawable.im_battery_style_11, 6, 11, true, false));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_7, 6, 7, true, false));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_8, 6, 8, true, true));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_9, 6, 9, true, false));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_2, 6, 2, true, false));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_0, 6, 0, true, true));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_1, 6, 1, true, true));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_5, 6, 5, true, true));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_6, 6, 6, true, false));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_10, 6, 10, true, true));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_3, 6, 3, true, true));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_4, 6, 4, true, false));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_12, 6, 12, false, false));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_13, 6, 13, true, true));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_14, 6, 14, true, false));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_15, 6, 15, true, true));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_16, 6, 16, true, false));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_17, 6, 17, false, false));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_18, 6, 18, true, true));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_19, 6, 19, true, false));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_20, 6, 20, false, true));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_21, 6, 21, true, true));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_22, 6, 22, false, false));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_23, 6, 23, true, true));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_24, 6, 24, true, true));
        list.add(new ItemMainWidget(R.drawable.im_battery_style_25, 6, 25, true, false));
        return list;
    }

    /**
     * Keeps the red, green and blue channels of color and replaces its alpha. For example,
     * withAlpha(20, 0xFF336699) gives 0x14336699. Any alpha already in color is dropped.
     * renderBarProgress uses it to make the faint far end of its fill gradient.
     */
    public static int withAlpha(int alpha, int color) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Each inline case below builds the bitmap itself and matches the render methods step for
     * step. The final drawBorder call in every branch keeps the border above all other drawing, so
     * any new drawing must go before it.
     */
    public static Bitmap renderWidget(Context context, ItemRemiWidget widget) {
        switch (widget.getStyle()) {
            case 0: return renderCircleProgress(context, widget);
            case 1: return renderDonutProgress(context, widget);
            case 2: return renderArcBattery(context, widget);
            case 3: return renderWaveLiquid(context, widget);
            case 4: return renderSweepGauge(context, widget);
            case 5: return renderSpeedometer(context, widget);
            case 6: return renderGaugeDial(context, widget);
            case 7: return renderSweepProgress(context, widget);
            case 8: return renderRingSegments(context, widget);
            case 9: return renderGradientRing(context, widget);
            case 10: return renderBarProgress(context, widget);
            case 11: return renderRoundGauge(context, widget);
            case 12: return renderDialGauge(context, widget);
            case 13: return renderBatteryIcon(context, widget);
            case 14: return renderNeedleGauge(context, widget);
            case 15: return renderSegmentBattery(context, widget);
            case 16: {
                // Square layout. Every coordinate is written as n/240 of size, so with a 240-pixel
                // widget each literal is its pixel value, and with 480 pixels it doubles. The same
                // convention holds for cases 17 to 25.
                int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);
                BatteryInfo bt = new BatteryInfo(context);

                int color = widget.getColorAt(0);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                // Stroke width of 2 units. At size 240 that is 2 pixels, and it scales with the
                // widget like every other length.
                paint.setStrokeWidth(2 * size / 240f);
                // Outline of the battery body, 33 to 198 units across and 74 to 165 units down,
                // with corner radius size/24, which is 10 units.
                canvas.drawRoundRect((33 * size / 240f), (74 * size / 240f), (198 * size / 240f), (165 * size / 240f), size / 24f, size / 24f, paint);

                // battery tip
                Path path = new Path();
                // Outline of the tip, starting on the body's right edge at x = 198. The two arcTo
                // calls round its top-right and bottom-right corners with 3-unit arcs, then the
                // path returns along x = 198. The paint is still STROKE, so the tip is outlined
                // like the body.
                path.moveTo((198 * size / 240f), (107 * size / 240f));
                path.arcTo(new RectF((205 * size / 240f), (107 * size / 240f), (208 * size / 240f), (110 * size / 240f)), -90, 90, false);
                path.arcTo(new RectF((205 * size / 240f), (127 * size / 240f), (208 * size / 240f), (130 * size / 240f)), 0, 90, false);
                path.lineTo((198 * size / 240f), (130 * size / 240f));
                path.lineTo((198 * size / 240f), (107 * size / 240f));
                canvas.drawPath(path, paint);

                // The fill starts here. The inner block, 40 to 190 units across and 82 to 158
                // units down, is always filled whole whatever the level, so only the text shows
                // the charge in this style.
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect((40 * size / 240f), (82 * size / 240f), (190 * size / 240f), size - (82 * size / 240f), (8 * size / 240f), (8 * size / 240f), paint);

                // applyColorAndGetLabel receives color slot 1 and the paint, and its return value
                // becomes the font name for setFontFromAsset. The text is drawn with whatever
                // color and typeface these two calls leave on the paint, on top of the filled
                // block.
                WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 1, paint, 0));

                // The level text, such as 57%, is centered in a box whose top-left corner is (43,
                // 102) units. The box's far edges come from RenderHelpers.minusShare.
                WeatherBorderDrawer.drawCenteredText(canvas, paint, WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%"), (size * 43 / 240f), (size * 102 / 240f), RenderHelpers.minusShare((float) size, 54, 240, (float) size), RenderHelpers.minusShare((float) size, 101, 240, (float) size));
                WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
                return bmp;
            }
            case 17: {
                // Wide style. originalSize is the full width and size is the height that
                // scaledHeight derives from it: 1000 wide gives 468 high. Most lengths here scale
                // by the height, and the horizontal extents that must reach across the width pass
                // originalSize to minusShare.
                int originalSize = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                int size = scaledHeight(originalSize, widget.getStyle());
                Bitmap bmp = Bitmap.createBitmap(originalSize, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bmp, context, originalSize, size, widget);
                BatteryInfo bt = new BatteryInfo(context);

                int color = widget.getColorAt(0);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                // An alpha of 126 out of 255 applies to both the body outline and the tip. It is
                // raised back to 255 before the label, so the text is opaque while the frame stays
                // faint.
                paint.setAlpha(126); //50%
                paint.setStrokeWidth(8 * size / 240f);
                float bodyRight = RenderHelpers.minusShare((float) size, 183, 240, (float) originalSize);
                canvas.drawRoundRect((172 * size / 240f), (36 * size / 240f), bodyRight, RenderHelpers.minusShare((float) size, 114, 240, (float) size), size / 24f, size / 24f, paint);

                // A stroke is centered on the edge of its rectangle, so half of the 8-unit width
                // (4 units) lies outside bodyRight. Starting the tip at bodyRight plus that half
                // puts it against the outer edge of the frame with no gap or overlap.
                float startX = 8 * size / 240f / 2 + bodyRight;

                paint.setStyle(Paint.Style.FILL);

                // Same construction as case 16's tip, moved to x = 337 to 343 units and filled
                // rather than stroked, because the style was switched to FILL just above.
                Path path = new Path();
                path.moveTo(startX, (67 * size / 240f));
                path.arcTo(new RectF((337 * size / 240f), (67 * size / 240f), (343 * size / 240f), (73 * size / 240f)), -90, 90, false);
                path.arcTo(new RectF((337 * size / 240f), (90 * size / 240f), (343 * size / 240f), (96 * size / 240f)), 0, 90, false);
                path.lineTo(startX, (96 * size / 240f));
                path.lineTo(startX, (67 * size / 240f));
                canvas.drawPath(path, paint);

                // Restores full opacity while keeping the color from slot 0, so the text and the
                // later segments are not drawn at the frame's half alpha.
                paint.setAlpha(255); // full

                // Unlike most inline styles, the font comes directly from font slot 0 and the
                // color stays slot 0, which was set at the start of this case.
                WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));

                // When charging, the text is left-aligned from x = 214 units and the charging icon
                // sits to its left at x = 161.53, both at the same y, textY. When not charging,
                // the text is centered across the whole width from 0 to originalSize.
                if(bt.charging) {
                    float textY = 158 * size / 240f;
                    WeatherBorderDrawer.drawAlignedText(canvas, paint, Paint.Align.LEFT, WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%"), (214 * size / 240f), textY, originalSize - size / 24f, RenderHelpers.minusShare((float) size, 34, 240, (float) size));

                    // The icon size argument is the value returned by
                    // SvgPathScale.addPathThenScale, which is handed the same path object that
                    // drawIcon then draws.
                    IconDrawer.drawIcon(canvas, path, paint, SvgPathScale.addPathThenScale(path, "M42.31 18.64c-0.3-0.66-0.95-1.1-1.68-1.1H26.78l5.7-15.05c0.21-0.56 0.13-1.2-0.2-1.7C31.92 0.3 31.35 0 30.75 0h-13.7c-0.77 0-1.46 0.47-1.73 1.19L6.65 24.14c-0.22 0.57-0.14 1.2 0.2 1.7 0.35 0.5 0.91 0.8 1.52 0.8l15.37-0.1-8.12 21.6c-0.1 0.29 0 0.6 0.26 0.77 0.26 0.16 0.6 0.1 0.8-0.12L42 20.62c0.49-0.54 0.6-1.32 0.31-1.98Z", size, 35.94f, 240f), 161.53f * size / 240f, textY);
                } else {
                    WeatherBorderDrawer.drawCenteredText(canvas, paint, WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%"), 0, (158 * size / 240f), originalSize, RenderHelpers.minusShare((float) size, 34, 240, (float) size));
                }

                // Segments are drawn only above level 0, so an empty battery shows just the faint
                // frame and the text. The fill is chosen once for all segments: either a solid
                // color, or one LinearGradient spanning the body, so each segment shows its own
                // slice of that gradient.
                if(bt.level > 0)
                {
                    if(widget.getGradient().isSolid) {
                        paint.setColor(widget.getGradient().color);
                    } else {
                        paint.setShader(new LinearGradient((176 * originalSize / 240f), (40 * originalSize / 240f), RenderHelpers.minusShare((float) originalSize, 187, 240, (float) originalSize), RenderHelpers.minusShare((float) originalSize, 118, 240, (float) originalSize), widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
                    }

                    // The four segments share top, bottom and a 3-unit corner radius, and their
                    // left edges step by 36 units (181, 217, 253, 289). The first segment needs a
                    // level above 0, the second above 20, the third above 50 and the fourth above
                    // 80, so level 50 lights two segments and level 51 lights three.
                    float radius = 3 * size / 240f;
                    float top = 45 * size / 240f;
                    float right = RenderHelpers.minusShare((float) size, 301, 240, (float) originalSize);
                    float bottom = RenderHelpers.minusShare((float) size, 123, 240, (float) size);
                    canvas.drawRoundRect((181 * size / 240f), top, right, bottom, radius, radius, paint);
                    if(bt.level > 20) {
                        canvas.drawRoundRect((217 * size / 240f), top, RenderHelpers.minusShare((float) size, 265, 240, (float) originalSize), bottom, radius, radius, paint);
                    }
                    if(bt.level > 50){
                        canvas.drawRoundRect((253 * size / 240f), top, RenderHelpers.minusShare((float) size, 229, 240, (float) originalSize), bottom, radius, radius, paint);
                    }
                    if(bt.level > 80) {
                        canvas.drawRoundRect((289 * size / 240f), top, RenderHelpers.minusShare((float) size, 193, 240, (float) originalSize), bottom, radius, radius, paint);
                    }

                }

                WeatherBorderDrawer.drawBorder(context, originalSize, size, canvas, widget);
                return bmp;
            }
            case 18: {
                // Quarter-dial gauge. The dial centre sits at (204, 204) units near the
                // bottom-right corner, and the arcs, the ticks and the needle all pivot about that
                // point.
                int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);
                BatteryInfo bt = new BatteryInfo(context);

                // One Paint and one Path serve the icon, the label, the arcs, the ticks and the
                // needle. Each step sets the style, width and color it needs before drawing.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Path path = new Path();

                // The charging icon uses color slot 1 and is drawn before the label call
                // reconfigures the paint, so it is unaffected by the label's settings.
                if(bt.charging) {
                    path.addPath(SvgPathParser.parse("M0 31.27L26.06 0l-5.21 26.06h15.63L15.64 52.12l5.2-20.85H0Z"));
                    paint.setColor(widget.getColorAt(1));
                    IconDrawer.drawIcon(canvas, path, paint, 37.1f * size / 240f, 20.0f * size / 240f, (57 * size / 240f));
                }

                WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));

                // The level text is right-aligned in a box starting at (6, 14) units. The box's
                // far corner comes from minusShare.
                WeatherBorderDrawer.drawAlignedText(canvas, paint, Paint.Align.RIGHT, WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%"), (6 * size / 240f), (14 * size / 240f), RenderHelpers.minusShare((float) size, 138, 240, (float) size), RenderHelpers.minusShare((float) size, 193, 240, (float) size));

                // Draw circular background (red, yellow, blue sections)
                float centerX = 204 * size / 240f;
                float centerY = 204 * size / 240f;
                // Arc radius of 141 units, drawn with a 22-unit stroke centred on it. A square of
                // ±radius around the centre is the bounds passed to every drawArc below.
                float radius = 141 * size / 240f;

                // Android measures angles from the right, with positive sweeps running clockwise,
                // so -180 is the left end of the dial and -90 is its top. The three colored
                // sections together cover exactly that quarter: 18 + 40.5 + 31.5 = 90 degrees.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(22 * size / 240f);

                // Draw red section (0-20%)
                paint.setColor(Color.parseColor("#FF0000"));
                canvas.drawArc(centerX - radius, centerY - radius,
                        centerX + radius, centerY + radius,
                        -180, 18, false, paint);

                // Draw yellow section (20-65%)
                paint.setColor(Color.parseColor("#FFD000"));
                canvas.drawArc(centerX - radius, centerY - radius,
                        centerX + radius, centerY + radius,
                        -162, 40.5f, false, paint);

                // Draw blue section (65-100%)
                paint.setColor(Color.parseColor("#0B0BB3"));
                canvas.drawArc(centerX - radius, centerY - radius,
                        centerX + radius, centerY + radius,
                        -121.5f, 31.5f, false, paint);

                // Draw tick marks
                paint.setStrokeWidth(6 * size / 240f);
                paint.setColor(widget.getColorAt(0));
                // The save/restore pair around the loop discards the 21 accumulated rotations, so
                // the needle drawn later starts from an unrotated canvas.
                canvas.save();
                // There are 21 ticks, and the canvas turns -4.5 degrees after each one, so they
                // cover 20 × 4.5 = 90 degrees from the top (i = 0) back to the left end (i = 20).
                // Every fourth tick (i = 0, 4, 8, 12, 16, 20, six in all) is drawn longer, one
                // every 18 degrees, which is every 20% of the scale.
                for (int i = 0; i < 21; i++) {
                    if (i % 4 == 0) {
                        // Each tick is drawn as a vertical line above the centre on the rotated
                        // canvas. The long and short ticks share their inner end and differ only
                        // in their outer end, so both reach the same ring.
                        canvas.drawLine(centerX, RenderHelpers.minusShare((float) size, 161, 240, centerX), centerX, RenderHelpers.minusShare((float) size, 182, 240, centerX), paint);
                    } else {
                        canvas.drawLine(centerX, RenderHelpers.minusShare((float) size, 161, 240, centerX), centerX, RenderHelpers.minusShare((float) size, 173, 240, centerX), paint);
                    }
                    canvas.rotate(-4.5f, centerX, centerY);
                }
                canvas.restore();

                // Draw center circle
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(widget.getColorAt(1));
                // The hub radius is 36/480 of size, which is 18 units on the 240 scale. It uses
                // color slot 1, the same as the needle.
                canvas.drawCircle(centerX, centerY, 36 * size / 480f, paint);

                // Draw needle
                path.reset();
                // The needle is a triangle built pointing straight up from the centre. Its base is
                // 16 units wide and it is 143 units long, so the single rotation below is all that
                // places it.
                float needleWidth = size * 8 / 240f;
                path.moveTo(centerX - needleWidth, centerY);
                path.lineTo(needleWidth + centerX, centerY);
                path.lineTo(centerX, centerY - (size * 143 / 240f));
                path.lineTo(centerX - needleWidth, centerY);

                canvas.save();
                // The rotation is level × 0.9 − 90. This maps 0% to -90 degrees, pointing at the
                // left end of the dial, and 100% to 0 degrees, pointing straight up. Level 50
                // gives -45 degrees, halfway round the quarter.
                canvas.rotate(bt.level * 0.9f - 90, centerX, centerY);
                canvas.drawPath(path, paint);
                canvas.restore();

                WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
                return bmp;
            }
            case 19: {
                // Square style with a small progress ring on the left and the level number on the
                // right.
                int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);
                BatteryInfo bt = new BatteryInfo(context);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));

                Path path = new Path();
                // The charging icon is drawn with the paint exactly as the label step configured
                // it, so it takes the same color as the number.
                if(bt.charging) {
                    path.addPath(SvgPathParser.parse("M0 18L15 0l-3 15h9L9 30l3-12H0Z"));
                    IconDrawer.drawIcon(canvas, path, paint, 21f * size / 240f, 41f * size / 240f, 105f * size / 240f);

                }

                //draw percent
                WeatherBorderDrawer.drawCenteredText(canvas, paint, WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, ""), (103 * size / 240f), (85 * size / 240f), RenderHelpers.minusShare((float)size, 7, 240, (float)size),  RenderHelpers.minusShare((float)size, 84.5f, 240, (float)size));

                // draw loading circle back , alpha 0.38
                paint.setAlpha(97);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(10.5f * size / 240f);
                // The ring's radius is 69/480 of size (34.5 units) and its left edge is 17 units
                // in, so diff, the centre x, is 51.5 units. The 10.5-unit stroke straddles that
                // radius, and the centre y is the middle of the widget.
                float radius = 69 * size / 480f;
                float left = 17 * size / 240f;
                float diff = left + radius;
                canvas.drawCircle(diff, size / 2f, radius, paint);

                // Full opacity and round caps come back before the progress arc, so its ends are
                // rounded and it shows solidly over the faint ring.
                paint.setAlpha(255);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);

                // The gradient's bounding box is the ring's own square, so its colors run across
                // the ring wherever the arc ends.
                if(widget.getGradient().isSolid) {
                    paint.setColor(widget.getGradient().color);
                } else {
                    paint.setShader(new LinearGradient(left, size / 2f - radius, radius * 2 + left, size / 2f + radius, widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
                }
                // At exactly 100 a full circle is drawn instead of a 360-degree arc. Below 100 the
                // arc starts at -270 degrees, which is the bottom of the circle, and sweeps
                // clockwise by level × 3.6 degrees. For example, 25% sweeps 90 degrees from the
                // bottom round to the left side.
                if(bt.level == 100) {
                    canvas.drawCircle(diff, size / 2f, radius, paint);
                } else {
                    canvas.drawArc(left, size / 2f - radius, radius * 2 + left, size / 2f + radius, -270, (bt.level * 3.6f), false, paint);
                }
                WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
                return bmp;
            }
            case 20 : {
                // Wide style: height is width × 15/32. Horizontal positions below are scaled by
                // the height rather than the width, so the layout keeps its proportions to the
                // height.
                int width = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                int height = scaledHeight(width, widget.getStyle());
                Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bmp, context, width, height, widget);
                BatteryInfo bt = new BatteryInfo(context);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                // styleColorFont receives the FILL style, the widget and two zero indices, and its
                // return value is used as the font name for the paint.
                WidgetUtils.setFontFromAsset(context, paint, PaintSetup.styleColorFont(paint, Paint.Style.FILL, widget, 0, 0));

                // The level text is centered across the full width, with its top at 35 units.
                WeatherBorderDrawer.drawCenteredText(canvas, paint, WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%"), 0, 35 * height / 240f, width, RenderHelpers.minusShare((float)height, 109, 240, (float)height));

                Path path = new Path();
                if (bt.charging) {
                    path.addPath(SvgPathParser.parse("M42.63 6.42h-0.46V5.94c0-2.91-2.37-5.27-5.27-5.27H5.27C2.37 0.67 0 3.03 0 5.94v18.2c0 2.91 2.37 5.28 5.27 5.28H36.9c2.9 0 5.27-2.37 5.27-5.27v-0.48h0.46c1.85 0 3.35-1.5 3.35-3.36V9.77c0-1.85-1.5-3.35-3.35-3.35Zm-15.96 7.22l-6.7 10.54c-0.17 0.28-0.48 0.45-0.8 0.45-0.11 0-0.22-0.02-0.33-0.06-0.42-0.15-0.68-0.58-0.62-1.02l0.82-6.6h-2.76c-0.36 0-0.68-0.2-0.85-0.51-0.16-0.32-0.13-0.7 0.08-1l6.85-9.58c0.26-0.36 0.74-0.5 1.15-0.33 0.4 0.17 0.65 0.6 0.58 1.04l-0.92 5.6h2.7c0.35 0 0.67 0.2 0.84 0.5 0.16 0.3 0.15 0.68-0.04 0.97Z"));
                    // The icon's position and size are all scaled by height, matching the bars
                    // below.
                    IconDrawer.drawIcon(canvas, path, paint, height * 45.98f / 240f, 233 * height / 240f, 189.67f * height / 240f);
                }

                // x is used only as the bar stroke width, 5 units. y, at 163.5 units, is the
                // shared row for all four bars.
                float x = 5f * height / 240f;
                float y = 163.5f * height / 240f;

                float width2 = 64f * height / 240f;

                // An alpha of 97 out of 255 (about 38%) draws the four empty bars faintly. It is
                // raised to 255 before the filled bars that show the level.
                paint.setAlpha(97);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(x);

                // The four background bars are each 64 units long and start at 113, 187, 261 and
                // 335. The 74-unit step leaves 10-unit gaps, and the round caps extend each bar
                // half a stroke beyond both ends.
                canvas.drawLine((113 * height / 240f), y, (113 * height / 240f) + width2, y, paint);
                canvas.drawLine((187 * height / 240f), y, (187 * height / 240f) + width2, y, paint);
                canvas.drawLine((261 * height / 240f), y, (261 * height / 240f) + width2, y, paint);
                canvas.drawLine((335 * height / 240f), y, (335 * height / 240f) + width2, y, paint);

                // Filled bars need a level above 0, 20, 50 and 80 respectively, so level 21 lights
                // two bars. In gradient mode the gradient runs from x = 111 units to width − 113
                // units, so the four bars together show one continuous color run.
                if(bt.level > 0) {
                    paint.setAlpha(255);
                    if(widget.getGradient().isSolid) {
                        paint.setColor(widget.getGradient().color);
                    } else {
                        paint.setShader(new LinearGradient((height * 111 / 240f), 0, width - (113 * height / 240f), y, widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
                    }
                    canvas.drawLine((113 * height / 240f), y, (113 * height / 240f) + width2, y, paint);
                    if(bt.level > 20) {
                        canvas.drawLine((187 * height / 240f), y, (187 * height / 240f) + width2, y, paint);
                    }
                    if(bt.level > 50) {
                        canvas.drawLine((261 * height / 240f), y, (261 * height / 240f) + width2, y, paint);
                    }
                    if(bt.level > 80) {
                        canvas.drawLine((335 * height / 240f), y, (335 * height / 240f) + width2, y, paint);
                    }
                }
                WeatherBorderDrawer.drawBorder(context, width, height, canvas, widget);
                return bmp;
            }
            case 21 : {
                // Square battery lying on its side, with the level text underneath and four level
                // segments inside.
                int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);
                BatteryInfo bt = new BatteryInfo(context);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));

                Path path = new Path();

                // When charging, the text box starts further right, at x = 76 units, to leave room
                // for the charging icon at x = 32.53 units. When not charging, the text is
                // centered between 9 units and size − 9 units.
                if (bt.charging) {
                    WeatherBorderDrawer.drawCenteredText(canvas, paint, WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%"), (76 * size / 240f), (150 * size / 240f), RenderHelpers.minusShare((float)size, 9, 240, (float)size), RenderHelpers.minusShare((float)size, 40, 240, (float)size));
                    path.addPath(SvgPathParser.parse("M36.31 18.64c-0.3-0.66-0.95-1.1-1.68-1.1H20.78l5.7-15.05c0.21-0.56 0.13-1.2-0.2-1.7C25.92 0.3 25.35 0 24.75 0h-13.7C10.29 0 9.6 0.47 9.33 1.19L0.65 24.14c-0.22 0.57-0.14 1.2 0.2 1.7 0.35 0.5 0.91 0.8 1.52 0.8l15.37-0.1-8.12 21.6c-0.1 0.29 0 0.6 0.26 0.77 0.26 0.16 0.6 0.1 0.8-0.12L36 20.62c0.49-0.54 0.6-1.32 0.31-1.98Z"));
                    IconDrawer.drawIcon(canvas, path, paint, 35.94f * size / 240f, 32.53f * size / 240f, (151f * size / 240f));
                } else {
                    WeatherBorderDrawer.drawCenteredText(canvas, paint, WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%"), (9 * size / 240f), (150 * size / 240f), size - (9 * size / 240f), RenderHelpers.minusShare((float)size, 40, 240, (float)size));
                }

                float strokeWidth = 8f * size / 240f;
                float roundRectSize = size / 24f;

                paint.setStyle(Paint.Style.STROKE);
                // A half-transparent frame: the alpha stays 126 for the tip too, and is raised
                // back to 255 only inside the level block.
                paint.setAlpha(126); //50%
                paint.setStrokeWidth(strokeWidth);
                canvas.drawRoundRect((42 * size / 240f), (31 * size / 240f), size - (42 * size / 240f), RenderHelpers.minusShare((float) size, 119, 240, (float) size), roundRectSize, roundRectSize, paint);

                // The tip begins half a stroke to the right of the body's right edge (size − 42
                // units), which is where the stroke's outer edge lies.
                float startX = size - (42 * size / 240f) + strokeWidth / 2;

                paint.setStyle(Paint.Style.FILL);

                // The path object is reused: reset clears the charging icon added above, so the
                // icon is not filled again as part of the tip.
                path.reset();
                path.moveTo(startX, (62 * size / 240f));
                path.arcTo(new RectF((206 * size / 240f), (62 * size / 240f), (213 * size / 240f), (69 * size / 240f)), -90, 90, false);
                path.arcTo(new RectF((206 * size / 240f), (84 * size / 240f), (213 * size / 240f), (91 * size / 240f)), 0, 90, false);
                path.lineTo(startX, (91 * size / 240f));
                path.lineTo(startX, (62 * size / 240f));
                canvas.drawPath(path, paint);


                // The segments' left edges are 51, 87, 123 and 159 units, a 36-unit step. The
                // first segment ends at size − 159 = 81 units, making it 30 units wide, and the
                // last ends at size − 51 = 189 units. They appear above levels 0, 20, 50 and 80 in
                // turn.
                if(bt.level > 0) {
                    float radius = 3 * size / 240f;
                    paint.setAlpha(255);

                    if(widget.getGradient().isSolid) {
                        paint.setColor(widget.getGradient().color);
                    } else {
                        paint.setShader(new LinearGradient((46 * size / 240f), (35 * size / 240f), RenderHelpers.minusShare((float) size, 45, 240, (float) size), RenderHelpers.minusShare((float) size, 123, 240, (float) size), widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
                    }

                    canvas.drawRoundRect((51 * size / 240f), (40 * size / 240f),  size - (159 * size / 240f), RenderHelpers.minusShare((float) size, 128, 240, (float) size), radius, radius, paint);

                    if(bt.level > 20) {
                        canvas.drawRoundRect((87 * size / 240f), (40 * size / 240f),  RenderHelpers.minusShare((float) size, 123, 240, (float) size), RenderHelpers.minusShare((float) size, 128, 240, (float) size), radius, radius, paint);
                    }
                    if(bt.level > 50) {
                        canvas.drawRoundRect((123 * size / 240f), (40 * size / 240f),  RenderHelpers.minusShare((float) size, 87, 240, (float) size), RenderHelpers.minusShare((float) size, 128, 240, (float) size), radius, radius, paint);
                    }
                    if(bt.level > 80) {
                        canvas.drawRoundRect((159 * size / 240f), (40 * size / 240f),  size - (51 * size / 240f), RenderHelpers.minusShare((float) size, 128, 240, (float) size), radius, radius, paint);
                    }

                }

                WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
                return bmp;
            }
            case 22 : {
                // Wide style with a progress ring on the left, the number on the right and the
                // charging icon placed between them.
                int width = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                int height = scaledHeight(width, widget.getStyle());
                Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bmp, context, width, height, widget);
                BatteryInfo bt = new BatteryInfo(context);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));

                // The level text is left-aligned from x = 246 units, with no percent sign. Its
                // right limit is the width minus height/24.
                WeatherBorderDrawer.drawAlignedText(canvas, paint, Paint.Align.LEFT, WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, ""), (246 * height / 240f), (66 * height / 240f), width - height / 24f, RenderHelpers.minusShare((float) height, 62, 240, (float) height));

                Path path = new Path();

                if (bt.charging) {
                    path.addPath(SvgPathParser.parse("M36.31 18.64c-0.3-0.66-0.95-1.1-1.68-1.1H20.78l5.7-15.05c0.21-0.56 0.13-1.2-0.2-1.7C25.92 0.3 25.35 0 24.75 0h-13.7C10.29 0 9.6 0.47 9.33 1.19L0.65 24.14c-0.22 0.57-0.14 1.2 0.2 1.7 0.35 0.5 0.91 0.8 1.52 0.8l15.37-0.1-8.12 21.6c-0.1 0.29 0 0.6 0.26 0.77 0.26 0.16 0.6 0.1 0.8-0.12L36 20.62c0.49-0.54 0.6-1.32 0.31-1.98Z"));
                    IconDrawer.drawIcon(canvas, path, paint, 35.94f * height / 240f, 142.53f * height / 240f, (100f * height / 240f));
                }

                float strokeWidth = 16f * height / 240f;
                // The radius is 100/480 of height, which is 50 units. The ring's centre is 108 +
                // 50 = 158 units from the left and halfway down, and the 16-unit stroke is centred
                // on that radius.
                float radius = 100f * height / 480f;

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setAlpha(126);
                paint.setStrokeWidth(strokeWidth);
                canvas.drawCircle((108 * height / 240f) + radius, height / 2f, radius, paint);

                paint.setAlpha(255);
                // Nothing is drawn at level 0. A full circle is drawn at 100, and otherwise the
                // arc starts at the bottom (-270 degrees) and sweeps clockwise by level × 3.6
                // degrees, so 50% draws the lower-left half round to the top.
                if(bt.level > 0) {
                    if(widget.getGradient().isSolid) {
                        paint.setColor(widget.getGradient().color);
                    } else {
                        paint.setShader(new LinearGradient((108 * height / 240f), height / 2f - radius, radius * 2 + (108 * height / 240f), height / 2f + radius, widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
                    }
                    if(bt.level == 100) {
                        canvas.drawCircle((108 * height / 240f) + radius, height / 2f, radius, paint);
                    } else {
                        canvas.drawArc(108 * height / 240f, height / 2f - radius, radius * 2 + (108 * height / 240f), height / 2f + radius, -270, (bt.level * 3.6f), false, paint);
                    }
                }
                WeatherBorderDrawer.drawBorder(context, width, height, canvas, widget);
                return bmp;
            }
            case 23 : {
                // Square style with the level text above a row of four short bars.
                int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);
                BatteryInfo bt = new BatteryInfo(context);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));

                Path path = new Path();

                if (bt.charging) {
                    path.addPath(SvgPathParser.parse("M42.63 6.42h-0.46V5.94c0-2.91-2.37-5.27-5.27-5.27H5.27C2.37 0.67 0 3.03 0 5.94v18.2c0 2.91 2.37 5.28 5.27 5.28H36.9c2.9 0 5.27-2.37 5.27-5.27v-0.48h0.46c1.85 0 3.35-1.5 3.35-3.36V9.77c0-1.85-1.5-3.35-3.35-3.35Zm-15.96 7.22l-6.7 10.54c-0.17 0.28-0.48 0.45-0.8 0.45-0.11 0-0.22-0.02-0.33-0.06-0.42-0.15-0.68-0.58-0.62-1.02l0.82-6.6h-2.76c-0.36 0-0.68-0.2-0.85-0.52-0.16-0.32-0.13-0.7 0.08-1l6.85-9.57c0.26-0.36 0.74-0.5 1.15-0.33 0.4 0.17 0.65 0.6 0.58 1.04l-0.92 5.6h2.7c0.35 0 0.67 0.2 0.84 0.5 0.16 0.3 0.15 0.68-0.04 0.97Z"));
                    IconDrawer.drawIcon(canvas, path, paint, 45.98f * size / 240f, 97f * size / 240f, (182.67f * size / 240f));
                }

                WeatherBorderDrawer.drawCenteredText(canvas, paint, WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%"), (9 * size / 240f), (49 * size / 240f), size - (9 * size / 240f), RenderHelpers.minusShare((float) size, 118, 240, (float) size));

                // The bars sit on row startY (154.5 units). Each bar is 43 units long, separated
                // by 10.5-unit gaps, and the first starts 17 units (diff) from the left.
                float startY = 154.5f * size / 240f;
                float width = 43 * size / 240f;
                float distance = 10.5f * size / 240f;
                float diff = 17 * size / 240f;

                paint.setAlpha(97);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(5f * size / 240f);

                // Bar i starts at (width + distance) × i + diff. At size 240 the starts are 17,
                // 70.5, 124 and 177.5, and the last bar ends at 220.5, which mirrors the 17-unit
                // left margin only roughly.
                for(int i = 0; i < 4; i++) {
                    float startX = (width + distance) * i + diff;
                    canvas.drawLine(startX, startY, startX + width, startY, paint);
                }

                // Filled bars appear above levels 0, 20, 50 and 80. The third and fourth take
                // their start x from BarMath.barStart, which is given the bar width, the gap, the
                // bar index as a float and the left inset.
                if(bt.level > 0) {
                    paint.setAlpha(255);
                    if(widget.getGradient().isSolid) {
                        paint.setColor(widget.getGradient().color);
                    } else {
                        paint.setShader(new LinearGradient((9 * size / 240f), 0, size - (9 * size / 240f), startY, widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
                    }
                    canvas.drawLine(diff, startY, diff + width, startY, paint);
                    if(bt.level > 20) {
                        canvas.drawLine(diff + width + distance, startY, width * 2 + diff + distance, startY, paint);
                    }
                    if(bt.level > 50) {
                        float startX = BarMath.barStart(width, distance, 2.0f, diff);
                        canvas.drawLine(startX, startY, startX + width, startY, paint);
                    }
                    if(bt.level > 80) {
                        float startX = BarMath.barStart(width, distance, 3.0f, diff);
                        canvas.drawLine(startX, startY, startX + width, startY, paint);
                    }
                }

                WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
                return bmp;
            }
            case 24 : {
                // Upright battery whose level is shown by slanted pieces stacked inside the body.
                int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);
                BatteryInfo bt = new BatteryInfo(context);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));

                Path path = new Path();

                if (bt.charging) {
                    path.addPath(SvgPathParser.parse("M0 25.2L21 0l-4.2 21h12.6L12.6 42l4.2-16.8H0Z"));
                    IconDrawer.drawIcon(canvas, path, paint, 29.4f * size / 240f, 22f * size / 240f, (20f * size / 240f));
                }

                WeatherBorderDrawer.drawCenteredText(canvas, paint, WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%"), (9 * size / 240f), (209 * size / 240f), size - (9 * size / 240f), RenderHelpers.minusShare((float) size, 14, 240, (float) size));

                float strokeWidth = 8f * size / 240f;
                float roundRectSize = size / 24f;

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                // The body outline runs from 81 to 159 units across and from 34 to 191 units down
                // (157 + 34), with an 8-unit stroke and a corner radius of size/24.
                canvas.drawRoundRect((81 * size / 240f), (34 * size / 240f), size - (81 * size / 240f), (157 * size / 240f) + (34 * size / 240f), roundRectSize, roundRectSize, paint);

                // battery tip on top
                float sizeW = 30 * size / 240f;
                paint.setStyle(Paint.Style.FILL);
                path.reset();

                // The tip is 30 units wide and centred (105 to 135 units), with rounded upper
                // corners made from two 10-unit-tall arc boxes. Its base is at 34 − 4 = 30 units,
                // the top outer edge of the body stroke, so it sits directly on the frame.
                path.moveTo((size - sizeW) / 2f, (34 * size / 240f) - strokeWidth / 2);
                path.arcTo(new RectF((size - sizeW) / 2f, 19 * size / 240f, ((size - sizeW) / 2f) + size / 24f, 29 * size / 240f), -180, 90, false);
                path.arcTo(new RectF((size + sizeW) / 2f - size / 24f, 19 * size / 240f, (size + sizeW) / 2f, 29 * size / 240f), -90, 90, false);
                path.lineTo((size + sizeW) / 2f, (34 * size / 240f) - strokeWidth / 2);
                path.lineTo(((size - sizeW) / 2f), (34 * size / 240f) - strokeWidth / 2);
                canvas.drawPath(path, paint);

                // Every level piece is appended to the same path, and the path is filled once. A
                // CornerPathEffect of 6 units rounds every corner of every piece, so the pieces
                // come out soft-edged without curves in the path data.
                if(bt.level > 0) {
                    if(widget.getGradient().isSolid) {
                        paint.setColor(widget.getGradient().color);
                    } else {
                        paint.setShader(new LinearGradient(85 * size / 240f, 39 * size / 240f, RenderHelpers.minusShare((float) size, 86, 240, (float) size), RenderHelpers.minusShare((float) size, 53, 240, (float) size), widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
                    }

                    paint.setPathEffect(new CornerPathEffect(6f * size / 240f));
                    path.reset();
                    // The bottom piece is a triangle from (97, 182) to (150, 182) to (150, 150)
                    // and appears above level 0. Slanted bands follow above 20, 45 and 70, and a
                    // top triangle above 90, so level 46 shows three pieces.
                    path.moveTo((97 * size / 240f), (182 * size / 240f));
                    path.lineTo((150 * size / 240f), (182 * size / 240f));
                    path.lineTo((150 * size / 240f), (150 * size / 240f));
                    path.lineTo((97 * size / 240f), (182 * size / 240f));

                    if(bt.level > 20) {
                        path.moveTo((90 * size / 240f), (179 * size / 240f));
                        path.lineTo((90 * size / 240f), (150 * size / 240f));
                        path.lineTo((150 * size / 240f), (114 * size / 240f));
                        path.lineTo((150 * size / 240f), (142 * size / 240f));
                        path.lineTo((90 * size / 240f), (179 * size / 240f));
                    }

                    if(bt.level > 45) {
                        path.moveTo((90 * size / 240f), (143 * size / 240f));
                        path.lineTo((90 * size / 240f), (116 * size / 240f));
                        path.lineTo((150 * size / 240f), (79 * size / 240f));
                        path.lineTo((150 * size / 240f), (107 * size / 240f));
                        path.lineTo((90 * size / 240f), (143 * size / 240f));
                    }

                    if(bt.level > 70) {
                        path.moveTo((90 * size / 240f), (108 * size / 240f));
                        path.lineTo((90 * size / 240f), (81 * size / 240f));
                        path.lineTo((150 * size / 240f), (45 * size / 240f));
                        path.lineTo((150 * size / 240f), (73 * size / 240f));
                        path.lineTo((90 * size / 240f), (108 * size / 240f));
                    }

                    if(bt.level > 90) {
                        path.moveTo((142 * size / 240f), (43 * size / 240f));
                        path.lineTo((90 * size / 240f), (73 * size / 240f));
                        path.lineTo((90 * size / 240f), (43 * size / 240f));
                        path.lineTo((142 * size / 240f), (43 * size / 240f));
                    }

                    canvas.drawPath(path, paint);
                }

                WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
                return bmp;
            }
            case 25 : {
                // Glow style: a level-dependent drawable is turned into a single-color mask with a
                // shadow, then centred on the widget.
                final int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                Bitmap.Config conf = Bitmap.Config.ARGB_8888;
                Bitmap bmp = Bitmap.createBitmap(size, size, conf);
                Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

                BatteryInfo bt = new BatteryInfo(context);
                // The icon bitmap is 82 × 172 units. Integer division truncates, so at size 1000
                // it is 341 × 716 pixels.
                int widthLegend = 82 * size / 240;
                int heigthLegend = 172 * size / 240;
                Bitmap icon = Bitmap.createBitmap(widthLegend, heigthLegend, conf);
                Canvas iconCanvas = new Canvas(icon);
                int color = Color.parseColor("#f75555");
                Drawable battery;
                // The level picks both the drawable and the tint. Below 2 keeps the initial color
                // and the first drawable; 2 to 19, 20 to 49 and 50 to 74 each get their own; 75
                // and above gets the last. For example, level 20 takes the third pair.
                if(bt.level < 2) {
                    battery = context.getDrawable(R.drawable.im_battery_style25_0);
                } else if(bt.level < 20) {
                    color = Color.parseColor("#ecc438");
                    battery = context.getDrawable(R.drawable.im_battery_style25_1);
                } else if(bt.level < 50) {
                    color = Color.parseColor("#e0e639");
                    battery = context.getDrawable(R.drawable.im_battery_style25_2);
                } else if(bt.level < 75) {
                    color = Color.parseColor("#6ee639");
                    battery = context.getDrawable(R.drawable.im_battery_style25_3);
                } else {
                    color = Color.parseColor("#59e542");
                    battery = context.getDrawable(R.drawable.im_battery_style25_4);
                }
                // The drawable's bounds equal the bitmap's size, so it is scaled to fill the whole
                // icon bitmap.
                battery.setBounds(0, 0, widthLegend, heigthLegend);
                battery.draw(iconCanvas);

                // step is 20 units. It is passed to applyShadow together with 110, the chosen
                // color and white, and the bitmap returned becomes the mask drawn below.
                int step = size * 20 / 240;
                Bitmap mask = IconDrawer.applyShadow(icon, 110, step, color, Color.WHITE);
                icon.recycle();

                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                // LightingColorFilter multiplies each RGB channel by the first color and then adds
                // the second. Multiplying by black zeroes the source color, so every pixel of the
                // mask takes exactly the chosen color while keeping its own alpha.
                paint.setColorFilter(new LightingColorFilter(Color.BLACK, color));

                // The destination rectangle is the mask's own size, centred on the widget, so the
                // mask is placed without scaling.
                canvas.drawBitmap(mask, null, new RectF((size - mask.getWidth()) / 2f, (size - mask.getHeight()) / 2f, (mask.getWidth() + size) / 2f, (mask.getHeight() + size) / 2f), paint);
                mask.recycle();

                // setFlags replaces the whole flag set, swapping bitmap filtering for
                // anti-aliasing before the path is drawn. The color filter stays on the paint, so
                // the charging icon is also tinted with the level color.
                if(bt.charging) {
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    Path pS = new Path();
                    pS.addPath(SvgPathParser.parse("M3.822,24C3.714,24 3.604,23.975 3.503,23.923C3.21,23.771 3.071,23.433 3.176,23.124L6.031,14.666H0.682C0.428,14.666 0.196,14.529 0.078,14.309C-0.04,14.089 -0.023,13.823 0.121,13.62L9.566,0.285C9.751,0.024 10.104,-0.069 10.399,0.053C10.698,0.181 10.863,0.497 10.793,0.808L8.873,9.333H14.318C14.577,9.333 14.814,9.477 14.93,9.705C15.045,9.933 15.016,10.205 14.858,10.406L4.362,23.74C4.23,23.909 4.028,24 3.822,24ZM1.984,13.333H6.975C7.194,13.333 7.399,13.435 7.527,13.609C7.655,13.782 7.691,14.005 7.621,14.209L5.726,19.821L12.933,10.666H8.025C7.819,10.666 7.623,10.574 7.493,10.417C7.364,10.259 7.314,10.053 7.358,9.855L8.716,3.827L1.984,13.333Z"));
                    float pos = size * 19f / 240;
                    IconDrawer.drawIcon(canvas, pS, paint, 29.4f * size / 240, pos, pos);
                }
                WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
                return bmp;
            }
            default: return renderCircleProgress(context, widget);
        }
    }

    /**
     * Styles 12, 17, 20 and 22 are wide widgets whose height is 15/32 of the width;
     * all other styles are square.
     */
    public static int scaledHeight(int width, int style) {
        // Four style numbers get the wide shape, and all others return the width unchanged. The
        // multiplication comes first and is done in int: width 1000 gives 15000 / 32 = 468, with
        // the .75 dropped. A width above about 143 million would overflow.
        if(style != 12 && style != 17 && style != 20 && style != 22) {
            return width;
        }
        return width * 15 / 32;
    }

    // Segmented ring outline used as a clip shape.
    public static Path buildRingPath() {
        // ring starts empty and is filled only by the three appendPaths calls. Each call receives
        // the same ring object along with four path strings, so the returned path holds whatever
        // those twelve strings add. A new Path is built on every call, so callers may reset it or
        // add it to their own paths.
        Path ring = new Path();
        SvgPathAppender.appendPaths("M439.5,1.1c-61.8,3 -119.5,17.9 -178.2,45.9 -7.9,3.8 -14.3,7.3 -14.3,7.9 0,0.8 48.5,92.8 49.5,93.9 0.2,0.2 4.9,-2 10.6,-4.9 39.7,-19.9 84.3,-32.2 126.4,-35 8.8,-0.5 19.3,-1.3 23.3,-1.5l7.2,-0.6 0,-53.4 0,-53.4 -4.7,0.2c-2.7,-0 -11.5,0.4 -19.8,0.9z",
                ring,
                "M480,5.1c0,2.4 -0.7,21.9 -1.5,43.4 -0.8,21.4 -1.5,43.5 -1.6,49l-0.2,10 14.9,1.1c23.9,1.9 37.7,4 57.9,9 28.4,7.1 58.4,18.7 83.4,32.3 5.2,2.8 9.5,5 9.6,4.9 0.1,-0.2 12.2,-21 26.8,-46.3l26.6,-46 -7.7,-4.3c-57.9,-32.4 -130.3,-53.6 -193.9,-56.8l-14.3,-0.7 0,4.4z",
                "M217.9,71.3c-45.6,28.1 -88.7,67.4 -122.6,111.7 -8.3,10.9 -24.7,35 -24.1,35.5 0.2,0.1 20.5,12.9 45.2,28.3l44.9,28.2 7.6,-11.3c28,-41.3 65.7,-77.5 106.4,-102.3 5.3,-3.2 9.6,-6.5 9.5,-7.1 -0.4,-1.8 -52.2,-91.3 -52.9,-91.3 -0.3,-0 -6.6,3.7 -14,8.3z",
                "M681.3,116.2l-28.1,45.2 9.6,6.5c38.5,26.1 69.3,56.7 94.7,93.6 4.5,6.6 9.7,14.6 11.6,17.7 1.8,3.2 3.7,5.8 4.1,5.8 0.6,-0 90.8,-51.7 91.7,-52.6 0.6,-0.6 -12.2,-21.5 -21.2,-34.4 -26,-37.3 -61.7,-74.6 -97.5,-101.8 -9.8,-7.5 -35.5,-25.2 -36.4,-25.2 -0.2,-0 -13,20.4 -28.5,45.2z");
        SvgPathAppender.appendPaths("M57.4,241.7c-2.6,4.8 -5.5,10.1 -6.5,11.8 -3.3,5.7 -14.1,30.1 -19.9,45 -16.6,42.8 -27.2,91.7 -29.6,136.7l-0.7,12.8 4.4,-0c2.4,-0 23.5,0.7 46.9,1.6 23.4,0.8 45.4,1.4 49,1.2l6.5,-0.3 0.7,-10.5c3.1,-48.3 15.4,-93.2 37.7,-137.2l8.8,-17.5 -45,-25.9c-24.8,-14.2 -45.6,-26 -46.3,-26.2 -0.7,-0.2 -3.3,3.5 -6,8.5z",
                ring,
                "M828.5,270.1c-23.6,12.7 -44.5,23.8 -46.2,24.7l-3.3,1.7 7.4,15.5c15.9,33.4 26.1,67.6 31.1,104 1.2,8.9 3.4,38.4 3.5,46.7 0,1 11.4,1.3 53.4,1.3l53.5,-0 -0.5,-11.3c-2.9,-73.3 -16.9,-130.2 -47.4,-193 -3.4,-7 -6.7,-12.7 -7.3,-12.6 -0.7,-0 -20.5,10.4 -44.2,23z",
                "M0.6,476.2c2.5,70 17.2,129.9 46.9,191 3.7,7.6 7.1,13.8 7.6,13.8 0.7,-0 92.5,-48.4 93.6,-49.4 0.1,-0.1 -2.1,-4.9 -4.9,-10.6 -22,-45.7 -32.8,-87 -35.8,-137 -0.5,-9.1 -1,-17.3 -1,-18.3 0,-1.6 -3.2,-1.7 -53.4,-1.7l-53.4,-0 0.4,12.2z",
                "M819.7,488.7c-2.5,45.8 -15.1,91.5 -37.6,136.4l-8.9,17.6 45.1,25.9c24.7,14.2 45.6,26 46.3,26.2 2.6,0.7 21.3,-36.7 31.9,-63.8 16.8,-42.9 27.6,-92.9 30.1,-138.3l0.7,-12.7 -5.9,-0c-3.3,-0 -23,-0.7 -43.9,-1.5 -20.9,-0.8 -42.3,-1.5 -47.6,-1.5l-9.6,-0 -0.6,11.7z");
        SvgPathAppender.appendPaths("M109.5,668.6c-24.2,14 -44.7,25.9 -45.5,26.4 -1.1,0.7 -0.1,3 5.5,12.2 33.6,55.2 82.3,105.7 137.9,142.8 8.3,5.5 11.1,6.9 11.7,5.9 0.4,-0.8 13.1,-21.2 28.3,-45.3l27.5,-44 -12.2,-8.2c-19.1,-12.9 -32.8,-24.4 -50.8,-42.3 -21.7,-21.8 -35.9,-39.6 -50.4,-63.3 -3.3,-5.4 -6.4,-9.7 -7,-9.7 -0.5,-0 -20.8,11.5 -45,25.5z",
                ring,
                "M762.5,659.3c-18.8,29.2 -46.8,60.1 -75,82.6 -10.6,8.5 -32,23.4 -41.2,28.7 -1.8,1 -3.3,2.2 -3.3,2.7 0,0.7 51.5,90.4 52.6,91.6 0.7,0.7 22.4,-12.9 36.4,-22.7 45.6,-32.2 85.6,-73.3 116.9,-120 4.5,-6.8 8.1,-12.5 7.9,-12.6 -0.5,-0.5 -84,-52.8 -87.3,-54.7l-3,-1.8 -4,6.2z",
                "M261.7,814.3c-13.1,22.6 -25.1,43.4 -26.7,46.2l-2.9,5 12.7,6.8c48.8,26.4 103.3,44 157.7,51.1 12.7,1.7 44.3,4.1 44.9,3.5 0.3,-0.3 3,-70.8 3.8,-99.9l0.2,-6.5 -10.5,-0.7c-52.2,-3.4 -101.1,-17.4 -146,-41.8 -5.1,-2.8 -9.2,-5 -9.3,-5 -0.1,-0 -10.8,18.6 -23.9,41.3z",
                "M620.5,784.2c-39.1,19.9 -87.8,33 -131,35.3 -6,0.3 -14.3,0.8 -18.2,1.1l-7.3,0.6 0,53.4 0,53.4 13.8,-0.6c51.2,-2 94.8,-10.1 139.4,-25.8 26.6,-9.4 64.2,-26.5 63.6,-29 -0.5,-2 -49.2,-93.6 -49.8,-93.5 -0.3,-0 -5,2.3 -10.5,5.1z");
        return ring;
    }

    public static Bitmap renderCircleProgress(Context context, ItemRemiWidget widget) {
        // Style 0 and the fallback for unknown styles. A thick progress ring with a shadow
        // surrounds the level text and, when charging, an icon and a charging label.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);
        int iconSize = 95;

        // The ring bitmap is 95% of the widget, and its stroke is 7% of that. At size 1000:
        // sizeBatery = 950, stroke = 66.5, and the arc rectangle is inset by half the stroke
        // (33.25 to 916.75), so the stroke stays inside the bitmap.
        int sizeBatery = size * iconSize / 100;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float stroke = 7 * sizeBatery / 100.0f;
        paint.setStrokeWidth(stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The background ring uses a fixed low-alpha white, so the full track shows faintly behind
        // the progress.
        paint.setColor(Color.parseColor("#35ffffff"));
        Bitmap bmpBack = Bitmap.createBitmap(sizeBatery, sizeBatery, Bitmap.Config.ARGB_8888);
        Canvas canvasBack = new Canvas(bmpBack);
        RectF rectf = new RectF(stroke / 2f, stroke / 2f, sizeBatery - (stroke / 2f) , sizeBatery - (stroke / 2f));
        float r = (sizeBatery / 2f);
        float radius = (sizeBatery - stroke) / 2f;
        canvasBack.drawCircle(r, r, radius, paint);

        // Restoring alpha 255 matters in gradient mode. The shader takes its alpha from the paint,
        // so without this the gradient arc would inherit the track's low alpha.
        paint.setAlpha(255);
        if(widget.getGradient().isSolid) {
            paint.setColor(widget.getGradient().color);
        } else {
            paint.setShader(new LinearGradient(sizeBatery, 0, 0, sizeBatery, widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
        }
        // Below 100, the arc starts at the top (-90 degrees) and sweeps clockwise by level × 3.6
        // degrees, so level 40 sweeps 144 degrees. At 100 a full circle is drawn instead.
        if(bt.level < 100) {
            canvasBack.drawArc(rectf, -90, bt.level * 360 / 100f, false, paint);
        } else {
            canvasBack.drawCircle(r, r, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);

        // This is the default top of the text box, 43% of size. When charging it is replaced by
        // the value drawIcon returns, so the text follows below the icon.
        int textY = 43 * size / 100;

        if  (bt.charging) {
            String svg = "M5.895,20C5.629,19.999 5.367,19.939 5.126,19.823C4.733,19.643 4.417,19.322 4.238,18.92C4.059,18.517 4.028,18.062 4.153,17.638L5.419,13.333H2.436C2.056,13.334 1.681,13.243 1.341,13.068C1.002,12.892 0.707,12.638 0.48,12.325C0.253,12.011 0.101,11.647 0.036,11.263C-0.029,10.878 -0.006,10.483 0.104,10.109L2.557,1.776C2.706,1.26 3.015,0.809 3.435,0.489C3.856,0.168 4.366,-0.003 4.889,0H7.885C8.225,0 8.56,0.085 8.862,0.248C9.163,0.41 9.422,0.645 9.616,0.933C9.81,1.22 9.933,1.552 9.975,1.899C10.017,2.246 9.977,2.598 9.858,2.926L8.493,6.667H10.567C11.009,6.667 11.443,6.79 11.821,7.025C12.2,7.259 12.51,7.594 12.717,7.996C12.924,8.397 13.02,8.849 12.996,9.302C12.972,9.756 12.829,10.194 12.58,10.57L7.39,19.153C7.229,19.412 7.009,19.624 6.747,19.772C6.486,19.92 6.193,19.998 5.895,20V20Z";
            // The icon is 9% of the ring bitmap's size, centred horizontally, with its top at 31%
            // of the widget. The paint at this point still carries the progress color or gradient,
            // so the icon matches the ring.
            Path p = new Path(SvgPathParser.parse(svg));
            int sizeIcon = sizeBatery * 9 / 100;
            float x = (size - sizeIcon) / 2f;
            float y = size * 31 / 100f;

            // the icon's bottom edge becomes the top of the percent text
            textY = (int) IconDrawer.drawIcon(canvas, p, paint, sizeIcon, x, y);
        }
        // A custom font is applied only when the slot holds a non-empty name. A null or empty name
        // leaves the paint's default typeface.
        String fontName = widget.getFontAt(0);
        if(fontName != null && !fontName.isEmpty()) {
            FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
        }
        StringBuilder text = new StringBuilder();
        text.append(bt.level).append("%");

        // The shader is cleared so the text uses plain color slot 0 rather than the ring gradient,
        // which would otherwise still be on the paint.
        paint.setShader(null);
        paint.setColor(widget.getColorAt(0));

        // When not charging, the percentage fills a box from textY to 57% of size in the middle
        // half of the width. When charging, the box runs from an offset of textY to 61%, and the
        // translated charging label goes below it, between 65% and 70%.
        if(!bt.charging) {
            Rect textRect = new Rect(size / 4, textY, 3 * size / 4, 57 * size / 100);
            WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, text.toString(), textRect);
        } else {
            Rect textRect = new Rect(size / 4, CenterAlign.offset(size, 5, 100, textY), 3 * size / 4, 61 * size / 100);
            WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, text.toString(), textRect);
            textRect = new Rect(size / 3, 65 * size / 100, 2 * size / 3, 70 * size / 100);
            WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, context.getString(R.string.charging), textRect);
        }

        // A shadow is added around the ring bitmap using the widget's shadow alpha, a blur step of
        // one tenth of the ring size and color slot 1. The result is centred on the widget. The
        // ring is drawn after the text, but it is hollow, so the text in the middle stays visible.
        Bitmap mBitmap = IconDrawer.applyShadow(bmpBack, widget.getAlphaShadow(), sizeBatery / 10, widget.getColorAt(1), Color.WHITE);
        BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, mBitmap, null, new RectF((size - sizeBatery) / 2f, (size - sizeBatery) / 2f, (sizeBatery + size) / 2f, (sizeBatery + size) / 2f));

        // Both offscreen bitmaps are recycled only after the shadowed copy has been drawn onto the
        // main canvas.
        bmpBack.recycle();
        mBitmap.recycle();

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderDonutProgress(Context context, ItemRemiWidget widget) {
        // Style 1: a smaller progress ring in the lower part of the widget, with the clock and
        // date above it and the level inside it.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);
        int iconSize = 52;
        // The ring is 52% of size, centred horizontally, and its centre is 66% down. At size 1000:
        // stroke = 36.4, radius = 241.8, and the arc box runs from 258.2 to 741.8 across and from
        // 418.2 to 901.8 down, the ring's diameter inset by half the stroke.
        int sizeBatery = size * iconSize / 100;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float stroke = 7 * sizeBatery / 100.0f;
        paint.setStrokeWidth(stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.parseColor("#35aaaaaa"));
        float r = size * 66 / 100f;
        float rr = (sizeBatery / 2f);
        RectF rectf = new RectF((size - sizeBatery + stroke) / 2f, r - rr + (stroke / 2), (size + sizeBatery - stroke) / 2f, r + rr - (stroke / 2));
        float radius = (sizeBatery - stroke) / 2f;
        canvas.drawCircle(size / 2f, r, radius, paint);

        paint.setAlpha(255);
        if(widget.getGradient().isSolid) {
            paint.setColor(widget.getGradient().color);
        } else {
            paint.setShader(new LinearGradient(sizeBatery, 0, 0, sizeBatery, widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
        }
        // The same rule as style 0: below 100, a clockwise arc of level × 3.6 degrees from the
        // top; at 100, a full circle.
        if(bt.level < 100) {
            canvas.drawArc(rectf, -90, bt.level * 360 / 100f, false, paint);
        } else {
            canvas.drawCircle(size / 2f, r, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        String fontName = widget.getFontAt(0);
        if(fontName != null && !fontName.isEmpty()) {
            FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
        }
        // The charging icon has its own fixed color and a one-pixel shadow layer. The layer is
        // cleared straight after, so the charging label and all later text are drawn without a
        // shadow.
        if(bt.charging) {
            paint.setShader(null);
            paint.setColor(Color.parseColor("#1CD7FC"));
            paint.setShadowLayer(1, 0, 0, Color.parseColor("#5a000000"));
            String svg = "M5.895,20C5.629,19.999 5.367,19.939 5.126,19.823C4.733,19.643 4.417,19.322 4.238,18.92C4.059,18.517 4.028,18.062 4.153,17.638L5.419,13.333H2.436C2.056,13.334 1.681,13.243 1.341,13.068C1.002,12.892 0.707,12.638 0.48,12.325C0.253,12.011 0.101,11.647 0.036,11.263C-0.029,10.878 -0.006,10.483 0.104,10.109L2.557,1.776C2.706,1.26 3.015,0.809 3.435,0.489C3.856,0.168 4.366,-0.003 4.889,0H7.885C8.225,0 8.56,0.085 8.862,0.248C9.163,0.41 9.422,0.645 9.616,0.933C9.81,1.22 9.933,1.552 9.975,1.899C10.017,2.246 9.977,2.598 9.858,2.926L8.493,6.667H10.567C11.009,6.667 11.443,6.79 11.821,7.025C12.2,7.259 12.51,7.594 12.717,7.996C12.924,8.397 13.02,8.849 12.996,9.302C12.972,9.756 12.829,10.194 12.58,10.57L7.39,19.153C7.229,19.412 7.009,19.624 6.747,19.772C6.486,19.92 6.193,19.998 5.895,20V20Z";
            Path p = new Path(SvgPathParser.parse(svg));
            int sizeIcon = sizeBatery * 12 / 100;
            float x = (size - sizeIcon) / 2f;
            // The icon's top is at 40% of size minus half its height, which centres it vertically
            // on the 40% line.
            float y = size * 40 / 100f - sizeIcon / 2f;
            IconDrawer.drawIcon(canvas, p, paint, sizeIcon, x, y);
            paint.clearShadowLayer();
            paint.setColor(widget.getColorAt(0));
            WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, context.getString(R.string.charging), new Rect(size / 3, 74 * size / 100, 2 * size / 3, 79 * size / 100));
        }
        paint.setShader(null);
        String text = WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%");

        paint.setColor(widget.getColorAt(0));
        // The percentage goes inside the ring, in a box from 59% to 70% down and across the middle
        // 40% of the width.
        WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, text, new Rect(3 * size / 10, 59 * size / 100, 7 * size / 10, 70 * size / 100));

        Calendar today=Calendar.getInstance();

        // Calendar.MONTH counts from 0, so 1 is added to show January as 01.
        int month=today.get(Calendar.MONTH)+1;

        int day=today.get(Calendar.DATE);
        // DAY_OF_WEEK (1 to 7) is passed to WeekdayNames.getName to get the day label that follows
        // the month/day pair, for example 03/07 plus the day name.
        int Day=today.get(Calendar.DAY_OF_WEEK);

        String monthStr = WidgetUtils.formatTwoDigits(month) + "/" + WidgetUtils.formatTwoDigits(day) + " " + WeekdayNames.getName(Day, context);

        WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, monthStr, new Rect(3 * size / 10, 27 * size / 100, 7 * size / 10, 32 * size / 100));

        Rect rectTime = new Rect(3 * size / 10, 10 * size / 100, 7 * size / 10, 22 * size / 100);

        // The clock format comes from the boolean time_format_24h in the private preferences file
        // sharedpreferences. If the key is missing it defaults to true, giving 24-hour time.
        SharedPreferences spf = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
        boolean status = spf.getBoolean("time_format_24h", true);
        if(status) {
            String textTime = WidgetUtils.formatTwoDigits(today.get(Calendar.HOUR_OF_DAY)) + ":" + WidgetUtils.formatTwoDigits(today.get(Calendar.MINUTE));
            WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, textTime, rectTime);
        } else {
            // Calendar.HOUR reports 0 for both midnight and noon, so 0 is shown as 12. AM_PM is 0
            // for morning, which selects the am label.
            String timeText = WidgetUtils.formatTwoDigits(today.get(Calendar.HOUR) == 0 ? 12 : today.get(Calendar.HOUR)) + ":" + WidgetUtils.formatTwoDigits(today.get(Calendar.MINUTE));
            int amPm = today.get(Calendar.AM_PM);
            WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, timeText, rectTime);
            Rect bounds = new Rect();
            // The time text is measured with the paint as the preceding draw left it. Because the
            // text is centred on the widget, the right edge of the time lies at (text width +
            // size) / 2, and the am/pm box is offset from that point.
            paint.getTextBounds(timeText, 0, timeText.length(), bounds);
            String amPmLabel = amPm == 0 ? "am" : "pm";
            // am/pm label right after the time text
            Rect rect = new Rect(CenterAlign.offset(size, 2, 100, (bounds.width() + size) / 2), 15 * size / 100, CenterAlign.offset(size, 20, 100, (bounds.width() + size) / 2), 22 * size / 100);
            WeatherBorderDrawer.drawFittedText(canvas, paint, Paint.Align.LEFT, amPmLabel, rect);
        }
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderBarProgress(Context context, ItemRemiWidget widget) {
        // Style 10: a battery-shaped bar with a wavy liquid edge at the top left, and the
        // percentage in large text below it.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String fontName = widget.getFontAt(0);
        if(fontName != null && !fontName.isEmpty()) {
            FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
        }

        String text = WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%");

        paint.setColor(widget.getColorAt(0));

        // The percentage is fitted left-aligned into a box from 10% to 93% across and 64% to 88%
        // down.
        WeatherBorderDrawer.drawFittedText(canvas, paint, Paint.Align.LEFT, text, new Rect(size / 10, 64 * size / 100, 93 * size / 100, 88 * size / 100));

        int mWidth = 34 * size / 100;
        // The bar bitmap is 34% of size wide, with height set by the ratio 442/810. At size 1000:
        // mWidth = 340 and mHeight = 185, with integer division dropping the .5.
        int mHeight = mWidth * 442 / 810;

        Bitmap bmpBack = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvasBack = new Canvas(bmpBack);

        canvasBack.save();
        float w = mWidth;
        // range (w/15) is how far the wave's lower bulge reaches past the level point. width (w −
        // range) is the span a 0 to 100 level maps onto, so the liquid never runs into the tip.
        // margin (w/30) is the inset on every side.
        float range = w / 15;
        float width = w - range;
        Path path = new Path();
        float margin = w / 30f;
        float height = mHeight;
        float bottom = height - margin;
        path.addRect(margin, margin, 93 * w / 100, bottom, Path.Direction.CW);
        // The clip keeps the liquid inside the body, up to 93% of the width. It is removed by the
        // restore at the end of the liquid drawing, so the outline drawn afterwards is not
        // clipped.
        canvasBack.clipPath(path);

        int[] widgetColor;
        // The fill gradient always has two stops: the solid color, or the gradient's first color,
        // at full strength, fading to the last color at alpha 20.
        if(widget.getGradient().isSolid) {
            int widgetColorAt = widget.getGradient().color;
            widgetColor = new int[] {widgetColorAt, withAlpha(20, widgetColorAt)};
        } else {
            widgetColor = new int[] {widget.getGradient().getColors()[0], withAlpha(20,  widget.getGradient().getColors()[widget.getGradient().getColors().length - 1])};
        }

        // The gradient starts w/5 before the level point and ends at the full width. The liquid is
        // therefore strong up to just behind its edge and fades toward the right. At level 50 with
        // w = 340 it starts at 170 − 68 = 102.
        paint.setShader(new LinearGradient(bt.level * mWidth / 100f - (w / 5f), 0, w, 0, widgetColor, null, Shader.TileMode.CLAMP));

        // At 99 or above, the whole clipped body is painted and the wave is skipped.
        if(bt.level >= 99) {
            canvasBack.drawPaint(paint);
        } else {
            // wavy liquid edge at the current level
            paint.setPathEffect(new CornerPathEffect(mWidth * 12 / 100f));
            // mX is the level point: at level 50, 50% of width (317.3) plus the 11.3 margin gives
            // about 170. Two overlapping polygons with corners rounded by 12% of mWidth form the
            // wavy edge around this x.
            float mX = bt.level * width / 100 + margin;
            Path wave = new Path();
            wave.moveTo(margin, margin);
            wave.lineTo(mX - margin, margin);
            float leftX = mX - w / 10f;
            // At low levels mX − w/10 would fall left of the body, so leftX is clamped to the
            // margin and the first polygon never leaves the inner area.
            if(leftX < margin) {
                leftX = margin;
            }
            wave.lineTo(leftX, height / 5f);
            wave.lineTo(w / 100f + leftX, mHeight * 2 / 5f);
            float rightX = mX + range;
            wave.lineTo(rightX, mHeight * 8 / 10f);
            wave.lineTo(mX, bottom);
            wave.lineTo(margin, bottom);
            wave.lineTo(margin, margin);
            canvasBack.drawPath(wave, paint);

            wave.reset();
            wave.moveTo(margin, margin);
            wave.lineTo(mX, margin);
            float maxX = w - margin;
            // Only this second polygon clamps its bulge to w − margin. Near full charge the point
            // would otherwise pass the body's right side, although the clip would hide anything
            // beyond 93% anyway.
            wave.lineTo(rightX > maxX ? maxX : rightX, height / 10f);
            wave.lineTo(mX - w / 13f, 7.4f * height / 10f);
            wave.lineTo(mX, height - w / 50f);
            wave.lineTo(margin, bottom);
            wave.lineTo(margin, margin);
            canvasBack.drawPath(wave, paint);
        }
        canvasBack.restore();
        paint.setShader(null);
        // The corner effect is removed so the outline and the tip line below keep their exact
        // shape.
        paint.setPathEffect(null);

        float stroke = w / 20f;
        paint.setStrokeWidth(stroke);
        paint.setStyle(Paint.Style.STROKE);

        float radius = mWidth * 17 / 200f;
        float half = stroke / 2f;
        float midWidth = mWidth * 95 / 100f;
        // The outline is inset by half of its w/20 stroke so the stroke fits in the bitmap. It
        // ends at 95% of the width, and the tip line is drawn at that x.
        canvasBack.drawRoundRect(half, half, midWidth - half, height - half, radius, radius, paint);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // The tip is a short vertical line, twice the outline's thickness, spanning one stroke
        // width above and below the middle. Round caps turn it into a rounded nub.
        paint.setStrokeWidth(stroke * 2f);
        float midHeight = height / 2f;
        canvasBack.drawLine(midWidth, midHeight - stroke, midWidth, midHeight + stroke, paint);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        float left = size / 10f;
        // The bar bitmap is placed 10% in from the top-left at its own pixel size, and is recycled
        // once it has been drawn.
        canvas.drawBitmap(bmpBack, null, new RectF(left, left, left + w, left + height), paint);
        bmpBack.recycle();

        // The charging icon is drawn over the top-left area in color slot 0, with anti-aliasing
        // turned back on and FILL style, because the paint was left in STROKE mode by the outline.
        if(bt.charging) {
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(widget.getColorAt(0));

            path.reset();
            path.addPath(SvgPathParser.parse("M29.822,46C29.715,46 29.604,45.975 29.503,45.923C29.21,45.771 29.071,45.433 29.176,45.124L32.031,36.666H26.682C26.428,36.666 26.196,36.529 26.078,36.309C25.96,36.089 25.977,35.824 26.121,35.619L35.566,22.285C35.751,22.024 36.104,21.931 36.399,22.053C36.698,22.181 36.863,22.497 36.793,22.808L34.873,31.333H40.318C40.577,31.333 40.814,31.477 40.93,31.705C41.045,31.933 41.016,32.205 40.858,32.406L30.362,45.74C30.23,45.909 30.028,46 29.822,46ZM27.984,35.333H32.975C33.194,35.333 33.399,35.435 33.527,35.609C33.655,35.782 33.691,36.005 33.621,36.209L31.726,41.821L38.933,32.666H34.025C33.819,32.666 33.623,32.574 33.493,32.417C33.364,32.259 33.314,32.053 33.358,31.855L34.716,25.827L27.984,35.333Z"));

            float sizeIcon = size * 5.4f / 100;
            float x = size * 13 / 200f;
            float y = size * 14 / 200f;

            IconDrawer.drawIcon(canvas, path, paint, sizeIcon, x, y);
        }
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderRoundGauge(Context context, ItemRemiWidget widget) {
        // Style 11: the percentage in large text, plus a small ring with a fixed icon in the
        // top-left corner.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String fontName = widget.getFontAt(0);
        if(fontName != null && !fontName.isEmpty()) {
            FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
        }

        String text = WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%");

        if(widget.getGradient().isSolid) {
            paint.setColor(widget.getGradient().color);
        } else {
            // The text gradient's endpoints are the corners of the text box, so the gradient runs
            // across the number itself.
            paint.setShader(new LinearGradient(size / 10f, size * 64 / 100f, size * 93 / 100f, size * 88 / 100f, widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
        }

        WeatherBorderDrawer.drawFittedText(canvas, paint, Paint.Align.LEFT, text, new Rect(size / 10, 64 * size / 100, 93 * size / 100, 88 * size / 100));

        // The ring bitmap is a third of size, and its stroke is a tenth of that. At size 999: 333
        // px, a 33.3 stroke and a radius of 149.85, which is half the bitmap minus half the
        // stroke.
        int roundGauge = size / 3;
        float r = roundGauge;
        float stroke = r / 10;

        Bitmap bmpBack = Bitmap.createBitmap(roundGauge, roundGauge, Bitmap.Config.ARGB_8888);
        Canvas canvasBack = new Canvas(bmpBack);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // The text gradient is removed before the dark track is drawn, otherwise the track would
        // be painted with it.
        paint.setShader(null);

        paint.setColor(Color.parseColor("#40000000"));
        float rr = r / 2;
        float half = stroke / 2;
        float radius = rr - half;
        canvasBack.drawCircle(rr, rr, radius, paint);

        paint.setAlpha(255);

        if(widget.getGradient().isSolid) {
            paint.setColor(widget.getGradient().color);
        } else {
            paint.setShader(new LinearGradient(0, 0, r, r, widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
        }

        // At 100 the ring is drawn whole. Otherwise the sweep is rounded up to 30-degree steps:
        // level 37 gives 133 degrees, then (4 + 1) × 30 = 150. Level 99 gives 356, which rounds to
        // 360 and is then held at 359 so it stays an arc. Level 0 gives 0, which is already a
        // multiple of 30 and is left as is.
        if(bt.level == 100) {
            canvasBack.drawCircle(rr, rr, radius, paint);
        } else {
            // round the sweep up to whole 30-degree steps
            int value = bt.level * 360 / 100;
            if((value % 30) != 0) {
                value = (value / 30 + 1) * 30;
                if(value > 359) {
                    value = 359;
                }
            }
            float end = r - half;
            canvasBack.drawArc(half, half, end, end, -90, value, false, paint);
        }

        paint.setShader(null);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        float left = size / 10f;
        // The ring bitmap is placed 10% in from the corner at its own size, then the paint is
        // returned to anti-aliased fill for the icons drawn on top of it.
        canvas.drawBitmap(bmpBack, null, new RectF(left, left, left + r, left + r), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        paint.setShader(null);
        paint.setColor(widget.getColorAt(0));

        Path path = new Path();
        path.addPath(SvgPathParser.parse("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z"));

        // The fixed icon is a quarter of the ring's size, at 19.5% of size on both axes. The
        // charging icon, when charging, goes above the ring at 24% across and 8% down.
        float sizeIcon = r / 4;
        float iconPos = size * 19.5f / 100;

        IconDrawer.drawIcon(canvas, path, paint, sizeIcon, iconPos, iconPos);

        if(bt.charging) {
            path.reset();
            path.addPath(SvgPathParser.parse("M5.895,20C5.629,19.999 5.367,19.939 5.126,19.823C4.733,19.643 4.417,19.322 4.238,18.92C4.059,18.517 4.028,18.062 4.153,17.638L5.419,13.333H2.436C2.056,13.334 1.681,13.243 1.341,13.068C1.002,12.892 0.707,12.638 0.48,12.325C0.253,12.011 0.101,11.647 0.036,11.263C-0.029,10.878 -0.006,10.483 0.104,10.109L2.557,1.776C2.706,1.26 3.015,0.809 3.435,0.489C3.856,0.168 4.366,-0.003 4.889,0H7.885C8.225,0 8.56,0.085 8.862,0.248C9.163,0.41 9.422,0.645 9.616,0.933C9.81,1.22 9.933,1.552 9.975,1.899C10.017,2.246 9.977,2.598 9.858,2.926L8.493,6.667H10.567C11.009,6.667 11.443,6.79 11.821,7.025C12.2,7.259 12.51,7.594 12.717,7.996C12.924,8.397 13.02,8.849 12.996,9.302C12.972,9.756 12.829,10.194 12.58,10.57L7.39,19.153C7.229,19.412 7.009,19.624 6.747,19.772C6.486,19.92 6.193,19.998 5.895,20V20Z"));
            IconDrawer.drawIcon(canvas, path, paint, roundGauge * 16 / 100f, size * 24 / 100f, size * 8 / 100f);
        }

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderDialGauge(Context context, ItemRemiWidget widget) {
        // Style 12 is wide: height is width × 15/32, and every length here is scaled by that
        // height, h. The dial's centre sits lower than the arc's top, so only the upper 135
        // degrees of the circle appear.
        int width = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        int height = scaledHeight(width, widget.getStyle());
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, width, height, widget);

        BatteryInfo bt = new BatteryInfo(context);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        float h = height;
        // The stroke is 23 units and the diameter is 268 − 23 = 245 units. The arc's box starts 85
        // units down and is centred horizontally, so the centre is 85 + 122.5 = 207.5 units down.
        float stroke = 23 * h / 240f;
        float diameter = 134 * h / 120f - stroke;
        paint.setColor(widget.getColorAt(0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        float w = width;
        float top = 85 * h / 240f;
        float bottom = top + diameter;
        float left = (w - diameter) / 2f;
        float right = (w + diameter) / 2f;
        // The full scale runs from -157.5 to -22.5 degrees, 67.5 degrees either side of the top.
        canvas.drawArc(left, top, right, bottom, -157.5f, 135, false, paint);
        paint.setColor(Color.parseColor("#803F444A"));
        // Two grey overlays are drawn over the colored scale: 27 degrees (20% of 135) and 87.75
        // degrees (65% of 135) from the start. The longer one covers the shorter, so only the last
        // 47.25 degrees keep color slot 0.
        canvas.drawArc(left, top, right, bottom, -157.5f, 27, false, paint);
        canvas.drawArc(left, top, right, bottom, -157.5f, 87.75f, false, paint);

        // tick marks along the dial
        paint.setColor(widget.getColorAt(0));
        paint.setStrokeWidth(4.53f * h / 240f);
        canvas.save();
        float centerX = w / 2f;
        float centerY = diameter / 2f + top;
        // The first tick is turned to -67.5 degrees, the left end of the scale. Twenty steps of
        // 6.75 degrees then reach +67.5, so 21 ticks span the whole 135-degree arc. Every fourth
        // tick is longer, one every 27 degrees, which is 20% of the scale.
        canvas.rotate(-67.5f, centerX, centerY);
        for (int i = 0; i < 21; i++) {
            float tickStart = RenderHelpers.minusShare(h, 12, 240, top);
            float halfStroke = stroke / 2f;
            if (i % 4 == 0) {
                canvas.drawLine(centerX, tickStart - halfStroke, centerX, top - 39 * h / 240f - halfStroke, paint);
            } else {
                canvas.drawLine(centerX, tickStart - halfStroke, centerX, top - h * 24 / 240f - halfStroke, paint);
            }
            canvas.rotate(6.75f, centerX, centerY);
        }
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));
        String text = WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%");
        float textLeft = 188 * h / 240f;
        // The level text is centred between x = 188 units and w − 188 units, so it stays in the
        // middle of the wide widget whatever its width.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, text, textLeft, 125 * h / 240f, w - textLeft, RenderHelpers.minusShare(h, 81, 240, h));

        // Color slot 1 is used for the charging icon, the needle and the hub.
        paint.setColor(widget.getColorAt(1));
        Path path = new Path();
        if (bt.charging) {
            path.addPath(SvgPathParser.parse("M0 31.27L26.06 0l-5.21 26.06h15.63L15.64 52.12l5.2-20.85H0Z"));
            IconDrawer.drawIcon(canvas, path, paint, 36.48f * h / 240f, 35 * h / 240f, 37 * h / 240f);
        }

        // needle
        path.reset();
        // The needle is a 10-unit-wide triangle pointing up from the centre, with its tip 24 units
        // below the top of the arc box.
        float needleWidth = 5 * h / 240f;
        float needleLeft = centerX - needleWidth;
        path.moveTo(needleLeft, centerY);
        path.lineTo(needleWidth + centerX, centerY);
        path.lineTo(centerX, h * 24 / 240f + top);
        path.lineTo(needleLeft, centerY);

        canvas.save();
        // The rotation is level × 1.35 − 67.5. Level 0 points at the start of the scale (-67.5
        // degrees), level 100 at its end (+67.5), and level 50 straight up.
        canvas.rotate(bt.level * 1.35f - 67.5f, centerX, centerY);
        canvas.drawPath(path, paint);
        canvas.restore();
        // The hub is drawn after the needle, so it covers the needle's base. Its radius is 17
        // units.
        canvas.drawCircle(centerX, centerY, 34 * h / 480f, paint);

        WeatherBorderDrawer.drawBorder(context, width, height, canvas, widget);
        return bmp;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static Bitmap renderBatteryIcon(Context context, ItemRemiWidget widget) {
        // Style 13: one of four battery drawables chosen by level, with the charging icon in the
        // top-left corner.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);

        if(bt.charging) {
            String svg = "M0 31.27L26.06 0l-5.21 26.06h15.63L15.64 52.12l5.2-20.85H0Z";
            Path p = new Path(SvgPathParser.parse(svg));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(widget.getColorAt(1));

            IconDrawer.drawIcon(canvas, p, paint, 30 * size / 240f, 16f * size / 240f, 14f * size / 240f);
        }

        // The level ranges are 0 to 20, 21 to 50, 51 to 80, and 81 to 100. The first two share the
        // same 56-unit side inset, and the fuller images use wider bounds (37 and 25 units from
        // the left).
        if(bt.level <= 20) {
            Drawable icon = context.getDrawable(R.drawable.im_battery_style13);
            icon.setBounds((int) (56 * size / 240f), (int) (14 * size / 240f), (int) RenderHelpers.minusShare((float) size, 56.67f, 240, (float) size), (int) RenderHelpers.minusShare((float) size, 21.28f, 240, (float) size));
            icon.draw(canvas);
        } else if(bt.level <= 50) {
            Drawable icon = context.getDrawable(R.drawable.im_battery_style13_1);
            icon.setBounds((int) (56 * size / 240f), (int) (14 * size / 240f), (int) RenderHelpers.minusShare((float) size, 56.67f, 240, (float) size), (int) RenderHelpers.minusShare((float) size, 21.28f, 240, (float) size));
            icon.draw(canvas);
        } else if(bt.level <= 80) {
            Drawable icon = context.getDrawable(R.drawable.im_battery_style13_2);
            icon.setBounds((int) (37 * size / 240f), (int) (14 * size / 240f), (int) RenderHelpers.minusShare((float) size, 37.74f, 240, (float) size), (int) RenderHelpers.minusShare((float) size, 21.24f, 240, (float) size));
            icon.draw(canvas);
        } else {
            Drawable icon = context.getDrawable(R.drawable.im_battery_style13_3);
            icon.setBounds((int) (25 * size / 240f), (int) (14 * size / 240f), (int) RenderHelpers.minusShare((float) size, 28.52f, 240, (float) size), (int) RenderHelpers.minusShare((float) size, 22.08f, 240, (float) size));
            icon.draw(canvas);
        }
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderNeedleGauge(Context context, ItemRemiWidget widget) {
        // Style 14: a quarter-dial gauge like case 18, with its centre at (189, 189) units and a
        // smaller radius.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        if(bt.charging) {
            String svg = "M0 31.27L26.06 0l-5.21 26.06h15.63L15.64 52.12l5.2-20.85H0Z";
            path.addPath(SvgPathParser.parse(svg));

            paint.setColor(widget.getColorAt(1));
            IconDrawer.drawIcon(canvas, path, paint, 31.78f * size / 240f, 30.08f * size / 240f, 70.73f * size / 240f);
        }

        WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));

        // The level text is right-aligned in a box starting at (6, 32) units. Its far corner comes
        // from minusShare.
        WeatherBorderDrawer.drawAlignedText(canvas, paint, Paint.Align.RIGHT, WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%"), (6 * size / 240f), (32 * size / 240f), RenderHelpers.minusShare((float) size, 140, 240, (float) size), RenderHelpers.minusShare((float) size, 179, 240, (float) size));

        float posCenter = 189 * size / 240f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(19 * size / 240f);
        float scaledWidth = 116 * size / 240f;
        // The scale covers the quarter from -180 (left) to -90 (top), with a radius of 116 units
        // and a 19-unit stroke, in the color the label step left on the paint.
        canvas.drawArc(posCenter - scaledWidth, posCenter - scaledWidth, posCenter + scaledWidth, posCenter + scaledWidth, -180, 90, false, paint);
        paint.setColor(Color.parseColor("#FF0000"));
        // The red band covers the first 18 degrees, 20% of the quarter. The blue band has a
        // negative sweep, so it runs counterclockwise from the top and covers the last 31.5
        // degrees, 35% of the quarter.
        canvas.drawArc(posCenter - scaledWidth, posCenter - scaledWidth, posCenter + scaledWidth, posCenter + scaledWidth, -180,18, false, paint);
        paint.setColor(Color.parseColor("#0B0BB3"));
        canvas.drawArc(posCenter - scaledWidth, posCenter - scaledWidth,posCenter + scaledWidth, posCenter + scaledWidth, -90,-31.5f, false, paint);

        paint.setStrokeWidth(4.6f * size / 240f);
        paint.setColor(widget.getColorAt(0));
        canvas.save();
        // There are 21 ticks, turning -4.5 degrees each, so they cover 90 degrees from the top
        // back to the left end. Every fourth tick (six in all) is longer, one at each 20% mark.
        for (int i = 0; i < 21; i++) {
            if(i % 4 == 0) {
                canvas.drawLine(posCenter, RenderHelpers.minusShare((float) size, 131, 240, posCenter), posCenter, RenderHelpers.minusShare((float) size, 149, 240, posCenter), paint);
            } else {
                canvas.drawLine(posCenter, RenderHelpers.minusShare((float) size, 131, 240, posCenter), posCenter, RenderHelpers.minusShare((float) size, 141, 240, posCenter), paint);
            }
            canvas.rotate(-4.5f, posCenter, posCenter);
        }
        canvas.restore();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(widget.getColorAt(1));
        // The hub radius is 30.84/480 of size, about 15.4 units, in color slot 1.
        canvas.drawCircle(posCenter, posCenter, 30.84f * size / 480f, paint);

        path.reset();
        // The needle is 12 units wide at the base and 114 units long, built pointing up from the
        // centre.
        float width3 = size * 6 / 240f;
        path.moveTo(posCenter - width3, posCenter);
        path.lineTo(width3 + posCenter, posCenter);
        path.lineTo(posCenter, posCenter - 114f * size / 240f);
        path.lineTo(posCenter - width3, posCenter);

        canvas.save();
        // level × 0.9 − 90 maps 0% to the left end and 100% to the top, so level 20 lands at -72
        // degrees, the end of the red band.
        canvas.rotate(bt.level * 0.9f - 90, posCenter, posCenter);
        canvas.drawPath(path, paint);
        canvas.restore();
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderSegmentBattery(Context context, ItemRemiWidget widget) {
        // Style 15: a small battery outline with cells in the top-left corner, the level number,
        // without a percent sign, centred below, and a charging icon.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));

        String text = WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "");
        // The text box runs from size/24 to size − size/24 across, starting 96 units down. Its
        // height comes from minusShare.
        float margin = size / 24f;
        float Y = 96 * size / 240f;
        float height = RenderHelpers.minusShare((float) size, 63, 240, (float)size);
        WeatherBorderDrawer.drawCenteredText(canvas, paint, text, margin, Y, size - margin, height);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.6f * size / 240f);
        // The small outline runs from 24 to 76.75 units across and 26 to 57.33 units down. The
        // line at x = 81, with round caps, forms the tip.
        canvas.drawRoundRect((24f * size / 240f), (26 * size / 240f), (76.75f * size / 240f), (57.33f * size / 240f), (4f * size / 240f), (4f * size / 240f), paint);

        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine((81f * size / 240f), (33 * size / 240f), (81f * size / 240f), (47f * size / 240f), paint);

        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        paint.setColor(widget.getColorAt(1));

        // The cells use color slot 1 and appear as the level rises: the first above 0, the next
        // above 20, and the last above 80.
        if(bt.level > 0) {
            String cell1 = "M0 1c0-0.55 0.45-1 1-1h10l6 23H1c-0.55 0-1-0.45-1-1V1Z";
            // addPathThenScale receives the shared path, the cell's path string, size, 17 and 240,
            // and its result is used as the icon size for the first cell.
            float sizeW = SvgPathScale.addPathThenScale(path, cell1, size, 17f, 240f);
            float cellY = 30 * size / 240f;

            IconDrawer.drawIcon(canvas, path, paint, sizeW, (28 * size / 240f), cellY);

            if(bt.level > 20) {
                String cell2 = "M0 0h15l6 23H6L0 0Z";
                IconDrawer.drawIcon(canvas, path, paint, SvgPathScale.addPathThenScale(path, cell2, size, 21f, 240f), (40 * size / 240f), cellY);
            }

            if(bt.level > 80) {
                String cell4 = "M17 22c0 0.55-0.45 1-1 1H6L0 0h16c0.55 0 1 0.45 1 1v21Z";
                IconDrawer.drawIcon(canvas, path, paint, sizeW, SvgPathScale.addPathThenScale(path, cell4, size, 56f, 240f), cellY);
            }
        }

        // The charging icon switches back to color slot 0, so it does not take the cells' color.
        paint.setColor(widget.getColorAt(0));
        if(bt.charging) {
            String svg = "M0 31.27L26.06 0l-5.21 26.06h15.63L15.64 52.12l5.2-20.85H0Z";
            IconDrawer.drawIcon(canvas, path, paint, SvgPathScale.addPathThenScale(path, svg, size, 29.4f, 240f), 35 * size / 240f, size * 21f / 240f);
        }
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderArcBattery(Context context, ItemRemiWidget widget) {
        // Style 2: a single progress ring around the level text, with the charging icon under the
        // text.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);

        // The ring is 70.8% of size and the stroke is 7%. At size 1000: the radius is (708 − 70) /
        // 2 = 319, and the arc box runs from 181 to 819, which is the ring's diameter inset by
        // half the stroke.
        float iconSize = 70.8f * size / 100;
        float stroke = 7 * size / 100f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // The grey track is drawn only below 100. At 100 the full-color circle covers the same
        // path.
        if(bt.level < 100) {
            paint.setColor(Color.parseColor("#35aaaaaa"));
            canvas.drawCircle(size / 2f, size / 2f, (iconSize - stroke) / 2f, paint);
            paint.setAlpha(255);
        }

        if(widget.getGradient().isSolid) {
            paint.setColor(widget.getGradient().color);
        } else {
            paint.setShader(new LinearGradient(iconSize, 0, 0, iconSize, widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
        }

        if(bt.level == 100) {
            canvas.drawCircle(size / 2f, size / 2f, (iconSize - stroke) / 2f, paint);
        } else {
            float end = (size + iconSize - stroke) / 2f;
            float start = (size - iconSize + stroke) / 2f;
            canvas.drawArc(start, start, end, end, -90, bt.level * 360 / 100f, false, paint);
        }
        // The shader is cleared and the style set to fill before the text, so the text is drawn
        // solid in color slot 0.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        String fontName = widget.getFontAt(0);
        if(fontName != null && !fontName.isEmpty()) {
            FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
        }
        paint.setColor(widget.getColorAt(0));
        String text = WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%");
        int textHeight = size * 16 / 100;
        // The text box is 16% of size tall, centred vertically, and spans the middle half of the
        // width.
        WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, text, new Rect(size / 4, (size - textHeight) / 2, 3 * size / 4, (textHeight + size) / 2));

        if(bt.charging) {
            String svg = "M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z";
            Path p = new Path(SvgPathParser.parse(svg));
            int sizeIcon = size * 8 / 100;
            float x = (size - sizeIcon) / 2f;
            float y = size * 63 / 100f;

            IconDrawer.drawIcon(canvas, p, paint, sizeIcon, x, y);
        }
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderWaveLiquid(Context context, ItemRemiWidget widget) {
        // Style 3: an outline shape filled in four bands from the bottom up, drawn on a bitmap 76%
        // of the widget's size.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);
        int iconSize = size * 76 / 100;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if(widget.getGradient().isSolid) {
            paint.setColor(widget.getGradient().color);
        } else {
            paint.setShader(new LinearGradient(0, 0, 0, iconSize, widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
        }

        Path path = new Path(SvgPathParser.parse("M272.7,1c-91.4,8.8 -170.5,56.6 -221.9,134 -9.7,14.7 -25.5,45.6 -31.3,61.3 -15.6,42.5 -22.7,94.1 -18.1,130.5 3.9,30.6 13.1,58.1 31,92.7 50.7,98.3 166.8,217.5 333.6,342.4 52.5,39.4 119.8,86.1 127.9,88.9 4.8,1.7 9,1.4 13.9,-0.8 10.3,-4.7 81.9,-54.6 128.7,-89.9 166.2,-125.1 280.7,-242.8 331.1,-340.6 17.9,-34.6 27.1,-62.1 31,-92.7 2.9,-23 0.9,-56.2 -5.2,-85.1 -5.9,-28 -12.7,-47.5 -25.9,-74.2 -15.3,-31 -33.5,-56.6 -57.5,-80.5 -45.8,-45.8 -102.7,-74.5 -167.1,-84.2 -21,-3.1 -61.1,-3.1 -81.9,-0 -51.5,7.9 -94.6,25.9 -135.5,56.6 -6,4.6 -14.3,11.4 -18.2,15.1l-7.3,6.7 -7.2,-6.7c-4,-3.7 -12.3,-10.5 -18.3,-15.1 -40.9,-30.6 -85.6,-49.3 -135.4,-56.5 -16.4,-2.3 -51.5,-3.4 -66.4,-1.9zM332.8,41.5c39.5,5.8 75.6,19.7 107.2,41.3 14.1,9.6 22.1,16.2 36,29.8 6.9,6.7 13.9,12.9 15.7,13.8 1.8,0.9 5.5,1.6 8.3,1.6 2.8,-0 6.5,-0.7 8.3,-1.6 1.8,-0.9 8.8,-7.1 15.7,-13.8 6.9,-6.7 15.7,-14.7 19.5,-17.7 36.7,-29.1 76.8,-46.3 124.2,-53.6 15,-2.3 53.6,-2.3 68.6,-0 75.7,11.6 138.9,52.2 181,116.2 9.4,14.4 22,39.7 27.6,55.5 14.1,40 19.4,85.9 13.6,118.1 -9.6,53.5 -45.7,115.3 -109.9,187.9 -23.5,26.6 -71.8,74.1 -107.1,105.5 -61,54.3 -146.3,120.1 -221.2,170.9l-20.3,13.7 -19.8,-13.4c-89.2,-60.4 -177.5,-130 -248.7,-195.7 -20.3,-18.8 -64.6,-63.5 -79.6,-80.5 -67.4,-76 -104.2,-140.6 -111.5,-196 -3.8,-28.1 1.4,-70.5 12.6,-104.4 23.1,-69.6 75.4,-128.1 141,-157.6 22,-9.9 50.4,-17.8 73,-20.4 5.2,-0.6 11.1,-1.3 13,-1.5 7.3,-0.9 42.9,0.4 52.8,1.9z"));

        Bitmap bmpBack = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        Canvas canvasBack = new Canvas(bmpBack);
        canvasBack.save();
        // fitPathToCanvas prepares the canvas for the first path. drawPaint fills whatever area
        // the canvas then allows, and the save/restore pair undoes any matrix or clip change
        // afterwards.
        app.contact.WidgetRenderer.fitPathToCanvas(canvasBack, path);

        canvasBack.drawPaint(paint);

        canvasBack.restore();

        path.reset();
        path.addPath(SvgPathParser.parse("M269.3,62.1c-54.4,7.4 -100.4,30.1 -138.8,68.4 -20.4,20.4 -35.7,41.7 -48.5,68 -5.8,11.8 -15.4,37.3 -17.4,46.5 -8,35.3 -10.2,60.5 -7.1,79.5 0.9,4.9 1.8,10.6 2.1,12.5 0.3,1.9 2.2,8.7 4.1,15 14.1,46.5 47.9,99.7 102.7,161.4 11.6,13.1 70.6,72 86.1,86.2 23.2,21 65,56.8 82.9,70.9 2.1,1.6 7.8,6.1 12.6,10 36.9,29.5 84.8,64.8 135.8,100.1l16.2,11.3 12.8,-8.9c7,-4.8 16.5,-11.4 21.1,-14.7 24.4,-16.9 75.6,-54.5 95.5,-70 13.2,-10.3 31.2,-24.5 34.6,-27.3 26.7,-21.7 61.6,-51.6 83.5,-71.4 15.6,-14.2 74.5,-73.2 86.1,-86.2 31.6,-35.6 57.4,-69.9 74.8,-99.7 13,-22.2 28.5,-58.1 31.1,-72.4 0.2,-1.5 0.7,-3.9 1,-5.3 2,-9.9 3.5,-22.3 3.5,-29.4 0,-7.1 -2.1,-29.5 -3.4,-36.1 -0.2,-1.1 -1.1,-6.1 -2,-11 -8.6,-46.8 -34.1,-94.4 -69.5,-129.5 -23.3,-23.1 -49.5,-40.5 -78.8,-52.4 -44.4,-17.9 -91.6,-22 -137.8,-12 -27.9,6 -58.1,18.8 -81.4,34.4 -14.7,9.8 -22.3,16.2 -39.1,32.5 -14.8,14.4 -19.5,16.9 -32,16.9 -12.7,-0 -16.9,-2.3 -33.4,-18.3 -22.9,-22.1 -41.1,-35.1 -65.9,-47.1 -41,-19.9 -88.6,-27.8 -131.4,-21.9z"));

        // Unlike the first path, this second path's fitting is not undone, so the level bands
        // below are drawn under whatever state fitPathToCanvas leaves on the canvas.
        app.contact.WidgetRenderer.fitPathToCanvas(canvasBack, path);

        // Band geometry, in integer pixels. At size 1000: iconSize = 760, heightSquare = 554,
        // space = 16, gaps = 48, segment = (554 − 48) / 4 = 126, and initH = (760 − 630.8) / 2 =
        // 64.6. The bands then sit 16 px apart. For example, the lowest runs from 506.6 to 632.6
        // and the next from 364.6 to 490.6.
        int heightSquare = 73 * iconSize / 100;
        int space = 3 * heightSquare / 100;
        int gaps = space * 3;
        int segment = (heightSquare - gaps) / 4;
        float iconWidth = iconSize;
        float initH = (iconWidth - iconSize * 83 / 100f) / 2f;

        // level segments, filled from the bottom up
        if(bt.level > 4) {
            float top = space * 4f + initH;
            RectF r = new RectF(0, 3f * segment + top, iconWidth, 4f * segment + top);
            canvasBack.drawRect(r, paint);
        }

        // The bands appear above levels 4, 20, 60 and 80. A level of 4 or below shows only the
        // outline, and the topmost band runs from 0 so it fills everything above the third.
        if(bt.level > 20) {
            float top = initH + gaps;
            RectF r = new RectF(0, segment * 2 + top, iconWidth, top + segment * 3);
            canvasBack.drawRect(r, paint);
        }

        if(bt.level > 60) {
            float top = initH + space * 2;
            RectF r = new RectF(0, segment + top, iconWidth, top + segment * 2);
            canvasBack.drawRect(r, paint);
        }

        if(bt.level > 80) {
            RectF r = new RectF(0, 0, iconWidth, initH + space + segment);
            canvasBack.drawRect(r, paint);
        }

        // The level bitmap is centred on the widget. The charging icon, white and 12% of size, is
        // then drawn over it at 40% down, and the bitmap is recycled only after both draws.
        BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, bmpBack, null, new RectF((size - iconSize) / 2f, (size - iconSize) / 2f,  (size + iconSize) / 2f,  (size + iconSize) / 2f));

        if(bt.charging) {
            paint.setShader(null);
            paint.setColor(Color.WHITE);
            path.reset();
            path.addPath(SvgPathParser.parse("M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z"));
            int sizeIcon = size * 12 / 100;
            IconDrawer.drawIcon(canvas, path, paint, sizeIcon, (size - sizeIcon) / 2f, size * 40 / 100f);
        }

        bmpBack.recycle();
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderSweepGauge(Context context, ItemRemiWidget widget) {
        // Style 4: a segmented ring filled with a red-to-green sweep gradient up to the level,
        // with the number in the centre.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);
        int widthScale = size * 72 / 100;
        Bitmap bmpDraw = Bitmap.createBitmap(widthScale, widthScale, Bitmap.Config.ARGB_8888);
        Canvas canvasDraw = new Canvas(bmpDraw);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL);
        // The SweepGradient is centred on the ring bitmap and runs red, yellow, green around the
        // circle. Because the canvas is rotated before the wedge is drawn, the red end starts at
        // the top.
        paint.setShader(new SweepGradient(widthScale / 2f, widthScale / 2f, new int[] {Color.parseColor("#FF0000"), Color.parseColor("#FBE30F"), Color.parseColor("#06FF17")}, null));

        Path path = buildRingPath();
        app.contact.WidgetRenderer.fitPathToCanvas(canvasDraw, path);

        // drawColor paints the grey backdrop over everything the canvas allows after the ring path
        // has been fitted, so the unfilled segments show grey.
        canvasDraw.drawColor(Color.parseColor("#50aaaaaa"));
        // round the sweep up to whole 30-degree steps
        int angle = bt.level * 360 / 100;
        // Rounding to 30-degree steps: level 37 gives 133, which becomes 150. Level 99 gives 356,
        // which becomes 360 and then 359. Level 100 gives 360, which is already a multiple of 30
        // and is left as is, so the full ring is drawn.
        if((angle % 30) != 0) {
            angle = (angle / 30 + 1) * 30;
            if(angle > 359) {
                angle = 359;
            }
        }
        canvasDraw.save();

        canvasDraw.rotate(-90, widthScale / 2f, widthScale / 2f);

        // useCenter is true, so the arc is a filled wedge from the centre, and only the parts of
        // the wedge over the ring remain visible. The -90 rotation makes angle 0 point up.
        canvasDraw.drawArc(0, 0, widthScale, widthScale, 0, angle, true, paint);

        canvasDraw.restore();

        paint.setShader(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bmpDraw, null, new RectF((size - widthScale) / 2f, (size - widthScale) / 2f, (widthScale + size) / 2f, (widthScale + size) / 2f), paint);

        bmpDraw.recycle();

        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        String fontName = widget.getFontAt(0);
        if(fontName != null && !fontName.isEmpty()) {
            FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
        }
        paint.setColor(widget.getColorAt(0));

        int textSize = size * 63 / 200;
        // The number, without a percent sign, is fitted into a centred square 31.5% of size wide.
        // The charging icon goes below it at 63.5% down.
        WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, ""), new Rect((size - textSize) / 2, (size - textSize) / 2, (textSize + size) / 2, (textSize + size) / 2));

        if(bt.charging) {
            path.reset();
            String bolt = "M3.822,24C3.714,24 3.604,23.975 3.503,23.923C3.21,23.771 3.071,23.433 3.176,23.124L6.031,14.666H0.682C0.428,14.666 0.196,14.529 0.078,14.309C-0.04,14.089 -0.023,13.823 0.121,13.62L9.566,0.285C9.751,0.024 10.104,-0.069 10.399,0.053C10.698,0.181 10.863,0.497 10.793,0.808L8.873,9.333H14.318C14.577,9.333 14.814,9.477 14.93,9.705C15.045,9.933 15.016,10.205 14.858,10.406L4.362,23.74C4.23,23.909 4.028,24 3.822,24ZM1.984,13.333H6.975C7.194,13.333 7.399,13.435 7.527,13.609C7.655,13.782 7.691,14.005 7.621,14.209L5.726,19.821L12.933,10.666H8.025C7.819,10.666 7.623,10.574 7.493,10.417C7.364,10.259 7.314,10.053 7.358,9.855L8.716,3.827L1.984,13.333Z";
            path.addPath(SvgPathParser.parse(bolt));
            float sizeIcon = size * 6 / 100f;
            IconDrawer.drawIcon(canvas, path, paint, sizeIcon, (size - sizeIcon) / 2f, size * 63.5f / 100f);
        }
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderSpeedometer(Context context, ItemRemiWidget widget) {
        // Style 5: a speedometer with 13 ticks, three colored bands and a needle, the level text
        // near the bottom and the charging icon above it.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String fontName = widget.getFontAt(0);
        if(fontName != null && !fontName.isEmpty()) {
            FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
        }
        String text = WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%");

        paint.setColor(widget.getColorAt(0));
        WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, text, new Rect(size / 10, 79 * size / 100, 9 * size / 10, 93 * size / 100));

        int iconSize = 8 * size / 100;
        int iconY = 60 * size / 100;
        Path path = new Path();

        if(bt.charging) {
            String svg = "M3.822,24C3.714,24 3.604,23.975 3.503,23.923C3.21,23.771 3.071,23.433 3.176,23.124L6.031,14.666H0.682C0.428,14.666 0.196,14.529 0.078,14.309C-0.04,14.089 -0.023,13.823 0.121,13.62L9.566,0.285C9.751,0.024 10.104,-0.069 10.399,0.053C10.698,0.181 10.863,0.497 10.793,0.808L8.873,9.333H14.318C14.577,9.333 14.814,9.477 14.93,9.705C15.045,9.933 15.016,10.205 14.858,10.406L4.362,23.74C4.23,23.909 4.028,24 3.822,24ZM1.984,13.333H6.975C7.194,13.333 7.399,13.435 7.527,13.609C7.655,13.782 7.691,14.005 7.621,14.209L5.726,19.821L12.933,10.666H8.025C7.819,10.666 7.623,10.574 7.493,10.417C7.364,10.259 7.314,10.053 7.358,9.855L8.716,3.827L1.984,13.333Z";
            path.addPath(SvgPathParser.parse(svg));
            IconDrawer.drawIcon(canvas, path, paint, iconSize, (size - iconSize) / 2f, iconY);
        }

        float widthr = 24 * size / 100f;
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        // scale ticks, a long one every fourth
        canvas.save();
        // The tick ring starts at -132 degrees from the top, and 12 steps of 22 degrees end at
        // +132, covering 264 degrees. The long ticks (i = 0, 4, 8, 12) fall every 88 degrees. The
        // rotation is undone after the loop by the save/restore pair.
        canvas.rotate(-132, size / 2f, size / 2f);
        for (int i = 0; i < 13; i++) {
            if(i % 4 == 0) {
                paint.setStrokeWidth(size / 55f);
                canvas.drawLine(size / 2f, widthr, size / 2f, size / 20f + widthr, paint);
            } else {
                paint.setStrokeWidth(size / 100f);
                canvas.drawLine(size / 2f, size / 20f + widthr - (size / 45f), size / 2f, size / 20f + widthr, paint);
            }
            canvas.rotate(22, size / 2f, size / 2f);
        }
        canvas.restore();

        float widthC = 64 * size / 100f;
        // The bands use a circle 64% of size wide, with a 7% stroke and square ends. Butt caps
        // keep each band from spilling into the next.
        RectF r = new RectF((size - widthC) / 2f, (size - widthC) / 2f, (widthC + size) / 2f, (widthC + size) / 2f);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);

        paint.setStrokeWidth((7 * size / 100f));

        paint.setColor(Color.parseColor("#FF0000"));
        // In drawArc terms, -222 is the top (-90) minus 132, the start of the scale. The bands
        // sweep 55, 66 and 143 degrees, which add up to the full 264, so red covers about 21% of
        // the scale, yellow 25% and green the rest.
        canvas.drawArc(r, -222, 55, false, paint);

        paint.setColor(Color.parseColor("#FFD000"));
        canvas.drawArc(r, -167, 66, false, paint);

        paint.setColor(Color.parseColor("#00FF00"));
        canvas.drawArc(r, -101, 143, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF6200"));
        canvas.drawCircle(size / 2f, size / 2f, 4 * size / 100f, paint);

        path.reset();

        canvas.save();
        // level × 264 / 100 − 132 maps 0% to the start of the scale and 100% to its end. Level 50
        // gives 0 degrees, pointing straight up. The needle is built upright and is then rotated.
        canvas.rotate(bt.level * 264f / 100f - 132f, size / 2f, size / 2f);
        path.moveTo(size / 2f, size / 20f + widthr - size / 45f);
        path.lineTo(size / 2f + size / 90f, size / 2f);
        path.lineTo(size / 2f - size / 90f, size / 2f);
        path.lineTo(size / 2f , size / 20f + widthr - size / 45f);
        canvas.drawPath(path, paint);
        canvas.restore();

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderGaugeDial(Context context, ItemRemiWidget widget) {
        // Style 6: a fixed icon in the centre of a segmented ring, with a grey gradient track and
        // a progress arc drawn over it, plus the number at the bottom right.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);

        Path path = new Path();
        String svg = "M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z";
        path.addPath(SvgPathParser.parse(svg));

        if(bt.charging) {
            String bolt = "M29.822,46C29.715,46 29.604,45.975 29.503,45.923C29.21,45.771 29.071,45.433 29.176,45.124L32.031,36.666H26.682C26.428,36.666 26.196,36.529 26.078,36.309C25.96,36.089 25.977,35.824 26.121,35.619L35.566,22.285C35.751,22.024 36.104,21.931 36.399,22.053C36.698,22.181 36.863,22.497 36.793,22.808L34.873,31.333H40.318C40.577,31.333 40.814,31.477 40.93,31.705C41.045,31.933 41.016,32.205 40.858,32.406L30.362,45.74C30.23,45.909 30.028,46 29.822,46ZM27.984,35.333H32.975C33.194,35.333 33.399,35.435 33.527,35.609C33.655,35.782 33.691,36.005 33.621,36.209L31.726,41.821L38.933,32.666H34.025C33.819,32.666 33.623,32.574 33.493,32.417C33.364,32.259 33.314,32.053 33.358,31.855L34.716,25.827L27.984,35.333Z";
            // When charging, the charging icon is added into the same path as the fixed icon, so
            // the single drawIcon call below draws both at once.
            path.addPath(SvgPathParser.parse(bolt));
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String fontName = widget.getFontAt(0);
        if(fontName != null && !fontName.isEmpty()) {
            FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
        }
        String text = WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "");

        paint.setColor(widget.getColorAt(0));

        // The number, without a percent sign, is fitted right-aligned into a box from 50% to 93%
        // across and 80% to 93% down.
        WeatherBorderDrawer.drawFittedText(canvas, paint, Paint.Align.RIGHT, text, new Rect(5 * size / 10, 80 * size / 100, 93 * size / 100, 93 * size / 100));

        IconDrawer.drawIcon(canvas, path, paint, 15 * size / 100f, 37 * size / 100f, 37 * size / 100f);

        int widthGauge = 71 * size / 100;

        path.reset();
        // The path now holds only the ring, and the icon shapes are discarded by reset, so
        // fitPathToCanvas works on the ring alone.
        path.addPath(buildRingPath());

        Bitmap bmpDraw = Bitmap.createBitmap(widthGauge, widthGauge, Bitmap.Config.ARGB_8888);
        paint.setShader(new LinearGradient(0, 0, widthGauge, widthGauge, new int[] {Color.parseColor("#F4F4F4"), Color.parseColor("#555555")}, null, Shader.TileMode.CLAMP));

        Canvas canvasDraw = new Canvas(bmpDraw);
        app.contact.WidgetRenderer.fitPathToCanvas(canvasDraw, path);
        // The ring is filled with a diagonal light-to-dark grey gradient, then the shader is
        // cleared so the progress color can be chosen next.
        canvasDraw.drawPaint(paint);

        paint.setShader(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.ROUND);

        if(widget.getGradient().isSolid) {
            paint.setColor(widget.getGradient().color);
        } else {
            paint.setShader(new LinearGradient(widthGauge, 0, 0, widthGauge, widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
        }

        paint.setStrokeWidth(widthGauge * 6 / 100f);
        // The progress circle is 88% of the gauge's size with a 6% stroke, centred in the bitmap,
        // and is drawn under the ring fitting set above. At 100 a full oval is drawn; below that,
        // a clockwise arc from the top.
        float progress = widthGauge * 88 / 100f;

        if(bt.level == 100) {
            canvasDraw.drawOval(new RectF((widthGauge - progress) / 2f, (widthGauge - progress) / 2f, (widthGauge + progress) / 2f, (widthGauge + progress) / 2f), paint);
        } else {
            canvasDraw.drawArc(new RectF((widthGauge - progress) / 2f, (widthGauge - progress) / 2f, (widthGauge + progress) / 2f, (widthGauge + progress) / 2f), -90, bt.level * 360 / 100f, false, paint);
        }

        paint.setMaskFilter(null);
        paint.setShader(null);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The gauge bitmap is centred on the widget and drawn over the icon, which stays visible
        // because it falls inside the ring.
        canvas.drawBitmap(bmpDraw, null, new RectF((size - widthGauge) / 2f, (size - widthGauge) / 2f, (widthGauge + size) / 2f, (widthGauge + size) / 2f), paint);
        bmpDraw.recycle();

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderSweepProgress(Context context, ItemRemiWidget widget) {
        // Style 7: the same layout as style 11, with the percentage below and the gauge in the
        // top-left corner, but its ring is a segmented path with a sweep gradient like style 4.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String fontName = widget.getFontAt(0);
        if(fontName != null && !fontName.isEmpty()) {
            FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
        }
        String levelText = WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%");

        paint.setColor(widget.getColorAt(0));

        WeatherBorderDrawer.drawFittedText(canvas, paint, Paint.Align.LEFT, levelText, new Rect(size / 10, 64 * size / 100, 93 * size / 100, 88 * size / 100));

        int progressSize = size / 3;
        Path path = buildRingPath();
        Bitmap bmpDraw = Bitmap.createBitmap(progressSize, progressSize, Bitmap.Config.ARGB_8888);
        Canvas canvasDraw = new Canvas(bmpDraw);
        // This outer save, together with the second restore further down, undoes whatever
        // fitPathToCanvas sets, so the icon drawn afterwards on the same bitmap is not limited to
        // the ring.
        canvasDraw.save();
        app.contact.WidgetRenderer.fitPathToCanvas(canvasDraw, path);
        canvasDraw.drawColor(Color.parseColor("#717171"));
        // round the sweep up to whole 30-degree steps
        int angle = bt.level * 360 / 100;
        // Rounded up to 30-degree steps as in style 4: level 10 gives 36, which becomes 60, and
        // anything from 98 to 99 ends at 359.
        if((angle % 30) != 0) {
            angle = (angle / 30 + 1) * 30;
            if(angle > 359) {
                angle = 359;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new SweepGradient(progressSize / 2f, progressSize / 2f, new int[] {Color.parseColor("#FF0000"), Color.parseColor("#FBE30F"), Color.parseColor("#06FF17")}, null));

        canvasDraw.save();

        canvasDraw.rotate(-90, progressSize / 2f, progressSize / 2f);

        canvasDraw.drawArc(0, 0, progressSize, progressSize, 0, angle, true, paint);

        canvasDraw.restore();
        canvasDraw.restore();

        path.reset();
        path.addPath(SvgPathParser.parse("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z"));
        paint.setShader(null);
        paint.setColor(widget.getColorAt(0));
        float top = progressSize * 33 / 100f;
        // The fixed icon is drawn on the offscreen bitmap after both restores, one fifth of its
        // size, at 33% in on both axes.
        IconDrawer.drawIcon(canvasDraw, path, paint, progressSize / 5f, top, top);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bmpDraw, null, new RectF(size / 10f, size / 10f, size / 10f + progressSize, size / 10f + progressSize), paint);
        bmpDraw.recycle();

        if(bt.charging) {
            path.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            String svg = "M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z";
            path.addPath(SvgPathParser.parse(svg));
            float iconSize = progressSize / 6f;
            // The charging icon is drawn on the main canvas, and its position uses the gauge size
            // rather than the widget size. At size 1000 it is 55.5 px and sits at (233.1, 83.25),
            // beside the gauge, which spans 100 to 433.
            float iconX = progressSize * 70 / 100f;
            float iconY = progressSize * 25 / 100f;
            IconDrawer.drawIcon(canvas, path, paint, iconSize, iconX, iconY);
        }
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderRingSegments(Context context, ItemRemiWidget widget) {
        // Style 8: a progress arc inside a clipped band with metallic rims, drawn on a bitmap a
        // third of size, with the percentage below it.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String fontName = widget.getFontAt(0);
        if(fontName != null && !fontName.isEmpty()) {
            FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
        }
        String text = WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%");

        paint.setColor(widget.getColorAt(0));
        WeatherBorderDrawer.drawFittedText(canvas, paint, Paint.Align.LEFT, text, new Rect(size / 10, 64 * size / 100, 93 * size / 100, 88 * size / 100));

        int segmentSize = size / 3;
        Path path = new Path();

        Bitmap bmpDraw = Bitmap.createBitmap(segmentSize, segmentSize, Bitmap.Config.ARGB_8888);
        Canvas canvasDraw = new Canvas(bmpDraw);
        canvasDraw.save();

        float scaleSize = segmentSize;
        float S1 = 3.7f * scaleSize / 100;
        float S2 = 96.3f * scaleSize / 100;
        // The two ovals are added in opposite directions, so under the default winding fill their
        // overlap cancels. The clip becomes only the band between radii of 46.3% and 38.9% of the
        // bitmap's size.
        path.addOval(S1, S1, S2, S2, Path.Direction.CW);
        float S3 = 11.1f * scaleSize / 100f;
        float S4 = 88.9f * scaleSize / 100f;
        path.addOval(S3, S3, S4, S4, Path.Direction.CCW);

        canvasDraw.clipPath(path);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        if(widget.getGradient().isSolid) {
            paint.setColor(widget.getGradient().color);
        } else {
            paint.setShader(new LinearGradient(scaleSize, 0, 0, scaleSize, widget.getGradient().getColors(), null, Shader.TileMode.CLAMP));
        }

        if(bt.level == 100) {
            // At 100 the full oval is drawn, and the clip trims it to the band.
            canvasDraw.drawOval(new RectF(0, 0, scaleSize, scaleSize), paint);
        }  else {
            // The stroke is 7.4%, centred on a radius of 46.3% − 3.7% = 42.6%, so it covers 38.9%
            // to 46.3%, exactly the clipped band.
            float stroke = 7.4f * scaleSize / 100f;
            paint.setStrokeWidth(stroke);
            paint.setStyle(Paint.Style.STROKE);
            canvasDraw.drawArc(new RectF(S1 + stroke / 2f, S1 + stroke / 2f, S2 - stroke / 2f, S2 - stroke / 2f), -90, bt.level * 360 / 100f, false, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        canvasDraw.restore();
        int[] colors = new int[] {Color.parseColor("#3C3C3C"), Color.parseColor("#2C2C2C"), Color.parseColor("#898989"), Color.parseColor("#3C3C3C"), Color.parseColor("#848484"), Color.parseColor("#343434"), Color.parseColor("#858585"), Color.parseColor("#3C3C3C")};

        // metallic rims around the progress ring
        paint.setShader(new SweepGradient(scaleSize / 2f, scaleSize / 2f, colors, null));
        canvasDraw.save();

        // The four ovals alternate in direction, which leaves two rings: an outer one from 46.3%
        // to 50% of the bitmap's size and an inner one from 35.1% to 38.9%. Both are painted with
        // the eight-stop grey sweep gradient.
        path.reset();
        path.addOval(0, 0, scaleSize, scaleSize, Path.Direction.CW);
        path.addOval(S1, S1, S2, S2, Path.Direction.CCW);
        path.addOval(S3, S3, S4, S4, Path.Direction.CW);
        path.addOval(14.9f * scaleSize / 100f, 14.9f * scaleSize / 100f, 85.1f * scaleSize / 100f, 85.1f * scaleSize / 100f, Path.Direction.CCW);

        canvasDraw.clipPath(path);
        canvasDraw.drawPaint(paint);
        canvasDraw.restore();

        path.reset();
        path.addPath(SvgPathParser.parse("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z"));
        paint.setShader(null);
        // The icons are drawn on the main canvas before the ring bitmap is placed. The ring
        // bitmap's centre is transparent, so they remain visible inside the ring.
        paint.setColor(widget.getColorAt(0));
        IconDrawer.drawIcon(canvas, path, paint, scaleSize / 4f, 19.5f * size / 100f, 19.5f * size / 100f);

        if(bt.charging) {
            path.reset();
            String svg = "M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z";
            path.addPath(SvgPathParser.parse(svg));
            float iconSize = segmentSize * 8 / 100f;
            float iconPos = size * 25 / 100f;
            IconDrawer.drawIcon(canvas, path, paint, iconSize, iconPos, iconPos);
        }
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The ring bitmap is placed 10% in from the corner at its own size, then recycled.
        canvas.drawBitmap(bmpDraw, null, new RectF(size / 10f, size / 10f, size / 10f + scaleSize, size / 10f + scaleSize), paint);
        bmpDraw.recycle();

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }

    public static Bitmap renderGradientRing(Context context, ItemRemiWidget widget) {
        // Style 9: a translucent gradient ring whose icons are painted with the same gradient,
        // plus a progress arc on top.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bmp, context, size, size, widget);

        BatteryInfo bt = new BatteryInfo(context);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String fontName = widget.getFontAt(0);
        if(fontName != null && !fontName.isEmpty()) {
            FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
        }
        String levelText = WidgetHelper.appendAndBuild(new StringBuilder(), bt.level, "%");

        int color = widget.getColorAt(0);

        // The gradient runs from color slot 0 at full strength to the same color at alpha 50,
        // along the line from (0, size/2) to (size, size). It is used for both the text and the
        // ring bitmap below.
        paint.setShader(new LinearGradient(0, size / 2f, size, size, new int[]{color, Color.argb(50, Color.red(color), Color.green(color), Color.blue(color))}, null, Shader.TileMode.CLAMP));
        WeatherBorderDrawer.drawFittedText(canvas, paint, Paint.Align.LEFT, levelText, new Rect(size / 10, 64 * size / 100, 93 * size / 100, 88 * size / 100));

        int segmentSize = size / 3;
        Path path = new Path();

        Bitmap bs = Bitmap.createBitmap(segmentSize, segmentSize, Bitmap.Config.ARGB_8888);
        Canvas c2 = new Canvas(bs);
        c2.save();

        float Sr = segmentSize;
        // Clipping to an outer circle and an inner circle 14.9% in, added in opposite directions,
        // leaves a band from radius 35.1% to 50% of the bitmap. drawPaint fills only that band.
        path.addOval(0, 0, Sr, Sr, Path.Direction.CW);
        path.addOval((14.9f * Sr / 100f), (14.9f * Sr / 100f), (85.1f * Sr / 100f), (85.1f * Sr / 100f), Path.Direction.CCW);
        c2.clipPath(path);
        c2.drawPaint(paint);
        c2.restore();

        path.reset();
        path.addPath(SvgPathParser.parse("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z"));

        // The icons go into the ring bitmap while the gradient shader is still on the paint, so
        // they share the band's fading color. The shader is cleared only after them.
        IconDrawer.drawIcon(c2, path, paint, Sr / 5f, 33 * Sr / 100f, 33 * Sr / 100f);

        if(bt.charging) {
            path.reset();
            String svg = "M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z";
            path.addPath(SvgPathParser.parse(svg));
            IconDrawer.drawIcon(c2, path, paint, 11 * Sr / 100f, 43 * Sr / 100f, 43 * Sr / 100f);
        }

        paint.setShader(null);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        if(widget.getGradient().isSolid) {
            paint.setColor(widget.getGradient().color);
        } else {
            int[] colorWidget = widget.getGradient().getColors();
            paint.setShader(new LinearGradient(Sr, 0, 0, Sr, colorWidget, null, Shader.TileMode.CLAMP));
        }

        if(bt.level == 100) {
            c2.drawOval(new RectF(0, 0, Sr, Sr), paint);
        } else {
            float stroke = 7.4f * Sr / 100f;
            paint.setStrokeWidth(stroke);
            paint.setStyle(Paint.Style.STROKE);

            // The progress arc uses the same geometry as style 8: a 7.4% stroke centred on radius
            // 42.6%, covering 38.9% to 46.3%, which lies inside the translucent band.
            c2.drawArc(new RectF(3.7f * Sr / 100 + stroke / 2f, 3.7f * Sr / 100 + stroke / 2f, 96.3f * Sr / 100 - (stroke / 2f), 96.3f * Sr / 100 - (stroke / 2f)), -90, bt.level * 360 / 100f, false, paint);
            paint.setStyle(Paint.Style.FILL);
        }

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        float startPos = size / 10f;

        // The ring bitmap is placed 10% in from the top-left at its own size, then recycled before
        // the border is drawn.
        canvas.drawBitmap(bs, null, new RectF(startPos, startPos, startPos + Sr, startPos + Sr), paint);
        bs.recycle();
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bmp;
    }
}
