package app.widget.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.fragment.app.o_2;
import androidx.work.z_2;

import sizing.SizeUtil;

import settings.WidgetHelper;

import labels.WeekdayNames;

import com.applovin.impl.i9_2;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import geometry.CenterAlign;

import app.draw.IconDrawer;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;

/**
 * Each renderer lays out its number blocks on an oversized scratch bitmap, crops that bitmap to
 * its content, draws the crop onto the widget bitmap, and adds the border last.
 */
public final class WidgetBitmapRenderer {

    /**
     * Builds the five-block card (year, month, day, hour, minute) with a label above each block.
     * The width comes from SizeUtil, and the height is derived from that width and the widget
     * style.
     */
    public static Bitmap renderDetailedCard(Context context, ItemRemiWidget widget) {
        int width = SizeUtil.computeSize(context, 7, 10, 1000);
        int height = scaleForLayout(width, widget.getStyle());
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = z_2.c(bitmap, context, width, height, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetHelper.applyPaintStyle(widget, 0, context, paint, 1);

        float fullHeight = height;
        // Every length is a fraction of the height over 240. At height 240 this gives padding 40,
        // corner radius 7, inner gap 8, text size 27 and block gap 20.
        float padding = 40.0f * fullHeight / 240.0f;
        float cornerRadius = height * 7 / 240.0f;
        float gap = height * 8 / 240.0f;
        float unitTextSize = height * 27 / 240.0f;

        int[] remaining = calendarParts(widget.getTime());
        String year = WidgetUtils.formatTwoDigits(remaining[0]);
        String month = WidgetUtils.formatTwoDigits(remaining[1]);
        String day = WidgetUtils.formatTwoDigits(remaining[2]);
        float blockGap = height * 20 / 240.0f;
        String hour = WidgetUtils.formatTwoDigits(remaining[3]);
        String minute = WidgetUtils.formatTwoDigits(remaining[4]);

        // The scratch bitmap is twice as wide as the output so the whole row of blocks fits before
        // it is cropped and scaled down.
        Bitmap temp = Bitmap.createBitmap(width * 2, height, config);
        Canvas tempCanvas = new Canvas(temp);
        float fullWidth = width;
        Rect yearBounds = i9_2.f(fullWidth, unitTextSize, paint, "20");
        Rect monthBounds = TextMeasure.fillBounds(year, paint, year, 0, yearBounds);
        Rect dayBounds = TextMeasure.fillBounds(month, paint, month, 0, monthBounds);
        Rect hourBounds = TextMeasure.fillBounds(day, paint, day, 0, dayBounds);
        Rect minuteBounds = TextMeasure.fillBounds(hour, paint, hour, 0, hourBounds);
        paint.getTextBounds(minute, 0, minute.length(), minuteBounds);

        // The blocks get a glow with radius 3 × cornerRadius (21 at height 240). The 40 padding is
        // larger than that, so the glow is not cut off at the scratch bitmap's top or left edge.
        paint.setShadowLayer(3.0f * cornerRadius, 0.0f, 0.0f, Color.parseColor("#50ffffff"));
        float blockBottom = padding + height * 66 / 240.0f;
        float innerWidth = gap * 2.0f;
        // A block's width is the inner gap on both sides plus the measured text width from its
        // bounds rect. Each later block starts one blockGap after the previous block's right edge.
        RectF rect1 = new RectF(padding, padding, padding + innerWidth + yearBounds.width(), blockBottom);
        tempCanvas.drawRoundRect(rect1, cornerRadius, cornerRadius, paint);
        float left2 = rect1.right + blockGap;
        RectF rect2 = new RectF(left2, padding, left2 + innerWidth + monthBounds.width(), blockBottom);
        tempCanvas.drawRoundRect(rect2, cornerRadius, cornerRadius, paint);
        float left3 = rect2.right + blockGap;
        RectF rect3 = new RectF(left3, padding, left3 + innerWidth + dayBounds.width(), blockBottom);
        tempCanvas.drawRoundRect(rect3, cornerRadius, cornerRadius, paint);
        float left4 = rect3.right + blockGap;
        RectF rect4 = new RectF(left4, padding, left4 + innerWidth + hourBounds.width(), blockBottom);
        tempCanvas.drawRoundRect(rect4, cornerRadius, cornerRadius, paint);
        float left5 = rect4.right + blockGap;
        RectF rect5 = new RectF(left5, padding, left5 + innerWidth + minuteBounds.width(), blockBottom);
        tempCanvas.drawRoundRect(rect5, cornerRadius, cornerRadius, paint);
        // The shadow is cleared before any text is drawn, so the digits and labels get no glow.
        paint.clearShadowLayer();

        paint.setColor(widget.getColorAt(0));
        float yearX = RectMetrics.centerX(rect1, 2.0f, rect1.left);
        float yearCenterY = NumberFormatter.centerY(rect1, 2.0f, rect1.top);
        float halfTextSize = unitTextSize / 2.0f;
        // The baseline is the block's vertical center plus half the text size, which roughly
        // centers the digits in the block.
        tempCanvas.drawText(year, yearX, yearCenterY + halfTextSize, paint);
        tempCanvas.drawText(month, RectMetrics.centerX(rect2, 2.0f, rect2.left), TextBaseline.centeredBaseline(rect2, 2.0f, rect2.top, halfTextSize), paint);
        tempCanvas.drawText(day, RectMetrics.centerX(rect3, 2.0f, rect3.left), TextBaseline.centeredBaseline(rect3, 2.0f, rect3.top, halfTextSize), paint);
        tempCanvas.drawText(hour, RectMetrics.centerX(rect4, 2.0f, rect4.left), TextBaseline.centeredBaseline(rect4, 2.0f, rect4.top, halfTextSize), paint);
        tempCanvas.drawText(minute, RectMetrics.centerX(rect5, 2.0f, rect5.left), TextBaseline.centeredBaseline(rect5, 2.0f, rect5.top, halfTextSize), paint);

        float labelGap = height * 14 / 240.0f;
        // Counts of 0 and 1 use the singular string, and 2 or more use the plural.
        String yearLabel = remaining[0] < 2 ? context.getString(R.string.year) : context.getString(R.string.years);
        String monthLabel = remaining[1] < 2 ? context.getString(R.string.month) : context.getString(R.string.months);
        String dayLabel = WeekdayNames.getDaysLabel(remaining[2], context);
        String hourLabel = context.getString(R.string.hours);
        String minuteLabel = context.getString(R.string.minutes);

        // The labels switch to the widget's second font, while the digits keep the style set up
        // earlier.
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(1));
        o_2.g(height * 12, 240.0f, fullWidth, paint, dayLabel);
        // All blocks share the top edge at padding, so every label baseline sits labelGap above
        // the same line.
        tempCanvas.drawText(yearLabel, RectMetrics.centerX(rect1, 2.0f, rect1.left), rect3.top - labelGap, paint);
        tempCanvas.drawText(monthLabel, RectMetrics.centerX(rect2, 2.0f, rect2.left), rect2.top - labelGap, paint);
        tempCanvas.drawText(dayLabel, RectMetrics.centerX(rect3, 2.0f, rect3.left), rect3.top - labelGap, paint);
        tempCanvas.drawText(hourLabel, RectMetrics.centerX(rect4, 2.0f, rect4.left), rect4.top - labelGap, paint);
        tempCanvas.drawText(minuteLabel, RectMetrics.centerX(rect5, 2.0f, rect5.left), rect5.top - labelGap, paint);

        // 在分割线所在高度，于已绘制内容的下方补一条圆角底带
        float xOffset = 1.5f * fullHeight / 240.0f;
        float reservedTransparentHeight = height * 6 / 240.0f;
        float dividerY = NumberFormatter.centerY(rect3, 2.0f, rect3.top);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        // DST_OVER paints only where the destination is still transparent. The band therefore
        // fills in behind the glow and digits without covering them. It is 12 tall at height 240
        // and extends 1.5 past each side of its block.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        float bandLeft = rect1.left - xOffset;
        float bandTop = dividerY - reservedTransparentHeight;
        float bandRight = rect1.right + xOffset;
        float bandBottom = dividerY + reservedTransparentHeight;
        tempCanvas.drawRoundRect(bandLeft, bandTop, bandRight, bandBottom, xOffset, xOffset, paint);
        tempCanvas.drawRoundRect(rect2.left - xOffset, bandTop, rect2.right + xOffset, bandBottom, xOffset, xOffset, paint);
        tempCanvas.drawRoundRect(rect3.left - xOffset, bandTop, rect3.right + xOffset, bandBottom, xOffset, xOffset, paint);
        tempCanvas.drawRoundRect(rect4.left - xOffset, bandTop, rect4.right + xOffset, bandBottom, xOffset, xOffset, paint);
        tempCanvas.drawRoundRect(rect5.left - xOffset, bandTop, rect5.right + xOffset, bandBottom, xOffset, xOffset, paint);
        // 取消 DST_OVER 混合模式
        paint.setXfermode(null);
        // 切换为描边样式以绘制分割线
        paint.setStyle(Paint.Style.STROKE);

        // 1.6 px at height 240.
        paint.setStrokeWidth(1.6f * fullHeight / 240.0f);
        // Only the alpha changes, so the lines keep the label color at about a quarter opacity.
        paint.setAlpha(60);
        tempCanvas.drawLine(rect1.left, dividerY, rect1.right, dividerY, paint);
        tempCanvas.drawLine(rect2.left, dividerY, rect2.right, dividerY, paint);
        tempCanvas.drawLine(rect3.left, dividerY, rect3.right, dividerY, paint);
        tempCanvas.drawLine(rect4.left, dividerY, rect4.right, dividerY, paint);
        tempCanvas.drawLine(rect5.left, dividerY, rect5.right, dividerY, paint);
        // Fill style and full alpha are restored here. Paint alpha also applies to drawBitmap, so
        // without this reset the cropped result would be drawn at alpha 60.
        paint.setStyle(style);
        paint.setAlpha(255);

        // Cropping trims the unused half of the scratch bitmap so that centering below uses the
        // real content size.
        Bitmap result = IconDrawer.cropToContent(temp);
        // setFlags replaces all flags. Anti-aliasing is dropped and only bitmap filtering stays on
        // for the scaled draw.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The width is capped at 452/240 of the height and is never enlarged beyond the crop. At
        // height 240, a 600-wide crop is drawn 452 wide.
        float scaledWidth = Math.min(result.getWidth(), height * 452 / 240.0f);
        // The aspect ratio of the crop is kept.
        float scaledHeight = result.getHeight() * scaledWidth / result.getWidth();
        canvas.drawBitmap(result, null,
                new RectF((fullWidth - scaledWidth) / 2.0f, (fullHeight - scaledHeight) / 2.0f, (scaledWidth + fullWidth) / 2.0f, (fullHeight + scaledHeight) / 2.0f), paint);

        // Both bitmaps are recycled only after drawBitmap has read them. Recycling earlier would
        // leave nothing to draw.
        temp.recycle();
        result.recycle();
        // The border is drawn last so it stays on top of the content.
        WeatherBorderDrawer.drawBorder(context, width, height, canvas, widget);
        return bitmap;
    }

