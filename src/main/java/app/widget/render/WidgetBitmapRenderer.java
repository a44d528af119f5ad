package app.widget.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.fragment.app.o_2;
import androidx.work.e0_2;
import androidx.work.z_2;

import com.applovin.impl.i9_2;
import com.applovin.impl.sdk.ad.f_2;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import java.util.ArrayList;

import app.draw.IconDrawer;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;
import app.draw.WrappedText;
import labels.WeekdayNames;
import layout.CenterAlign;
import settings.WidgetHelper;
import textfit.TextFitter;
import util.SizeUtil;

/**
 * Static renderers that each allocate and return a new ARGB_8888 bitmap. Layout values are
 * fractions of a 240-unit grid, so size * 40f / 240f is 80 px at size 480. Every renderer draws
 * the border last so it sits above the content.
 */
public final class WidgetBitmapRenderer {

    /**
     * Renders square columns style widget using theme colors.
     */
    public static Bitmap renderColumnsSquare(Context context, ItemRemiWidget item) {
        int size = SizeUtil.dimen(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(bitmap, context, size, size, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetHelper.setupPaint(item, 0, context, paint, 1);
        float pad = size * 40f / 240f;
        float digitSpacing = size * 11 / 240f;
        float digitTextSize = size * 37 / 240f;
        float blockSpacing = size * 10 / 240f;

        int[] times = remainingParts(item.getTime());
        String days = WidgetUtils.formatTwoDigits(times[0]);
        String hours = WidgetUtils.formatTwoDigits(times[1]);
        String minutes = WidgetUtils.formatTwoDigits(times[2]);

        // off-screen bitmap holding the three digit columns and their labels
        Bitmap textBlocksBitmap = Bitmap.createBitmap(size * 2, size, Bitmap.Config.ARGB_8888);
        // The text bitmap is twice as wide as size because the columns can run past one size. If
        // each digit pair measured 40 px at size 240, the columns would end at 40 + 3 × (22 + 40)
        // + 2 × 10 = 246.
        Canvas textBlocksCanvas = new Canvas(textBlocksBitmap);
        Rect daysBounds = i9_2.f(size, digitTextSize, paint, "20");
        Rect hoursBounds = TextMeasure.measureText(days, paint, days, 0, daysBounds);
        Rect minutesBounds = TextMeasure.measureText(hours, paint, hours, 0, hoursBounds);
        // getTextBounds overwrites minutesBounds with the bounds of the minutes string at the
        // paint's current settings, so the third box fits its own text.
        paint.getTextBounds(minutes, 0, minutes.length(), minutesBounds);
        // All boxes run from pad down to 66/240 of size below it, which is 40..106 at size 240.
        // Each box is its text width plus 2 × digitSpacing, and each starts blockSpacing after the
        // previous box's right edge.
        float boxBottom = size * 66 / 240f + pad;
        float boxPadding = digitSpacing * 2f;
        RectF daysBox = new RectF(
                pad,
                pad,
                pad + boxPadding + daysBounds.width(),
                boxBottom
        );
        RectF hoursBox = new RectF(
                daysBox.right + blockSpacing,
                pad,
                daysBox.right + blockSpacing + boxPadding + hoursBounds.width(),
                boxBottom
        );
        RectF minutesBox = new RectF(
                hoursBox.right + blockSpacing,
                pad,
                hoursBox.right + blockSpacing + boxPadding + minutesBounds.width(),
                boxBottom
        );

        paint.setColor(item.getColorAt(0));
        float centerOffset = 2f;
        float textBaselineShift = digitTextSize / 2f;
        textBlocksCanvas.drawText(days, FontLoader.horizontalCenter(daysBox, centerOffset, daysBox.left), NumberFormatter.verticalCenter(daysBox, centerOffset, daysBox.top) + textBaselineShift, paint);
        textBlocksCanvas.drawText(
                hours,
                FontLoader.horizontalCenter(hoursBox, centerOffset, hoursBox.left),
                PathDrawer.baselineOffset(hoursBox, centerOffset, hoursBox.top, textBaselineShift),
                paint
        );
        textBlocksCanvas.drawText(minutes, FontLoader.horizontalCenter(minutesBox, centerOffset, minutesBox.left), PathDrawer.baselineOffset(minutesBox, centerOffset, minutesBox.top, textBaselineShift), paint);

        // --- colon separators ---
        Rect colonBounds = new Rect();
        paint.getTextBounds(":", 0, 1, colonBounds);
        // Both colons share one y taken from the days box, which holds for all three boxes since
        // they have the same top and bottom. Half the colon's height is added because drawText
        // places the baseline, not the middle.
        float colonY = colonBounds.height() / 2f + NumberFormatter.verticalCenter(daysBox, centerOffset, daysBox.top);
        textBlocksCanvas.drawText(
                ":",
                CenterAlign.centerX(hoursBox.left, daysBox.right, centerOffset, daysBox.right),
                colonY,
                paint
        );
        textBlocksCanvas.drawText(
                ":",
                CenterAlign.centerX(minutesBox.left, hoursBox.right, centerOffset, hoursBox.right),
                colonY,
                paint
        );

        // --- small labels under each column ---
        float labelY = size * 3 / 240f;
        // Labels are drawn with their baseline labelY below each box bottom.
        String daysLabel    = WeekdayNames.weekdayName(times[0], context);
        String hoursLabel   = context.getString(R.string.hours);
        String minutesLabel = context.getString(R.string.minutes);

        o_2.g(size * 14, 240f, size, paint, daysLabel);
        textBlocksCanvas.drawText(daysLabel,
                FontLoader.horizontalCenter(daysBox, centerOffset, daysBox.left),
                daysBox.bottom + labelY, paint);

        textBlocksCanvas.drawText(hoursLabel,
                FontLoader.horizontalCenter(hoursBox, centerOffset, hoursBox.left),
                hoursBox.bottom + labelY, paint);

        textBlocksCanvas.drawText(minutesLabel,
                FontLoader.horizontalCenter(minutesBox, centerOffset, minutesBox.left),
                minutesBox.bottom + labelY, paint);

        // --- draw everything on main canvas ---
        paint.setStyle(Paint.Style.FILL);
        Bitmap icon = IconDrawer.makeIcon(textBlocksBitmap);
        // setFlags replaces every flag, so ANTI_ALIAS_FLAG is dropped from here on. The scaled
        // draw of the text bitmap is smoothed by bitmap filtering instead.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        float iconWidth = size * 195 / 240f;
        // Keeps the text bitmap's aspect ratio at a fixed width of 195/240 of size. For example, a
        // 400×100 bitmap at size 240 becomes 195×48.75 and, starting at 160, ends at 208.75.
        float iconHeight = icon.getHeight() * iconWidth / icon.getWidth();
        float iconTop = size * 160 / 240f;
        RectF targetRect = new RectF(
                (size - iconWidth) / 2f,
                iconTop,
                (size + iconWidth) / 2f,
                iconHeight + iconTop
        );
        canvas.drawBitmap(icon, null, targetRect, paint);

        // Both bitmaps are local and are recycled only after the last draw that reads them,
        // because a recycled bitmap cannot be drawn.
        textBlocksBitmap.recycle();
        icon.recycle();
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
        return bitmap;
    }

    /**
     * Like renderColumnsSquare, but on a size × height bitmap with layout scaled by height and the
     * text block placed lower right without scaling.
     */
    public static Bitmap renderColumnsBottomRight(Context context, ItemRemiWidget item) {
        int size = SizeUtil.dimen(context, 7, 10, 1000);
        // Height comes from renderWeather, and the layout below scales with height. Only the
        // icon's right edge uses size.
        final int height = renderWeather(size, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(bitmap, context, size, height, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetHelper.setupPaint(item, 0, context, paint, 1);

        // layout constants
        final float padding = height * 40f / 240f;
        final float blockSpacing = height * 11 / 240f;
        final float textSize = height * 36 / 240f;

        int[] time = remainingParts(item.getTime());
        String daysStr = WidgetUtils.formatTwoDigits(time[0]);
        String hourStr = WidgetUtils.formatTwoDigits(time[1]);
        String minuteStr = WidgetUtils.formatTwoDigits(time[2]);
        final float blockSpacingSmall = height * 10 / 240f;

        // prepare off-screen bitmap for the three columns
        Bitmap textBitmap = Bitmap.createBitmap(height * 2, height, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);
        Rect daysBounds = i9_2.f(height, textSize, paint, "20");
        Rect hourBounds = TextMeasure.measureText(daysStr, paint, daysStr, 0, daysBounds);
        Rect minuteBounds = TextMeasure.measureText(hourStr, paint, hourStr, 0, hourBounds);
        paint.getTextBounds(minuteStr, 0, minuteStr.length(), minuteBounds);

        float boxBottom = height * 66 / 240f + padding;
        float boxPadding = blockSpacing * 2f;
        RectF daysRect = new RectF(padding, padding, padding + boxPadding + daysBounds.width(), boxBottom);
        RectF hourRect = new RectF(daysRect.right + blockSpacingSmall, padding, daysRect.right + blockSpacingSmall + boxPadding + hourBounds.width(), boxBottom);
        RectF minuteRect = new RectF(hourRect.right + blockSpacingSmall, padding, hourRect.right + blockSpacingSmall + boxPadding + minuteBounds.width(), boxBottom);

        // draw numbers
        paint.setColor(item.getColorAt(0));
        textCanvas.drawText(daysStr, FontLoader.horizontalCenter(daysRect, 2f, daysRect.left),
                NumberFormatter.verticalCenter(daysRect, 2f, daysRect.top) + textSize / 2f, paint);
        textCanvas.drawText(hourStr, FontLoader.horizontalCenter(hourRect, 2f, hourRect.left),
                PathDrawer.baselineOffset(hourRect, 2f, hourRect.top, textSize / 2f), paint);
        textCanvas.drawText(minuteStr, FontLoader.horizontalCenter(minuteRect, 2f, minuteRect.left),
                PathDrawer.baselineOffset(minuteRect, 2f, minuteRect.top, textSize / 2f), paint);

        // draw colons
        Rect colonBounds = new Rect();
        paint.getTextBounds(":", 0, 1, colonBounds);
        float colonY = colonBounds.height() / 2f + NumberFormatter.verticalCenter(daysRect, 2f, daysRect.top);
        textCanvas.drawText(":", CenterAlign.centerX(hourRect.left, daysRect.right, 2f, daysRect.right), colonY, paint);
        textCanvas.drawText(":", CenterAlign.centerX(minuteRect.left, hourRect.right, 2f, hourRect.right), colonY, paint);

        // draw labels under each column
        float suffixMargin = height * 4 / 240f;
        String daysSuffix = WeekdayNames.weekdayName(time[0], context);
        String hourLabel = context.getString(R.string.hours);
        String minuteLabel = context.getString(R.string.minutes);
        o_2.g(height * 15, 240f, height, paint, daysSuffix);

        textCanvas.drawText(daysSuffix, FontLoader.horizontalCenter(daysRect, 2f, daysRect.left), daysRect.bottom + suffixMargin, paint);
        textCanvas.drawText(hourLabel, FontLoader.horizontalCenter(hourRect, 2f, hourRect.left), hourRect.bottom + suffixMargin, paint);
        textCanvas.drawText(minuteLabel, FontLoader.horizontalCenter(minuteRect, 2f, minuteRect.left), minuteRect.bottom + suffixMargin, paint);

        // finalize
        paint.setStyle(Paint.Style.FILL);
        Bitmap iconBitmap = IconDrawer.makeIcon(textBitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // The text bitmap is drawn at its own pixel size, since the destination rect matches its
        // dimensions. It is anchored lower right: its right edge sits 24/240 of height in from
        // size, and its bottom sits 8/240 of height above the bottom.
        float iconRight = size - height * 24 / 240f;
        float iconBottom = height - height * 8 / 240f;
        RectF iconRect = new RectF(iconRight - iconBitmap.getWidth(), iconBottom - iconBitmap.getHeight(), iconRight, iconBottom);
        canvas.drawBitmap(iconBitmap, null, iconRect, paint);

        textBitmap.recycle();
        iconBitmap.recycle();
        WeatherBorderDrawer.drawBorder(context, size, height, canvas, item);
        return bitmap;
    }

    /**
     * Draws the three values as one centered string over three glowing gradient boxes, with labels
     * below and marks in a darker shade of the first color.
     */
    public static Bitmap renderGradientBoxes(Context context, ItemRemiWidget item) {
        int size = SizeUtil.dimen(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(bitmap, context, size, size, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(item.getColorAt(0));
        WidgetUtils.setFontFromAsset(context, paint, item.getFontAt(0));

        // Each channel is raised by 50 and capped at 255, while darkColor lowers it by 30 and
        // floors it at 0. For example, rgb(220, 100, 10) gives light rgb(255, 150, 60) and dark
        // rgb(190, 70, 0).
        int lightColor = Color.rgb(
                Math.min(255, Color.red(item.getColorAt(0)) + 50),
                Math.min(255, Color.green(item.getColorAt(0)) + 50),
                Math.min(255, Color.blue(item.getColorAt(0)) + 50)
        );
        int darkColor = Color.rgb(
                Math.max(0, Color.red(item.getColorAt(0)) - 30),
                Math.max(0, Color.green(item.getColorAt(0)) - 30),
                Math.max(0, Color.blue(item.getColorAt(0)) - 30)
        );
        float boxTop = size * 150f / 240f;
        float boxBottom = f_2.c(size, 38f, 240f, size);
        // The gradient spans exactly boxTop..boxBottom, the same vertical span as every box. Each
        // box therefore shows one sweep from lightColor at the top to the base color at the
        // bottom, and REPEAT only matters outside that span.
        Shader boxGradient = new LinearGradient(
                0f, boxTop,
                0f, boxBottom,
                new int[]{lightColor, item.getColorAt(0)},
                null,
                Shader.TileMode.REPEAT
        );
        // Glow radius is 1/50 of size, which is 10 px at size 500.
        BlurMaskFilter blurFilter = new BlurMaskFilter(size / 50f, BlurMaskFilter.Blur.OUTER);
        float cornerRadius = size * 7f / 240f;
        int[] time = remainingParts(item.getTime());
        String days = WidgetUtils.formatTwoDigits(time[0]);
        String hours = WidgetUtils.formatTwoDigits(time[1]);
        String minutes = WidgetUtils.formatTwoDigits(time[2]);
        String timeText = days + "  :  " + hours + "  :  " + minutes;
        float boxPadding = size * 6f / 240f;
        Rect fullTextBounds = e0_2.d(size * 25f, 240f, size * 180f / 240f, paint, timeText);
        Rect daysBounds = TextMeasure.measureText(timeText, paint, timeText, 0, fullTextBounds);
        // Measures only the first days.length() characters of timeText, which are the days digits.
        // This gives the width of the left group as it appears inside the full string.
        paint.getTextBounds(timeText, 0, days.length(), daysBounds);
        // The string is drawn centered at size / 2, so (size - fullTextBounds.width()) / 2 is its
        // left edge. This box wraps the days digits with boxPadding on each side.
        RectF leftTimeBox = new RectF(
                (size - fullTextBounds.width()) / 2f - boxPadding,
                boxTop,
                (size - fullTextBounds.width()) / 2f + daysBounds.width() + boxPadding,
                boxBottom
        );

        // blurred glow first, then the gradient fill on top
        paint.setShader(null);
        paint.setMaskFilter(blurFilter);
        canvas.drawRoundRect(leftTimeBox, cornerRadius, cornerRadius, paint);
        // The shader goes back on and the mask filter comes off for the fill. With
        // BlurMaskFilter.Blur.OUTER the paint draws nothing inside the shape, so keeping the
        // filter would leave the box hollow. The glow just drawn had no shader, so it used the
        // paint's first item color.
        paint.setShader(boxGradient);
        paint.setMaskFilter(null);
        canvas.drawRoundRect(leftTimeBox, cornerRadius, cornerRadius, paint);

        Rect minutesBounds = new Rect();
        paint.getTextBounds(minutes, 0, minutes.length(), minutesBounds);

        // Mirror of the left box: its right edge is the text's right edge plus boxPadding, and its
        // width covers the minutes digits.
        RectF rightTimeBox = new RectF(
                (fullTextBounds.width() + size) / 2f - boxPadding - minutesBounds.width(),
                boxTop,
                (fullTextBounds.width() + size) / 2f + boxPadding,
                boxBottom
        );

        paint.setShader(null);
        paint.setMaskFilter(blurFilter);
        canvas.drawRoundRect(rightTimeBox, cornerRadius, cornerRadius, paint);
        paint.setShader(boxGradient);
        paint.setMaskFilter(null);
        canvas.drawRoundRect(rightTimeBox, cornerRadius, cornerRadius, paint);

        Rect hoursBounds = new Rect();
        paint.getTextBounds(hours, 0, hours.length(), hoursBounds);

        // separatorX is half the gap between the days and minutes glyphs, so centerTimeBox is the
        // middle of that gap, where the centered hours sit. For example, with a full width of 180
        // and days and minutes both 40 wide, separatorX is 50 and the center lands 90 past the
        // text's left edge.
        float separatorX = (fullTextBounds.width() - daysBounds.width() - minutesBounds.width()) / 2f;
        float centerTimeBox = (size - fullTextBounds.width()) / 2f + separatorX + daysBounds.width();
        RectF midTimeBox = new RectF(
                centerTimeBox - hoursBounds.width() / 2f - boxPadding,
                boxTop,
                hoursBounds.width() / 2f + centerTimeBox + boxPadding,
                boxBottom
        );

        paint.setShader(null);
        paint.setMaskFilter(blurFilter);
        canvas.drawRoundRect(midTimeBox, cornerRadius, cornerRadius, paint);
        paint.setShader(boxGradient);
        paint.setMaskFilter(null);
        canvas.drawRoundRect(midTimeBox, cornerRadius, cornerRadius, paint);

        // Shader and mask filter are both cleared first, or the time string would be painted with
        // the box gradient or blurred. The string uses the second item color.
        paint.setShader(null);
        paint.setMaskFilter(null);
        paint.setColor(item.getColorAt(1));
        canvas.drawText(timeText, size / 2f, f_2.c(size, 54.5f, 240f, size), paint);

        WidgetUtils.setFontFromAsset(context, paint, item.getFontAt(1));

        ArrayList<String> elements = new ArrayList<>();
        elements.add(WeekdayNames.weekdayName(time[0], context));
        elements.add(context.getString(R.string.hours));
        elements.add(context.getString(R.string.minutes));
        // size * 10 / 240 is integer division, so the bound is truncated: 20 at size 500 and still
        // 20 at size 503.
        paint.setTextSize(TextFitter.computeFittingTextSize(0, 0, size, size * 10 / 240, paint, elements));

        float labelY = size - size * 23 / 240f;
        canvas.drawText(elements.get(0), FontLoader.horizontalCenter(leftTimeBox, 2f, leftTimeBox.left), labelY, paint);
        canvas.drawText(elements.get(1), FontLoader.horizontalCenter(midTimeBox, 2f, midTimeBox.left), labelY, paint);
        canvas.drawText(elements.get(2), FontLoader.horizontalCenter(rightTimeBox, 2f, rightTimeBox.left), labelY, paint);

        // All three boxes share boxTop and boxBottom, so the value taken from the middle box
        // serves for every mark.
        float markCenter = NumberFormatter.verticalCenter(midTimeBox, 2f, midTimeBox.top);
        float markWidth = size * 6.5f / 240f;
        float markThickness = size * 1.4f / 240f;

        paint.setColor(darkColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(markThickness);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Each line is inset by half the stroke width because round caps reach that far past the
        // endpoints; this keeps the marks flush with the box edges. Every box gets a bar along the
        // shared center line and ticks of 2 × markWidth at both ends.
        canvas.drawLine(leftTimeBox.left + markThickness / 2f, markCenter, leftTimeBox.right - markThickness / 2f, markCenter, paint);
        canvas.drawLine(leftTimeBox.left + markThickness / 2f, markCenter - markWidth, leftTimeBox.left + markThickness / 2f, markCenter + markWidth, paint);
        canvas.drawLine(leftTimeBox.right - markThickness / 2f, markCenter - markWidth, leftTimeBox.right - markThickness / 2f, markCenter + markWidth, paint);

        canvas.drawLine(midTimeBox.left + markThickness / 2f, markCenter, midTimeBox.right - markThickness / 2f, markCenter, paint);
        canvas.drawLine(midTimeBox.left + markThickness / 2f, markCenter - markWidth, midTimeBox.left + markThickness / 2f, markCenter + markWidth, paint);
        canvas.drawLine(midTimeBox.right - markThickness / 2f, markCenter - markWidth, midTimeBox.right - markThickness / 2f, markCenter + markWidth, paint);

        canvas.drawLine(rightTimeBox.left + markThickness / 2f, markCenter, rightTimeBox.right - markThickness / 2f, markCenter, paint);
        canvas.drawLine(rightTimeBox.left + markThickness / 2f, markCenter - markWidth, rightTimeBox.left + markThickness / 2f, markCenter + markWidth, paint);
        canvas.drawLine(rightTimeBox.right - markThickness / 2f, markCenter - markWidth, rightTimeBox.right - markThickness / 2f, markCenter + markWidth, paint);

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
        return bitmap;
    }

    /**
     * Same layout as renderColumnsBottomRight, with the text block anchored lower left and a
     * larger label margin.
     */
    public static Bitmap renderColumnsLeft(Context context, ItemRemiWidget item) {
        int size = SizeUtil.dimen(context, 7, 10, 1000);
        final int height = renderWeather(size, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(bitmap, context, size, height, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetHelper.setupPaint(item, 0, context, paint, 1);

        // layout constants
        final float padding = height * 40f / 240f;
        final float blockSpacing = height * 11 / 240f;
        final float textSize = height * 36 / 240f;

        int[] time = remainingParts(item.getTime());
        String daysStr = WidgetUtils.formatTwoDigits(time[0]);
        String hourStr = WidgetUtils.formatTwoDigits(time[1]);
        String minuteStr = WidgetUtils.formatTwoDigits(time[2]);
        final float blockSpacingSmall = height * 10 / 240f;

        // off-screen bitmap for numbers, colons, labels
        Bitmap textBitmap = Bitmap.createBitmap(height * 2, height, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);
        Rect daysBounds = i9_2.f(height, textSize, paint, "20");
        Rect hourBounds = TextMeasure.measureText(daysStr, paint, daysStr, 0, daysBounds);
        Rect minuteBounds = TextMeasure.measureText(hourStr, paint, hourStr, 0, hourBounds);
        paint.getTextBounds(minuteStr, 0, minuteStr.length(), minuteBounds);

        float boxBottom = height * 66 / 240f + padding;
        float boxPadding = blockSpacing * 2f;
        RectF daysRect = new RectF(padding, padding, padding + boxPadding + daysBounds.width(), boxBottom);
        RectF hourRect = new RectF(daysRect.right + blockSpacingSmall, padding, daysRect.right + blockSpacingSmall + boxPadding + hourBounds.width(), boxBottom);
        RectF minuteRect = new RectF(hourRect.right + blockSpacingSmall, padding, hourRect.right + blockSpacingSmall + boxPadding + minuteBounds.width(), boxBottom);

        // main numbers
        paint.setColor(item.getColorAt(0));
        textCanvas.drawText(daysStr, FontLoader.horizontalCenter(daysRect, 2f, daysRect.left), NumberFormatter.verticalCenter(daysRect, 2f, daysRect.top) + textSize / 2f, paint);
        textCanvas.drawText(hourStr, FontLoader.horizontalCenter(hourRect, 2f, hourRect.left), PathDrawer.baselineOffset(hourRect, 2f, hourRect.top, textSize / 2f), paint);
        textCanvas.drawText(minuteStr, FontLoader.horizontalCenter(minuteRect, 2f, minuteRect.left), PathDrawer.baselineOffset(minuteRect, 2f, minuteRect.top, textSize / 2f), paint);

        // colons
        Rect colonBounds = new Rect();
        paint.getTextBounds(":", 0, 1, colonBounds);
        float colonY = colonBounds.height() / 2f + NumberFormatter.verticalCenter(daysRect, 2f, daysRect.top);
        textCanvas.drawText(":", CenterAlign.centerX(hourRect.left, daysRect.right, 2f, daysRect.right), colonY, paint);
        textCanvas.drawText(":", CenterAlign.centerX(minuteRect.left, hourRect.right, 2f, hourRect.right), colonY, paint);

        // labels below
        float labelMargin = height * 6 / 240f;
        String daysSuffix = WeekdayNames.weekdayName(time[0], context);
        String hourLabel = context.getString(R.string.hours);
        String minuteLabel = context.getString(R.string.minutes);
        o_2.g(height * 15, 240f, height, paint, daysSuffix);

        textCanvas.drawText(daysSuffix, FontLoader.horizontalCenter(daysRect, 2f, daysRect.left), daysRect.bottom + labelMargin, paint);
        textCanvas.drawText(hourLabel, FontLoader.horizontalCenter(hourRect, 2f, hourRect.left), hourRect.bottom + labelMargin, paint);
        textCanvas.drawText(minuteLabel, FontLoader.horizontalCenter(minuteRect, 2f, minuteRect.left), minuteRect.bottom + labelMargin, paint);

        // draw to final canvas
        paint.setStyle(Paint.Style.FILL);
        Bitmap iconBitmap = IconDrawer.makeIcon(textBitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Same unscaled draw, anchored left: 43/240 of height from the left edge, with the bottom
        // 20/240 of height above the bottom.
        float leftOffset = height * 43 / 240f;
        float iconBottom = height - height * 20 / 240f;
        RectF iconRect = new RectF(leftOffset, iconBottom - iconBitmap.getHeight(), iconBitmap.getWidth() + leftOffset, iconBottom);
        canvas.drawBitmap(iconBitmap, null, iconRect, paint);

        textBitmap.recycle();
        iconBitmap.recycle();
        WeatherBorderDrawer.drawBorder(context, size, height, canvas, item);
        return bitmap;
    }

    /**
     * Renders text aligned to the right with gradient accents.
     */
    public static Bitmap renderRightAlignedText(Context context, ItemRemiWidget item) {
        int size = SizeUtil.dimen(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(bitmap, context, size, size, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(item.getColorAt(0));
        WidgetUtils.setFontFromAsset(context, paint, item.getFontAt(0));

        int[] time = remainingParts(item.getTime());
        String hourText = WidgetHelper.appendAndBuild(new StringBuilder(), time[0], "");
        Paint.Align alignRight = Paint.Align.RIGHT;
        float rowBottom = f_2.c(size, 85f, 240f, size);
        float rowMargin = f_2.c(size, 10f, 240f, size);
        // RIGHT alignment is passed explicitly here; the paint's own alignment stays CENTER until
        // the note section sets LEFT.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, alignRight, hourText, size * 19 / 240f, size * 170 / 240f, rowBottom, rowMargin);

        WidgetHelper.setupPaint(item, 1, context, paint, 1);
        int lightColor = Color.rgb(Math.min(255, Color.red(item.getColorAt(0)) + 50), Math.min(255, Color.green(item.getColorAt(0)) + 50), Math.min(255, Color.blue(item.getColorAt(0)) + 50));
        // The gradient runs from 160/240 of size to 1.5 × size, so only part of it falls inside
        // the bitmap. At size 240 it spans 160..360, and the right edge at 240 reaches only 40% of
        // the way to lightColor.
        paint.setShader(new LinearGradient(size * 160 / 240f, 0, size * 3 / 2f, 0, new int[]{item.getColorAt(0), lightColor}, null, Shader.TileMode.REPEAT));
        Paint.Align alignLeft = Paint.Align.LEFT;
        WeatherBorderDrawer.drawTextInRect(canvas, paint, alignLeft, WeekdayNames.weekdayLabel(time[0], context), size * 163 / 240f, size * 214 / 240f, size - size * 5 / 240f, rowMargin);

        // With no note, the border is still drawn before returning; both exits must end with
        // drawBorder.
        if (item.getNote() == null || item.getNote().isEmpty()) {
            WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
            return bitmap;
        }
        // This gradient runs from 16/240 of size to the full width, so the note gets a complete
        // sweep across the bitmap.
        paint.setShader(new LinearGradient(size * 16 / 240f, 0, size, 0, new int[]{item.getColorAt(0), lightColor}, null, Shader.TileMode.REPEAT));
        paint.setTextAlign(alignLeft);
        WrappedText wrappedText = ConfigAdapter.buildSeekBar(item.getSafeStepPhoto() * size, 240f, paint, paint);
        String note = item.getNote();
        // Integer arithmetic truncates the wrap width and height to whole pixels.
        wrappedText.wrapText(size * 206 / 240, size * 108 / 240, note);
        wrappedText.drawLines(canvas, (int) (size * 17f / 240f), (int) (size * 12f / 240f));

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
        return bitmap;
    }

}
