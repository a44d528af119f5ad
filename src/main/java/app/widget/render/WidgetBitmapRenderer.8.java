package app.widget.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.fragment.app.o_2;
import androidx.work.z_2;

import align.CenterAlign;

import com.applovin.impl.i9_2;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import app.draw.IconDrawer;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;

import labels.WeekdayNames;

import text.TextFit;

import util.SizeUtil;

public final class WidgetBitmapRenderer {

    /**
     * Draws days, hours and minutes as three colored boxes in one row, scaled to fit a widget
     * whose height comes from the style.
     */
    public static Bitmap drawThreeUnitWidget(Context context, ItemRemiWidget itemRemiWidget) {
        int width = SizeUtil.widgetSize(context, 7, 10, 1000);
        int height = scaleForLayout(width, itemRemiWidget.getStyle());
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = z_2.c(bitmap, context, width, height, itemRemiWidget);
        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));
        // Every fixed number below is on a 240-unit grid scaled by the widget height. At height
        // 480, margin is 8, corner is 18 and textSize is 72.
        float scale = height;
        float margin = 4.0f * scale / 240.0f;
        float corner = 9.0f * scale / 240.0f;
        float textSize = height * 36 / 240.0f;
        // Indexes 0, 1 and 2 are read as days, hours and minutes, so the returned array needs at
        // least three entries.
        int[] parts = remainingParts(itemRemiWidget.getTime());
        String daysText = WidgetUtils.formatTwoDigits(parts[0]);
        String hoursText = WidgetUtils.formatTwoDigits(parts[1]);
        String minutesText = WidgetUtils.formatTwoDigits(parts[2]);
        // The boxes are drawn on a double-width strip that is fitted into the widget afterwards
        Bitmap strip = Bitmap.createBitmap(width * 2, height, config);
        Canvas stripCanvas = new Canvas(strip);
        float widthF = width;
        Rect daysBounds = i9_2.f(widthF, textSize, paint, "20");
        Rect hoursBounds = TextBounds.measure(daysText, paint, daysText, 0, daysBounds);
        Rect minutesBounds = TextBounds.measure(hoursText, paint, hoursText, 0, hoursBounds);
        paint.getTextBounds(minutesText, 0, minutesText.length(), minutesBounds);
        float padding = 12.5f * scale / 240.0f * 2.0f;
        // Each box is as wide as its measured text plus padding. Padding is 25 units, 12.5 per
        // side, so the digits have room on both sides.
        float daysRight = margin + padding + daysBounds.width();
        paint.setColor(itemRemiWidget.getColorAt(0));
        float boxBottom = height * 91 / 240.0f + margin;
        RectF daysBox = new RectF(margin, margin, daysRight, boxBottom);
        stripCanvas.drawRoundRect(daysBox, corner, corner, paint);
        float gap = height * 45 / 240.0f;
        float hoursLeft = daysRight + gap;
        RectF hoursBox = new RectF(hoursLeft, margin, hoursLeft + padding + hoursBounds.width(), boxBottom);
        stripCanvas.drawRoundRect(hoursBox, corner, corner, paint);
        // This equals hoursBox.right + gap, so the three boxes are spaced evenly.
        float minutesLeft = gap + padding + hoursBounds.width() + hoursLeft;
        RectF minutesBox = new RectF(minutesLeft, margin, minutesLeft + padding + minutesBounds.width(), boxBottom);
        stripCanvas.drawRoundRect(minutesBox, corner, corner, paint);
        paint.setColor(itemRemiWidget.getColorAt(1));
        float daysCenterX = BaseDialog.centerX(daysBox, 2.0f, daysBox.left);
        float daysCenterY = RectCenter.centerY(daysBox, 2.0f, daysBox.top);
        float halfText = textSize / 2.0f;
        // The baseline sits half a text size below the box center so the digits look roughly
        // centered in the box.
        stripCanvas.drawText(daysText, daysCenterX, daysCenterY + halfText, paint);
        stripCanvas.drawText(hoursText, BaseDialog.centerX(hoursBox, 2.0f, hoursBox.left), PathDrawer.offsetCenterY(hoursBox, 2.0f, hoursBox.top, halfText), paint);
        stripCanvas.drawText(minutesText, BaseDialog.centerX(minutesBox, 2.0f, minutesBox.left), PathDrawer.offsetCenterY(minutesBox, 2.0f, minutesBox.top, halfText), paint);
        String daysLabel = WeekdayNames.label(parts[0], context);
        // The numerals use font 0 and the labels use font 1. The switch must happen after all
        // digits are drawn.
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(1));
        o_2.g(height * 14, 240.0f, widthF, paint, daysLabel);
        float daysLabelX = BaseDialog.centerX(daysBox, 2.0f, daysBox.left);
        float daysTop = daysBox.top;
        float daysBottom = daysBox.height() + daysTop;
        float labelOffset = height * 24 / 240.0f;
        // Labels hang below each box, with the baseline labelOffset under the box bottom.
        stripCanvas.drawText(daysLabel, daysLabelX, daysBottom + labelOffset, paint);
        String hoursLabel = context.getString(R.string.hours);
        float hoursLabelX = BaseDialog.centerX(hoursBox, 2.0f, hoursBox.left);
        float hoursTop = hoursBox.top;
        stripCanvas.drawText(hoursLabel, hoursLabelX, hoursBox.height() + hoursTop + labelOffset, paint);
        String minutesLabel = context.getString(R.string.minutes);
        float minutesLabelX = BaseDialog.centerX(minutesBox, 2.0f, minutesBox.left);
        float minutesTop = minutesBox.top;
        stripCanvas.drawText(minutesLabel, minutesLabelX, minutesBox.height() + minutesTop + labelOffset, paint);
        float inset = 1.5f * scale / 240.0f;
        float halfBand = height * 9 / 240.0f;
        float middleY = RectCenter.centerY(daysBox, 2.0f, daysBox.top);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        // DST_OVER puts the bands behind what is already drawn on the strip
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        float bandLeft = daysBox.left - inset;
        float bandTop = middleY - halfBand;
        float bandRight = daysBox.right + inset;
        float bandBottom = middleY + halfBand;
        // The bands are wider than each box by inset on both sides and sit behind it, so only thin
        // slivers of the second color show past the box edges. At height 240 a band is 18 tall and
        // sticks out 1.5 on each side.
        stripCanvas.drawRoundRect(bandLeft, bandTop, bandRight, bandBottom, inset, inset, paint);
        stripCanvas.drawRoundRect(hoursBox.left - inset, bandTop, hoursBox.right + inset, bandBottom, inset, inset, paint);
        stripCanvas.drawRoundRect(minutesBox.left - inset, bandTop, minutesBox.right + inset, bandBottom, inset, inset, paint);
        // The transfer mode has to be cleared here. Otherwise the divider lines below would also
        // land behind the boxes and vanish.
        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.6f * scale / 240.0f);
        // setAlpha keeps the RGB of the current color, so the lines are the label color at about
        // half opacity.
        paint.setAlpha(130);
        stripCanvas.drawLine(daysBox.left, middleY, daysBox.right, middleY, paint);
        stripCanvas.drawLine(hoursBox.left, middleY, hoursBox.right, middleY, paint);
        stripCanvas.drawLine(minutesBox.left, middleY, minutesBox.right, middleY, paint);
        paint.setStyle(style);
        // Full opacity is restored before the strip is drawn onto the widget.
        paint.setAlpha(255);
        Bitmap cropped = IconDrawer.crop(strip);
        // setFlags replaces the whole flag set, so from here anti-aliasing is off and only bitmap
        // filtering is on, which smooths the scaled-down strip drawn next.
        paint.setFlags(2);
        // The strip is never scaled up, only shrunk to fit. The cap is 452/240 of the height, so
        // at height 240 the counters are at most 452 wide.
        float drawWidth = Math.min(cropped.getWidth(), height * 452 / 240.0f);
        // This keeps the cropped strip's aspect ratio. A 600x120 crop capped at 452 becomes
        // 452x90.4.
        float drawHeight = cropped.getHeight() * drawWidth / cropped.getWidth();
        // The row is centered vertically at 167/240 of the height, below the middle of the widget.
        float centerY = height * 167 / 240.0f;
        float halfHeight = drawHeight / 2.0f;
        canvas.drawBitmap(cropped, (Rect) null, new RectF((widthF - drawWidth) / 2.0f, centerY - halfHeight, (widthF + drawWidth) / 2.0f, centerY + halfHeight), paint);
        // The strips are freed right after drawing and must not be touched again. Only the
        // returned bitmap outlives this method.
        strip.recycle();
        cropped.recycle();
        // The border is drawn last so it lies over the counters.
        WeatherBorderDrawer.draw(context, width, height, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * Square variant of the three-box layout. All sizes scale from the side length, and the gap
     * between boxes is 20/240 instead of 45/240.
     */
    public static Bitmap drawThreeUnitSquareWidget(Context context, ItemRemiWidget itemRemiWidget) {
        int size = SizeUtil.widgetSize(context, 7, 10, 1000);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);
        Canvas canvas = z_2.c(bitmap, context, size, size, itemRemiWidget);
        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));
        float scale = size;
        float margin = 4.0f * scale / 240.0f;
        float corner = 9.0f * scale / 240.0f;
        float textSize = size * 36 / 240.0f;
        int[] parts = remainingParts(itemRemiWidget.getTime());
        String daysText = WidgetUtils.formatTwoDigits(parts[0]);
        String hoursText = WidgetUtils.formatTwoDigits(parts[1]);
        String minutesText = WidgetUtils.formatTwoDigits(parts[2]);
        Bitmap strip = Bitmap.createBitmap(size * 2, size, config);
        Canvas stripCanvas = new Canvas(strip);
        Rect daysBounds = i9_2.f(scale, textSize, paint, "20");
        Rect hoursBounds = TextBounds.measure(daysText, paint, daysText, 0, daysBounds);
        Rect minutesBounds = TextBounds.measure(hoursText, paint, hoursText, 0, hoursBounds);
        paint.getTextBounds(minutesText, 0, minutesText.length(), minutesBounds);
        float padding = 12.5f * scale / 240.0f * 2.0f;
        float daysRight = margin + padding + daysBounds.width();
        paint.setColor(itemRemiWidget.getColorAt(0));
        float boxBottom = size * 91 / 240.0f + margin;
        RectF daysBox = new RectF(margin, margin, daysRight, boxBottom);
        stripCanvas.drawRoundRect(daysBox, corner, corner, paint);
        float gap = size * 20 / 240.0f;
        float hoursLeft = daysRight + gap;
        RectF hoursBox = new RectF(hoursLeft, margin, hoursLeft + padding + hoursBounds.width(), boxBottom);
        stripCanvas.drawRoundRect(hoursBox, corner, corner, paint);
        float minutesLeft = gap + padding + hoursBounds.width() + hoursLeft;
        RectF minutesBox = new RectF(minutesLeft, margin, minutesLeft + padding + minutesBounds.width(), boxBottom);
        stripCanvas.drawRoundRect(minutesBox, corner, corner, paint);
        paint.setColor(itemRemiWidget.getColorAt(1));
        float daysCenterX = BaseDialog.centerX(daysBox, 2.0f, daysBox.left);
        float daysCenterY = RectCenter.centerY(daysBox, 2.0f, daysBox.top);
        float halfText = textSize / 2.0f;
        stripCanvas.drawText(daysText, daysCenterX, daysCenterY + halfText, paint);
        stripCanvas.drawText(hoursText, BaseDialog.centerX(hoursBox, 2.0f, hoursBox.left), PathDrawer.offsetCenterY(hoursBox, 2.0f, hoursBox.top, halfText), paint);
        stripCanvas.drawText(minutesText, BaseDialog.centerX(minutesBox, 2.0f, minutesBox.left), PathDrawer.offsetCenterY(minutesBox, 2.0f, minutesBox.top, halfText), paint);
        String daysLabel = WeekdayNames.label(parts[0], context);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(1));
        o_2.g(size * 16, 240.0f, scale, paint, daysLabel);
        float daysLabelX = BaseDialog.centerX(daysBox, 2.0f, daysBox.left);
        float daysTop = daysBox.top;
        float daysBottom = daysBox.height() + daysTop;
        float labelOffset = size * 24 / 240.0f;
        stripCanvas.drawText(daysLabel, daysLabelX, daysBottom + labelOffset, paint);
        String hoursLabel = context.getString(R.string.hours);
        float hoursLabelX = BaseDialog.centerX(hoursBox, 2.0f, hoursBox.left);
        float hoursTop = hoursBox.top;
        stripCanvas.drawText(hoursLabel, hoursLabelX, hoursBox.height() + hoursTop + labelOffset, paint);
        String minutesLabel = context.getString(R.string.minutes);
        float minutesLabelX = BaseDialog.centerX(minutesBox, 2.0f, minutesBox.left);
        float minutesTop = minutesBox.top;
        stripCanvas.drawText(minutesLabel, minutesLabelX, minutesBox.height() + minutesTop + labelOffset, paint);
        float inset = 1.5f * scale / 240.0f;
        float halfBand = size * 9 / 240.0f;
        float middleY = RectCenter.centerY(daysBox, 2.0f, daysBox.top);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        float bandLeft = daysBox.left - inset;
        float bandTop = middleY - halfBand;
        float bandRight = daysBox.right + inset;
        float bandBottom = halfBand + middleY;
        stripCanvas.drawRoundRect(bandLeft, bandTop, bandRight, bandBottom, inset, inset, paint);
        stripCanvas.drawRoundRect(hoursBox.left - inset, bandTop, hoursBox.right + inset, bandBottom, inset, inset, paint);
        stripCanvas.drawRoundRect(minutesBox.left - inset, bandTop, minutesBox.right + inset, bandBottom, inset, inset, paint);
        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.6f * scale / 240.0f);
        paint.setAlpha(130);
        stripCanvas.drawLine(daysBox.left, middleY, daysBox.right, middleY, paint);
        stripCanvas.drawLine(hoursBox.left, middleY, hoursBox.right, middleY, paint);
        stripCanvas.drawLine(minutesBox.left, middleY, minutesBox.right, middleY, paint);
        paint.setStyle(style);
        paint.setAlpha(255);
        Bitmap cropped = IconDrawer.crop(strip);
        paint.setFlags(2);
        // The strip may be at most the side length minus one gap wide, leaving margin at the
        // edges. It is never scaled up.
        float drawWidth = Math.min(cropped.getWidth(), scale - gap);
        float drawHeight = cropped.getHeight() * drawWidth / cropped.getWidth();
        canvas.drawBitmap(cropped, (Rect) null, new RectF((scale - drawWidth) / 2.0f, CenterAlign.centeredTop(scale, drawHeight, 2.0f, gap), (drawWidth + scale) / 2.0f, o_2.b(scale, drawHeight, 2.0f, gap)), paint);
        strip.recycle();
        cropped.recycle();
        WeatherBorderDrawer.draw(context, size, size, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * Square layout with two rows: years, months and days on top, hours and minutes below. Each
     * row is drawn on its own strip and placed in one half of the square.
     */
    public static Bitmap drawFiveUnitSquareWidget(Context context, ItemRemiWidget itemRemiWidget) {
        int size = SizeUtil.widgetSize(context, 7, 10, 1000);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);
        Canvas canvas = z_2.c(bitmap, context, size, size, itemRemiWidget);
        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));
        paint.setColor(itemRemiWidget.getColorAt(0));
        float textSize = size * 35 / 240.0f;
        // Indexes 0 to 4 are read as years, months, days, hours and minutes, so the array needs at
        // least five entries.
        int[] parts = calendarParts(itemRemiWidget.getTime());
        String yearsText = WidgetUtils.formatTwoDigits(parts[0]);
        String monthsText = WidgetUtils.formatTwoDigits(parts[1]);
        String daysText = WidgetUtils.formatTwoDigits(parts[2]);
        String hoursText = WidgetUtils.formatTwoDigits(parts[3]);
        String minutesText = WidgetUtils.formatTwoDigits(parts[4]);
        float scale = size;
        Rect yearsBounds = i9_2.f(scale, textSize, paint, "20");
        Rect monthsBounds = TextBounds.measure(yearsText, paint, yearsText, 0, yearsBounds);
        Rect daysBounds = TextBounds.measure(monthsText, paint, monthsText, 0, monthsBounds);
        Rect minutesBounds = TextBounds.measure(hoursText, paint, hoursText, 0, TextBounds.measure(daysText, paint, daysText, 0, daysBounds));
        paint.getTextBounds(minutesText, 0, minutesText.length(), minutesBounds);
        float boxHeight = size * 64 / 240.0f;
        float padding = size * 16 / 240.0f * 2.0f;
        RectF yearsBox = new RectF(0.0f, 0.0f, padding + yearsBounds.width(), boxHeight);
        RectF monthsBox = new RectF(yearsBox.right, 0.0f, yearsBox.right + padding + monthsBounds.width(), boxHeight);
        RectF daysBox = new RectF(monthsBox.right, 0.0f, monthsBox.right + padding + daysBounds.width(), boxHeight);
        RectF hoursBox = new RectF(0.0f, 0.0f, padding + yearsBounds.width(), boxHeight);
        RectF minutesBox = new RectF(hoursBox.right, 0.0f, hoursBox.right + padding + minutesBounds.width(), boxHeight);
        // Years, months and days go on the upper row, hours and minutes on the lower one
        int stripWidth = size * 2;
        Bitmap topStrip = Bitmap.createBitmap(stripWidth, size, config);
        Canvas topCanvas = new Canvas(topStrip);
        Bitmap bottomStrip = Bitmap.createBitmap(stripWidth, size, config);
        Canvas bottomCanvas = new Canvas(bottomStrip);
        float yearsCenterX = BaseDialog.centerX(yearsBox, 2.0f, yearsBox.left);
        float yearsCenterY = RectCenter.centerY(yearsBox, 2.0f, yearsBox.top);
        float halfText = textSize / 2.0f;
        topCanvas.drawText(yearsText, yearsCenterX, yearsCenterY + halfText, paint);
        topCanvas.drawText(monthsText, BaseDialog.centerX(monthsBox, 2.0f, monthsBox.left), PathDrawer.offsetCenterY(monthsBox, 2.0f, monthsBox.top, halfText), paint);
        topCanvas.drawText(daysText, BaseDialog.centerX(daysBox, 2.0f, daysBox.left), PathDrawer.offsetCenterY(daysBox, 2.0f, daysBox.top, halfText), paint);
        bottomCanvas.drawText(hoursText, BaseDialog.centerX(hoursBox, 2.0f, hoursBox.left), PathDrawer.offsetCenterY(hoursBox, 2.0f, hoursBox.top, halfText), paint);
        bottomCanvas.drawText(minutesText, BaseDialog.centerX(minutesBox, 2.0f, minutesBox.left), PathDrawer.offsetCenterY(minutesBox, 2.0f, minutesBox.top, halfText), paint);
        float labelOffset = size * 10 / 240.0f;
        // Counts of 0 and 1 both take the singular label. Only 2 and above use the plural.
        String yearsLabel = parts[0] < 2 ? context.getString(R.string.year) : context.getString(R.string.years);
        String monthsLabel = parts[1] < 2 ? context.getString(R.string.month) : context.getString(R.string.months);
        String daysLabel = WeekdayNames.label(parts[2], context);
        String hoursLabel = context.getString(R.string.hours);
        String minutesLabel = context.getString(R.string.minutes);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(1));
        paint.setTextSize(TextFit.fitSize(scale, labelOffset, paint, daysLabel));
        topCanvas.drawText(yearsLabel, BaseDialog.centerX(yearsBox, 2.0f, yearsBox.left), yearsBox.bottom + labelOffset, paint);
        topCanvas.drawText(monthsLabel, BaseDialog.centerX(monthsBox, 2.0f, monthsBox.left), monthsBox.bottom + labelOffset, paint);
        topCanvas.drawText(daysLabel, BaseDialog.centerX(daysBox, 2.0f, daysBox.left), daysBox.bottom + labelOffset, paint);
        bottomCanvas.drawText(hoursLabel, BaseDialog.centerX(hoursBox, 2.0f, hoursBox.left), hoursBox.bottom + labelOffset, paint);
        bottomCanvas.drawText(minutesLabel, BaseDialog.centerX(minutesBox, 2.0f, minutesBox.left), minutesBox.bottom + labelOffset, paint);
        // Dividers run down to 82/240, past the 64/240 box height, so they also separate the
        // labels.
        float lineBottom = size * 82 / 240.0f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(scale / 240.0f);
        float yearsRight = yearsBox.right;
        // Dividers go only on the right edge of boxes that have a neighbor. There is none after
        // days or after minutes.
        topCanvas.drawLine(yearsRight, 0.0f, yearsRight, lineBottom, paint);
        float monthsRight = monthsBox.right;
        topCanvas.drawLine(monthsRight, 0.0f, monthsRight, lineBottom, paint);
        float hoursRight = hoursBox.right;
        bottomCanvas.drawLine(hoursRight, 0.0f, hoursRight, lineBottom, paint);
        paint.setStyle(Paint.Style.FILL);
        // rowShift moves the two rows toward each other so they don't hug the outer edges.
        float rowShift = size * 8 / 240.0f;
        Bitmap topCropped = IconDrawer.crop(topStrip);
        paint.setFlags(2);
        float maxWidth = size * 220 / 240.0f;
        // Both rows share the 220/240 width cap, but each keeps its own aspect ratio, so the rows
        // can end up with different heights.
        float topWidth = Math.min(topCropped.getWidth(), maxWidth);
        float topHeight = topCropped.getHeight() * topWidth / topCropped.getWidth();
        float half = scale / 2.0f;
        canvas.drawBitmap(topCropped, (Rect) null, new RectF((scale - topWidth) / 2.0f, CenterAlign.centeredTop(half, topHeight, 2.0f, rowShift), (topWidth + scale) / 2.0f, o_2.b(half, topHeight, 2.0f, rowShift)), paint);
        topStrip.recycle();
        topCropped.recycle();
        Bitmap bottomCropped = IconDrawer.crop(bottomStrip);
        float bottomWidth = Math.min(bottomCropped.getWidth(), maxWidth);
        float bottomHeight = bottomCropped.getHeight() * bottomWidth / bottomCropped.getWidth();
        // The bottom row is centered in the lower half, then lifted by rowShift. At size 240 with
        // a 60-high crop it spans 142 to 202.
        canvas.drawBitmap(bottomCropped, (Rect) null, new RectF((scale - bottomWidth) / 2.0f, (half - bottomHeight) / 2.0f + half - rowShift, (bottomWidth + scale) / 2.0f, (bottomHeight + half) / 2.0f + half - rowShift), paint);
        bottomStrip.recycle();
        bottomCropped.recycle();
        WeatherBorderDrawer.draw(context, size, size, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * Wide layout with all five parts in one row. The height comes from the style and the row is
     * centered in the full bitmap.
     */
    public static Bitmap drawFiveUnitWidget(Context context, ItemRemiWidget itemRemiWidget) {
        int width = SizeUtil.widgetSize(context, 7, 10, 1000);
        int height = scaleForLayout(width, itemRemiWidget.getStyle());
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = z_2.c(bitmap, context, width, height, itemRemiWidget);
        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));
        paint.setColor(itemRemiWidget.getColorAt(0));
        float textSize = height * 35 / 240.0f;
        int[] parts = calendarParts(itemRemiWidget.getTime());
        String yearsText = WidgetUtils.formatTwoDigits(parts[0]);
        String monthsText = WidgetUtils.formatTwoDigits(parts[1]);
        String daysText = WidgetUtils.formatTwoDigits(parts[2]);
        String hoursText = WidgetUtils.formatTwoDigits(parts[3]);
        String minutesText = WidgetUtils.formatTwoDigits(parts[4]);
        Bitmap strip = Bitmap.createBitmap(width * 2, height, config);
        Canvas stripCanvas = new Canvas(strip);
        float widthF = width;
        Rect yearsBounds = i9_2.f(widthF, textSize, paint, "20");
        Rect monthsBounds = TextBounds.measure(yearsText, paint, yearsText, 0, yearsBounds);
        Rect daysBounds = TextBounds.measure(monthsText, paint, monthsText, 0, monthsBounds);
        Rect hoursBounds = TextBounds.measure(daysText, paint, daysText, 0, daysBounds);
        Rect minutesBounds = TextBounds.measure(hoursText, paint, hoursText, 0, hoursBounds);
        paint.getTextBounds(minutesText, 0, minutesText.length(), minutesBounds);
        float boxHeight = height * 64 / 240.0f;
        // Padding is 32 units, 16 per side, around each measured number. The boxes touch edge to
        // edge, and dividers mark the boundaries.
        float padding = height * 16 / 240.0f * 2.0f;
        RectF yearsBox = new RectF(0.0f, 0.0f, padding + yearsBounds.width(), boxHeight);
        RectF monthsBox = new RectF(yearsBox.right, 0.0f, yearsBox.right + padding + monthsBounds.width(), boxHeight);
        RectF daysBox = new RectF(monthsBox.right, 0.0f, monthsBox.right + padding + daysBounds.width(), boxHeight);
        RectF hoursBox = new RectF(daysBox.right, 0.0f, daysBox.right + padding + hoursBounds.width(), boxHeight);
        RectF minutesBox = new RectF(hoursBox.right, 0.0f, hoursBox.right + padding + minutesBounds.width(), boxHeight);
        float yearsCenterX = BaseDialog.centerX(yearsBox, 2.0f, yearsBox.left);
        float yearsCenterY = RectCenter.centerY(yearsBox, 2.0f, yearsBox.top);
        float halfText = textSize / 2.0f;
        stripCanvas.drawText(yearsText, yearsCenterX, yearsCenterY + halfText, paint);
        stripCanvas.drawText(monthsText, BaseDialog.centerX(monthsBox, 2.0f, monthsBox.left), PathDrawer.offsetCenterY(monthsBox, 2.0f, monthsBox.top, halfText), paint);
        stripCanvas.drawText(daysText, BaseDialog.centerX(daysBox, 2.0f, daysBox.left), PathDrawer.offsetCenterY(daysBox, 2.0f, daysBox.top, halfText), paint);
        stripCanvas.drawText(hoursText, BaseDialog.centerX(hoursBox, 2.0f, hoursBox.left), PathDrawer.offsetCenterY(hoursBox, 2.0f, hoursBox.top, halfText), paint);
        stripCanvas.drawText(minutesText, BaseDialog.centerX(minutesBox, 2.0f, minutesBox.left), PathDrawer.offsetCenterY(minutesBox, 2.0f, minutesBox.top, halfText), paint);
        String yearsLabel = parts[0] < 2 ? context.getString(R.string.year) : context.getString(R.string.years);
        String monthsLabel = parts[1] < 2 ? context.getString(R.string.month) : context.getString(R.string.months);
        String daysLabel = WeekdayNames.label(parts[2], context);
        String hoursLabel = context.getString(R.string.hours);
        String minutesLabel = context.getString(R.string.minutes);
        float labelOffset = height * 10 / 240.0f;
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(1));
        paint.setTextSize(TextFit.fitSize(widthF, labelOffset, paint, daysLabel));
        stripCanvas.drawText(yearsLabel, BaseDialog.centerX(yearsBox, 2.0f, yearsBox.left), yearsBox.bottom + labelOffset, paint);
        stripCanvas.drawText(monthsLabel, BaseDialog.centerX(monthsBox, 2.0f, monthsBox.left), monthsBox.bottom + labelOffset, paint);
        stripCanvas.drawText(daysLabel, BaseDialog.centerX(daysBox, 2.0f, daysBox.left), daysBox.bottom + labelOffset, paint);
        stripCanvas.drawText(hoursLabel, BaseDialog.centerX(hoursBox, 2.0f, hoursBox.left), hoursBox.bottom + labelOffset, paint);
        stripCanvas.drawText(minutesLabel, BaseDialog.centerX(minutesBox, 2.0f, minutesBox.left), minutesBox.bottom + labelOffset, paint);
        paint.setStyle(Paint.Style.STROKE);
        float scale = height;
        paint.setStrokeWidth(scale / 240.0f);
        float lineBottom = height * 82 / 240.0f;
        float yearsRight = yearsBox.right;
        stripCanvas.drawLine(yearsRight, 0.0f, yearsRight, lineBottom, paint);
        float monthsRight = monthsBox.right;
        stripCanvas.drawLine(monthsRight, 0.0f, monthsRight, lineBottom, paint);
        float daysRight = daysBox.right;
        stripCanvas.drawLine(daysRight, 0.0f, daysRight, lineBottom, paint);
        float hoursRight = hoursBox.right;
        // Four dividers separate five boxes, and none is drawn after minutes.
        stripCanvas.drawLine(hoursRight, 0.0f, hoursRight, lineBottom, paint);
        paint.setStyle(Paint.Style.FILL);
        Bitmap cropped = IconDrawer.crop(strip);
        paint.setFlags(2);
        float drawWidth = Math.min(cropped.getWidth(), height * 452 / 240.0f);
        float drawHeight = cropped.getHeight() * drawWidth / cropped.getWidth();
        // Unlike the three-box layout, this row is centered on the bitmap's vertical middle.
        canvas.drawBitmap(cropped, (Rect) null, new RectF((widthF - drawWidth) / 2.0f, (scale - drawHeight) / 2.0f, (drawWidth + widthF) / 2.0f, (scale + drawHeight) / 2.0f), paint);
        strip.recycle();
        cropped.recycle();
        WeatherBorderDrawer.draw(context, width, height, canvas, itemRemiWidget);
        return bitmap;
    }
}