    /**
     * This is the square variant with three blocks (days, hours, minutes), using the same glow,
     * underlay band and divider as the detailed card.
     */
    public static Bitmap renderThreeBlocks(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.computeSize(context, 7, 10, 1000);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);
        Canvas canvas = z_2.c(bitmap, context, size, size, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetHelper.applyPaintStyle(widget, 0, context, paint, 1);

        float fullSize = size;
        float padding = 40.0f * fullSize / 240.0f;
        float cornerRadius = size * 7 / 240.0f;
        float unitTextSize = size * 27 / 240.0f;
        float blockHeight = size * 66 / 240.0f;
        float blockGap = size * 20 / 240.0f;

        int[] parts = remainingParts(widget.getTime());
        String days = WidgetUtils.formatTwoDigits(parts[0]);
        String hours = WidgetUtils.formatTwoDigits(parts[1]);
        String minutes = WidgetUtils.formatTwoDigits(parts[2]);

        Bitmap temp = Bitmap.createBitmap(size * 2, size, config);
        Canvas tempCanvas = new Canvas(temp);
        Rect dayBounds = i9_2.f(fullSize, unitTextSize, paint, "20");
        Rect hourBounds = TextMeasure.fillBounds(days, paint, days, 0, dayBounds);
        Rect minuteBounds = TextMeasure.fillBounds(hours, paint, hours, 0, hourBounds);
        paint.getTextBounds(minutes, 0, minutes.length(), minuteBounds);

        paint.setShadowLayer(3.0f * cornerRadius, 0.0f, 0.0f, Color.parseColor("#50ffffff"));
        float blockBottom = padding + blockHeight;
        // This is the inner gap on both sides, 16 in total at size 240.
        float internalPadX = size * 8 / 240.0f * 2.0f;
        RectF rect1 = new RectF(padding, padding, padding + internalPadX + dayBounds.width(), blockBottom);
        tempCanvas.drawRoundRect(rect1, cornerRadius, cornerRadius, paint);
        float right1 = rect1.right;
        RectF rect2 = new RectF(right1 + blockGap, padding, right1 + blockGap + internalPadX + hourBounds.width(), blockBottom);
        tempCanvas.drawRoundRect(rect2, cornerRadius, cornerRadius, paint);
        float right2 = rect2.right;
        RectF rect3 = new RectF(right2 + blockGap, padding, right2 + blockGap + internalPadX + minuteBounds.width(), blockBottom);
        tempCanvas.drawRoundRect(rect3, cornerRadius, cornerRadius, paint);
        paint.clearShadowLayer();

        paint.setColor(widget.getColorAt(0));
        float daysX = RectMetrics.centerX(rect1, 2.0f, rect1.left);
        float daysCenterY = NumberFormatter.centerY(rect1, 2.0f, rect1.top);
        float halfTextSize = unitTextSize / 2.0f;
        tempCanvas.drawText(days, daysX, daysCenterY + halfTextSize, paint);
        tempCanvas.drawText(hours, RectMetrics.centerX(rect2, 2.0f, rect2.left), TextBaseline.centeredBaseline(rect2, 2.0f, rect2.top, halfTextSize), paint);
        tempCanvas.drawText(minutes, RectMetrics.centerX(rect3, 2.0f, rect3.left), TextBaseline.centeredBaseline(rect3, 2.0f, rect3.top, halfTextSize), paint);

        float labelGap = size * 14 / 240.0f;
        String dayLabel = WeekdayNames.getDaysLabel(parts[0], context);
        String hourLabel = context.getString(R.string.hours);
        String minuteLabel = context.getString(R.string.minutes);

        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(1));
        o_2.g(size * 12, 240.0f, fullSize, paint, dayLabel);
        tempCanvas.drawText(dayLabel, RectMetrics.centerX(rect1, 2.0f, rect1.left), rect1.top - labelGap, paint);
        tempCanvas.drawText(hourLabel, RectMetrics.centerX(rect2, 2.0f, rect2.left), rect2.top - labelGap, paint);
        tempCanvas.drawText(minuteLabel, RectMetrics.centerX(rect3, 2.0f, rect3.left), rect3.top - labelGap, paint);

