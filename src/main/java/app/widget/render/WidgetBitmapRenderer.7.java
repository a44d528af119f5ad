package app.widget.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.o_2;
import androidx.work.z_2;

import sizing.SizeUtil;

import labels.WeekdayNames;

import com.applovin.impl.i9_2;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import java.util.ArrayList;

import app.contact.WidgetRenderer;
import app.draw.IconDrawer;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;
import com.applovin.impl.sdk.ad.f_2;

/**
 * Static renderers that draw countdown widgets into new ARGB_8888 bitmaps. Every length is scaled
 * from a fixed design size, so the layout keeps its proportions at any output size.
 */
public final class WidgetBitmapRenderer {

  /**
   * Countdown widget with three dashed boxes, drawn on a wide bitmap and scaled onto the widget.
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  public static Bitmap drawCountdownCard(Context context, ItemRemiWidget item) {
    final int w = SizeUtil.widgetSize(context, 7, 10, 1000);
    final int h = scaleForLayout(w, item.getStyle());
    Bitmap    b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    final Canvas cv = z_2.c(b, context, w, h, item);

    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    p.setTextAlign(Paint.Align.CENTER);
    WidgetUtils.setFontFromAsset(context, p, item.getFontAt(0));

    // Lengths are fractions of a 240-unit design height. For example, h = 480 gives padding 80,
    // padWV 10 and singleSize 54.
    final float padding    = h * 40f / 240f;
    final float padWV      = h * 5f / 240f;
    final float singleSize = h * 27f / 240f;

    int[] parts  = remainingParts(item.getTime());
    final String day = WidgetUtils.formatTwoDigits(parts[0]);
    final String hour = WidgetUtils.formatTwoDigits(parts[1]);
    final String min  = WidgetUtils.formatTwoDigits(parts[2]);

    // Darkens each channel of the first colour by 30 and clamps at 0, so (20, 100, 200) becomes
    // (0, 70, 170). Color.rgb makes the result fully opaque.
    final int borderColor = Color.rgb(
        Math.max(0, Color.red(item.getColorAt(0)) - 30),
        Math.max(0, Color.green(item.getColorAt(0)) - 30),
        Math.max(0, Color.blue(item.getColorAt(0)) - 30));

    // Offscreen strip twice the widget width, so the three boxes can run past w. It is scaled down
    // and placed onto cv afterwards.
    Bitmap thumb = Bitmap.createBitmap(w * 2, h, Bitmap.Config.ARGB_8888);
    Canvas drawCv = new Canvas(thumb);

    final float gap = h * 8f / 240f;

    Rect boundsNumberDay = i9_2.f(w, singleSize, p, "20");
    Rect boundsDay = TextMeasure.measure(day, p, day, 0, boundsNumberDay);
    Rect boundsHour = TextMeasure.measure(hour, p, hour, 0, boundsDay);
    // getTextBounds overwrites boundsHour, so from here it holds the bounds of min, which sizes
    // the third box.
    p.getTextBounds(min, 0, min.length(), boundsHour);

    float startDay = padding;
    // Each box is its text width plus one gap on each side. Boxes are 43/240 of h apart.
    float endDay = startDay + gap * 2 + boundsNumberDay.width() ;
    float startHour = endDay + h * 43 / 240f;
    float endHour = startHour + gap * 2 + boundsDay.width();
    float startMin = endHour + h * 43 / 240f;
    float endMin = startMin + gap * 2 + boundsHour.width();

    p.setColor(borderColor);
    p.setStyle(Paint.Style.STROKE);
    p.setStrokeWidth(h * 1.3f / 240f);
    // Dashes are 8 on and 4 off in design units. The dash and stroke style stay on the paint until
    // they are reset before the text is drawn.
    p.setPathEffect(new DashPathEffect(new float[] { h * 8 / 240f, h * 4 / 240f }, 0));

    Drawable corner1 = context.getDrawable(R.drawable.im_icon_coundown_style_18);
    Drawable corner2 = context.getDrawable(R.drawable.im_icon_coundown_style_18_1);
    // Corner sizes are computed once and reused for all three boxes.
    int width_corner2 = (int) (h * 36.96f / 240f);
    int height_corner2 = (int) (h * 47.63f / 240f);
    RectF rf1 = new RectF(startDay, padding, endDay, padding + h * 72 / 240f);
    drawCv.drawRoundRect(rf1, padWV, padWV, p);

    // Corner 1 (top-left)

    int leftOffset_1 = (int) (rf1.left - h * 12 / 240);
    // h * 24 / 240 is integer division and truncates before the subtraction, so h = 250 gives an
    // offset of 25, not 25.0.
    int topOffset_1 = (int) (rf1.top - h * 24 / 240);
    int width_1 = (int) (h * 29.43f / 240f);
    int height_1 = (int) (h * 48.31f / 240f);
    corner1.setBounds(leftOffset_1, topOffset_1, leftOffset_1 + width_1, topOffset_1 + height_1);
    corner1.draw(drawCv);

    // Corner 2 (bottom-right)

    int leftOffset_2 = (int) (rf1.right - h * 23 / 240);
    int topOffset_2 = (int) (rf1.bottom - h * 29 / 240);
    int width_2 = width_corner2;
    int height_2 = height_corner2;
    corner2.setBounds(leftOffset_2, topOffset_2, leftOffset_2 + width_2, topOffset_2 + height_2);
    corner2.draw(drawCv);

    RectF rf2 = new RectF(startHour, padding, endHour, padding + h * 72 / 240f);
    drawCv.drawRoundRect(rf2, padWV, padWV, p);

    // Corner 1 (top-left)
    leftOffset_1 = (int) (rf2.left - h * 12 / 240);
    topOffset_1 = (int) (rf2.top - h * 24 / 240);
    corner1.setBounds(leftOffset_1, topOffset_1, leftOffset_1 + width_1, topOffset_1 + height_1);
    corner1.draw(drawCv);

    // Corner 2 (bottom-right)
    leftOffset_2 = (int) (rf2.right - h * 23 / 240);
    topOffset_2 = (int) (rf2.bottom - h * 29 / 240);
    corner2.setBounds(leftOffset_2, topOffset_2, leftOffset_2 + width_2, topOffset_2 + height_2);
    corner2.draw(drawCv);

    RectF rf3 = new RectF(startMin, padding, endMin, padding + h * 72 / 240f);
    drawCv.drawRoundRect(rf3, padWV, padWV, p);

    // Corner 1 (top-left)
    leftOffset_1 = (int) (rf3.left - h * 12 / 240);
    topOffset_1 = (int) (rf3.top - h * 24 / 240);
    corner1.setBounds(leftOffset_1, topOffset_1, leftOffset_1 + width_1, topOffset_1 + height_1);
    corner1.draw(drawCv);

    // Corner 2 (bottom-right)
    leftOffset_2 = (int) (rf3.right - h * 23 / 240);
    topOffset_2 = (int) (rf3.bottom - h * 29 / 240);
    corner2.setBounds(leftOffset_2, topOffset_2, leftOffset_2 + width_2, topOffset_2 + height_2);
    corner2.draw(drawCv);

    // Text must be filled and undashed, so the stroke style and dash effect from the boxes are
    // dropped here.
    p.setStyle(Paint.Style.FILL);
    p.setPathEffect(null);
    p.setColor(item.getColorAt(0));
    // Half the intended digit size is added to the baseline to push the digits down toward the box
    // centre.
    float textShift = singleSize / 2f;
    drawCv.drawText(day, RectWidthPart.from(rf1, 2f, rf1.left), RectHeightPart.from(rf1, 2f, rf1.top) + textShift, p);
    drawCv.drawText(hour, RectWidthPart.from(rf2, 2f, rf2.left), RectHeightPartShifted.from(rf2, 2f, rf2.top, textShift), p);
    drawCv.drawText(min, RectWidthPart.from(rf3, 2f, rf3.left), RectHeightPartShifted.from(rf3, 2f, rf3.top, textShift), p);
    // The label is picked from parts[0], the remaining day count, not from today's date.
    String dayOfWeak = WeekdayNames.label(parts[0], context);
    WidgetUtils.setFontFromAsset(context, p, item.getFontAt(1));
    o_2.g(h * 13, 240f, w, p, dayOfWeak);
    // Unit labels sit 31/240 of h below each box bottom and are centred on the box.
    drawCv.drawText(dayOfWeak, RectWidthPart.from(rf1, 2f, rf1.left), rf1.height() + rf1.top + h * 31 / 240f, p);
    drawCv.drawText(context.getString(R.string.hours), RectWidthPart.from(rf2, 2f, rf2.left), rf2.height() + rf2.top + h * 31 / 240f, p);
    drawCv.drawText(context.getString(R.string.minutes), RectWidthPart.from(rf3, 2f, rf3.left), rf3.height() + rf3.top + h * 31 / 240f, p);

    Bitmap scaled = IconDrawer.scaleBitmap(thumb);
    p.setFlags(Paint.FILTER_BITMAP_FLAG);
    // The width is capped at 295/240 of h, using integer division, and the height keeps the aspect
    // ratio. For example, with h = 480 and a scaled strip of 800×400, bW = 590 and kc = 295.
    float bW = Math.min(scaled.getWidth(), h * 295 / 240);
    float kc = scaled.getHeight() * bW / scaled.getWidth();
    // The strip is centred at (346, 74) in 240-high design units.
    float center_x_bm = h * 346 / 240f;
    float center_y_bm = h * 74 / 240f;
    cv.drawBitmap(scaled, null,
        new RectF(center_x_bm - bW / 2, center_y_bm - kc / 2, center_x_bm + bW / 2, center_y_bm + kc / 2), p);
    // Both intermediate bitmaps are released only after drawBitmap has copied them into b. Moving
    // this earlier would draw recycled bitmaps.
    thumb.recycle();
    scaled.recycle();
    // The border is drawn last so it sits above everything else.
    WeatherBorderDrawer.drawBorder(context, w, h, cv, item);
    return b;
  }

  /**
   * Square widget (240×240 base).
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  public static Bitmap drawSquareCountdown(Context context, ItemRemiWidget item) {
    // Square variant with only the day and hour boxes, laid out like drawCountdownCard.
    final int s = SizeUtil.widgetSize(context, 7, 10, 1000);
    Bitmap    b = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
    final Canvas cv = z_2.c(b, context, s, s, item);

    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    p.setTextAlign(Paint.Align.CENTER);
    WidgetUtils.setFontFromAsset(context, p, item.getFontAt(0));

    final float padding    = s * 40f / 240f;
    final float padWV      = s * 5f / 240f;
    final float singleSize = s * 27f / 240f;

    int[] parts  = remainingParts(item.getTime());
    final String day = WidgetUtils.formatTwoDigits(parts[0]);
    final String hour = WidgetUtils.formatTwoDigits(parts[1]);

    final int borderColor = Color.rgb(
            Math.max(0, Color.red(item.getColorAt(0)) - 30),
            Math.max(0, Color.green(item.getColorAt(0)) - 30),
            Math.max(0, Color.blue(item.getColorAt(0)) - 30));

    Bitmap thumb = Bitmap.createBitmap(s * 2, s, Bitmap.Config.ARGB_8888);
    Canvas drawCv = new Canvas(thumb);

    final float gap = s * 8f / 240f;

    Rect boundsNumberDay = i9_2.f(s, singleSize, p, "20");
    Rect boundsDay = TextMeasure.measure(day, p, day, 0, boundsNumberDay);
    // getTextBounds overwrites boundsDay with the bounds of hour, which sizes the second box.
    p.getTextBounds(hour, 0, hour.length(), boundsDay);

    float startDay = padding;
    float endDay = startDay + gap * 2 + boundsNumberDay.width() ;
    float startHour = s * 43 / 240f + endDay;
    float endHour = startHour + gap * 2 + boundsDay.width();

    p.setColor(borderColor);
    p.setStyle(Paint.Style.STROKE);
    p.setStrokeWidth(s * 1.3f / 240f);
    p.setPathEffect(new DashPathEffect(new float[] { s * 8 / 240f, s * 4 / 240f }, 0));

    Drawable corner1 = context.getDrawable(R.drawable.im_icon_coundown_style_18);
    Drawable corner2 = context.getDrawable(R.drawable.im_icon_coundown_style_18_1);
    int width_corner2 = (int) (s * 36.96f / 240f);
    int height_corner2 = (int) (s * 47.63f / 240f);
    RectF rf1 = new RectF(startDay, padding, endDay, padding + s * 72 / 240f);
    drawCv.drawRoundRect(rf1, padWV, padWV, p);

    // Corner 1 (top-left)

    int leftOffset_1 = (int) (rf1.left - s * 12 / 240);
    int topOffset_1 = (int) (rf1.top - s * 24 / 240);
    int width_1 = (int) (s * 29.43f / 240f);
    int height_1 = (int) (s * 48.31f / 240f);
    corner1.setBounds(leftOffset_1, topOffset_1, leftOffset_1 + width_1, topOffset_1 + height_1);
    corner1.draw(drawCv);

    // Corner 2 (bottom-right)

    int leftOffset_2 = (int) (rf1.right - s * 23 / 240);
    int topOffset_2 = (int) (rf1.bottom - s * 29 / 240);
    int width_2 = width_corner2;
    int height_2 = height_corner2;
    corner2.setBounds(leftOffset_2, topOffset_2, leftOffset_2 + width_2, topOffset_2 + height_2);
    corner2.draw(drawCv);

    RectF rf2 = new RectF(startHour, padding, endHour, padding + s * 72 / 240f);
    drawCv.drawRoundRect(rf2, padWV, padWV, p);

    // Corner 1 (top-left)
    leftOffset_1 = (int) (rf2.left - s * 12 / 240);
    topOffset_1 = (int) (rf2.top - s * 24 / 240);
    corner1.setBounds(leftOffset_1, topOffset_1, leftOffset_1 + width_1, topOffset_1 + height_1);
    corner1.draw(drawCv);

    // Corner 2 (bottom-right)
    leftOffset_2 = (int) (rf2.right - s * 23 / 240);
    topOffset_2 = (int) (rf2.bottom - s * 29 / 240);
    corner2.setBounds(leftOffset_2, topOffset_2, leftOffset_2 + width_2, topOffset_2 + height_2);
    corner2.draw(drawCv);

    p.setStyle(Paint.Style.FILL);
    p.setPathEffect(null);
    p.setColor(item.getColorAt(0));
    float textShift = singleSize / 2f;
    drawCv.drawText(day, RectWidthPart.from(rf1, 2f, rf1.left), RectHeightPart.from(rf1, 2f, rf1.top) + textShift, p);
    drawCv.drawText(hour, RectWidthPart.from(rf2, 2f, rf2.left), RectHeightPartShifted.from(rf2, 2f, rf2.top, textShift), p);
    String dayOfWeak = WeekdayNames.label(parts[0], context);
    WidgetUtils.setFontFromAsset(context, p, item.getFontAt(1));
    o_2.g(s * 13, 240f, s, p, dayOfWeak);
    drawCv.drawText(dayOfWeak, RectWidthPart.from(rf1, 2f, rf1.left), rf1.height() + rf1.top + s * 31 / 240f, p);
    drawCv.drawText(context.getString(R.string.hours), RectWidthPart.from(rf2, 2f, rf2.left), rf2.height() + rf2.top + s * 31 / 240f, p);

    Bitmap scaled = IconDrawer.scaleBitmap(thumb);
    p.setFlags(Paint.FILTER_BITMAP_FLAG);
    // The strip is at most s minus 20/240 of s wide, centred horizontally, with its top 10/240 of
    // s from the top edge.
    float bW = Math.min(scaled.getWidth(), s - s * 20 / 240);
    float kc = scaled.getHeight() * bW / scaled.getWidth();
    cv.drawBitmap(scaled, null,
            new RectF((s - bW) / 2, s * 10 / 240f, (s + bW) / 2, s * 10 / 240f + kc), p);
    thumb.recycle();
    scaled.recycle();
    WeatherBorderDrawer.drawBorder(context, s, s, cv, item);
    return b;
  }

  /**
   * Countdown widget with three gradient cards and unit labels below them.
   * X positions are scaled from a 512-wide design, Y positions from a 240-high one.
   */
  public static Bitmap drawGradientCountdown(Context context, ItemRemiWidget item) {
    final int base = SizeUtil.widgetSize(context, 7, 10, 1000);
    final int h    = scaleForLayout(base, item.getStyle());
    final Bitmap    b  = Bitmap.createBitmap(base, h, Bitmap.Config.ARGB_8888);
    final Canvas cv = z_2.c(b, context, base, h, item);

    int[] parts = remainingParts(item.getTime());

    int widthS = base;

    // Lightens each channel by 40, capped at 255, for the gradient start. The stop colour darkens
    // by 30, floored at 0. For example, (230, 100, 10) gives (255, 140, 50) and (200, 70, 0).
    int startColorGradient = Color.rgb(
        Math.min(255, Color.red(item.getColorAt(0)) + 40),
        Math.min(255, Color.green(item.getColorAt(0)) + 40),
        Math.min(255, Color.blue(item.getColorAt(0)) + 40));
    int stopColorGradient = Color.rgb(
        Math.max(0, Color.red(item.getColorAt(0)) - 30),
        Math.max(0, Color.green(item.getColorAt(0)) - 30),
        Math.max(0, Color.blue(item.getColorAt(0)) - 30));

    final float cardTop = h * 121.01f / 240f;
    final float cardBottom = f_2.c(h, 40.76F, 240F, h);

    // One vertical gradient is shared by all three cards because they have the same top and
    // bottom. Null positions spread the two colours evenly.
    LinearGradient gradient = new LinearGradient(
        0, cardTop,
        0, cardBottom,
        new int[] { startColorGradient, item.getColorAt(0) },
        null,
        Shader.TileMode.REPEAT);

    // OUTER blur draws only the glow outside a shape. Its radius is widthS / 50, so 20 for a width
    // of 1000.
    BlurMaskFilter blurMaskFilter = new BlurMaskFilter(
        widthS / 50f,
        BlurMaskFilter.Blur.OUTER);

    final float radius_back_ground = widthS * 7 / 512f;
    final float padBlue = widthS * 10 / 512f;
    final float size = h * 1.8f / 240f;

    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    p.setStrokeWidth(size);
    p.setStrokeCap(Paint.Cap.ROUND);
    p.setStrokeJoin(Paint.Join.ROUND);
    p.setColor(item.getColorAt(0));

    WidgetUtils.setFontFromAsset(context, p, item.getFontAt(0));
    float size_max_two = widthS * 54 / 512f;
    float size_max = h * 34 / 240f;

    // Uses the smaller of the sizes that fit the hour and minute strings, so both fixed-width
    // cards share one digit size. The day card instead widens to fit its text.
    p.setTextSize(Math.min(WidgetRenderer.computeSingleTextSize(size_max_two, size_max, p,
        WidgetUtils.formatTwoDigits(parts[1])), WidgetRenderer.computeSingleTextSize(size_max_two, size_max, p,
        WidgetUtils.formatTwoDigits(parts[2]))));
    p.setTextAlign(Paint.Align.CENTER);
    // Middle card

    RectF middleRect = new RectF(
        widthS * 221f / 512f,
        cardTop,
        widthS * 291f / 512f,
        cardBottom);

    // Each card is drawn twice: a blurred glow pass in the solid colour, then the gradient fill.
    // The mask filter must be cleared before the fill or the fill would also be blurred.
    p.setMaskFilter(blurMaskFilter);
    cv.drawRoundRect(middleRect, radius_back_ground, radius_back_ground, p);
    p.setMaskFilter(null);
    p.setShader(gradient);
    cv.drawRoundRect(middleRect, radius_back_ground, radius_back_ground, p);
    p.setShader(null);

    p.setColor(item.getColorAt(1));
    String middleText = WidgetUtils.formatTwoDigits(parts[1]);
    float textBaseline = f_2.c(h, 63.76F, 240F, h);
    // widthS / 2 is the middle card centre, since (221 + 291) / 2 = 256 of 512.
    cv.drawText(middleText,
        widthS / 2f, textBaseline, p);
    p.setColor(stopColorGradient);

    // All three cards share this line height, since they have the same top and bottom
    float centerYMiddle = RectHeightPart.from(middleRect, 2f, middleRect.top);
    // Every line end is inset by half the stroke width so the round caps stay inside the card
    // edges.
    float padSide = 7.5f * h / 240f;
    p.setStyle(Paint.Style.STROKE);
    cv.drawLine(middleRect.left + size / 2, centerYMiddle,
        middleRect.right - size / 2, centerYMiddle,
        p);

    cv.drawLine(middleRect.left + size / 2, centerYMiddle - padSide,
        middleRect.left + size / 2, centerYMiddle + padSide,
        p);

    cv.drawLine(middleRect.right - size / 2, centerYMiddle - padSide,
        middleRect.right - size / 2, centerYMiddle + padSide,
        p);
    p.setStyle(Paint.Style.FILL);

    // The colour is reset because the glow pass takes the paint colour, which the lines left as
    // the stop colour.
    p.setColor(item.getColorAt(0));
    RectF rightRect = new RectF(
        widthS * 314.85f / 512f,
        cardTop,
        widthS * 384.85f / 512f,
        cardBottom);

    p.setMaskFilter(blurMaskFilter);
    cv.drawRoundRect(rightRect, radius_back_ground, radius_back_ground, p);
    p.setMaskFilter(null);
    p.setShader(gradient);
    cv.drawRoundRect(rightRect, radius_back_ground, radius_back_ground, p);
    p.setShader(null);

    p.setColor(item.getColorAt(1));
    // 349.85 is the midpoint of the right card, 314.85 to 384.85.
    cv.drawText(WidgetUtils.formatTwoDigits(parts[2]),
        widthS * 349.85f / 512f, textBaseline, p);

    p.setColor(stopColorGradient);
    p.setStyle(Paint.Style.STROKE);
    cv.drawLine(rightRect.left + size / 2, centerYMiddle,
        rightRect.right - size / 2, centerYMiddle,
        p);

    float right_line_right_rect = rightRect.left + size / 2;
    cv.drawLine(right_line_right_rect, centerYMiddle - padSide,
        right_line_right_rect, centerYMiddle + padSide,
        p);

    cv.drawLine(rightRect.right - size / 2, centerYMiddle - padSide,
        rightRect.right - size / 2, centerYMiddle + padSide,
        p);
    p.setStyle(Paint.Style.FILL);

    String dayFormat = WidgetUtils.formatTwoDigits(parts[0]);
    Rect bounds = new Rect();
    p.getTextBounds(dayFormat, 0 , dayFormat.length(), bounds);
    p.setColor(item.getColorAt(0));
    p.setMaskFilter(blurMaskFilter);
    // The left card's right edge is fixed at 197/512. It grows leftward to fit the day digits,
    // measured at the current digit size, plus padBlue on each side.
    float startDay = widthS * 197f / 512f - padBlue * 2 - bounds.width();
    RectF leftRect = new RectF(
        startDay,
        cardTop,
        widthS * 197f / 512f,
        cardBottom);

    cv.drawRoundRect(leftRect, radius_back_ground, radius_back_ground, p);
    p.setMaskFilter(null);
    p.setShader(gradient);
    cv.drawRoundRect(leftRect, radius_back_ground, radius_back_ground, p);
    p.setShader(null);

    p.setColor(item.getColorAt(1));
    cv.drawText(dayFormat,
        RectWidthPart.from(leftRect, 2f, leftRect.left),
        textBaseline, p);
    p.setColor(stopColorGradient);
    p.setStyle(Paint.Style.STROKE);
    cv.drawLine(leftRect.left + size / 2, centerYMiddle,
        leftRect.right - size / 2, centerYMiddle,
        p);

    cv.drawLine(leftRect.left + size / 2, centerYMiddle - padSide,
        leftRect.left + size / 2, centerYMiddle + padSide,
        p);

    cv.drawLine(leftRect.right - size / 2, centerYMiddle - padSide,
        leftRect.right - size / 2, centerYMiddle + padSide,
        p);
    p.setStyle(Paint.Style.FILL);

    p.setColor(item.getColorAt(1));
    float colonBaseline = f_2.c(h, 65.76F, 240F, h);
    // Colons sit in the gaps between cards: 209 is midway between 197 and 221, and 303 is roughly
    // midway between 291 and 314.85.
    cv.drawText(":", widthS * 209f / 512f, colonBaseline, p);
    cv.drawText(":", widthS * 303f / 512f, colonBaseline, p);

    WidgetUtils.setFontFromAsset(context, p, item.getFontAt(1));
    ArrayList<String> text = new ArrayList<>();
    String d = WeekdayNames.label(parts[0], context);
    text.add(d);
    String h_ = context.getString(R.string.hours);
    text.add(h_);
    String m = context.getString(R.string.minutes);
    text.add(m);
    // One size must fit all three labels. List order is left, middle, right.
    float suffixSize = WidgetRenderer.computeFittingTextSize(0, 0, base, h * 13 / 240, p, text);
    p.setTextSize(suffixSize);
    d = text.get(0);
    // Unit labels under the left, middle and right cards
    float labelBaseline = h - h * 21 / 240f;
    cv.drawText(d, RectWidthPart.from(leftRect, 2f, leftRect.left),
        labelBaseline, p);
    cv.drawText(text.get(1), RectWidthPart.from(middleRect, 2f, middleRect.left),
        labelBaseline, p);
    cv.drawText(text.get(2), RectWidthPart.from(rightRect, 2f, rightRect.left),
        labelBaseline, p);

    WeatherBorderDrawer.drawBorder(context, base, h, cv, item);
    return b;
  }

}
