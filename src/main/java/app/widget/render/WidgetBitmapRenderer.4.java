package app.widget.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import androidx.work.e0_2;
import androidx.work.z_2;

import util.SizeUtil;

import settings.WidgetHelper;

import labels.WeekdayNames;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import java.util.ArrayList;
import java.util.Calendar;

import app.contact.WidgetRenderer;
import app.draw.FontUtils;
import app.draw.WeatherBorderDrawer;

/**
 * Draws countdown widgets into bitmaps. Proportions are given as fractions of a 240-unit
 * reference; for wide layouts, horizontal ones use a 512-unit reference.
 */
public final class WidgetBitmapRenderer {

    /** Height for the given style: the listed styles are 15/32 as tall as they are wide. */
    public static int scaleForLayout(int rawSize, int style) {
        boolean needsScale = style == 1 || style == 2 || style == 5 ||
            style == 7 || style == 8 || style == 11 || style == 13 ||
            style == 14 || style == 17 || style == 18 || style == 20 ||
            style == 23 || style == 24 || style == 27 || style == 29 ||
            style == 30 || style == 32 || style == 35;
        // Integer division floors the result: 1000 gives 1000 * 15 / 32 = 468.
        if (needsScale) return rawSize * 15 / 32;
        return rawSize;
    }

    /**
     * Compute remaining {days, hours, minutes} between now and targetTime.
     * Returns {0,0,0} if target is in the past.
     */
    public static int[] remainingParts(long targetTime) {
        // Seconds are truncated, not rounded. For example, 90061 s gives {1, 1, 1}: 86400 + 3600 +
        // 60, with 1 second dropped.
        if (targetTime < System.currentTimeMillis()) return new int[]{0, 0, 0};
        long diffMs = targetTime - System.currentTimeMillis();
        long totalSec = diffMs / 1000;
        return new int[]{
            (int) (totalSec / 86400),
            (int) ((totalSec % 86400) / 3600),
            (int) ((totalSec % 3600) / 60)
        };
    }

    /**
     * Split the time left until targetTime into {years, months, days, hours, minutes}
     * by adding it to January 1 of the current year. Returns all zeros if target is not in the future.
     */
    public static int[] calendarParts(long targetTime) {
        long diffMs = targetTime - System.currentTimeMillis();
        if (diffMs <= 0) return new int[]{0, 0, 0, 0, 0};
        Calendar remaining = Calendar.getInstance();
        int currentYear = remaining.get(Calendar.YEAR);
        remaining.set(currentYear, 0, 1, 0, 0, 0);
        // Counting starts on January 1 of this year, so the month lengths used are those from
        // January onward, not from today. MONTH is zero-based, so it is the number of whole months
        // added.
        remaining.add(Calendar.SECOND, (int) (diffMs / 1000));
        return new int[]{
            remaining.get(Calendar.YEAR) - currentYear,
            remaining.get(Calendar.MONTH),
            remaining.get(Calendar.DAY_OF_MONTH),
            remaining.get(Calendar.HOUR_OF_DAY),
            remaining.get(Calendar.MINUTE)
        };
    }