        // 在分割线所在高度，于已绘制内容的下方补一条圆角底带
        float xOffset = 1.5f * fullSize / 240.0f;
        float reservedTransparentHeight = size * 6 / 240.0f;
        // The divider runs through the vertical center of the blocks.
        float dividerY = NumberFormatter.centerY(rect1, 2.0f, rect1.top);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        float bandLeft = rect1.left - xOffset;
        float bandTop = dividerY - reservedTransparentHeight;
        float bandRight = rect1.right + xOffset;
        float bandBottom = reservedTransparentHeight + dividerY;
        tempCanvas.drawRoundRect(bandLeft, bandTop, bandRight, bandBottom, xOffset, xOffset, paint);
        tempCanvas.drawRoundRect(rect2.left - xOffset, bandTop, rect2.right + xOffset, bandBottom, xOffset, xOffset, paint);
        tempCanvas.drawRoundRect(rect3.left - xOffset, bandTop, rect3.right + xOffset, bandBottom, xOffset, xOffset, paint);
        paint.setXfermode(null);
        // 切换为描边样式以绘制分割线
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(1.6f * fullSize / 240.0f);
        paint.setAlpha(60);
        tempCanvas.drawLine(rect1.left, dividerY, rect1.right, dividerY, paint);
        tempCanvas.drawLine(rect2.left, dividerY, rect2.right, dividerY, paint);
        tempCanvas.drawLine(rect3.left, dividerY, rect3.right, dividerY, paint);
        paint.setStyle(style);
        paint.setAlpha(255);