    /**
     * Square widget: a D:H:M countdown with a faint shadow copy, plus a gradient unit label
     * centred over each segment.
     */
    public static Bitmap drawSquareClock(Context context, ItemRemiWidget widget) {
        int sizePx = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap sprite = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(sprite,
            context, sizePx, sizePx, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        FontUtils.applyFont(context,
            paint, WidgetHelper.applyTextStyle(widget, 0, paint, 0));

        int[] parts = remainingParts(widget.getTime());
        String clockText = FontUtils.formatNumber(parts[0]) + ":" + FontUtils.formatNumber(parts[1]) + ":"
            + FontUtils.formatNumber(parts[2]);

        // Faint, slightly offset copy first, used as a shadow
        canvas.save();
        canvas.translate(sizePx * 3 / 240f, sizePx * 2 / 240f);
        paint.setAlpha(30);
        float borderL = sizePx / 25f;
        float borderT = 131f * sizePx / 240f;
        float borderR = sizePx - sizePx / 25f;
        float borderB = com.applovin.impl.sdk.ad.f_2.c(sizePx, 74f, 240f, sizePx);
        WeatherBorderDrawer.drawFittedText(canvas, paint, clockText,
            borderL, borderT, borderR, borderB);
        paint.setAlpha(255);
        canvas.restore();
        WeatherBorderDrawer.drawFittedText(canvas, paint, clockText,
            borderL, borderT, borderR, borderB);

        // Segments are measured with whatever text size paint holds after the fitted draw, so the
        // labels line up with the digits as drawn. clockText always has exactly two colons, so
        // colon1 < colon2.
        Rect fullBounds = new Rect();
        paint.getTextBounds(clockText, 0, clockText.length(), fullBounds);
        int colon1 = clockText.indexOf(":");
        int colon2 = clockText.lastIndexOf(":");

        Rect dayBounds = new Rect();
        paint.getTextBounds(clockText, 0, colon1, dayBounds);
        Rect hourBounds = new Rect();
        // The hour segment runs from the first colon through the second one, so its width includes
        // both separators; the day and minute segments exclude them.
        paint.getTextBounds(clockText, colon1, colon2 + 1, hourBounds);
        Rect minBounds = new Rect();
        paint.getTextBounds(clockText, colon2 + 1, clockText.length(), minBounds);

        // Segment centres assume the whole clock string sits horizontally centred in the bitmap,
        // so its right edge is (sizePx + width) / 2.
        float clockLeft = (sizePx - fullBounds.width()) / 2f;
        float dayCenterX = clockLeft + (float) dayBounds.width() / 2;
        float hourLeft = clockLeft + (float) dayBounds.width();
        // This is the midpoint between the end of the day segment and the start of the minute
        // segment.
        float hourCenterX = hourLeft + ((float) (sizePx + fullBounds.width()) / 2
            - hourLeft - minBounds.width()) / 2;
        float minCenterX = (float) (sizePx + fullBounds.width()) / 2
            - (float) minBounds.width() / 2;

        String dayLabel = WeekdayNames.getDaysLabel(parts[0], context);
        String hourLabel = context.getString(R.string.hours);
        String minLabel = context.getString(R.string.minutes);
        float baseTxtSize = sizePx * 12 / 240f;
        float fitDay = WidgetRenderer.computeSingleTextSize(dayBounds.width(), baseTxtSize,
            paint, dayLabel);
        float fitHour = WidgetRenderer.computeSingleTextSize(hourBounds.width(), baseTxtSize,
            paint, hourLabel);
        float fitMin = WidgetRenderer.computeSingleTextSize(minBounds.width(), baseTxtSize,
            paint, minLabel);
        // All three labels share the smallest fitting size, so none overflows its segment. The
        // starting size is 12/240 of the width, e.g. 50 at 1000 px.
        paint.setTextSize(Math.min(Math.min(fitDay, fitHour), fitMin));

        paint.setTextAlign(Paint.Align.CENTER);
        // Each channel of colour slot 1 is raised by 60 and capped at 255: (200, 100, 50) becomes
        // (255, 160, 110).
        int darkMark = Color.rgb(
            Math.min(255, Color.red(widget.getColorAt(1)) + 60),
            Math.min(255, Color.green(widget.getColorAt(1)) + 60),
            Math.min(255, Color.blue(widget.getColorAt(1)) + 60));
        float txtY = com.applovin.impl.sdk.ad.f_2.c(sizePx, 52f, 240f, sizePx);

        // dayBounds is reused as scratch space. dayCenterX was already derived, so overwriting it
        // is harmless. The gradient spans twice the label width and runs from the label's top to
        // its baseline.
        paint.getTextBounds(dayLabel, 0, dayLabel.length(), dayBounds);
        paint.setShader(new LinearGradient(dayCenterX - dayBounds.width(),
            txtY - dayBounds.height(), dayCenterX + dayBounds.width(), txtY,
            new int[]{widget.getColorAt(1), darkMark}, null, Shader.TileMode.REPEAT));
        canvas.drawText(dayLabel, dayCenterX, txtY, paint);

        paint.getTextBounds(hourLabel, 0, hourLabel.length(), dayBounds);
        paint.setShader(new LinearGradient(hourCenterX - dayBounds.width(),
            txtY - dayBounds.height(), hourCenterX + dayBounds.width(), txtY,
            new int[]{widget.getColorAt(1), darkMark}, null, Shader.TileMode.REPEAT));
        canvas.drawText(hourLabel, hourCenterX, txtY, paint);

        paint.getTextBounds(minLabel, 0, minLabel.length(), dayBounds);
        paint.setShader(new LinearGradient(minCenterX - dayBounds.width(),
            txtY - dayBounds.height(), minCenterX + dayBounds.width(), txtY,
            new int[]{widget.getColorAt(1), darkMark}, null, Shader.TileMode.REPEAT));
        canvas.drawText(minLabel, minCenterX, txtY, paint);

        // The border is drawn last so it sits over all text.
        WeatherBorderDrawer.drawBorder(context, sizePx, sizePx, canvas, widget);
        return sprite;
    }

    /**
     * Same layout as drawSquareClock, but the height comes from scaleForLayout. Horizontal
     * fractions use 512 and vertical ones use 240.
     */
    public static Bitmap drawWideClock(Context context, ItemRemiWidget widget) {
        int sizePx = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        int heightPx = scaleForLayout(sizePx, widget.getStyle());
        Bitmap sprite = Bitmap.createBitmap(sizePx, heightPx, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(sprite,
            context, sizePx, heightPx, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        FontUtils.applyFont(context,
            paint, WidgetHelper.applyTextStyle(widget, 0, paint, 0));

        int[] parts = remainingParts(widget.getTime());
        String clockText = FontUtils.formatNumber(parts[0]) + ":" + FontUtils.formatNumber(parts[1]) + ":"
            + FontUtils.formatNumber(parts[2]);

        // Faint, slightly offset copy first, used as a shadow
        canvas.save();
        // At 1000 px wide the text box runs from 265.6 to 740.2 px: 136/512 in from the left and
        // 133/512 in from the right.
        canvas.translate(sizePx * 3 / 512f, heightPx * 2 / 240f);
        paint.setAlpha(30);
        float borderL = 136f * sizePx / 512f;
        float borderB = com.applovin.impl.sdk.ad.f_2.c(heightPx, 73f, 240f, heightPx);
        float borderR = sizePx - 133f * sizePx / 512f;
        float borderT = 132f * heightPx / 240f;
        WeatherBorderDrawer.drawFittedText(canvas, paint, clockText,
            borderL, borderT, borderR, borderB);
        paint.setAlpha(255);
        canvas.restore();
        WeatherBorderDrawer.drawFittedText(canvas, paint, clockText,
            borderL, borderT, borderR, borderB);

        Rect fullBounds = new Rect();
        paint.getTextBounds(clockText, 0, clockText.length(), fullBounds);
        int colon1 = clockText.indexOf(":");
        int colon2 = clockText.lastIndexOf(":");

        Rect dayBounds = new Rect();
        paint.getTextBounds(clockText, 0, colon1, dayBounds);
        Rect hourBounds = new Rect();
        paint.getTextBounds(clockText, colon1, colon2 + 1, hourBounds);
        Rect minBounds = new Rect();
        paint.getTextBounds(clockText, colon2 + 1, clockText.length(), minBounds);

        float clockLeft = ((float) sizePx - (float) fullBounds.width()) / 2;
        float dayCenterX = clockLeft + (float) dayBounds.width() / 2;
        float hourLeft = clockLeft + (float) dayBounds.width();
        float hourCenterX = hourLeft + ((float) (sizePx + fullBounds.width()) / 2
            - hourLeft - minBounds.width()) / 2;
        float minCenterX = (float) (sizePx + fullBounds.width()) / 2
            - (float) minBounds.width() / 2;

        String dayLabel = WeekdayNames.getDaysLabel(parts[0], context);
        String hourLabel = context.getString(R.string.hours);
        String minLabel = context.getString(R.string.minutes);
        // The label start size is taken from the width, not the height.
        float baseTxtSize = sizePx * 12 / 240f;
        float fitDay = WidgetRenderer.computeSingleTextSize(dayBounds.width(), baseTxtSize,
            paint, dayLabel);
        float fitHour = WidgetRenderer.computeSingleTextSize(hourBounds.width(), baseTxtSize,
            paint, hourLabel);
        float fitMin = WidgetRenderer.computeSingleTextSize(minBounds.width(), baseTxtSize,
            paint, minLabel);
        paint.setTextSize(Math.min(Math.min(fitDay, fitHour), fitMin));

        paint.setTextAlign(Paint.Align.CENTER);
        int darkMark = Color.rgb(
            Math.min(255, Color.red(widget.getColorAt(1)) + 60),
            Math.min(255, Color.green(widget.getColorAt(1)) + 60),
            Math.min(255, Color.blue(widget.getColorAt(1)) + 60));
        float txtY = com.applovin.impl.sdk.ad.f_2.c(heightPx, 52f, 240f, heightPx);

        paint.getTextBounds(dayLabel, 0, dayLabel.length(), dayBounds);
        paint.setShader(new LinearGradient(dayCenterX - dayBounds.width(),
            txtY - dayBounds.height(), dayCenterX + dayBounds.width(), txtY,
            new int[]{widget.getColorAt(1), darkMark}, null, Shader.TileMode.REPEAT));
        canvas.drawText(dayLabel, dayCenterX, txtY, paint);

        paint.getTextBounds(hourLabel, 0, hourLabel.length(), dayBounds);
        paint.setShader(new LinearGradient(hourCenterX - dayBounds.width(),
            txtY - dayBounds.height(), hourCenterX + dayBounds.width(), txtY,
            new int[]{widget.getColorAt(1), darkMark}, null, Shader.TileMode.REPEAT));
        canvas.drawText(hourLabel, hourCenterX, txtY, paint);

        paint.getTextBounds(minLabel, 0, minLabel.length(), dayBounds);
        paint.setShader(new LinearGradient(minCenterX - dayBounds.width(),
            txtY - dayBounds.height(), minCenterX + dayBounds.width(), txtY,
            new int[]{widget.getColorAt(1), darkMark}, null, Shader.TileMode.REPEAT));
        canvas.drawText(minLabel, minCenterX, txtY, paint);

        WeatherBorderDrawer.drawBorder(context, sizePx, heightPx, canvas, widget);
        return sprite;
    }

    /**
     * Square widget with each number on its own white rounded box and a unit label beneath it.
     */
    public static Bitmap drawBoxClock(Context context, ItemRemiWidget widget) {
        int sizePx = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap sprite = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(sprite,
            context, sizePx, sizePx, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        FontUtils.applyFont(context, paint, widget.getFontAt(0));

        float cornerR = 7f * sizePx / 240f;
        float shadowY = 63f * sizePx / 240f;
        int[] parts = remainingParts(widget.getTime());

        String txtD = FontUtils.formatNumber(parts[0]);
        String txtH = FontUtils.formatNumber(parts[1]);
        float gapVal = 6f * sizePx / 240f;
        String txtM = FontUtils.formatNumber(parts[2]);
        // The double spaces around the colons widen the gaps so the boxes do not touch.
        String clockText = txtD + "  :  " + txtH + "  :  " + txtM;
        Rect sampleRect = e0_2.d(
            30f * sizePx, 240f, 200f * sizePx / 240f, paint, clockText);

        Rect fullBounds = BoundsHelper.measureBounds(clockText,
            paint, clockText, 0, sampleRect);
        // This overwrites fullBounds with the bounds of the day digits alone (the first
        // txtD.length() characters), so from here on fullBounds.width() is the day-digit width,
        // not the whole string's width.
        paint.getTextBounds(clockText, 0, txtD.length(), fullBounds);

        paint.setColor(Color.WHITE);

        // Both box edges are raised by shadowY (63/240 of the size), the same shift applied to the
        // digits and labels.
        float boxTop = 150f * sizePx / 240f - shadowY;
        float boxBot = sizePx - 38f * sizePx / 240f - shadowY;
        // The first box starts at the left edge of the centred sample text, padded by gapVal on
        // each side of the day digits.
        RectF princTStroke = new RectF(
            (sizePx - sampleRect.width()) / 2f - gapVal, boxTop,
            (sizePx - sampleRect.width()) / 2f + fullBounds.width() + gapVal, boxBot);
        // A translucent copy scaled 1.2 times about the box centre is drawn first, giving a soft
        // halo behind the opaque box.
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.2f, 1.2f,
            RectCenterX.centerX(princTStroke, 2, princTStroke.left),
            RectCenterY.centerY(princTStroke, 2, princTStroke.top));
        canvas.drawRoundRect(princTStroke, cornerR, cornerR, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(princTStroke, cornerR, cornerR, paint);

        Rect boldBounds = new Rect();
        paint.getTextBounds(txtM, 0, txtM.length(), boldBounds);
        // The minute box is aligned to the right edge of the centred sample text.
        RectF lastTStroke = new RectF(
            (float) (sizePx + sampleRect.width()) / 2 - gapVal - boldBounds.width(), boxTop,
            (float) (sizePx + sampleRect.width()) / 2 + gapVal, boxBot);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.2f, 1.2f,
            RectCenterX.centerX(lastTStroke, 2, lastTStroke.left),
            RectCenterY.centerY(lastTStroke, 2, lastTStroke.top));
        canvas.drawRoundRect(lastTStroke, cornerR, cornerR, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(lastTStroke, cornerR, cornerR, paint);

        Rect secondBounds = new Rect();
        paint.getTextBounds(txtH, 0, txtH.length(), secondBounds);
        // spacingGap is half the width left in the sampled text after the day and minute digits,
        // so the middle box is centred in the space between the day and minute boxes.
        float spacingGap = (sampleRect.width() - fullBounds.width() - boldBounds.width()) / 2f;
        float medStrokeCenterX = (sizePx - sampleRect.width()) / 2f
            + spacingGap + fullBounds.width();
        RectF secondTStroke = new RectF(
            medStrokeCenterX - (float) secondBounds.width() / 2 - gapVal, boxTop,
            medStrokeCenterX + (float) secondBounds.width() / 2 + gapVal, boxBot);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.2f, 1.2f,
            RectCenterX.centerX(secondTStroke, 2, secondTStroke.left),
            RectCenterY.centerY(secondTStroke, 2, secondTStroke.top));
        canvas.drawRoundRect(secondTStroke, cornerR, cornerR, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(secondTStroke, cornerR, cornerR, paint);

        // The digits are drawn after every box so they appear on top.
        paint.setColor(widget.getColorAt(0));
        canvas.drawText(clockText,
            sizePx / 2f, sizePx - 54.5f * sizePx / 240f - shadowY, paint);

        // The labels switch to text style slot 1.
        FontUtils.applyFont(context,
            paint, WidgetHelper.applyTextStyle(widget, 1, paint, 1));
        ArrayList<String> labelList = new ArrayList<>();
        labelList.add(WeekdayNames.getDaysLabel(parts[0], context));
        labelList.add(context.getString(R.string.hours));
        labelList.add(context.getString(R.string.minutes));
        // The cap is integer math: 1000 * 13 / 240 = 54.
        paint.setTextSize(WidgetRenderer.computeFittingTextSize(
            0, 0, sizePx, sizePx * 13 / 240, paint, labelList));

        // Each label is centred horizontally under its own box.
        canvas.drawText(labelList.get(0),
            RectCenterX.centerX(princTStroke, 2,
                princTStroke.left), sizePx - sizePx * 15 / 240f - shadowY, paint);
        canvas.drawText(labelList.get(1),
            RectCenterX.centerX(secondTStroke, 2,
                secondTStroke.left), sizePx - sizePx * 15 / 240f - shadowY, paint);
        canvas.drawText(labelList.get(2),
            RectCenterX.centerX(lastTStroke, 2,
                lastTStroke.left), sizePx - sizePx * 15 / 240f - shadowY, paint);

        WeatherBorderDrawer.drawBorder(context, sizePx, sizePx, canvas, widget);
        return sprite;
    }

    /**
     * Wide widget: the hour box is centred, with the minute box to its right, the day box to its
     * left, colons in the gaps, and labels underneath.
     */
    public static Bitmap drawSplitClock(Context context, ItemRemiWidget widget) {
        int rawSize = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        int rawHeight = scaleForLayout(rawSize, widget.getStyle());
        Bitmap sprite = Bitmap.createBitmap(rawSize, rawHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(sprite,
            context, rawSize, rawHeight, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        FontUtils.applyFont(context, paint, widget.getFontAt(0));

        int[] parts = remainingParts(widget.getTime());
        String txtD = FontUtils.formatNumber(parts[0]);
        String txtH = FontUtils.formatNumber(parts[1]);
        String txtM = FontUtils.formatNumber(parts[2]);

        ArrayList<String> sampleList = new ArrayList<>();
        sampleList.add(txtD);
        sampleList.add(txtH);
        sampleList.add(txtM);
        // One size fits all three numbers, capped at 41/240 of the height.
        paint.setTextSize(WidgetRenderer.computeFittingTextSize(
            0, 0, rawSize, (int) (41f * rawHeight / 240f), paint, sampleList));

        float incVal = 10f * rawSize / 512f;
        Rect boldBounds = new Rect();
        float shadowY = 10f * rawHeight / 240f;
        paint.getTextBounds(txtH, 0, txtH.length(), boldBounds);
        // The hour box is padded by incVal (10/512 of the width) on the sides and by 20/240 of the
        // height above and below, then raised by shadowY.
        float boldLeft = (float) (rawSize - boldBounds.width()) / 2 - incVal;
        float boldRight = (float) (boldBounds.width() + rawSize) / 2 + incVal;
        float boldTop = (float) (rawHeight - boldBounds.height()) / 2 - shadowY - 20f * rawHeight / 240f;
        float boldBot = (float) (boldBounds.height() + rawHeight) / 2 - shadowY + 20f * rawHeight / 240f;
        float boldBase = (float) (boldBounds.height() + rawHeight) / 2 - shadowY;
        RectF bStroke = new RectF(boldLeft, boldTop, boldRight, boldBot);
        paint.setColor(Color.WHITE);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.15f, 1.2f,
            RectCenterX.centerX(bStroke, 2, bStroke.left),
            RectCenterY.centerY(bStroke, 2, bStroke.top));
        canvas.drawRoundRect(bStroke, incVal, incVal, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(bStroke, incVal, incVal, paint);
        paint.setColor(widget.getColorAt(0));
        canvas.drawText(txtH, (float) rawSize / 2, boldBase, paint);

        Rect sideBounds = new Rect();
        paint.getTextBounds(txtM, 0, txtM.length(), sideBounds);
        // The minute box starts 48/512 of the width to the right of the hour box. The day box
        // mirrors it to the left.
        float secondLeft = boldRight + 48f * rawSize / 512f;
        RectF mStroke = new RectF(secondLeft, boldTop,
            sideBounds.width() + secondLeft + incVal * 2, boldBot);
        paint.setColor(Color.WHITE);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.15f, 1.2f,
            RectCenterX.centerX(mStroke, 2, mStroke.left),
            RectCenterY.centerY(mStroke, 2, mStroke.top));
        canvas.drawRoundRect(mStroke, incVal, incVal, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(mStroke, incVal, incVal, paint);
        paint.setColor(widget.getColorAt(0));
        canvas.drawText(txtM, RectCenterX.centerX(mStroke, 2, mStroke.left), boldBase, paint);

        paint.getTextBounds(txtD, 0, txtD.length(), sideBounds);
        float firstRight = boldLeft - 48f * rawSize / 512f;
        RectF dStroke = new RectF(firstRight, boldTop,
            firstRight - sideBounds.width() - incVal * 2, boldBot);
        paint.setColor(Color.WHITE);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.15f, 1.2f,
            RectCenterX.centerX(dStroke, 2, dStroke.left),
            RectCenterY.centerY(dStroke, 2, dStroke.top));
        canvas.drawRoundRect(dStroke, incVal, incVal, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(dStroke, incVal, incVal, paint);
        paint.setColor(widget.getColorAt(0));
        canvas.drawText(txtD, RectCenterX.centerX(dStroke, 2, dStroke.left), boldBase, paint);

        // Each colon sits at the middle of its 48/512 gap.
        canvas.drawText(":",
            boldLeft - 48f * rawSize / 512f / 2, boldBase, paint);
        canvas.drawText(":",
            boldRight + 48f * rawSize / 512f / 2, boldBase, paint);

        // The list is reused for the labels, which use font and colour slot 1.
        sampleList.clear();
        sampleList.add(WeekdayNames.getDaysLabel(parts[0], context));
        sampleList.add(context.getString(R.string.hours));
        sampleList.add(context.getString(R.string.minutes));
        FontUtils.applyFont(context,
            paint, widget.getFontAt(1));
        paint.setColor(widget.getColorAt(1));
        paint.setTextSize(WidgetRenderer.computeFittingTextSize(
            0, 0, rawSize, rawHeight * 16 / 240, paint, sampleList));

        float labelY = com.applovin.impl.sdk.ad.f_2.c(rawHeight, 60f, 240f, rawHeight);
        canvas.drawText(sampleList.get(0),
            RectCenterX.centerX(dStroke, 2, dStroke.left),
            labelY, paint);
        canvas.drawText(sampleList.get(1),
            RectCenterX.centerX(bStroke, 2, bStroke.left),
            labelY, paint);
        canvas.drawText(sampleList.get(2),
            RectCenterX.centerX(mStroke, 2, mStroke.left),
            labelY, paint);

        WeatherBorderDrawer.drawBorder(context, rawSize, rawHeight, canvas, widget);
        return sprite;
    }

}