        Bitmap result = IconDrawer.cropToContent(temp);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The width is capped at the full size minus one block gap (220 at size 240), so a small
        // margin is always left.
        float scaledWidth = Math.min(result.getWidth(), fullSize - blockGap);
        float scaledHeight = result.getHeight() * scaledWidth / result.getWidth();
        canvas.drawBitmap(result, null,
                new RectF((fullSize - scaledWidth) / 2.0f, (fullSize - scaledHeight) / 2.0f, (scaledWidth + fullSize) / 2.0f, (fullSize + scaledHeight) / 2.0f), paint);

        temp.recycle();
        result.recycle();
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    /**
     * This square variant draws no block backgrounds, glow or divider. The rects only position the
     * digits, the colons and the labels, which keep the digit font.
     */
    public static Bitmap renderColonBlocksTop(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.computeSize(context, 7, 10, 1000);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);
        Canvas canvas = z_2.c(bitmap, context, size, size, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetHelper.applyPaintStyle(widget, 0, context, paint, 1);

        float fullSize = size;
        float padding = 40.0f * fullSize / 240.0f;
        float innerPadding = size * 6 / 240.0f;
        float unitTextSize = size * 27 / 240.0f;
        // The gap is narrower (10 at size 240) because only a colon sits between blocks.
        float blockGap = size * 10 / 240.0f;

        int[] parts = remainingParts(widget.getTime());
        String days = WidgetUtils.formatTwoDigits(parts[0]);
        String hours = WidgetUtils.formatTwoDigits(parts[1]);
        String minutes = WidgetUtils.formatTwoDigits(parts[2]);

        Bitmap temp = Bitmap.createBitmap(size * 2, size, config);
        Canvas tempCanvas = new Canvas(temp);
        Rect dayBounds = i9_2.f(fullSize, unitTextSize, paint, "20");
        Rect hourBounds = TextMeasure.fillBounds(days, paint, days, 0, dayBounds);
        Rect minuteBounds = TextMeasure.fillBounds(hours, paint, hours, 0, hourBounds);
        paint.getTextBounds(minutes, 0, minutes.length(), minuteBounds);

        float blockBottom = size * 66 / 240.0f + padding;
        float internalPadX = innerPadding * 2.0f;
        RectF rect1 = new RectF(padding, padding, padding + internalPadX + dayBounds.width(), blockBottom);
        float right1 = rect1.right;
        RectF rect2 = new RectF(right1 + blockGap, padding, right1 + blockGap + internalPadX + hourBounds.width(), blockBottom);
        float right2 = rect2.right;
        RectF rect3 = new RectF(right2 + blockGap, padding, right2 + blockGap + internalPadX + minuteBounds.width(), blockBottom);

        paint.setColor(widget.getColorAt(0));
        float daysX = RectMetrics.centerX(rect1, 2.0f, rect1.left);
        float daysCenterY = NumberFormatter.centerY(rect1, 2.0f, rect1.top);
        float halfTextSize = unitTextSize / 2.0f;
        tempCanvas.drawText(days, daysX, daysCenterY + halfTextSize, paint);
        tempCanvas.drawText(hours, RectMetrics.centerX(rect2, 2.0f, rect2.left), TextBaseline.centeredBaseline(rect2, 2.0f, rect2.top, halfTextSize), paint);
        tempCanvas.drawText(minutes, RectMetrics.centerX(rect3, 2.0f, rect3.left), TextBaseline.centeredBaseline(rect3, 2.0f, rect3.top, halfTextSize), paint);

        // 两个数字块之间居中绘制冒号
        Rect colonBounds = new Rect();
        paint.getTextBounds(":", 0, 1, colonBounds);
        float centerY = NumberFormatter.centerY(rect1, 2.0f, rect1.top);
        // The colon baseline is half the colon's bound height below the block center, which
        // vertically centers the glyph.
        float colonBaseline = colonBounds.height() / 2.0f + centerY;
        float firstRight = rect1.right;
        tempCanvas.drawText(":", CenterAlign.between(rect2.left, firstRight, 2.0f, firstRight), colonBaseline, paint);
        float secondRight = rect2.right;
        tempCanvas.drawText(":", CenterAlign.between(rect3.left, secondRight, 2.0f, secondRight), colonBaseline, paint);

        float labelOffset = size * 3 / 240.0f;
        String dayLabel = WeekdayNames.getDaysLabel(parts[0], context);
        String hourLabel = context.getString(R.string.hours);
        String minuteLabel = context.getString(R.string.minutes);

        o_2.g(size * 12, 240.0f, fullSize, paint, dayLabel);
        // Labels sit inside the block area, labelOffset above its bottom edge.
        tempCanvas.drawText(dayLabel, RectMetrics.centerX(rect1, 2.0f, rect1.left), rect1.bottom - labelOffset, paint);
        tempCanvas.drawText(hourLabel, RectMetrics.centerX(rect2, 2.0f, rect2.left), rect2.bottom - labelOffset, paint);
        tempCanvas.drawText(minuteLabel, RectMetrics.centerX(rect3, 2.0f, rect3.left), rect3.bottom - labelOffset, paint);

        paint.setStyle(Paint.Style.FILL);

        Bitmap result = IconDrawer.cropToContent(temp);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The output has a fixed width of 130/240 of the size, so small crops are scaled up as
        // well as down. The height follows the crop's aspect ratio.
        float scaledWidth = size * 130 / 240.0f;
        float scaledHeight = result.getHeight() * scaledWidth / result.getWidth();
        // The top at 127/240 places the content in the lower half of the square.
        float top = size * 127 / 240.0f;
        canvas.drawBitmap(result, null,
                new RectF((fullSize - scaledWidth) / 2.0f, top, (fullSize + scaledWidth) / 2.0f, scaledHeight + top), paint);

        temp.recycle();
        result.recycle();
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    /**
     * This variant uses larger digits (36/240) and inner gap (11/240), labels below the blocks,
     * and draws the crop unscaled, anchored bottom-left.
     */
    public static Bitmap renderColonBlocksBottom(Context context, ItemRemiWidget widget) {
        int width = SizeUtil.computeSize(context, 7, 10, 1000);
        int height = scaleForLayout(width, widget.getStyle());
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = z_2.c(bitmap, context, width, height, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetHelper.applyPaintStyle(widget, 0, context, paint, 1);

        float fullHeight = height;
        float padding = 40.0f * fullHeight / 240.0f;
        float innerPadding = height * 11 / 240.0f;
        float unitTextSize = height * 36 / 240.0f;

        int[] parts = remainingParts(widget.getTime());
        String days = WidgetUtils.formatTwoDigits(parts[0]);
        String hours = WidgetUtils.formatTwoDigits(parts[1]);
        String minutes = WidgetUtils.formatTwoDigits(parts[2]);
        float blockGap = height * 10 / 240.0f;

        // The scratch bitmap here is sized from the height rather than the width.
        Bitmap temp = Bitmap.createBitmap(height * 2, height, config);
        Canvas tempCanvas = new Canvas(temp);
        Rect dayBounds = i9_2.f(fullHeight, unitTextSize, paint, "20");
        Rect hourBounds = TextMeasure.fillBounds(days, paint, days, 0, dayBounds);
        Rect minuteBounds = TextMeasure.fillBounds(hours, paint, hours, 0, hourBounds);
        paint.getTextBounds(minutes, 0, minutes.length(), minuteBounds);

        float blockBottom = height * 66 / 240.0f + padding;
        float internalPadX = innerPadding * 2.0f;
        RectF rect1 = new RectF(padding, padding, padding + internalPadX + dayBounds.width(), blockBottom);
        float right1 = rect1.right;
        RectF rect2 = new RectF(right1 + blockGap, padding, right1 + blockGap + internalPadX + hourBounds.width(), blockBottom);
        float right2 = rect2.right;
        RectF rect3 = new RectF(right2 + blockGap, padding, right2 + blockGap + internalPadX + minuteBounds.width(), blockBottom);

        paint.setColor(widget.getColorAt(0));
        float daysX = RectMetrics.centerX(rect1, 2.0f, rect1.left);
        float daysCenterY = NumberFormatter.centerY(rect1, 2.0f, rect1.top);
        float halfTextSize = unitTextSize / 2.0f;
        tempCanvas.drawText(days, daysX, daysCenterY + halfTextSize, paint);
        tempCanvas.drawText(hours, RectMetrics.centerX(rect2, 2.0f, rect2.left), TextBaseline.centeredBaseline(rect2, 2.0f, rect2.top, halfTextSize), paint);
        tempCanvas.drawText(minutes, RectMetrics.centerX(rect3, 2.0f, rect3.left), TextBaseline.centeredBaseline(rect3, 2.0f, rect3.top, halfTextSize), paint);

        // 两个数字块之间居中绘制冒号
        Rect colonBounds = new Rect();
        paint.getTextBounds(":", 0, 1, colonBounds);
        float centerY = NumberFormatter.centerY(rect1, 2.0f, rect1.top);
        float colonBaseline = colonBounds.height() / 2.0f + centerY;
        float firstRight = rect1.right;
        tempCanvas.drawText(":", CenterAlign.between(rect2.left, firstRight, 2.0f, firstRight), colonBaseline, paint);
        float secondRight = rect2.right;
        tempCanvas.drawText(":", CenterAlign.between(rect3.left, secondRight, 2.0f, secondRight), colonBaseline, paint);

        float unitTextY = height * 4 / 240.0f;
        String dayLabel = WeekdayNames.getDaysLabel(parts[0], context);
        String hourLabel = context.getString(R.string.hours);
        String minuteLabel = context.getString(R.string.minutes);

        o_2.g(height * 15, 240.0f, fullHeight, paint, dayLabel);
        // Labels go unitTextY below each block's bottom edge (4 at height 240).
        tempCanvas.drawText(dayLabel, RectMetrics.centerX(rect1, 2.0f, rect1.left), rect1.bottom + unitTextY, paint);
        tempCanvas.drawText(hourLabel, RectMetrics.centerX(rect2, 2.0f, rect2.left), rect2.bottom + unitTextY, paint);
        tempCanvas.drawText(minuteLabel, RectMetrics.centerX(rect3, 2.0f, rect3.left), rect3.bottom + unitTextY, paint);

        paint.setStyle(Paint.Style.FILL);

        Bitmap result = IconDrawer.cropToContent(temp);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The crop is drawn at native size. At height 240 it starts 21 from the left and ends 8
        // above the bottom edge.
        float left = height * 21 / 240.0f;
        float bottom = fullHeight - height * 8 / 240.0f;
        canvas.drawBitmap(result, null, new RectF(left, bottom - result.getHeight(), result.getWidth() + left, bottom),
                paint);

        temp.recycle();
        result.recycle();
        WeatherBorderDrawer.drawBorder(context, width, height, canvas, widget);
        return bitmap;
    }
}
