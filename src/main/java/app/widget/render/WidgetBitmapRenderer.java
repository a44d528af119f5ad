/*
 * Renders each countdown widget style to a bitmap and lists the style previews. renderWidget picks
 * a drawing routine by the item's style number and falls back to drawSquareClock for any number it
 * does not list. Each routine takes a size from SizeUtil, cuts the height to 15/32 of the width
 * for the styles scaleForLayout lists, and splits the time left into parts with remainingParts or
 * calendarParts. It then draws boxes, digits, separators, labels and sometimes a note, and ends
 * with WeatherBorderDrawer.drawBorder. Many styles draw on an off-screen strip twice as wide, pass
 * it through an IconDrawer helper, scale the result into place and recycle both bitmaps. One Paint
 * is changed step by step in each routine, so the order of its color, style, shader, mask and flag
 * changes decides what each draw call looks like.
 */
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

import androidx.fragment.app.TextFitHelpers;
import androidx.work.TextFitBounds;
import androidx.work.WidgetCanvas;

import com.applovin.impl.TextFitRect;
import com.applovin.impl.sdk.ad.RenderHelpers;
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
import util.SizeUtil;
import app.contact.WidgetRenderer;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import android.graphics.drawable.Drawable;
import java.util.Calendar;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.annotation.SuppressLint;
import android.graphics.DashPathEffect;

/**
 * Holds only static methods and no fields, so calls share no state; each render method builds a
 * new output bitmap and returns it without recycling it. Lengths are written as fractions of a
 * 240-unit design, and some wide layouts scale x by a 512-unit design instead, so every layout
 * grows and shrinks with the pixel size that SizeUtil returns.
 */
public final class WidgetBitmapRenderer {

    /**
     * Renders square columns style widget using theme colors.
     */
    public static Bitmap renderColumnsSquare(Context context, ItemRemiWidget item) {
        // Every length below is derived from size. At size 480 the padding is 80, the digit text
        // size 74, the space between columns 20 and the spacing value 22, which is doubled later
        // into the horizontal padding of each box.
        int size = SizeUtil.dimen(context, 7, 10, 1000);
        // Square output, as wide as it is tall; ARGB_8888 keeps an alpha channel, so any area the
        // layout leaves empty stays transparent over the widget background.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CENTER alignment holds for every digit, colon and label drawn in this method, so each x
        // handed to drawText is the horizontal middle of that piece of text.
        paint.setTextAlign(Paint.Align.CENTER);
        // Runs before any measuring, so the text bounds taken below use whatever typeface and text
        // size paint holds after this call; the setColor further down then decides the digit
        // color.
        WidgetHelper.drawWidgetText(item, 0, context, paint, 1);
        // size * 40f / 240f keeps fractions; the next lines multiply size as an int first, which
        // is exact because size * 11 and the like are whole numbers before the float division.
        float pad = size * 40f / 240f;
        float digitSpacing = size * 11 / 240f;
        float digitTextSize = size * 37 / 240f;
        float blockSpacing = size * 10 / 240f;

        // times holds {days, hours, minutes}; a target that has already passed gives {0, 0, 0}, so
        // every column then shows a zero value.
        int[] times = remainingParts(item.getTime());
        // Each part becomes its display string before measuring, because the width of each box
        // below is taken from the measured text, not from a fixed width.
        String days = WidgetUtils.formatTwoDigits(times[0]);
        String hours = WidgetUtils.formatTwoDigits(times[1]);
        String minutes = WidgetUtils.formatTwoDigits(times[2]);

        // off-screen bitmap holding the three digit columns and their labels
        Bitmap textBlocksBitmap = Bitmap.createBitmap(size * 2, size, Bitmap.Config.ARGB_8888);
        // The strip is twice the widget width, which gives the three columns, the colons and the
        // labels room to run past size before IconDrawer.makeIcon turns the strip into the bitmap
        // that is placed on the widget.
        Canvas textBlocksCanvas = new Canvas(textBlocksBitmap);
        // The days column is measured from the fixed sample "20" through TextFitRect.fit; each
        // later TextMeasure call takes the previous Rect, and the last Rect is then refilled by
        // Paint.getTextBounds with the minutes text.
        Rect daysBounds = TextFitRect.fit(size, digitTextSize, paint, "20");
        Rect hoursBounds = TextMeasure.measureText(days, paint, days, 0, daysBounds);
        Rect minutesBounds = TextMeasure.measureText(hours, paint, hours, 0, hoursBounds);
        paint.getTextBounds(minutes, 0, minutes.length(), minutesBounds);
        // Box bottom is the top padding plus 66/240 of the size, so at size 480 every box spans y
        // 80 to 212.
        float boxBottom = size * 66 / 240f + pad;
        // boxPadding is added once to each box width, giving boxPadding / 2 of room on each side
        // of the digits when they are centred.
        float boxPadding = digitSpacing * 2f;
        // Boxes are laid left to right: each starts blockSpacing after the previous right edge and
        // is boxPadding wider than its measured text. With a days width of 60 at size 480 the days
        // box runs from 80 to 184.
        RectF daysBox = new RectF(
                pad,
                pad,
                pad + boxPadding + daysBounds.width(),
                boxBottom
        );
        // Starts where daysBox ends plus blockSpacing, so changing the days box width shifts both
        // this box and the minutes box to the right.
        RectF hoursBox = new RectF(
                daysBox.right + blockSpacing,
                pad,
                daysBox.right + blockSpacing + boxPadding + hoursBounds.width(),
                boxBottom
        );
        // Uses the hours box's right edge the same way, so the row keeps equal spacing whatever
        // width each value measures.
        RectF minutesBox = new RectF(
                hoursBox.right + blockSpacing,
                pad,
                hoursBox.right + blockSpacing + boxPadding + minutesBounds.width(),
                boxBottom
        );

        // Digits and colons share color 0 of the item; nothing after this changes the color before
        // the labels, so the labels use it too.
        paint.setColor(item.getColorAt(0));
        float centerOffset = 2f;
        // Half the digit text size is added to the vertical value MiscUtils gives for each box,
        // moving the baseline down so the digits sit around the box middle; at size 480 the shift
        // is 37.
        float textBaselineShift = digitTextSize / 2f;
        // The days digits add the shift after MiscUtils.centerY, while hours and minutes pass it
        // to MiscUtils.centerYPlus; all three boxes share the same top and bottom, so the digits
        // share one baseline.
        textBlocksCanvas.drawText(days, MiscUtils.centerX(daysBox, centerOffset, daysBox.left), MiscUtils.centerY(daysBox, centerOffset, daysBox.top) + textBaselineShift, paint);
        textBlocksCanvas.drawText(
                hours,
                MiscUtils.centerX(hoursBox, centerOffset, hoursBox.left),
                MiscUtils.centerYPlus(hoursBox, centerOffset, hoursBox.top, textBaselineShift),
                paint
        );
        textBlocksCanvas.drawText(minutes, MiscUtils.centerX(minutesBox, centerOffset, minutesBox.left), MiscUtils.centerYPlus(minutesBox, centerOffset, minutesBox.top, textBaselineShift), paint);

        // --- colon separators ---
        Rect colonBounds = new Rect();
        // The colon's own height is measured so its baseline can be set half that height below the
        // days box reference, which puts both colons on one y level between the digit columns.
        paint.getTextBounds(":", 0, 1, colonBounds);
        // Both colons reuse this one y, taken from the days box only, which works because the
        // three boxes have the same top and bottom.
        float colonY = colonBounds.height() / 2f + MiscUtils.centerY(daysBox, centerOffset, daysBox.top);
        // Each colon goes at the x that CenterAlign.centerX gives from the left edge of the next
        // box and the right edge of the previous one, so it follows the gap as the box widths
        // change.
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
        // The days label comes from WeekdayNames.weekdayName with the day count, so its wording
        // can change with the number shown; the hours and minutes labels are fixed strings read
        // through context.getString.
        String daysLabel    = WeekdayNames.weekdayName(times[0], context);
        String hoursLabel   = context.getString(R.string.hours);
        String minutesLabel = context.getString(R.string.minutes);

        // Only the days label is passed here, yet the three labels drawn next all use the paint as
        // this call leaves it, so they share one text size.
        TextFitHelpers.fitRatio(size * 14, 240f, size, paint, daysLabel);
        // Label baselines sit below each box: the box bottom plus 3/240 of the size, which is 6
        // pixels at size 480.
        textBlocksCanvas.drawText(daysLabel,
                MiscUtils.centerX(daysBox, centerOffset, daysBox.left),
                daysBox.bottom + labelY, paint);

        textBlocksCanvas.drawText(hoursLabel,
                MiscUtils.centerX(hoursBox, centerOffset, hoursBox.left),
                hoursBox.bottom + labelY, paint);

        textBlocksCanvas.drawText(minutesLabel,
                MiscUtils.centerX(minutesBox, centerOffset, minutesBox.left),
                minutesBox.bottom + labelY, paint);

        // --- draw everything on main canvas ---
        paint.setStyle(Paint.Style.FILL);
        // The finished strip goes to IconDrawer.makeIcon; the placement below reads the returned
        // bitmap's own width and height, not the strip's.
        Bitmap icon = IconDrawer.makeIcon(textBlocksBitmap);
        // setFlags replaces the whole flag set, so from here paint draws bitmaps with filtering
        // but without the anti-alias flag it was created with.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The icon is scaled to 195/240 of the widget width and keeps its aspect ratio: at size
        // 480 it is 390 wide, and a 600 by 200 icon becomes 390 by 130.
        float iconWidth = size * 195 / 240f;
        float iconHeight = icon.getHeight() * iconWidth / icon.getWidth();
        // The top edge is fixed at 160/240 of the size, 320 at size 480; only the bottom edge
        // moves with the icon's aspect ratio.
        float iconTop = size * 160 / 240f;
        // Centred across: left and right are (size − iconWidth) / 2 and (size + iconWidth) / 2,
        // which is 45 and 435 at size 480.
        RectF targetRect = new RectF(
                (size - iconWidth) / 2f,
                iconTop,
                (size + iconWidth) / 2f,
                iconHeight + iconTop
        );
        // A null source Rect draws the whole icon, stretched into targetRect.
        canvas.drawBitmap(icon, null, targetRect, paint);

        // Both intermediate bitmaps are recycled only after drawBitmap has drawn the icon onto the
        // output bitmap.
        textBlocksBitmap.recycle();
        icon.recycle();
        // The border is drawn last, so it lies over every piece of content drawn above.
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
        return bitmap;
    }

    /**
     * Draws the same three-column strip as renderColumnsSquare with slightly different sizes, but
     * places the icon unscaled in the lower-right corner of a bitmap whose height comes from
     * scaleForLayout.
     */
    public static Bitmap renderColumnsBottomRight(Context context, ItemRemiWidget item) {
        int size = SizeUtil.dimen(context, 7, 10, 1000);
        // Height comes from scaleForLayout, and the layout below scales with height. Only the
        // icon's right edge uses size.
        final int height = scaleForLayout(size, item.getStyle());
        // Width stays size while height is the value just computed; for a style scaleForLayout
        // lists and size 1000 the bitmap is 1000 by 468.
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // Prepares paint before the text is measured, as in the square variant.
        WidgetHelper.drawWidgetText(item, 0, context, paint, 1);

        // layout constants
        final float padding = height * 40f / 240f;
        // All spacing here derives from height: at height 468, padding is 78, blockSpacing 21.45
        // and textSize 70.2.
        final float blockSpacing = height * 11 / 240f;
        final float textSize = height * 36 / 240f;

        int[] time = remainingParts(item.getTime());
        String daysStr = WidgetUtils.formatTwoDigits(time[0]);
        String hourStr = WidgetUtils.formatTwoDigits(time[1]);
        String minuteStr = WidgetUtils.formatTwoDigits(time[2]);
        // blockSpacingSmall separates neighbouring boxes, while blockSpacing, doubled below, pads
        // the inside of each box.
        final float blockSpacingSmall = height * 10 / 240f;

        // prepare off-screen bitmap for the three columns
        Bitmap textBitmap = Bitmap.createBitmap(height * 2, height, Bitmap.Config.ARGB_8888);
        // The strip is 2 × height wide, not 2 × size, so its width follows the shortened height.
        Canvas textCanvas = new Canvas(textBitmap);
        // Same measuring chain as the square variant: the first Rect comes from the sample "20",
        // and the last is refilled with the minutes text bounds.
        Rect daysBounds = TextFitRect.fit(height, textSize, paint, "20");
        Rect hourBounds = TextMeasure.measureText(daysStr, paint, daysStr, 0, daysBounds);
        Rect minuteBounds = TextMeasure.measureText(hourStr, paint, hourStr, 0, hourBounds);
        paint.getTextBounds(minuteStr, 0, minuteStr.length(), minuteBounds);

        // Boxes run from the padding down to padding plus 66/240 of the height: 78 to 206.7 at
        // height 468.
        float boxBottom = height * 66 / 240f + padding;
        float boxPadding = blockSpacing * 2f;
        // Each box is boxPadding wider than its text and starts blockSpacingSmall after the
        // previous one, so a wider value pushes the following boxes right.
        RectF daysRect = new RectF(padding, padding, padding + boxPadding + daysBounds.width(), boxBottom);
        RectF hourRect = new RectF(daysRect.right + blockSpacingSmall, padding, daysRect.right + blockSpacingSmall + boxPadding + hourBounds.width(), boxBottom);
        RectF minuteRect = new RectF(hourRect.right + blockSpacingSmall, padding, hourRect.right + blockSpacingSmall + boxPadding + minuteBounds.width(), boxBottom);

        // draw numbers
        paint.setColor(item.getColorAt(0));
        // Digits sit at the MiscUtils reference point of each box shifted down by half the text
        // size, the same baseline rule the square variant uses.
        textCanvas.drawText(daysStr, MiscUtils.centerX(daysRect, 2f, daysRect.left),
                MiscUtils.centerY(daysRect, 2f, daysRect.top) + textSize / 2f, paint);
        textCanvas.drawText(hourStr, MiscUtils.centerX(hourRect, 2f, hourRect.left),
                MiscUtils.centerYPlus(hourRect, 2f, hourRect.top, textSize / 2f), paint);
        textCanvas.drawText(minuteStr, MiscUtils.centerX(minuteRect, 2f, minuteRect.left),
                MiscUtils.centerYPlus(minuteRect, 2f, minuteRect.top, textSize / 2f), paint);

        // draw colons
        Rect colonBounds = new Rect();
        paint.getTextBounds(":", 0, 1, colonBounds);
        // Both colons share the y taken from the days box, which is valid because the boxes share
        // their top and bottom.
        float colonY = colonBounds.height() / 2f + MiscUtils.centerY(daysRect, 2f, daysRect.top);
        textCanvas.drawText(":", CenterAlign.centerX(hourRect.left, daysRect.right, 2f, daysRect.right), colonY, paint);
        textCanvas.drawText(":", CenterAlign.centerX(minuteRect.left, hourRect.right, 2f, hourRect.right), colonY, paint);

        // draw labels under each column
        float suffixMargin = height * 4 / 240f;
        // The days label depends on the day count; the hours and minutes labels are fixed strings.
        String daysSuffix = WeekdayNames.weekdayName(time[0], context);
        String hourLabel = context.getString(R.string.hours);
        String minuteLabel = context.getString(R.string.minutes);
        // Label size is fitted from the days label with 15/240 of the height; the labels drawn
        // next use the paint as this call leaves it.
        TextFitHelpers.fitRatio(height * 15, 240f, height, paint, daysSuffix);

        // Baselines sit suffixMargin, 4/240 of the height, below each box bottom.
        textCanvas.drawText(daysSuffix, MiscUtils.centerX(daysRect, 2f, daysRect.left), daysRect.bottom + suffixMargin, paint);
        textCanvas.drawText(hourLabel, MiscUtils.centerX(hourRect, 2f, hourRect.left), hourRect.bottom + suffixMargin, paint);
        textCanvas.drawText(minuteLabel, MiscUtils.centerX(minuteRect, 2f, minuteRect.left), minuteRect.bottom + suffixMargin, paint);

        // finalize
        paint.setStyle(Paint.Style.FILL);
        // IconDrawer.makeIcon returns the bitmap that is placed; its width and height set the
        // target rectangle below.
        Bitmap iconBitmap = IconDrawer.makeIcon(textBitmap);
        // setFlags replaces all flags, so the icon draw below uses bitmap filtering and no
        // anti-alias flag.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // The icon is not scaled: its right edge sits 24/240 of the height in from the full width
        // and its bottom 8/240 of the height above the bottom. At size 1000 and height 468 that is
        // right 953.2 and bottom 452.4.
        float iconRight = size - height * 24 / 240f;
        float iconBottom = height - height * 8 / 240f;
        // The rectangle has the icon's own pixel size, so drawBitmap copies it one to one,
        // anchored at its lower-right corner.
        RectF iconRect = new RectF(iconRight - iconBitmap.getWidth(), iconBottom - iconBitmap.getHeight(), iconRight, iconBottom);
        canvas.drawBitmap(iconBitmap, null, iconRect, paint);

        // Both intermediates are released only after the draw above has used them.
        textBitmap.recycle();
        iconBitmap.recycle();
        // The border is drawn over the content with the shortened height.
        WeatherBorderDrawer.drawBorder(context, size, height, canvas, item);
        return bitmap;
    }

    /**
     * Draws the row "DD  :  HH  :  MM" over three rounded boxes that have a blurred halo and a
     * vertical gradient fill, unit labels below, and a bracket-shaped mark across each box.
     */
    public static Bitmap renderGradientBoxes(Context context, ItemRemiWidget item) {
        int size = SizeUtil.dimen(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // Color 0 is used for the blurred halo passes and feeds both derived colors below; the
        // digits switch to color 1 later.
        paint.setColor(item.getColorAt(0));
        WidgetUtils.setFontFromAsset(context, paint, item.getFontAt(0));

        // lightColor adds 50 to each channel, capped at 255: rgb(230, 100, 20) becomes rgb(255,
        // 150, 70).
        int lightColor = Color.rgb(
                Math.min(255, Color.red(item.getColorAt(0)) + 50),
                Math.min(255, Color.green(item.getColorAt(0)) + 50),
                Math.min(255, Color.blue(item.getColorAt(0)) + 50)
        );
        // darkColor takes 30 off each channel, floored at 0: rgb(230, 100, 20) becomes rgb(200,
        // 70, 0); it is used only for the marks at the end.
        int darkColor = Color.rgb(
                Math.max(0, Color.red(item.getColorAt(0)) - 30),
                Math.max(0, Color.green(item.getColorAt(0)) - 30),
                Math.max(0, Color.blue(item.getColorAt(0)) - 30)
        );
        // Box top is 150/240 of the size, 300 at size 480; the bottom comes from
        // RenderHelpers.minusShare with 38 and 240.
        float boxTop = size * 150f / 240f;
        float boxBottom = RenderHelpers.minusShare(size, 38f, 240f, size);
        // Vertical gradient from lightColor at boxTop to color 0 at boxBottom; every box spans
        // exactly boxTop to boxBottom, so each shows the whole gradient once.
        Shader boxGradient = new LinearGradient(
                0f, boxTop,
                0f, boxBottom,
                new int[]{lightColor, item.getColorAt(0)},
                null,
                Shader.TileMode.REPEAT
        );
        // The OUTER blur paints only a halo outside each shape, with radius size / 50: 9.6 at size
        // 480.
        BlurMaskFilter blurFilter = new BlurMaskFilter(size / 50f, BlurMaskFilter.Blur.OUTER);
        // Corner radius 7/240 of the size, 14 at size 480, shared by the halo and the fill passes.
        float cornerRadius = size * 7f / 240f;
        int[] time = remainingParts(item.getTime());
        String days = WidgetUtils.formatTwoDigits(time[0]);
        String hours = WidgetUtils.formatTwoDigits(time[1]);
        String minutes = WidgetUtils.formatTwoDigits(time[2]);
        // Two spaces each side of every colon; the boxes below are positioned from the width of
        // this whole string and of its first and last pieces.
        String timeText = days + "  :  " + hours + "  :  " + minutes;
        // boxPadding, 6/240 of the size, widens each box on both sides beyond the digits it
        // surrounds.
        float boxPadding = size * 6f / 240f;
        // fullTextBounds comes from TextFitBounds.fitRatio with the whole string and a limit of
        // 180/240 of the size; the boxes are centred on its width.
        Rect fullTextBounds = TextFitBounds.fitRatio(size * 25f, 240f, size * 180f / 240f, paint, timeText);
        Rect daysBounds = TextMeasure.measureText(timeText, paint, timeText, 0, fullTextBounds);
        // Measures only the first days.length() characters of timeText, the days digits, into
        // daysBounds.
        paint.getTextBounds(timeText, 0, days.length(), daysBounds);
        // Left box starts at the left end of the centred string, (size − full width) / 2, minus
        // boxPadding, and spans the days digits plus boxPadding. With size 480, full width 300 and
        // days width 50 it runs from 78 to 152.
        RectF leftTimeBox = new RectF(
                (size - fullTextBounds.width()) / 2f - boxPadding,
                boxTop,
                (size - fullTextBounds.width()) / 2f + daysBounds.width() + boxPadding,
                boxBottom
        );

        // blurred glow first, then the gradient fill on top
        paint.setShader(null);
        // With the shader cleared, the blurred pass uses the plain color 0; the mask is removed
        // again before the gradient pass, so the fill keeps a hard edge over its halo.
        paint.setMaskFilter(blurFilter);
        canvas.drawRoundRect(leftTimeBox, cornerRadius, cornerRadius, paint);
        paint.setShader(boxGradient);
        paint.setMaskFilter(null);
        canvas.drawRoundRect(leftTimeBox, cornerRadius, cornerRadius, paint);

        Rect minutesBounds = new Rect();
        // The minutes digits are measured on their own to size the right box.
        paint.getTextBounds(minutes, 0, minutes.length(), minutesBounds);

        // Right box ends boxPadding past the right end of the centred string, (size + full width)
        // / 2, and reaches back over the minutes width: with the numbers above and a minutes width
        // of 50 it spans 328 to 402.
        RectF rightTimeBox = new RectF(
                (fullTextBounds.width() + size) / 2f - boxPadding - minutesBounds.width(),
                boxTop,
                (fullTextBounds.width() + size) / 2f + boxPadding,
                boxBottom
        );

        // Same two passes as the left box: blurred halo first, then the gradient fill over it.
        paint.setShader(null);
        paint.setMaskFilter(blurFilter);
        canvas.drawRoundRect(rightTimeBox, cornerRadius, cornerRadius, paint);
        paint.setShader(boxGradient);
        paint.setMaskFilter(null);
        canvas.drawRoundRect(rightTimeBox, cornerRadius, cornerRadius, paint);

        Rect hoursBounds = new Rect();
        // The hours digits are measured alone; their width sets the middle box width.
        paint.getTextBounds(hours, 0, hours.length(), hoursBounds);

        // separatorX is half the width left after removing the days and minutes pieces; adding it
        // to the end of the days piece gives the middle box centre. With the numbers above: (300 −
        // 50 − 50) / 2 = 100, so the centre is 90 + 100 + 50 = 240, the bitmap centre.
        float separatorX = (fullTextBounds.width() - daysBounds.width() - minutesBounds.width()) / 2f;
        float centerTimeBox = (size - fullTextBounds.width()) / 2f + separatorX + daysBounds.width();
        // The middle box is centred on that point and widened by boxPadding each side, so its
        // width follows the hours digits.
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

        // Shader and mask are both cleared so the digits draw in solid color 1 over the boxes.
        paint.setShader(null);
        paint.setMaskFilter(null);
        paint.setColor(item.getColorAt(1));
        // One drawText for the whole string: the boxes were placed from its measured pieces, so
        // the digits fall inside them as long as the same font and size are used here as when
        // measuring.
        canvas.drawText(timeText, size / 2f, RenderHelpers.minusShare(size, 54.5f, 240f, size), paint);

        // Font 1 is loaded for the labels before their size is fitted.
        WidgetUtils.setFontFromAsset(context, paint, item.getFontAt(1));

        // The list order decides which label goes under which box: index 0 left, 1 middle, 2
        // right.
        ArrayList<String> elements = new ArrayList<>();
        elements.add(WeekdayNames.weekdayName(time[0], context));
        elements.add(context.getString(R.string.hours));
        elements.add(context.getString(R.string.minutes));
        // computeFittingTextSize gets all three labels and a height limit of size * 10 / 240 in
        // integer math, 20 at size 480, so the three labels share one size.
        paint.setTextSize(WidgetRenderer.computeFittingTextSize(0, 0, size, size * 10 / 240, paint, elements));

        // All labels share one baseline 23/240 of the size above the bottom: 434 at size 480.
        float labelY = size - size * 23 / 240f;
        // Each label is placed at the x MiscUtils.centerX gives for its box.
        canvas.drawText(elements.get(0), MiscUtils.centerX(leftTimeBox, 2f, leftTimeBox.left), labelY, paint);
        canvas.drawText(elements.get(1), MiscUtils.centerX(midTimeBox, 2f, midTimeBox.left), labelY, paint);
        canvas.drawText(elements.get(2), MiscUtils.centerX(rightTimeBox, 2f, rightTimeBox.left), labelY, paint);

        // Every mark uses the middle box's vertical reference, which serves all three boxes
        // because they share their top and bottom.
        float markCenter = MiscUtils.centerY(midTimeBox, 2f, midTimeBox.top);
        // markWidth is the half-height of the end ticks, 13 at size 480; markThickness is 2.8 at
        // that size.
        float markWidth = size * 6.5f / 240f;
        float markThickness = size * 1.4f / 240f;

        // darkColor, stroke style and round caps and joins apply to all nine lines below.
        paint.setColor(darkColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(markThickness);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Each box gets a horizontal line across its middle and a vertical tick at each end; the x
        // values are inset by half the stroke width so the round caps stay within the box edges.
        canvas.drawLine(leftTimeBox.left + markThickness / 2f, markCenter, leftTimeBox.right - markThickness / 2f, markCenter, paint);
        canvas.drawLine(leftTimeBox.left + markThickness / 2f, markCenter - markWidth, leftTimeBox.left + markThickness / 2f, markCenter + markWidth, paint);
        canvas.drawLine(leftTimeBox.right - markThickness / 2f, markCenter - markWidth, leftTimeBox.right - markThickness / 2f, markCenter + markWidth, paint);

        // The middle box gets the same three lines, placed from its own edges.
        canvas.drawLine(midTimeBox.left + markThickness / 2f, markCenter, midTimeBox.right - markThickness / 2f, markCenter, paint);
        canvas.drawLine(midTimeBox.left + markThickness / 2f, markCenter - markWidth, midTimeBox.left + markThickness / 2f, markCenter + markWidth, paint);
        canvas.drawLine(midTimeBox.right - markThickness / 2f, markCenter - markWidth, midTimeBox.right - markThickness / 2f, markCenter + markWidth, paint);

        // The right box likewise; all three use markCenter from the middle box.
        canvas.drawLine(rightTimeBox.left + markThickness / 2f, markCenter, rightTimeBox.right - markThickness / 2f, markCenter, paint);
        canvas.drawLine(rightTimeBox.left + markThickness / 2f, markCenter - markWidth, rightTimeBox.left + markThickness / 2f, markCenter + markWidth, paint);
        canvas.drawLine(rightTimeBox.right - markThickness / 2f, markCenter - markWidth, rightTimeBox.right - markThickness / 2f, markCenter + markWidth, paint);

        // Border last, over the boxes, digits, labels and marks.
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
        return bitmap;
    }

    /**
     * Draws the same three-column strip as renderColumnsBottomRight with a 6/240 label margin,
     * then places the unscaled icon at the lower left of the widget.
     */
    public static Bitmap renderColumnsLeft(Context context, ItemRemiWidget item) {
        int size = SizeUtil.dimen(context, 7, 10, 1000);
        // Through renderWidget this runs for style 30, which scaleForLayout lists, so height is
        // 15/32 of size.
        final int height = scaleForLayout(size, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // Prepares paint from the item before any text is measured.
        WidgetHelper.drawWidgetText(item, 0, context, paint, 1);

        // layout constants
        final float padding = height * 40f / 240f;
        // At height 468: padding 78, blockSpacing 21.45, textSize 70.2; blockSpacing doubled
        // becomes the inside padding of each box.
        final float blockSpacing = height * 11 / 240f;
        final float textSize = height * 36 / 240f;

        int[] time = remainingParts(item.getTime());
        String daysStr = WidgetUtils.formatTwoDigits(time[0]);
        String hourStr = WidgetUtils.formatTwoDigits(time[1]);
        String minuteStr = WidgetUtils.formatTwoDigits(time[2]);
        // blockSpacingSmall, 10/240 of the height, is the space between neighbouring boxes.
        final float blockSpacingSmall = height * 10 / 240f;

        // off-screen bitmap for numbers, colons, labels
        Bitmap textBitmap = Bitmap.createBitmap(height * 2, height, Bitmap.Config.ARGB_8888);
        // The strip is 2 × height wide, tied to the shortened height.
        Canvas textCanvas = new Canvas(textBitmap);
        // First bounds from the sample "20", then a chain of TextMeasure calls, with the last Rect
        // refilled with the minutes text bounds.
        Rect daysBounds = TextFitRect.fit(height, textSize, paint, "20");
        Rect hourBounds = TextMeasure.measureText(daysStr, paint, daysStr, 0, daysBounds);
        Rect minuteBounds = TextMeasure.measureText(hourStr, paint, hourStr, 0, hourBounds);
        paint.getTextBounds(minuteStr, 0, minuteStr.length(), minuteBounds);

        // Every box spans padding to padding + 66/240 of the height.
        float boxBottom = height * 66 / 240f + padding;
        float boxPadding = blockSpacing * 2f;
        // Each box is boxPadding wider than its text and follows the previous one after
        // blockSpacingSmall.
        RectF daysRect = new RectF(padding, padding, padding + boxPadding + daysBounds.width(), boxBottom);
        RectF hourRect = new RectF(daysRect.right + blockSpacingSmall, padding, daysRect.right + blockSpacingSmall + boxPadding + hourBounds.width(), boxBottom);
        RectF minuteRect = new RectF(hourRect.right + blockSpacingSmall, padding, hourRect.right + blockSpacingSmall + boxPadding + minuteBounds.width(), boxBottom);

        // main numbers
        paint.setColor(item.getColorAt(0));
        // Baseline is the MiscUtils reference of each box plus half the text size.
        textCanvas.drawText(daysStr, MiscUtils.centerX(daysRect, 2f, daysRect.left), MiscUtils.centerY(daysRect, 2f, daysRect.top) + textSize / 2f, paint);
        textCanvas.drawText(hourStr, MiscUtils.centerX(hourRect, 2f, hourRect.left), MiscUtils.centerYPlus(hourRect, 2f, hourRect.top, textSize / 2f), paint);
        textCanvas.drawText(minuteStr, MiscUtils.centerX(minuteRect, 2f, minuteRect.left), MiscUtils.centerYPlus(minuteRect, 2f, minuteRect.top, textSize / 2f), paint);

        // colons
        Rect colonBounds = new Rect();
        paint.getTextBounds(":", 0, 1, colonBounds);
        // Both colons share the y taken from the days box.
        float colonY = colonBounds.height() / 2f + MiscUtils.centerY(daysRect, 2f, daysRect.top);
        // Colon x comes from CenterAlign.centerX applied to the edges around each gap.
        textCanvas.drawText(":", CenterAlign.centerX(hourRect.left, daysRect.right, 2f, daysRect.right), colonY, paint);
        textCanvas.drawText(":", CenterAlign.centerX(minuteRect.left, hourRect.right, 2f, hourRect.right), colonY, paint);

        // labels below
        float labelMargin = height * 6 / 240f;
        // The days label wording depends on the day count; hours and minutes labels are fixed
        // strings.
        String daysSuffix = WeekdayNames.weekdayName(time[0], context);
        String hourLabel = context.getString(R.string.hours);
        String minuteLabel = context.getString(R.string.minutes);
        // Label size fitted from the days label with 15/240 of the height; all three labels use
        // the resulting paint.
        TextFitHelpers.fitRatio(height * 15, 240f, height, paint, daysSuffix);

        // Label baselines sit labelMargin, 6/240 of the height, below each box: 11.7 at height
        // 468.
        textCanvas.drawText(daysSuffix, MiscUtils.centerX(daysRect, 2f, daysRect.left), daysRect.bottom + labelMargin, paint);
        textCanvas.drawText(hourLabel, MiscUtils.centerX(hourRect, 2f, hourRect.left), hourRect.bottom + labelMargin, paint);
        textCanvas.drawText(minuteLabel, MiscUtils.centerX(minuteRect, 2f, minuteRect.left), minuteRect.bottom + labelMargin, paint);

        // draw to final canvas
        paint.setStyle(Paint.Style.FILL);
        // IconDrawer.makeIcon gives the bitmap placed below.
        Bitmap iconBitmap = IconDrawer.makeIcon(textBitmap);
        // setFlags drops the anti-alias flag and keeps only bitmap filtering for the icon draw.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // The icon keeps its pixel size; its left edge is 43/240 of the height in and its bottom
        // 20/240 of the height above the bottom. At height 468 that is left 83.85 and bottom 429.
        float leftOffset = height * 43 / 240f;
        float iconBottom = height - height * 20 / 240f;
        // The rectangle is exactly the icon's size, so drawBitmap copies it without scaling.
        RectF iconRect = new RectF(leftOffset, iconBottom - iconBitmap.getHeight(), iconBitmap.getWidth() + leftOffset, iconBottom);
        canvas.drawBitmap(iconBitmap, null, iconRect, paint);

        // Recycled only after the icon has been drawn onto the output.
        textBitmap.recycle();
        iconBitmap.recycle();
        WeatherBorderDrawer.drawBorder(context, size, height, canvas, item);
        return bitmap;
    }

    /**
     * Renders text aligned to the right with gradient accents.
     */
    public static Bitmap renderRightAlignedText(Context context, ItemRemiWidget item) {
        // Draws the day count right-aligned in one region, a days label with a gradient in
        // another, and, when the item has one, a wrapped note; the hours and minutes parts are not
        // shown in this layout.
        int size = SizeUtil.dimen(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // Color 0 and font 0 are set for the day count.
        paint.setColor(item.getColorAt(0));
        WidgetUtils.setFontFromAsset(context, paint, item.getFontAt(0));

        int[] time = remainingParts(item.getTime());
        // hourText holds the day count, time[0], built by WidgetHelper.appendAndBuild with an
        // empty suffix.
        String hourText = WidgetHelper.appendAndBuild(new StringBuilder(), time[0], "");
        Paint.Align alignRight = Paint.Align.RIGHT;
        // rowBottom and rowMargin come from RenderHelpers.minusShare with 85/240 and 10/240 of the
        // size; rowMargin is passed again for the label below.
        float rowBottom = RenderHelpers.minusShare(size, 85f, 240f, size);
        float rowMargin = RenderHelpers.minusShare(size, 10f, 240f, size);
        // WeatherBorderDrawer.drawTextInRect receives RIGHT alignment and four bounds, 19/240 and
        // 170/240 of the size plus the two values above.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, alignRight, hourText, size * 19 / 240f, size * 170 / 240f, rowBottom, rowMargin);

        // Item index 1 is applied to the paint before the label; the shader set next decides the
        // fill colors of the text drawn with it.
        WidgetHelper.drawWidgetText(item, 1, context, paint, 1);
        // lightColor adds 50 to each channel of color 0, capped at 255.
        int lightColor = Color.rgb(Math.min(255, Color.red(item.getColorAt(0)) + 50), Math.min(255, Color.green(item.getColorAt(0)) + 50), Math.min(255, Color.blue(item.getColorAt(0)) + 50));
        // Horizontal gradient from color 0 at x 160/240 of the size to lightColor at 1.5 × size:
        // 320 to 720 at size 480; REPEAT tiling repeats it outside that span.
        paint.setShader(new LinearGradient(size * 160 / 240f, 0, size * 3 / 2f, 0, new int[]{item.getColorAt(0), lightColor}, null, Shader.TileMode.REPEAT));
        Paint.Align alignLeft = Paint.Align.LEFT;
        // The label comes from WeekdayNames.weekdayLabel with the day count and is drawn LEFT
        // aligned in its own region.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, alignLeft, WeekdayNames.weekdayLabel(time[0], context), size * 163 / 240f, size * 214 / 240f, size - size * 5 / 240f, rowMargin);

        // Without a note the method returns here, so the note gradient and wrapping below run only
        // for a non-null, non-empty note; both paths finish with drawBorder.
        if (item.getNote() == null || item.getNote().isEmpty()) {
            WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
            return bitmap;
        }
        // A second gradient, from x 16/240 of the size to the full width, colors the note text.
        paint.setShader(new LinearGradient(size * 16 / 240f, 0, size, 0, new int[]{item.getColorAt(0), lightColor}, null, Shader.TileMode.REPEAT));
        // LEFT alignment is set on the paint before it is handed to ConfigAdapter.buildSeekBar.
        paint.setTextAlign(alignLeft);
        // The first argument scales item.getSafeStepPhoto() by the size, with 240f passed next;
        // the same paint object is given twice.
        WrappedText wrappedText = ConfigAdapter.buildSeekBar(item.getSafeStepPhoto() * size, 240f, paint, paint);
        String note = item.getNote();
        // The two limits are 206/240 and 108/240 of the size in integer math: 412 and 216 at size
        // 480.
        wrappedText.wrapText(size * 206 / 240, size * 108 / 240, note);
        // The casts truncate: 17/240 and 12/240 of 500 give 35 and 25.
        wrappedText.drawLines(canvas, (int) (size * 17f / 240f), (int) (size * 12f / 240f));

        // Border drawn last in the note path as well.
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
        return bitmap;
    }

// Draws countdown widget bitmaps and lists the countdown widget previews.
    public static Bitmap drawSingleValue(Context context, ItemRemiWidget itemRemiWidget) {
        // A 512-wide, 240-high design: x positions scale by the width over 512 and y positions by
        // the height over 240. Here h is the width and sc the height from scaleForLayout.
        int h = SizeUtil.widgetSize(context, 7, 10, 1000);
        int sc = scaleForLayout(h, itemRemiWidget.getStyle());
        // For style 5 scaleForLayout makes sc 15/32 of h, for example 1000 by 468.
        Bitmap bitmap = Bitmap.createBitmap(h, sc, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, h, sc, itemRemiWidget);
        // x and y are float copies of width and height, so the proportional math below stays in
        // float.
        float x = h, y = sc;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // Color 0 and font 0 are set for the day count.
        paint.setColor(itemRemiWidget.getColorAt(0));
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));

        // Day count
        int[] time = remainingParts(itemRemiWidget.getTime());
        // Only the day count is drawn as the big number in this layout.
        String dayStr = WidgetHelper.appendAndBuild(new StringBuilder(), time[0], "");
        // textWidth and textHeight come from RenderHelpers.minusShare with 209/512 of the width
        // and 22/240 of the height; textHeight is reused for the label region.
        float textWidth = com.applovin.impl.sdk.ad.RenderHelpers.minusShare(x, 209f, 512f, x);
        float textHeight = com.applovin.impl.sdk.ad.RenderHelpers.minusShare(y, 22f, 240f, y);
        // The count is drawn RIGHT aligned in the region given by 34/512 of the width, 99/240 of
        // the height and the two values above.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.RIGHT, dayStr, 34f * x / 512f, 99f * y / 240f, textWidth, textHeight);

        //Days
        WidgetHelper.drawWidgetText(itemRemiWidget, 1, context, paint, 1);
        // Each channel of color 0 gets 50 added, capped at 255, to build lighterColor.
        int red = Math.min(255, Color.red(itemRemiWidget.getColorAt(0)) + 50);
        int green = Math.min(255, Color.green(itemRemiWidget.getColorAt(0)) + 50);
        int blue = Math.min(255, Color.blue(itemRemiWidget.getColorAt(0)) + 50);
        int lighterColor = Color.rgb(red, green, blue);
        // Three stops with the last two equal: with null positions the stops are spread evenly, so
        // the gradient moves to lighterColor over the first half of its span and stays there for
        // the second half.
        int colors[] = new int[3];
        colors[0] = itemRemiWidget.getColorAt(0);
        colors[1] = lighterColor;
        colors[2] = lighterColor;
        // Span from 320/512 of the width to the full width: 300 to 480 at width 480.
        LinearGradient daysGradient= new LinearGradient(320f*x/512f, 0, x, 0, colors, null, Shader.TileMode.REPEAT);
        paint.setShader(daysGradient);
        // WeekdayNames.daysText picks the label from the day count.
        String textToShow = WeekdayNames.daysText(time[0], context);
        // Drawn LEFT aligned in the region from 322/512 of the width and 198/240 of the height,
        // with textHeight reused from the count above.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, textToShow, 322f * x / 512f, 198f * y / 240f, com.applovin.impl.sdk.ad.RenderHelpers.minusShare(x, 5f, 512f, x), textHeight);

        // The note is drawn only when present and non-empty; otherwise the method goes straight to
        // the border.
        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            int noteColors[] = new int[3];
            noteColors[0] = itemRemiWidget.getColorAt(0);
            noteColors[1] = lighterColor;
            noteColors[2] = lighterColor;
            // The note gradient uses the same three stops as the label but starts at 30/512 of the
            // width.
            Shader noteGradient = new LinearGradient(30f * x / 512f, 0f, x, 0f, noteColors, null, Shader.TileMode.REPEAT);
            paint.setShader(noteGradient);
            String text = itemRemiWidget.getNote();
            // The note region starts 32/512 of the width from the left, and its third value
            // mirrors that inset from the right edge.
            WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, text, 32f * x / 512f, 16f * y / 240f, x - 32f * x / 512f, com.applovin.impl.sdk.ad.RenderHelpers.minusShare(y, 184f, 240f, y));
        }

        // Border last, over the count, label and note.
        WeatherBorderDrawer.drawBorder(context, h, sc, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * Draws three solid rounded boxes with white digits: the hours box is centred on the bitmap,
     * the minutes box is placed to its right and the days box to its left, with colons in the gaps
     * and all labels on one baseline below.
     */
    public static Bitmap drawThreeBoxesWithLabels(Context context, ItemRemiWidget itemRemiWidget) {
        // Width h from SizeUtil.widgetSize; height sc from scaleForLayout, which for style 8 and h
        // = 512 gives 240.
        int h = SizeUtil.widgetSize(context, 7, 10, 1000);
        int sc = scaleForLayout(h, itemRemiWidget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(h, sc, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, h, sc, itemRemiWidget);
        float x = h, y = sc;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));
        // OUTER blur with radius x / 50, used for the shadow pass behind each box.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(x / 50f, BlurMaskFilter.Blur.OUTER);
        // r is both the corner radius and the horizontal padding inside each box; p lifts the row
        // above the centre line and p1 is the gap between boxes. At width 512 and height 240: r
        // 10, p 10, p1 28.
        float r = 10f * x / 512;
        float p = 10f * y / 240;
        float p1 = 28f * x / 512;

        int[] time = remainingParts(itemRemiWidget.getTime());
        String dayStr = WidgetUtils.formatTwoDigits(time[0]);
        String hourStr = WidgetUtils.formatTwoDigits(time[1]);
        String minuteStr = WidgetUtils.formatTwoDigits(time[2]);
        // All three values go into one list, so computeFittingTextSize returns one size for all of
        // them.
        ArrayList<String> values = new ArrayList<>();
        values.add(dayStr);
        values.add(hourStr);
        values.add(minuteStr);
        // The height limit is 37/240 of the height, cast to int before the call.
        float fontSize = WidgetRenderer.computeFittingTextSize(0, 0, h, (int) (37*y/240), paint, values);

        paint.setTextSize(fontSize);

        // bounds is reused: first for the hours text, later for minutes and days, so each box is
        // computed right after its own measurement.
        Rect bounds = new Rect();
        paint.getTextBounds(hourStr, 0, hourStr.length(), bounds);

        // p2 adds 20/240 of the height above and below the text inside each box.
        float p2 = 20f * y / 240;
        // Hours box: centred across and padded by r each side; vertically centred on the text
        // height, lifted by p and grown by p2. With h 512, sc 240 and a 60 by 40 text: x 216 to
        // 296, y 70 to 150, baseline 130.
        float rect2_x1 = (h - bounds.width()) / 2f - r;
        float rect2_x2 = (bounds.width() + h) / 2f + r;
        float rect2_y1 = (sc - bounds.height()) / 2f - p - p2;
        float rect2_y2 = (bounds.height() + sc) / 2f - p + p2;
        // Baseline shared by all three values, taken from the hour bounds
        float textY = (bounds.height() + sc) / 2f - p;

        RectF rectF2 = new RectF(rect2_x1, rect2_y1, rect2_x2, rect2_y2);

        // A fixed translucent color drawn with the OUTER blur gives a shadow just outside the box;
        // the mask is cleared before the solid fill so the box edge stays sharp.
        paint.setColor(Color.parseColor("#50000000"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawRoundRect(rectF2, r, r, paint);
        paint.setMaskFilter(null);

        // The box fill uses color 0 of the item.
        paint.setColor(itemRemiWidget.getColorAt(0));
        canvas.drawRoundRect(rectF2, r, r, paint);

        // Digits are white, whatever the item colors are.
        paint.setColor(Color.WHITE);
        // The hours text is centred at x / 2, the same centre the box was built around.
        canvas.drawText(hourStr, x / 2f, textY, paint);

        // bounds now holds the minutes text, which sets the right box width.
        paint.getTextBounds(minuteStr, 0, minuteStr.length(), bounds);
        // The minutes box starts p1 right of the hours box and is the minutes width plus r on each
        // side.
        float rect3_x1 = rect2_x2 + p1;
        float rect3_x2 = rect3_x1 + bounds.width() + r * 2f;
        // The side boxes reuse the hours box top and bottom, so all three share one height and
        // baseline.
        float rect3_y1 = rect2_y1;
        float rect3_y2 = rect2_y2;
        RectF rectF3 = new RectF(rect3_x1, rect3_y1, rect3_x2, rect3_y2);

        paint.setColor(Color.parseColor("#50000000"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawRoundRect(rectF3, r, r, paint);
        paint.setMaskFilter(null);
        paint.setColor(itemRemiWidget.getColorAt(0));
        canvas.drawRoundRect(rectF3, r, r, paint);

        paint.setColor(Color.WHITE);
        // Minutes digits go at the x MiscUtils.centerX gives for their box, on the shared
        // baseline.
        canvas.drawText(minuteStr, MiscUtils.centerX(rectF3, 2f, rectF3.left), textY, paint);

        // bounds now holds the days text for the left box.
        paint.getTextBounds(dayStr, 0, dayStr.length(), bounds);
        float rect1_x1 = rect2_x1 - p1;
        float rect1_x2 = rect1_x1 - bounds.width() - r * 2f;
        float rect1_y1 = rect2_y1;
        float rect1_y2 = rect2_y2;
        RectF rectF1 = new RectF(rect1_x1, rect1_y1, rect1_x2, rect1_y2);

        paint.setColor(Color.parseColor("#50000000"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawRoundRect(rectF1, r, r, paint);
        paint.setMaskFilter(null);
        paint.setColor(itemRemiWidget.getColorAt(0));
        canvas.drawRoundRect(rectF1, r, r, paint);

        paint.setColor(Color.WHITE);
        canvas.drawText(dayStr, MiscUtils.centerX(rectF1, 2f, rectF1.left), textY, paint);

        // Colons take color 0, the box fill color, and sit in the middle of each gap: p1 / 2
        // outside the hours box edges.
        paint.setColor(itemRemiWidget.getColorAt(0));
        float d_paintedSeparators = p1 / 2f;
        canvas.drawText(":", rect2_x1 - d_paintedSeparators, textY, paint);
        canvas.drawText(":", rect2_x2 + d_paintedSeparators, textY, paint);


        // The days label comes from WeekdayNames.daysLabel with the day count; hours and minutes
        // use fixed strings.
        ArrayList<String> labels = new ArrayList<>();
        labels.add(WeekdayNames.daysLabel(time[0], context));
        labels.add(context.getString(R.string.hours));
        labels.add(context.getString(R.string.minutes));
        // Font 1 and color 1 are set before the label size is fitted, so the fit measures the
        // label font.
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(1));
        paint.setColor(itemRemiWidget.getColorAt(1));
        // All three labels are fitted together with a height limit of 16/240 of the height, cast
        // to int.
        fontSize = WidgetRenderer.computeFittingTextSize(0, 0, h, (int) (16 * y / 240), paint, labels);
        paint.setTextSize(fontSize);
        // Labels share one baseline from RenderHelpers.minusShare with 67 and 240 of the height.
        float labelY = com.applovin.impl.sdk.ad.RenderHelpers.minusShare(y, 67f, 240f, y);
        // Each label is centred under its box with MiscUtils.centerX.
        canvas.drawText(labels.get(0), MiscUtils.centerX(rectF1, 2f, rectF1.left), labelY, paint);
        canvas.drawText(labels.get(1), MiscUtils.centerX(rectF2, 2f, rectF2.left), labelY, paint);
        canvas.drawText(labels.get(2), MiscUtils.centerX(rectF3, 2f, rectF3.left), labelY, paint);
        // Border drawn over everything, using the shortened height.
        WeatherBorderDrawer.drawBorder(context, h, sc, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * Draws a square layout: the string "DD  :  HH  :  MM" is fitted to 200/240 of the width and
     * three boxes are placed around its days, hours and minutes pieces, with the whole row lifted
     * by p1.
     */
    public static Bitmap drawThreeBoxesInline(Context context, ItemRemiWidget itemRemiWidget) {
        int dim = SizeUtil.widgetSize(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, dim, dim, itemRemiWidget);
        float x = dim, y = dim;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));
        // OUTER blur with radius x / 50 for the shadow pass under each box.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(x / 50f, BlurMaskFilter.Blur.OUTER);
        // r is the corner radius and p1 lifts the whole row: at dim 480 they are 14 and 126.
        float r = 7f * x / 240;
        float p1 = 63f * x / 240;

        int[] time = remainingParts(itemRemiWidget.getTime());
        String dayStr = WidgetUtils.formatTwoDigits(time[0]);
        String hourStr = WidgetUtils.formatTwoDigits(time[1]);
        String minuteStr = WidgetUtils.formatTwoDigits(time[2]);

        // Two spaces around each colon; the box positions depend on this exact spacing through the
        // measured widths.
        String text3boxes = dayStr + "  :  " + hourStr + "  :  " + minuteStr;
        // p, 6/240 of the size, pads each box beyond the text it surrounds.
        float p = 6f * x / 240;
        // bounds is fitted to the whole string with a limit of 200/240 of the size; dayBounds is
        // then refilled with the bounds of only the first dayStr.length() characters.
        Rect bounds = TextFitBounds.fitRatio(x * 30f, 240f, 200f * x / 240f, paint, text3boxes);
        Rect dayBounds = TextMeasure.measureText(text3boxes, paint, text3boxes, 0, bounds);
        paint.getTextBounds(text3boxes, 0, dayStr.length(), dayBounds);

        // Box top and bottom sit at 150/240 down and 38/240 up from the bottom, each moved up by
        // p1: 174 and 278 at dim 480.
        float box_y1 = 150f * x / 240f - p1;
        float box_y2 = y - 38f * x / 240f - p1;

        // The left box starts at the left end of the centred string minus p and spans the days
        // digits plus p on each side.
        RectF rectF1 = new RectF((dim - bounds.width()) / 2f - p, box_y1, (dim - bounds.width()) / 2f + dayBounds.width() + p, box_y2);

        // Shadow pass first with the mask set; the mask is cleared before the color 0 fill so the
        // box edge stays crisp.
        paint.setMaskFilter(blurMaskFilter);
        paint.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(rectF1, r, r, paint);
        paint.setColor(itemRemiWidget.getColorAt(0));
        paint.setMaskFilter(null);
        canvas.drawRoundRect(rectF1, r, r, paint);


        Rect minuteBounds = new Rect();
        // The minutes digits are measured alone to size the right box.
        paint.getTextBounds(minuteStr, 0, minuteStr.length(), minuteBounds);

        // The right box ends p past the right end of the centred string and reaches back over the
        // minutes width.
        RectF rectF3 = new RectF((dim + bounds.width()) / 2f - p - minuteBounds.width(), box_y1, (dim + bounds.width()) / 2f + p, box_y2);

        paint.setMaskFilter(blurMaskFilter);
        paint.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(rectF3, r, r, paint);
        paint.setColor(itemRemiWidget.getColorAt(0));
        paint.setMaskFilter(null);
        canvas.drawRoundRect(rectF3, r, r, paint);

        Rect hourBounds = new Rect();
        // The hours digits are measured alone; the middle box width follows them.
        paint.getTextBounds(hourStr, 0, hourStr.length(), hourBounds);

        // The hour box is centred midway between the end of the day text and the start of the
        // minute text. With dim = 480, row width 200 and day and minute widths of 40, this gives 140
        // + 60 + 40 = 240, the bitmap centre.
        float hour_center_x = (dim - bounds.width()) / 2f + (bounds.width() - dayBounds.width() - minuteBounds.width()) / 2f + dayBounds.width();
        // The middle box is centred on hour_center_x and padded by p on each side.
        RectF rectF2 = new RectF(hour_center_x - hourBounds.width() / 2f - p, box_y1, hour_center_x + hourBounds.width() / 2f + p, box_y2);

        // Same shadow-then-fill order as the other two boxes.
        paint.setMaskFilter(blurMaskFilter);
        paint.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(rectF2, r, r, paint);
        paint.setColor(itemRemiWidget.getColorAt(0));
        paint.setMaskFilter(null);
        canvas.drawRoundRect(rectF2, r, r, paint);

        // y_center comes from TextFitHelpers.sumOver with the left box height, the days text
        // height, 2 and the box top; all three values and both colons use it as their baseline.
        float y_center = TextFitHelpers.sumOver(rectF1.height(), dayBounds.height(), 2f, rectF1.top);
        // Digits white, separate from the item colors.
        paint.setColor(Color.WHITE);
        // Each value is drawn at the x MiscUtils.centerX gives for its box.
        canvas.drawText(dayStr, MiscUtils.centerX(rectF1, 2f, rectF1.left), y_center, paint);
        canvas.drawText(hourStr, MiscUtils.centerX(rectF2, 2f, rectF2.left), y_center, paint);
        canvas.drawText(minuteStr, MiscUtils.centerX(rectF3, 2f, rectF3.left), y_center, paint);
        // Colons use color 0 and go at the x CenterAlign.between gives for each gap.
        paint.setColor(itemRemiWidget.getColorAt(0));
        canvas.drawText(":", CenterAlign.between(rectF2.left, rectF1.right, 2f, rectF1.right), y_center, paint);
        canvas.drawText(":", CenterAlign.between(rectF3.left, rectF2.right, 2f, rectF2.right), y_center, paint);

        // The value WidgetHelper.applyColorAndGetLabel returns for index 1 is passed on as the
        // font to load for the labels.
        WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(itemRemiWidget, 1, paint, 1));
        ArrayList<String> labels = new ArrayList<>();
        // The days label depends on the day count; the other two are fixed strings.
        labels.add(WeekdayNames.daysLabel(time[0], context));
        labels.add(context.getString(R.string.hours));
        labels.add(context.getString(R.string.minutes));

        // The height limit uses integer division, so dim = 500 gives 27, not 27.08.
        float fontSize = WidgetRenderer.computeFittingTextSize(0, 0, dim, dim * 13 / 240, paint, labels);
        // One fitted size serves all three labels.
        paint.setTextSize(fontSize);

        // The label baseline sits 19/240 of the size above the bottom, shifted up by p1. At dim =
        // 480 that is 480 - 38 - 126 = 316.
        canvas.drawText(labels.get(0), MiscUtils.centerX(rectF1, 2f, rectF1.left), y - dim * 19 / 240f - p1, paint);
        // The middle label sits on the same baseline as the first, centred under the middle box.
        canvas.drawText(labels.get(1), MiscUtils.centerX(rectF2, 2f, rectF2.left), y - dim * 19 / 240f - p1, paint);
        canvas.drawText(labels.get(2), MiscUtils.centerX(rectF3, 2f, rectF3.left), y - dim * 19 / 240f - p1, paint);

        // Border drawn last over the boxes and labels.
        WeatherBorderDrawer.drawBorder(context, dim, dim, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * Returns a new list of 39 entries, one per style number 0 to 38 in order.
     */
    public static ArrayList<ItemMainWidget> getPreviewItems() {
        // A fresh list is built on every call, so a caller can change it without affecting later
        // calls.
        ArrayList<ItemMainWidget> data = new ArrayList<>();
        // Each entry pairs a preview drawable with the constant 8, its index (0 to 38, the range
        // renderWidget handles) and two boolean flags whose meaning ItemMainWidget defines.
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_0, 8, 0, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_1, 8, 1, false, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_2, 8, 2, false, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_3, 8, 3, true, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_4, 8, 4, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_5, 8, 5, false, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_6, 8, 6, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_7, 8, 7, false, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_8, 8, 8, false, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_9, 8, 9, true, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_10, 8, 10, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_11, 8, 11, false, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_12, 8, 12, true, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_13, 8, 13, false, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_14, 8, 14, false, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_15, 8, 15, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_16, 8, 16, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_17, 8, 17, false, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_18, 8, 18, false, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_19, 8, 19, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_20, 8, 20, false, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_21, 8, 21, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_22, 8, 22, true, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_23, 8, 23, false, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_24, 8, 24, false, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_25, 8, 25, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_26, 8, 26, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_27, 8, 27, false, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_28, 8, 28, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_29, 8, 29, false, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_30, 8, 30, false, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_31, 8, 31, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_32, 8, 32, false, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_33, 8, 33, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_34, 8, 34, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_35, 8, 35, false, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_36, 8, 36, true, true));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_37, 8, 37, true, false));
        data.add(new ItemMainWidget(R.drawable.im_countdown_preview_38, 8, 38, true, true));
        // The list ends with index 38, matching the last case renderWidget handles before its
        // default.
        return data;
    }

    /**
     * Chooses a layout by style number: 0–5 and 8–30 call the matching method, while 6, 7 and
     * 31–38 are drawn inline. Any other value, negative ones included, falls back to
     * drawSquareClock, the same output as style 0.
     */
    public static Bitmap renderWidget(Context context, ItemRemiWidget widget) {
        switch (widget.getStyle()) {
            case 0:
                return drawSquareClock(context, widget);
            case 1:
                return drawWideClock(context, widget);
            case 2:
                return drawGradientCountdown(context, widget);
            case 3:
                return renderGradientBoxes(context, widget);
            case 4:
                return renderRightAlignedText(context, widget);
            case 5:
                return drawSingleValue(context, widget);
            case 6: {
                // Style 6 is square: the day count in a large centred region, a count-dependent
                // label below, an optional note, and a darker horizontal line.
                int baseSize = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(baseSize, baseSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, baseSize, baseSize, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                // Color 0 and font 0 are set for the count; the label and note keep this color.
                paint.setColor(widget.getColorAt(0));
                WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));
                // width is the float size used for every proportion in this case.
                float width = (float) baseSize;
                int[] remainingParts = remainingParts(widget.getTime());
                // The count is fitted into the region given by 37/240 of the width, 42/240 of it,
                // width minus 37/240 of it and a RenderHelpers.minusShare value.
                WeatherBorderDrawer.drawCenteredText(canvas, paint, WidgetHelper.appendAndBuild(new StringBuilder(), remainingParts[0], ""), (width * 37.0f) / 240.0f, (width * 42.0f) / 240.0f, width - ((width * 37.0f) / 240.0f), com.applovin.impl.sdk.ad.RenderHelpers.minusShare(width, 132.0f, 240.0f, width));
                // Font 1 is loaded for the label and the note; the color stays color 0.
                WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(1));
                // WeekdayNames.labelForCount picks the label text from the day count.
                WeatherBorderDrawer.drawCenteredText(canvas, paint, WeekdayNames.labelForCount(remainingParts[0], context), 0.0f, (width * 117.0f) / 240.0f, width, com.applovin.impl.sdk.ad.RenderHelpers.minusShare(width, 106.0f, 240.0f, width));
                // The note is drawn only when present and non-empty.
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    WeatherBorderDrawer.drawCenteredText(canvas, paint, widget.getNote(), (width * 35.0f) / 240.0f, (width * 159.0f) / 240.0f, width - ((width * 35.0f) / 240.0f), com.applovin.impl.sdk.ad.RenderHelpers.minusShare(width, 52.0f, 240.0f, width));
                }
                // The line color takes 50 off each channel of color 0, floored at 0: rgb(40, 200,
                // 90) becomes rgb(0, 150, 40).
                paint.setColor(Color.rgb(Math.max(0, Color.red(widget.getColorAt(0)) - 50), Math.max(0, Color.green(widget.getColorAt(0)) - 50), Math.max(0, Color.blue(widget.getColorAt(0)) - 50)));
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStyle(Paint.Style.STROKE);
                // Stroke width 2/240 of the size, 4 at size 480.
                paint.setStrokeWidth((width * 2.0f) / 240.0f);
                // Horizontal line from 41/240 to size minus 41/240 at 148/240 down: 82 to 398 at y
                // 296 for size 480.
                canvas.drawLine((width * 41.0f) / 240.0f, (width * 148.0f) / 240.0f, width - ((width * 41.0f) / 240.0f), (width * 148.0f) / 240.0f, paint);
                // Border drawn over the line and text.
                WeatherBorderDrawer.drawBorder(context, baseSize, baseSize, canvas, widget);
                return bitmap;
            }
            case 7: {
                // Style 7 is wide: count and label on the left, an optional wrapped note on the
                // right, and a vertical divider between them.
                int baseWidth = SizeUtil.computeSize(context, 7, 10, 1000);
                // scaleForLayout lists style 7, so the height is 15/32 of the width.
                int baseHeight = scaleForLayout(baseWidth, widget.getStyle());
                Bitmap bitmap2 = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = WidgetCanvas.create(bitmap2, context, baseWidth, baseHeight, widget);
                Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint2.setTextAlign(Paint.Align.CENTER);
                paint2.setColor(widget.getColorAt(0));
                WidgetUtils.setFontFromAsset(context, paint2, widget.getFontAt(0));
                float width2 = (float) baseWidth;
                // textLeft is 80/512 of the width; textRight comes from RenderHelpers.minusShare
                // with 250/512.
                float textLeft = (80.0f * width2) / 512.0f;
                float height2 = (float) baseHeight;
                int[] remainingParts2 = remainingParts(widget.getTime());
                float textRight = com.applovin.impl.sdk.ad.RenderHelpers.minusShare(width2, 250.0f, 512.0f, width2);
                // The count region runs from 68/240 of the height to a minusShare bottom, between
                // textLeft and textRight.
                WeatherBorderDrawer.drawCenteredText(canvas2, paint2, WidgetHelper.appendAndBuild(new StringBuilder(), remainingParts2[0], ""), textLeft, (68.0f * height2) / 240.0f, textRight, com.applovin.impl.sdk.ad.RenderHelpers.minusShare(height2, 99.0f, 240.0f, height2));
                WidgetUtils.setFontFromAsset(context, paint2, widget.getFontAt(1));
                // The label shares the count's horizontal bounds, from 155/240 of the height.
                WeatherBorderDrawer.drawCenteredText(canvas2, paint2, WeekdayNames.labelForCount(remainingParts2[0], context), textLeft, (155.0f * height2) / 240.0f, textRight, com.applovin.impl.sdk.ad.RenderHelpers.minusShare(height2, 64.0f, 240.0f, height2));
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    // The note alone switches to LEFT alignment; the count and label were drawn
                    // centred.
                    paint2.setTextAlign(Paint.Align.LEFT);
                    WrappedText wrappedTextD = ConfigAdapter.buildSeekBar(widget.getSafeStepPhoto() * baseWidth, 240.0f, paint2, paint2);
                    // Wrap limits are 174/512 of the width and 123/240 of the height, both in
                    // integer math.
                    wrappedTextD.wrapText((baseWidth * 174) / 512, (baseHeight * 123) / 240, widget.getNote());
                    // Note lines start at 284/512 of the width, right of the divider at 268/512.
                    wrappedTextD.drawLines(canvas2, (int) ((284.0f * width2) / 512.0f), (baseHeight * 66) / 240);
                }
                // Divider color is color 0 with 50 taken off each channel, floored at 0.
                paint2.setColor(Color.rgb(Math.max(0, Color.red(widget.getColorAt(0)) - 50), Math.max(0, Color.green(widget.getColorAt(0)) - 50), Math.max(0, Color.blue(widget.getColorAt(0)) - 50)));
                paint2.setStrokeCap(Paint.Cap.ROUND);
                paint2.setStrokeJoin(Paint.Join.ROUND);
                paint2.setStyle(Paint.Style.STROKE);
                // The stroke width here follows the height, 2/240 of it.
                paint2.setStrokeWidth((height2 * 2.0f) / 240.0f);
                // Vertical divider at 268/512 of the width, from 41/240 of the height to 41/240
                // above the bottom.
                canvas2.drawLine((width2 * 268.0f) / 512.0f, (41.0f * height2) / 240.0f, (268.0f * width2) / 512.0f, height2 - ((41.0f * height2) / 240.0f), paint2);
                WeatherBorderDrawer.drawBorder(context, baseWidth, baseHeight, canvas2, widget);
                return bitmap2;
            }
            case 8:
                return drawThreeBoxesWithLabels(context, widget);
            case 9:
                return drawThreeBoxesInline(context, widget);
            case 10:
                return drawBoxClock(context, widget);
            case 11:
                return drawSplitClock(context, widget);
            case 12:
                return renderSquareWidget(context, widget);
            case 13:
                return renderWideWidget(context, widget);
            case 14:
                return renderTripleWidget(context, widget);
            case 15:
                return renderSquareWidget2(context, widget);
            case 16:
                return renderCompactWidget(context, widget);
            case 17:
                return renderTallWidget(context, widget);
            case 18:
                return drawCountdownCard(context, widget);
            case 19:
                return drawSquareCountdown(context, widget);
            case 20:
                return drawThreeUnitWidget(context, widget);
            case 21:
                return drawThreeUnitSquareWidget(context, widget);
            case 22:
                return drawFiveUnitSquareWidget(context, widget);
            case 23:
                return drawFiveUnitWidget(context, widget);
            case 24:
                return renderDetailedCard(context, widget);
            case 25:
                return renderThreeBlocks(context, widget);
            case 26:
                return renderColonBlocksTop(context, widget);
            case 27:
                return renderColonBlocksBottom(context, widget);
            case 28:
                return renderColumnsSquare(context, widget);
            case 29:
                return renderColumnsBottomRight(context, widget);
            case 30:
                return renderColumnsLeft(context, widget);
            case 31: {
                // Style 31 draws a style drawable over the whole square, then a strip of three
                // digit columns with colons and labels scaled to 115/240 of the width, and an
                // optional centred note.
                int baseSize31 = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap.Config config31 = Bitmap.Config.ARGB_8888;
                Bitmap bitmap31 = Bitmap.createBitmap(baseSize31, baseSize31, config31);
                Canvas canvas31 = WidgetCanvas.create(bitmap31, context, baseSize31, baseSize31, widget);
                // The drawable is stretched over the whole bitmap before anything else, so all
                // later drawing lands on top of it.
                Drawable drawable31 = context.getDrawable(R.drawable.im_icon_countdown_style_31);
                drawable31.setBounds(0, 0, baseSize31, baseSize31);
                drawable31.draw(canvas31);
                Paint textPaint31 = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint31.setTextAlign(Paint.Align.CENTER);
                // Paint is prepared from the item before the strip is measured.
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint31, 1);
                float width31 = (float) baseSize31;
                // At size 480: border padding 80, inside margin 22, text size 74.
                float borderPadding31 = (40.0f * width31) / 240.0f;
                float textMargin31 = (((float) baseSize31) * 11.0f) / 240.0f;
                float topOffset31 = (((float) baseSize31) * 37.0f) / 240.0f;
                // The three strings take indexes 0, 1 and 2 of remainingParts, which hold days,
                // hours and minutes.
                int[] timeParts31 = remainingParts(widget.getTime());
                String hours31 = WidgetUtils.formatTwoDigits(timeParts31[0]);
                String minutes31 = WidgetUtils.formatTwoDigits(timeParts31[1]);
                String seconds31 = WidgetUtils.formatTwoDigits(timeParts31[2]);
                float boxSpacing31 = (((float) baseSize31) * 10.0f) / 240.0f;
                // Strip twice the widget width for the columns, colons and labels.
                Bitmap numbersBitmap31 = Bitmap.createBitmap(baseSize31 * 2, baseSize31, config31);
                Canvas numbersCanvas31 = new Canvas(numbersBitmap31);
                // First bounds from the sample "20"; the last Rect in the chain is refilled with
                // the third value's bounds.
                Rect hourBounds31 = TextFitRect.fit(width31, topOffset31, textPaint31, "20");
                Rect minuteBounds31 = TextMeasure.measureText(hours31, textPaint31, hours31, 0, hourBounds31);
                Rect secondBounds31 = TextMeasure.measureText(minutes31, textPaint31, minutes31, 0, minuteBounds31);
                textPaint31.getTextBounds(seconds31, 0, seconds31.length(), secondBounds31);
                // Box bottom edge: padding plus 66/240 of the size, 212 at size 480.
                float boxHeight31 = borderPadding31 + ((((float) baseSize31) * 66.0f) / 240.0f);
                // Each box is twice the margin wider than its text and follows the previous one
                // after boxSpacing31.
                RectF hourRect31 = new RectF(borderPadding31, borderPadding31, (borderPadding31 + (textMargin31 * 2.0f)) + ((float) hourBounds31.width()), boxHeight31);
                RectF minuteRect31 = new RectF(hourRect31.right + boxSpacing31, borderPadding31, hourRect31.right + boxSpacing31 + (textMargin31 * 2.0f) + ((float) minuteBounds31.width()), boxHeight31);
                RectF secondRect31 = new RectF(minuteRect31.right + boxSpacing31, borderPadding31, minuteRect31.right + boxSpacing31 + (textMargin31 * 2.0f) + ((float) secondBounds31.width()), boxHeight31);
                textPaint31.setColor(widget.getColorAt(0));
                // Baseline: MiscUtils reference plus half the text size, as in the other column
                // layouts.
                numbersCanvas31.drawText(hours31, MiscUtils.centerX(hourRect31, 2.0f, hourRect31.left), MiscUtils.centerY(hourRect31, 2.0f, hourRect31.top) + (topOffset31 / 2.0f), textPaint31);
                numbersCanvas31.drawText(minutes31, MiscUtils.centerX(minuteRect31, 2.0f, minuteRect31.left), MiscUtils.centerYPlus(minuteRect31, 2.0f, minuteRect31.top, topOffset31 / 2.0f), textPaint31);
                numbersCanvas31.drawText(seconds31, MiscUtils.centerX(secondRect31, 2.0f, secondRect31.left), MiscUtils.centerYPlus(secondRect31, 2.0f, secondRect31.top, topOffset31 / 2.0f), textPaint31);
                Rect colonBounds31 = new Rect();
                textPaint31.getTextBounds(":", 0, 1, colonBounds31);
                // Both colons use the y from the first box plus half the colon height.
                float colonY31 = MiscUtils.centerY(hourRect31, 2.0f, hourRect31.top) + (colonBounds31.height() / 2.0f);
                // CenterAlign.midpoint gets the edges of the two boxes around each gap.
                numbersCanvas31.drawText(":", CenterAlign.midpoint(minuteRect31.left, hourRect31.right, 2.0f, hourRect31.right), colonY31, textPaint31);
                numbersCanvas31.drawText(":", CenterAlign.midpoint(secondRect31.left, minuteRect31.right, 2.0f, minuteRect31.right), colonY31, textPaint31);
                // Labels sit 3/240 of the size below the boxes.
                float labelMargin31 = (((float) baseSize31) * 3.0f) / 240.0f;
                // The first label comes from WeekdayNames.shortLabelForCount with the day count.
                String day31 = WeekdayNames.shortLabelForCount(timeParts31[0], context);
                String hoursLabel31 = context.getString(R.string.hours);
                String minutesLabel31 = context.getString(R.string.minutes);
                // Label size fitted with 14/240 of the size from the first label.
                TextFitHelpers.fitRatio((baseSize31 * 14), 240.0f, width31, textPaint31, day31);
                numbersCanvas31.drawText(day31, MiscUtils.centerX(hourRect31, 2.0f, hourRect31.left), hourRect31.bottom + labelMargin31, textPaint31);
                numbersCanvas31.drawText(hoursLabel31, MiscUtils.centerX(minuteRect31, 2.0f, minuteRect31.left), minuteRect31.bottom + labelMargin31, textPaint31);
                numbersCanvas31.drawText(minutesLabel31, MiscUtils.centerX(secondRect31, 2.0f, secondRect31.left), secondRect31.bottom + labelMargin31, textPaint31);
                // IconDrawer.cropContent gives the bitmap scaled onto the widget below.
                Bitmap croppedBitmap31 = IconDrawer.cropContent(numbersBitmap31);
                // setFlags replaces the flags set so far rather than adding to them.
                textPaint31.setFlags(Paint.FILTER_BITMAP_FLAG);
                // Scaled to 115/240 of the width with its aspect ratio kept, centred across, top
                // at 131/240: at size 480 it is 230 wide starting at y 262.
                float scaledWidth31 = (115.0f * width31) / 240.0f;
                float scaledHeight31 = (scaledWidth31 * ((float) croppedBitmap31.getHeight())) / ((float) croppedBitmap31.getWidth());
                float top31 = (131.0f * width31) / 240.0f;
                canvas31.drawBitmap(croppedBitmap31, null, new RectF((width31 - scaledWidth31) / 2.0f, top31, (width31 + scaledWidth31) / 2.0f, top31 + scaledHeight31), textPaint31);
                // Intermediates are recycled only after the draw above.
                numbersBitmap31.recycle();
                croppedBitmap31.recycle();
                // Font 1 and color 1 are set only after the strip is placed, so they affect only
                // the note.
                WidgetUtils.setFontFromAsset(context, textPaint31, widget.getFontAt(1));
                textPaint31.setColor(widget.getColorAt(1));
                // Note only when present and non-empty.
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    textPaint31.setTextAlign(Paint.Align.CENTER);
                    WrappedText wrappedText31 = ConfigAdapter.buildSeekBar(widget.getSafeStepPhoto() * baseSize31, 240.0f, textPaint31, textPaint31);
                    // Wrap limits 148/240 and 71/240 of the size; drawLines gets size / 2 as x,
                    // the horizontal middle, to match CENTER alignment, and 53/240 as y.
                    wrappedText31.wrapText((baseSize31 * 148) / 240, (baseSize31 * 71) / 240, widget.getNote());
                    wrappedText31.drawLines(canvas31, baseSize31 / 2, (baseSize31 * 53) / 240);
                }
                WeatherBorderDrawer.drawBorder(context, baseSize31, baseSize31, canvas31, widget);
                return bitmap31;
            }
            case 32: {
                // Style 32 is a wide column strip without a background drawable or note, drawn
                // unscaled and centred, its bottom 22/240 of the height above the bottom edge.
                int baseWidth32 = SizeUtil.computeSize(context, 7, 10, 1000);
                // Style 32 is one scaleForLayout shortens, so height is 15/32 of the width.
                int baseHeight32 = scaleForLayout(baseWidth32, widget.getStyle());
                Bitmap.Config config32 = Bitmap.Config.ARGB_8888;
                Bitmap bitmap32 = Bitmap.createBitmap(baseWidth32, baseHeight32, config32);
                Canvas canvas32 = WidgetCanvas.create(bitmap32, context, baseWidth32, baseHeight32, widget);
                Paint textPaint32 = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint32.setTextAlign(Paint.Align.CENTER);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint32, 1);
                float width32 = (float) baseWidth32;
                float height32 = (float) baseHeight32;
                // All sizes here follow the height: at 468, padding 78 and text size 70.2.
                float borderPadding32 = (40.0f * height32) / 240.0f;
                float topOffset32 = (((float) baseHeight32) * 36.0f) / 240.0f;
                int[] timeParts32 = remainingParts(widget.getTime());
                String hours32 = WidgetUtils.formatTwoDigits(timeParts32[0]);
                String minutes32 = WidgetUtils.formatTwoDigits(timeParts32[1]);
                String seconds32 = WidgetUtils.formatTwoDigits(timeParts32[2]);
                float boxSpacing32 = (((float) baseHeight32) * 10.0f) / 240.0f;
                // Strip width is 2 × height.
                Bitmap numbersBitmap32 = Bitmap.createBitmap(baseHeight32 * 2, baseHeight32, config32);
                Canvas numbersCanvas32 = new Canvas(numbersBitmap32);
                // First bounds from the sample "20"; the chain ends with the third value's bounds.
                Rect hourBounds32 = TextFitRect.fit(height32, topOffset32, textPaint32, "20");
                Rect minuteBounds32 = TextMeasure.measureText(hours32, textPaint32, hours32, 0, hourBounds32);
                Rect secondBounds32 = TextMeasure.measureText(minutes32, textPaint32, minutes32, 0, minuteBounds32);
                textPaint32.getTextBounds(seconds32, 0, seconds32.length(), secondBounds32);
                // Box bottom is padding plus 66/240 of the height.
                float boxHeight32 = borderPadding32 + ((66.0f * height32) / 240.0f);
                float textMargin32 = (((float) baseHeight32) * 11.0f) / 240.0f;
                RectF hourRect32 = new RectF(borderPadding32, borderPadding32, borderPadding32 + (textMargin32 * 2.0f) + ((float) hourBounds32.width()), boxHeight32);
                RectF minuteRect32 = new RectF(hourRect32.right + boxSpacing32, borderPadding32, hourRect32.right + boxSpacing32 + (textMargin32 * 2.0f) + ((float) minuteBounds32.width()), boxHeight32);
                RectF secondRect32 = new RectF(minuteRect32.right + boxSpacing32, borderPadding32, minuteRect32.right + boxSpacing32 + (textMargin32 * 2.0f) + ((float) secondBounds32.width()), boxHeight32);
                textPaint32.setColor(widget.getColorAt(0));
                numbersCanvas32.drawText(hours32, MiscUtils.centerX(hourRect32, 2.0f, hourRect32.left), MiscUtils.centerY(hourRect32, 2.0f, hourRect32.top) + (topOffset32 / 2.0f), textPaint32);
                numbersCanvas32.drawText(minutes32, MiscUtils.centerX(minuteRect32, 2.0f, minuteRect32.left), MiscUtils.centerYPlus(minuteRect32, 2.0f, minuteRect32.top, topOffset32 / 2.0f), textPaint32);
                numbersCanvas32.drawText(seconds32, MiscUtils.centerX(secondRect32, 2.0f, secondRect32.left), MiscUtils.centerYPlus(secondRect32, 2.0f, secondRect32.top, topOffset32 / 2.0f), textPaint32);
                Rect colonBounds32 = new Rect();
                textPaint32.getTextBounds(":", 0, 1, colonBounds32);
                float colonY32 = MiscUtils.centerY(hourRect32, 2.0f, hourRect32.top) + (colonBounds32.height() / 2.0f);
                numbersCanvas32.drawText(":", CenterAlign.midpoint(minuteRect32.left, hourRect32.right, 2.0f, hourRect32.right), colonY32, textPaint32);
                numbersCanvas32.drawText(":", CenterAlign.midpoint(secondRect32.left, minuteRect32.right, 2.0f, minuteRect32.right), colonY32, textPaint32);
                // Labels sit 6/240 of the height below the boxes.
                float labelMargin32 = (((float) baseHeight32) * 6.0f) / 240.0f;
                String weekDay32 = WeekdayNames.shortLabelForCount(timeParts32[0], context);
                String hoursText32 = context.getString(R.string.hours);
                String minutesText32 = context.getString(R.string.minutes);
                // Label size fitted with 15/240 of the height.
                TextFitHelpers.fitRatio((baseHeight32 * 15), 240.0f, height32, textPaint32, weekDay32);
                numbersCanvas32.drawText(weekDay32, MiscUtils.centerX(hourRect32, 2.0f, hourRect32.left), hourRect32.bottom + labelMargin32, textPaint32);
                numbersCanvas32.drawText(hoursText32, MiscUtils.centerX(minuteRect32, 2.0f, minuteRect32.left), minuteRect32.bottom + labelMargin32, textPaint32);
                numbersCanvas32.drawText(minutesText32, MiscUtils.centerX(secondRect32, 2.0f, secondRect32.left), secondRect32.bottom + labelMargin32, textPaint32);
                // FILL style set before the crop and final draw.
                textPaint32.setStyle(Paint.Style.FILL);
                Bitmap croppedBitmap32 = IconDrawer.cropContent(numbersBitmap32);
                // setFlags leaves only bitmap filtering on the paint.
                textPaint32.setFlags(Paint.FILTER_BITMAP_FLAG);
                // Bottom edge 22/240 of the height above the bottom.
                float bottom32 = height32 - ((((float) baseHeight32) * 22.0f) / 240.0f);
                // Drawn at its own size, centred across the full width.
                canvas32.drawBitmap(croppedBitmap32, null, new RectF((width32 - ((float) croppedBitmap32.getWidth())) / 2.0f, bottom32 - ((float) croppedBitmap32.getHeight()), (((float) croppedBitmap32.getWidth()) + width32) / 2.0f, bottom32), textPaint32);
                numbersBitmap32.recycle();
                croppedBitmap32.recycle();
                // Border drawn with the shortened height.
                WeatherBorderDrawer.drawBorder(context, baseWidth32, baseHeight32, canvas32, widget);
                return bitmap32;
            }
            case 33: {
                // Style 33 follows style 31 with its own drawable: the strip is scaled to 101/240
                // of the width near the top, and the optional note sits lower down.
                int baseSize33 = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap.Config config33 = Bitmap.Config.ARGB_8888;
                Bitmap bitmap33 = Bitmap.createBitmap(baseSize33, baseSize33, config33);
                Canvas canvas33 = WidgetCanvas.create(bitmap33, context, baseSize33, baseSize33, widget);
                // Its drawable fills the whole bitmap first.
                Drawable drawable33 = context.getDrawable(R.drawable.im_icon_countdown_style_33);
                drawable33.setBounds(0, 0, baseSize33, baseSize33);
                drawable33.draw(canvas33);
                Paint textPaint33 = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint33.setTextAlign(Paint.Align.CENTER);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint33, 1);
                float width33 = (float) baseSize33;
                float borderPadding33 = (40.0f * width33) / 240.0f;
                // textMargin33 serves as the text size passed to TextFitRect.fit and as the
                // baseline shift, 37/240 of the size.
                float textMargin33 = (((float) baseSize33) * 37.0f) / 240.0f;
                int[] timeParts33 = remainingParts(widget.getTime());
                String hours33 = WidgetUtils.formatTwoDigits(timeParts33[0]);
                String minutes33 = WidgetUtils.formatTwoDigits(timeParts33[1]);
                String seconds33 = WidgetUtils.formatTwoDigits(timeParts33[2]);
                float boxSpacing33 = (((float) baseSize33) * 10.0f) / 240.0f;
                Bitmap numbersBitmap33 = Bitmap.createBitmap(baseSize33 * 2, baseSize33, config33);
                Canvas numbersCanvas33 = new Canvas(numbersBitmap33);
                Rect hourBounds33 = TextFitRect.fit(width33, textMargin33, textPaint33, "20");
                Rect minuteBounds33 = TextMeasure.measureText(hours33, textPaint33, hours33, 0, hourBounds33);
                Rect secondBounds33 = TextMeasure.measureText(minutes33, textPaint33, minutes33, 0, minuteBounds33);
                textPaint33.getTextBounds(seconds33, 0, seconds33.length(), secondBounds33);
                float boxHeight33 = borderPadding33 + ((((float) baseSize33) * 66.0f) / 240.0f);
                // digitPadding33 doubled is the inside padding of each box, 44 at size 480.
                float digitPadding33 = (((float) baseSize33) * 11.0f) / 240.0f;
                float textSpacing33 = digitPadding33 * 2.0f;
                RectF hourRect33 = new RectF(borderPadding33, borderPadding33, borderPadding33 + textSpacing33 + ((float) hourBounds33.width()), boxHeight33);
                RectF minuteRect33 = new RectF(hourRect33.right + boxSpacing33, borderPadding33, hourRect33.right + boxSpacing33 + textSpacing33 + ((float) minuteBounds33.width()), boxHeight33);
                RectF secondRect33 = new RectF(minuteRect33.right + boxSpacing33, borderPadding33, minuteRect33.right + boxSpacing33 + textSpacing33 + ((float) secondBounds33.width()), boxHeight33);
                textPaint33.setColor(widget.getColorAt(0));
                numbersCanvas33.drawText(hours33, MiscUtils.centerX(hourRect33, 2.0f, hourRect33.left), MiscUtils.centerY(hourRect33, 2.0f, hourRect33.top) + (textMargin33 / 2.0f), textPaint33);
                numbersCanvas33.drawText(minutes33, MiscUtils.centerX(minuteRect33, 2.0f, minuteRect33.left), MiscUtils.centerYPlus(minuteRect33, 2.0f, minuteRect33.top, textMargin33 / 2.0f), textPaint33);
                numbersCanvas33.drawText(seconds33, MiscUtils.centerX(secondRect33, 2.0f, secondRect33.left), MiscUtils.centerYPlus(secondRect33, 2.0f, secondRect33.top, textMargin33 / 2.0f), textPaint33);
                Rect colonBounds33 = new Rect();
                textPaint33.getTextBounds(":", 0, 1, colonBounds33);
                float colonY33 = MiscUtils.centerY(hourRect33, 2.0f, hourRect33.top) + (colonBounds33.height() / 2.0f);
                numbersCanvas33.drawText(":", CenterAlign.midpoint(minuteRect33.left, hourRect33.right, 2.0f, hourRect33.right), colonY33, textPaint33);
                numbersCanvas33.drawText(":", CenterAlign.midpoint(secondRect33.left, minuteRect33.right, 2.0f, minuteRect33.right), colonY33, textPaint33);
                float labelMargin33 = (((float) baseSize33) * 3.0f) / 240.0f;
                String day33 = WeekdayNames.shortLabelForCount(timeParts33[0], context);
                String hoursLabel33 = context.getString(R.string.hours);
                String minutesLabel33 = context.getString(R.string.minutes);
                TextFitHelpers.fitRatio((baseSize33 * 14), 240.0f, width33, textPaint33, day33);
                numbersCanvas33.drawText(day33, MiscUtils.centerX(hourRect33, 2.0f, hourRect33.left), hourRect33.bottom + labelMargin33, textPaint33);
                numbersCanvas33.drawText(hoursLabel33, MiscUtils.centerX(minuteRect33, 2.0f, minuteRect33.left), minuteRect33.bottom + labelMargin33, textPaint33);
                numbersCanvas33.drawText(minutesLabel33, MiscUtils.centerX(secondRect33, 2.0f, secondRect33.left), secondRect33.bottom + labelMargin33, textPaint33);
                // IconDrawer.cropContent gives the bitmap placed below.
                Bitmap croppedBitmap33 = IconDrawer.cropContent(numbersBitmap33);
                textPaint33.setFlags(Paint.FILTER_BITMAP_FLAG);
                // Scaled to 101/240 of the width, aspect kept, centred across, top at 45/240: at
                // size 480, 202 wide from y 90.
                float scaledWidth33 = (101.0f * width33) / 240.0f;
                float scaledHeight33 = (scaledWidth33 * ((float) croppedBitmap33.getHeight())) / ((float) croppedBitmap33.getWidth());
                float borderTop33 = (45.0f * width33) / 240.0f;
                canvas33.drawBitmap(croppedBitmap33, null, new RectF((width33 - scaledWidth33) / 2.0f, borderTop33, (width33 + scaledWidth33) / 2.0f, borderTop33 + scaledHeight33), textPaint33);
                numbersBitmap33.recycle();
                croppedBitmap33.recycle();
                // Font and color 1 are set after the strip, for the note only.
                WidgetUtils.setFontFromAsset(context, textPaint33, widget.getFontAt(1));
                textPaint33.setColor(widget.getColorAt(1));
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    textPaint33.setTextAlign(Paint.Align.CENTER);
                    WrappedText wrappedText33 = ConfigAdapter.buildSeekBar(widget.getSafeStepPhoto() * baseSize33, 240.0f, textPaint33, textPaint33);
                    // Wrap limits 134/240 and 78/240; drawLines gets the horizontal middle and
                    // 91/240 of the size.
                    wrappedText33.wrapText((baseSize33 * 134) / 240, (baseSize33 * 78) / 240, widget.getNote());
                    wrappedText33.drawLines(canvas33, baseSize33 / 2, (baseSize33 * 91) / 240);
                }
                WeatherBorderDrawer.drawBorder(context, baseSize33, baseSize33, canvas33, widget);
                return bitmap33;
            }
            case 34: {
                // Style 34 is a square column strip with no drawable or note, scaled to 73/240 of
                // the width with its top-left corner at 113/240 and 127/240.
                int baseSize34 = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap.Config config34 = Bitmap.Config.ARGB_8888;
                Bitmap bitmap34 = Bitmap.createBitmap(baseSize34, baseSize34, config34);
                Canvas canvas34 = WidgetCanvas.create(bitmap34, context, baseSize34, baseSize34, widget);
                Paint textPaint34 = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint34.setTextAlign(Paint.Align.CENTER);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint34, 1);
                float width34 = (float) baseSize34;
                float borderPadding34 = (width34 * 40.0f) / 240.0f;
                // topOffset34 is the text size passed to the fit and the baseline shift, 37/240.
                float topOffset34 = (((float) baseSize34) * 37.0f) / 240.0f;
                int[] timeParts34 = remainingParts(widget.getTime());
                String hours34 = WidgetUtils.formatTwoDigits(timeParts34[0]);
                String minutes34 = WidgetUtils.formatTwoDigits(timeParts34[1]);
                String seconds34 = WidgetUtils.formatTwoDigits(timeParts34[2]);
                float boxSpacing34 = (((float) baseSize34) * 10.0f) / 240.0f;
                Bitmap numbersBitmap34 = Bitmap.createBitmap(baseSize34 * 2, baseSize34, config34);
                Canvas numbersCanvas34 = new Canvas(numbersBitmap34);
                Rect hourBounds34 = TextFitRect.fit(width34, topOffset34, textPaint34, "20");
                Rect minuteBounds34 = TextMeasure.measureText(hours34, textPaint34, hours34, 0, hourBounds34);
                Rect secondBounds34 = TextMeasure.measureText(minutes34, textPaint34, minutes34, 0, minuteBounds34);
                textPaint34.getTextBounds(seconds34, 0, seconds34.length(), secondBounds34);
                float boxHeight34 = borderPadding34 + ((((float) baseSize34) * 66.0f) / 240.0f);
                float digitPadding34 = (((float) baseSize34) * 11.0f) / 240.0f;
                // leftOffset34 is the inside padding added to each box width, twice 11/240.
                float leftOffset34 = digitPadding34 * 2.0f;
                RectF hourRect34 = new RectF(borderPadding34, borderPadding34, borderPadding34 + leftOffset34 + ((float) hourBounds34.width()), boxHeight34);
                RectF minuteRect34 = new RectF(hourRect34.right + boxSpacing34, borderPadding34, hourRect34.right + boxSpacing34 + leftOffset34 + ((float) minuteBounds34.width()), boxHeight34);
                RectF secondRect34 = new RectF(minuteRect34.right + boxSpacing34, borderPadding34, minuteRect34.right + boxSpacing34 + leftOffset34 + ((float) secondBounds34.width()), boxHeight34);
                textPaint34.setColor(widget.getColorAt(0));
                numbersCanvas34.drawText(hours34, MiscUtils.centerX(hourRect34, 2.0f, hourRect34.left), MiscUtils.centerY(hourRect34, 2.0f, hourRect34.top) + (topOffset34 / 2.0f), textPaint34);
                numbersCanvas34.drawText(minutes34, MiscUtils.centerX(minuteRect34, 2.0f, minuteRect34.left), MiscUtils.centerYPlus(minuteRect34, 2.0f, minuteRect34.top, topOffset34 / 2.0f), textPaint34);
                numbersCanvas34.drawText(seconds34, MiscUtils.centerX(secondRect34, 2.0f, secondRect34.left), MiscUtils.centerYPlus(secondRect34, 2.0f, secondRect34.top, topOffset34 / 2.0f), textPaint34);
                Rect colonBounds34 = new Rect();
                textPaint34.getTextBounds(":", 0, 1, colonBounds34);
                float colonY34 = MiscUtils.centerY(hourRect34, 2.0f, hourRect34.top) + (colonBounds34.height() / 2.0f);
                numbersCanvas34.drawText(":", CenterAlign.midpoint(minuteRect34.left, hourRect34.right, 2.0f, hourRect34.right), colonY34, textPaint34);
                numbersCanvas34.drawText(":", CenterAlign.midpoint(secondRect34.left, minuteRect34.right, 2.0f, minuteRect34.right), colonY34, textPaint34);
                float labelMargin34 = (((float) baseSize34) * 3.0f) / 240.0f;
                String day34 = WeekdayNames.shortLabelForCount(timeParts34[0], context);
                String hoursLabel34 = context.getString(R.string.hours);
                String minutesLabel34 = context.getString(R.string.minutes);
                TextFitHelpers.fitRatio((baseSize34 * 14), 240.0f, width34, textPaint34, day34);
                numbersCanvas34.drawText(day34, MiscUtils.centerX(hourRect34, 2.0f, hourRect34.left), hourRect34.bottom + labelMargin34, textPaint34);
                numbersCanvas34.drawText(hoursLabel34, MiscUtils.centerX(minuteRect34, 2.0f, minuteRect34.left), minuteRect34.bottom + labelMargin34, textPaint34);
                numbersCanvas34.drawText(minutesLabel34, MiscUtils.centerX(secondRect34, 2.0f, secondRect34.left), secondRect34.bottom + labelMargin34, textPaint34);
                // FILL restored before the strip is cropped.
                textPaint34.setStyle(Paint.Style.FILL);
                Bitmap croppedBitmap34 = IconDrawer.cropContent(numbersBitmap34);
                textPaint34.setFlags(Paint.FILTER_BITMAP_FLAG);
                // At size 480: 146 wide, placed from x 226, y 254, with the height following the
                // aspect ratio.
                float scaledWidth34 = (73.0f * width34) / 240.0f;
                float scaledHeight34 = (scaledWidth34 * ((float) croppedBitmap34.getHeight())) / ((float) croppedBitmap34.getWidth());
                float left34 = (113.0f * width34) / 240.0f;
                float top34 = (127.0f * width34) / 240.0f;
                // Left and top are fixed, so the strip is not centred in this style.
                canvas34.drawBitmap(croppedBitmap34, null, new RectF(left34, top34, scaledWidth34 + left34, scaledHeight34 + top34), textPaint34);
                numbersBitmap34.recycle();
                croppedBitmap34.recycle();
                WeatherBorderDrawer.drawBorder(context, baseSize34, baseSize34, canvas34, widget);
                return bitmap34;
            }
            case 35: {
                // Style 35 is a wide strip with smaller digits, labels placed 1/240 above each box
                // bottom instead of below it, drawn unscaled and centred near the bottom.
                int baseWidth35 = SizeUtil.computeSize(context, 7, 10, 1000);
                // Style 35 is in scaleForLayout's list, so height is 15/32 of the width.
                int baseHeight35 = scaleForLayout(baseWidth35, widget.getStyle());
                Bitmap.Config config35 = Bitmap.Config.ARGB_8888;
                Bitmap bitmap35 = Bitmap.createBitmap(baseWidth35, baseHeight35, config35);
                Canvas canvas35 = WidgetCanvas.create(bitmap35, context, baseWidth35, baseHeight35, widget);
                Paint textPaint35 = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint35.setTextAlign(Paint.Align.CENTER);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint35, 1);
                float height35 = (float) baseHeight35;
                float borderPadding35 = (40.0f * height35) / 240.0f;
                // textMargin35 is the digit text size here, 25/240 of the height.
                float textMargin35 = (((float) baseHeight35) * 25.0f) / 240.0f;
                int[] timeParts35 = remainingParts(widget.getTime());
                String hours35 = WidgetUtils.formatTwoDigits(timeParts35[0]);
                // The middle value is read into a local before formatting; it is formatted just
                // like the others.
                int minuteValue35 = timeParts35[1];
                float boxSpacing35 = (10.0f * height35) / 240.0f;
                String minutes35 = WidgetUtils.formatTwoDigits(minuteValue35);
                String seconds35 = WidgetUtils.formatTwoDigits(timeParts35[2]);
                Bitmap numbersBitmap35 = Bitmap.createBitmap(baseHeight35 * 2, baseHeight35, config35);
                Canvas numbersCanvas35 = new Canvas(numbersBitmap35);
                // Bounds chain starts from the sample "20" at the smaller text size.
                Rect hourBounds35 = TextFitRect.fit(height35, textMargin35, textPaint35, "20");
                Rect minuteBounds35 = TextMeasure.measureText(hours35, textPaint35, hours35, 0, hourBounds35);
                Rect secondBounds35 = TextMeasure.measureText(minutes35, textPaint35, minutes35, 0, minuteBounds35);
                textPaint35.getTextBounds(seconds35, 0, seconds35.length(), secondBounds35);
                float boxHeight35 = borderPadding35 + ((66.0f * height35) / 240.0f);
                float digitPadding35 = (11.0f * height35) / 240.0f;
                float leftOffset35 = digitPadding35 * 2.0f;
                RectF hourRect35 = new RectF(borderPadding35, borderPadding35, borderPadding35 + leftOffset35 + ((float) hourBounds35.width()), boxHeight35);
                RectF minuteRect35 = new RectF(hourRect35.right + boxSpacing35, borderPadding35, hourRect35.right + boxSpacing35 + leftOffset35 + ((float) minuteBounds35.width()), boxHeight35);
                RectF secondRect35 = new RectF(minuteRect35.right + boxSpacing35, borderPadding35, minuteRect35.right + boxSpacing35 + leftOffset35 + ((float) secondBounds35.width()), boxHeight35);
                textPaint35.setColor(widget.getColorAt(0));
                numbersCanvas35.drawText(hours35, MiscUtils.centerX(hourRect35, 2.0f, hourRect35.left), MiscUtils.centerY(hourRect35, 2.0f, hourRect35.top) + (textMargin35 / 2.0f), textPaint35);
                numbersCanvas35.drawText(minutes35, MiscUtils.centerX(minuteRect35, 2.0f, minuteRect35.left), MiscUtils.centerYPlus(minuteRect35, 2.0f, minuteRect35.top, textMargin35 / 2.0f), textPaint35);
                numbersCanvas35.drawText(seconds35, MiscUtils.centerX(secondRect35, 2.0f, secondRect35.left), MiscUtils.centerYPlus(secondRect35, 2.0f, secondRect35.top, textMargin35 / 2.0f), textPaint35);
                Rect colonBounds35 = new Rect();
                textPaint35.getTextBounds(":", 0, 1, colonBounds35);
                float colonY35 = MiscUtils.centerY(hourRect35, 2.0f, hourRect35.top) + (colonBounds35.height() / 2.0f);
                numbersCanvas35.drawText(":", CenterAlign.midpoint(minuteRect35.left, hourRect35.right, 2.0f, hourRect35.right), colonY35, textPaint35);
                numbersCanvas35.drawText(":", CenterAlign.midpoint(secondRect35.left, minuteRect35.right, 2.0f, minuteRect35.right), colonY35, textPaint35);
                // labelMargin35 is 1/240 of the height and is subtracted below, not added.
                float labelMargin35 = (((float) baseHeight35) * 1.0f) / 240.0f;
                String day35 = WeekdayNames.shortLabelForCount(timeParts35[0], context);
                String hoursLabel35 = context.getString(R.string.hours);
                String minutesLabel35 = context.getString(R.string.minutes);
                // Label size fitted with 13/240 of the height.
                TextFitHelpers.fitRatio((baseHeight35 * 13), 240.0f, height35, textPaint35, day35);
                // Label baselines are the box bottom minus labelMargin35, so each label sits
                // inside the lower part of its box area.
                numbersCanvas35.drawText(day35, MiscUtils.centerX(hourRect35, 2.0f, hourRect35.left), hourRect35.bottom - labelMargin35, textPaint35);
                numbersCanvas35.drawText(hoursLabel35, MiscUtils.centerX(minuteRect35, 2.0f, minuteRect35.left), minuteRect35.bottom - labelMargin35, textPaint35);
                numbersCanvas35.drawText(minutesLabel35, MiscUtils.centerX(secondRect35, 2.0f, secondRect35.left), secondRect35.bottom - labelMargin35, textPaint35);
                textPaint35.setStyle(Paint.Style.FILL);
                Bitmap croppedBitmap35 = IconDrawer.cropContent(numbersBitmap35);
                textPaint35.setFlags(Paint.FILTER_BITMAP_FLAG);
                // Bottom edge 5/240 of the height above the bottom.
                float bottom35 = height35 - ((((float) baseHeight35) * 5.0f) / 240.0f);
                // baseWidth35 − width is computed as an int, then divided by 2.0f, so a half pixel
                // is kept.
                canvas35.drawBitmap(croppedBitmap35, null, new RectF((baseWidth35 - croppedBitmap35.getWidth()) / 2.0f, bottom35 - ((float) croppedBitmap35.getHeight()), (croppedBitmap35.getWidth() + baseWidth35) / 2.0f, bottom35), textPaint35);
                numbersBitmap35.recycle();
                croppedBitmap35.recycle();
                WeatherBorderDrawer.drawBorder(context, baseWidth35, baseHeight35, canvas35, widget);
                return bitmap35;
            }
            case 36: {
                // Style 36 is a square list of three rows on a right edge at 230/240: each row has
                // a label and a number twice the label size left of it, and an optional note
                // below.
                int baseSize36 = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap bitmap36 = Bitmap.createBitmap(baseSize36, baseSize36, Bitmap.Config.ARGB_8888);
                Canvas canvas36 = WidgetCanvas.create(bitmap36, context, baseSize36, baseSize36, widget);
                Paint textPaint36 = new Paint(Paint.ANTI_ALIAS_FLAG);
                // This call passes 0 as its last argument, where the column layouts pass 1.
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint36, 0);
                float width36 = (float) baseSize36;
                // labelGap36 is 9/240 of the size, the space between a number and its label.
                float labelGap36 = (9.0f * width36) / 240.0f;
                float rightEdge36 = (width36 * 230.0f) / 240.0f;
                // daysY36 is the first row's baseline, 83/240 of the size.
                float daysY36 = (width36 * 83.0f) / 240.0f;
                Rect textBounds36 = new Rect();
                int[] remainingParts36 = remainingParts(widget.getTime());
                String daysLabel36 = WeekdayNames.shortLabelForCount(remainingParts36[0], context);
                Paint.Align align36 = Paint.Align.RIGHT;
                // The days label is drawn with RIGHT alignment into the region that ends at
                // rightEdge36 and daysY36.
                WeatherBorderDrawer.drawTextInRect(canvas36, textPaint36, align36, daysLabel36, 0.0f, (72.0f * width36) / 240.0f, rightEdge36, daysY36);
                // Label bounds are read after the draw; their width decides where the number ends.
                textPaint36.getTextBounds(daysLabel36, 0, daysLabel36.length(), textBounds36);
                // The size drawTextInRect leaves in paint becomes the label size, and numbers use
                // twice that.
                float labelSize36 = textPaint36.getTextSize();
                float numberSize36 = labelSize36 * 2.0f;
                textPaint36.setTextSize(numberSize36);
                // The number's x is rightEdge36 minus the label width and the gap: at size 480
                // with a label 60 wide, 460 − 60 − 18 = 382.
                canvas36.drawText(WidgetUtils.formatTwoDigits(remainingParts36[0]), rightEdge36 - textBounds36.width() - labelGap36, daysY36, textPaint36);
                float hoursY36 = (114.0f * width36) / 240.0f;
                String hoursLabel36 = context.getString(R.string.hours);
                // One paint serves labels and numbers, so the size switches back to the label size
                // before each label and to the number size before each number.
                textPaint36.setTextSize(labelSize36);
                // The hours label sits on the right edge at 114/240 of the size.
                canvas36.drawText(hoursLabel36, rightEdge36, hoursY36, textPaint36);
                textPaint36.getTextBounds(hoursLabel36, 0, hoursLabel36.length(), textBounds36);
                textPaint36.setTextSize(numberSize36);
                // The number for index 1 of remainingParts, placed left of the hours label the
                // same way as the first row.
                canvas36.drawText(WidgetUtils.formatTwoDigits(remainingParts36[1]), rightEdge36 - textBounds36.width() - labelGap36, hoursY36, textPaint36);
                float minutesY36 = (149.0f * width36) / 240.0f;
                String minutesLabel36 = context.getString(R.string.minutes);
                // Third row at 149/240, same pattern.
                textPaint36.setTextSize(labelSize36);
                canvas36.drawText(minutesLabel36, rightEdge36, minutesY36, textPaint36);
                textPaint36.getTextBounds(minutesLabel36, 0, minutesLabel36.length(), textBounds36);
                textPaint36.setTextSize(numberSize36);
                canvas36.drawText(WidgetUtils.formatTwoDigits(remainingParts36[2]), rightEdge36 - textBounds36.width() - labelGap36, minutesY36, textPaint36);
                // The condition calls FontLoader.applyFontAndGetNote with index 1 and the paint,
                // then checks widget.getNote() for emptiness; the note is drawn only when both
                // tests pass, and the second test runs only when the first result is non-null.
                if (FontLoader.applyFontAndGetNote(widget, 1, context, textPaint36) != null && !widget.getNote().isEmpty()) {
                    textPaint36.setTextAlign(align36);
                    WrappedText wrappedText36 = ConfigAdapter.buildSeekBar(widget.getSafeStepPhoto() * baseSize36, 240.0f, textPaint36, textPaint36);
                    // Wrap limits 220/240 and 50/240 of the size.
                    wrappedText36.wrapText((baseSize36 * 220) / 240, (baseSize36 * 50) / 240, widget.getNote());
                    // drawLines gets x = size − size / 24 and y = 176/240: 460 and 352 at size
                    // 480.
                    wrappedText36.drawLines(canvas36, baseSize36 - (baseSize36 / 24), (baseSize36 * 176) / 240);
                }
                WeatherBorderDrawer.drawBorder(context, baseSize36, baseSize36, canvas36, widget);
                return bitmap36;
            }
            case 37: {
                // Style 37 shows the hours value centred at the top with colons on both sides, the
                // days value to its left and the minutes value to its right, each with a label
                // below, and an optional note at the lower right.
                int baseSize37 = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap bitmap37 = Bitmap.createBitmap(baseSize37, baseSize37, Bitmap.Config.ARGB_8888);
                Canvas canvas37 = WidgetCanvas.create(bitmap37, context, baseSize37, baseSize37, widget);
                Paint textPaint37 = new Paint(Paint.ANTI_ALIAS_FLAG);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint37, 0);
                float width37 = (float) baseSize37;
                // colonGap37 is 10/240 of the size; doubled, it separates the side values from the
                // centre one.
                float colonGap37 = (10.0f * width37) / 240.0f;
                float lineGap37 = (width37 * 7.0f) / 240.0f;
                float numberY37 = (width37 * 38.0f) / 240.0f;
                Rect textBounds37 = new Rect();
                int[] remainingParts37 = remainingParts(widget.getTime());
                // The middle value, index 1, is fitted first, because the positions of the side
                // values follow from its measured width.
                String hours37 = WidgetUtils.formatTwoDigits(remainingParts37[1]);
                // Fitted across the full width between 13/240 of the size and the baseline
                // numberY37.
                WeatherBorderDrawer.drawCenteredText(canvas37, textPaint37, hours37, 0.0f, (13.0f * width37) / 240.0f, width37, numberY37);
                // The colon bounds are read into the Rect TextMeasure.measureText returns.
                Rect colonBounds37 = TextMeasure.measureText(hours37, textPaint37, hours37, 0, textBounds37);
                textPaint37.getTextBounds(":", 0, 1, colonBounds37);
                // Each colon sits colonGap37 outside the centre text, its baseline raised by half
                // the height difference between digits and colon so the colon is centred on the
                // digits.
                canvas37.drawText(":", (baseSize37 - textBounds37.width()) / 2.0f - colonGap37, numberY37 - (textBounds37.height() - colonBounds37.height()) / 2.0f, textPaint37);
                canvas37.drawText(":", (textBounds37.width() + baseSize37) / 2.0f + colonGap37, numberY37 - (textBounds37.height() - colonBounds37.height()) / 2.0f, textPaint37);
                // numberSize37 records the fitted digit size before the label fit changes it.
                float numberSize37 = textPaint37.getTextSize();
                String hoursLabel37 = context.getString(R.string.hours);
                // labelTop37 and labelY37 each step down by lineGap37, 7/240 of the size; the
                // hours label is fitted between them.
                float labelTop37 = numberY37 + lineGap37;
                float labelY37 = labelTop37 + lineGap37;
                WeatherBorderDrawer.drawCenteredText(canvas37, textPaint37, hoursLabel37, 0.0f, labelTop37, width37, labelY37);
                // labelSize37 records the label size for reuse with the side labels.
                float labelSize37 = textPaint37.getTextSize();
                float hoursLeft37 = (baseSize37 - textBounds37.width()) / 2.0f;
                // Side values start twice colonGap37 outside the centre text: at size 480 with
                // centre text 80 wide, daysX37 = 200 − 40 = 160 and minutesX37 = 280 + 40 = 320.
                float sideGap37 = colonGap37 * 2.0f;
                float daysX37 = hoursLeft37 - sideGap37;
                float minutesX37 = (textBounds37.width() + baseSize37) / 2.0f + sideGap37;
                String days37 = WidgetUtils.formatTwoDigits(remainingParts37[0]);
                textPaint37.setTextSize(numberSize37);
                // RIGHT alignment makes daysX37 the right end of the days digits.
                textPaint37.setTextAlign(Paint.Align.RIGHT);
                canvas37.drawText(days37, daysX37, numberY37, textPaint37);
                // The days digits are measured so their label can be centred under them.
                textPaint37.getTextBounds(days37, 0, days37.length(), textBounds37);
                textPaint37.setTextSize(labelSize37);
                Paint.Align align37 = Paint.Align.CENTER;
                textPaint37.setTextAlign(align37);
                // The days label is centred at daysX37 minus half the digits width, the middle of
                // the right-aligned digits.
                canvas37.drawText(WeekdayNames.shortLabelForCount(remainingParts37[0], context), daysX37 - textBounds37.width() / 2.0f, labelY37, textPaint37);
                String minutes37 = WidgetUtils.formatTwoDigits(remainingParts37[2]);
                textPaint37.setTextSize(numberSize37);
                // LEFT alignment makes minutesX37 the left end of the minutes digits.
                textPaint37.setTextAlign(Paint.Align.LEFT);
                canvas37.drawText(minutes37, minutesX37, numberY37, textPaint37);
                textPaint37.getTextBounds(minutes37, 0, minutes37.length(), textBounds37);
                textPaint37.setTextSize(labelSize37);
                textPaint37.setTextAlign(align37);
                // The minutes label is centred at minutesX37 plus half the digits width.
                canvas37.drawText(context.getString(R.string.minutes), textBounds37.width() / 2.0f + minutesX37, labelY37, textPaint37);
                // Same note test as style 36: FontLoader.applyFontAndGetNote with index 1, then an
                // emptiness check.
                if (FontLoader.applyFontAndGetNote(widget, 1, context, textPaint37) != null && !widget.getNote().isEmpty()) {
                    textPaint37.setTextAlign(align37);
                    WrappedText wrappedText37 = ConfigAdapter.buildSeekBar(widget.getSafeStepPhoto() * baseSize37, 240.0f, textPaint37, textPaint37);
                    wrappedText37.wrapText((baseSize37 * 84) / 240, (baseSize37 * 83) / 240, widget.getNote());
                    // Note lines start at x 194/240 with CENTER alignment; wrap limits 84/240 and
                    // 83/240.
                    wrappedText37.drawLines(canvas37, (baseSize37 * 194) / 240, (baseSize37 * 112) / 240);
                }
                WeatherBorderDrawer.drawBorder(context, baseSize37, baseSize37, canvas37, widget);
                return bitmap37;
            }
            case 38: {
                // Style 38 shows three left-aligned rows from 10/240 in, each a number followed by
                // its label at half the number size, and an optional right-aligned note near the
                // bottom.
                int baseSize38 = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap bitmap38 = Bitmap.createBitmap(baseSize38, baseSize38, Bitmap.Config.ARGB_8888);
                Canvas canvas38 = WidgetCanvas.create(bitmap38, context, baseSize38, baseSize38, widget);
                Paint textPaint38 = new Paint(Paint.ANTI_ALIAS_FLAG);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint38, 0);
                float width38 = (float) baseSize38;
                // labelGap38 is 9/240 of the size, the space after each number.
                float labelGap38 = (width38 * 9.0f) / 240.0f;
                float daysY38 = (width38 * 38.0f) / 240.0f;
                float leftEdge38 = (width38 * 10.0f) / 240.0f;
                Rect textBounds38 = new Rect();
                int[] remainingParts38 = remainingParts(widget.getTime());
                String days38 = WidgetUtils.formatTwoDigits(remainingParts38[0]);
                // The days number is fitted LEFT aligned into the region from leftEdge38 with its
                // baseline at daysY38.
                WeatherBorderDrawer.drawTextInRect(canvas38, textPaint38, Paint.Align.LEFT, days38, leftEdge38, (17.0f * width38) / 240.0f, width38, daysY38);
                // numberSize38 is read back after the fit; labels use half of it.
                float numberSize38 = textPaint38.getTextSize();
                textPaint38.getTextBounds(days38, 0, days38.length(), textBounds38);
                float labelSize38 = numberSize38 / 2.0f;
                textPaint38.setTextSize(labelSize38);
                // Label x follows the number: left edge plus number width plus the gap, for
                // example 20 + 70 + 18 = 108 at size 480.
                canvas38.drawText(WeekdayNames.shortLabelForCount(remainingParts38[0], context), ((float) textBounds38.width()) + leftEdge38 + labelGap38, daysY38, textPaint38);
                // Back to the number size before the next row.
                textPaint38.setTextSize(numberSize38);
                float hoursY38 = (71.0f * width38) / 240.0f;
                String hours38 = WidgetUtils.formatTwoDigits(remainingParts38[1]);
                // The hours row reuses the fitted size and left edge at y 71/240.
                canvas38.drawText(hours38, leftEdge38, hoursY38, textPaint38);
                textPaint38.getTextBounds(hours38, 0, hours38.length(), textBounds38);
                textPaint38.setTextSize(labelSize38);
                canvas38.drawText(context.getString(R.string.hours), ((float) textBounds38.width()) + leftEdge38 + labelGap38, hoursY38, textPaint38);
                textPaint38.setTextSize(numberSize38);
                // Minutes row at y 107/240, same pattern.
                float minutesY38 = (107.0f * width38) / 240.0f;
                String minutes38 = WidgetUtils.formatTwoDigits(remainingParts38[2]);
                canvas38.drawText(minutes38, leftEdge38, minutesY38, textPaint38);
                textPaint38.getTextBounds(minutes38, 0, minutes38.length(), textBounds38);
                textPaint38.setTextSize(labelSize38);
                canvas38.drawText(context.getString(R.string.minutes), ((float) textBounds38.width()) + leftEdge38 + labelGap38, minutesY38, textPaint38);
                // Note only when FontLoader.applyFontAndGetNote returns non-null and the note is
                // not empty.
                if (FontLoader.applyFontAndGetNote(widget, 1, context, textPaint38) != null && !widget.getNote().isEmpty()) {
                    // RIGHT alignment for the note, so the x passed to drawLines is where the
                    // lines end.
                    textPaint38.setTextAlign(Paint.Align.RIGHT);
                    WrappedText wrappedText38 = ConfigAdapter.buildSeekBar(widget.getSafeStepPhoto() * baseSize38, 240.0f, textPaint38, textPaint38);
                    wrappedText38.wrapText((baseSize38 * 220) / 240, (baseSize38 * 47) / 240, widget.getNote());
                    // x is 10/240 in from the right edge and y 184/240: 460 and 368 at size 480.
                    wrappedText38.drawLines(canvas38, baseSize38 - ((baseSize38 * 10) / 240), (baseSize38 * 184) / 240);
                }
                WeatherBorderDrawer.drawBorder(context, baseSize38, baseSize38, canvas38, widget);
                return bitmap38;
            }
            default:
                // Unlisted style numbers get the style 0 layout.
                return drawSquareClock(context, widget);
        }
    }

    /** Height for the given style: the listed styles are 15/32 as tall as they are wide. */
    public static int scaleForLayout(int rawSize, int style) {
        // Eighteen style numbers are listed: 1, 2, 5, 7, 8, 11, 13, 14, 17, 18, 20, 23, 24, 27,
        // 29, 30, 32 and 35; each of them gets a shortened height.
        boolean needsScale = style == 1 || style == 2 || style == 5 ||
            style == 7 || style == 8 || style == 11 || style == 13 ||
            style == 14 || style == 17 || style == 18 || style == 20 ||
            style == 23 || style == 24 || style == 27 || style == 29 ||
            style == 30 || style == 32 || style == 35;
        // Integer math truncates: 1000 × 15 / 32 = 468, not 468.75. rawSize × 15 stays within int
        // for any rawSize up to about 143 million.
        if (needsScale) return rawSize * 15 / 32;
        // Any other style number, unknown or negative ones included, keeps a square height.
        return rawSize;
    }

    /**
     * Compute remaining {days, hours, minutes} between now and targetTime.
     * Returns {0,0,0} if target is in the past.
     */
    public static int[] remainingParts(long targetTime) {
        // A target equal to the current time passes this check and still yields zeros, because the
        // difference is 0.
        if (targetTime < System.currentTimeMillis()) return new int[]{0, 0, 0};
        // The clock is read a second time; if the target passed between the two reads, diffMs is a
        // small negative number, which divides to 0 seconds and also gives zeros.
        long diffMs = targetTime - System.currentTimeMillis();
        // Milliseconds are dropped; seconds are used only to build whole minutes.
        long totalSec = diffMs / 1000;
        // Example: diffMs 93,784,000 gives 93,784 s, that is 1 day; 93,784 % 86,400 = 7,384 s
        // gives 2 hours; 93,784 % 3,600 = 184 s gives 3 minutes, so the result is {1, 2, 3}.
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
        // Unlike remainingParts, a target equal to now is caught by the <= 0 test directly and
        // gives five zeros.
        long diffMs = targetTime - System.currentTimeMillis();
        if (diffMs <= 0) return new int[]{0, 0, 0, 0, 0};
        // Calendar.getInstance uses the default time zone and locale; the span is laid onto
        // January 1 of the current year at midnight, so month and day counts follow that year's
        // month lengths.
        Calendar remaining = Calendar.getInstance();
        int currentYear = remaining.get(Calendar.YEAR);
        // Month 0 is January in java.util.Calendar.
        remaining.set(currentYear, 0, 1, 0, 0, 0);
        // Only whole seconds are added; the int cast limits the span this can express to
        // Integer.MAX_VALUE seconds, about 68 years.
        remaining.add(Calendar.SECOND, (int) (diffMs / 1000));
        // Example: 40 days, 5 hours, 7 minutes from January 1 reaches February 10 at 05:07, giving
        // {0, 1, 9, 5, 7}. MONTH is zero-based and so is used as is; DAY_OF_MONTH starts at 1,
        // hence the − 1.
        return new int[]{
            remaining.get(Calendar.YEAR) - currentYear,
            remaining.get(Calendar.MONTH),
            remaining.get(Calendar.DAY_OF_MONTH) - 1,
            remaining.get(Calendar.HOUR_OF_DAY),
            remaining.get(Calendar.MINUTE)
        };
    }

    /**
     * Draws a square layout: "DD:HH:MM" drawn twice, a faint offset copy as a shadow and then the
     * solid text, with a gradient-filled label centred under each of the three pieces.
     */
    public static Bitmap drawSquareClock(Context context, ItemRemiWidget widget) {
        // Side length from SizeUtil.getWidgetSize.
        int sizePx = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap sprite = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(sprite,
            context, sizePx, sizePx, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The value WidgetHelper.applyColorAndGetLabel returns for index 0 is loaded as the font.
        WidgetUtils.setFontFromAsset(context,
            paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));

        int[] parts = remainingParts(widget.getTime());
        // No spaces here, so the two colon positions found later split the string into exactly the
        // three value pieces.
        String clockText = WidgetUtils.formatTwoDigits(parts[0]) + ":" + WidgetUtils.formatTwoDigits(parts[1]) + ":"
            + WidgetUtils.formatTwoDigits(parts[2]);

        // Faint, slightly offset copy first, used as a shadow
        canvas.save();
        // Offset 3/240 right and 2/240 down, 6 and 4 at size 480; alpha 30 of 255 makes the copy
        // faint.
        canvas.translate(sizePx * 3 / 240f, sizePx * 2 / 240f);
        paint.setAlpha(30);
        // Text region from size / 25 to size minus size / 25 across, from 131/240 down to a
        // RenderHelpers.minusShare bottom; the same four values go to the solid pass, so both
        // copies match apart from the offset.
        float borderL = sizePx / 25f;
        float borderT = 131f * sizePx / 240f;
        float borderR = sizePx - sizePx / 25f;
        float borderB = com.applovin.impl.sdk.ad.RenderHelpers.minusShare(sizePx, 74f, 240f, sizePx);
        WeatherBorderDrawer.drawCenteredText(canvas, paint, clockText,
            borderL, borderT, borderR, borderB);
        // Alpha is restored and the translation undone before the solid pass; without the restore
        // the solid copy would be offset as well.
        paint.setAlpha(255);
        canvas.restore();
        WeatherBorderDrawer.drawCenteredText(canvas, paint, clockText,
            borderL, borderT, borderR, borderB);

        Rect fullBounds = new Rect();
        // Measured after drawCenteredText, so the bounds use the text size that call left in
        // paint.
        paint.getTextBounds(clockText, 0, clockText.length(), fullBounds);
        // For "DD:HH:MM" colon1 is 2 and colon2 is 5.
        int colon1 = clockText.indexOf(":");
        int colon2 = clockText.lastIndexOf(":");

        Rect dayBounds = new Rect();
        // dayBounds covers characters before colon1; hourBounds runs from colon1 through colon2,
        // both colons included; minBounds covers what follows colon2.
        paint.getTextBounds(clockText, 0, colon1, dayBounds);
        Rect hourBounds = new Rect();
        paint.getTextBounds(clockText, colon1, colon2 + 1, hourBounds);
        Rect minBounds = new Rect();
        paint.getTextBounds(clockText, colon2 + 1, clockText.length(), minBounds);

        // clockLeft treats the string as centred on the bitmap. With size 480, full width 300 and
        // day and minute pieces 80 wide: clockLeft 90, dayCenterX 130, hourLeft 170, hourCenterX
        // 170 + (390 − 170 − 80) / 2 = 240, and minCenterX 390 − 40 = 350.
        float clockLeft = (sizePx - fullBounds.width()) / 2f;
        float dayCenterX = clockLeft + (float) dayBounds.width() / 2;
        float hourLeft = clockLeft + (float) dayBounds.width();
        float hourCenterX = hourLeft + ((float) (sizePx + fullBounds.width()) / 2
            - hourLeft - minBounds.width()) / 2;
        float minCenterX = (float) (sizePx + fullBounds.width()) / 2
            - (float) minBounds.width() / 2;

        // Days label from WeekdayNames.getDaysLabel with the day count.
        String dayLabel = WeekdayNames.getDaysLabel(parts[0], context);
        String hourLabel = context.getString(R.string.hours);
        String minLabel = context.getString(R.string.minutes);
        // Each label is fitted to the width of its value piece from a base size of 12/240 of the
        // size; the smallest of the three is applied so all labels share one size.
        float baseTxtSize = sizePx * 12 / 240f;
        float fitDay = WidgetRenderer.computeSingleTextSize(dayBounds.width(), baseTxtSize,
            paint, dayLabel);
        float fitHour = WidgetRenderer.computeSingleTextSize(hourBounds.width(), baseTxtSize,
            paint, hourLabel);
        float fitMin = WidgetRenderer.computeSingleTextSize(minBounds.width(), baseTxtSize,
            paint, minLabel);
        paint.setTextSize(Math.min(Math.min(fitDay, fitHour), fitMin));

        paint.setTextAlign(Paint.Align.CENTER);
        // darkMark adds 60 to each channel of color 1, capped at 255: rgb(100, 210, 30) becomes
        // rgb(160, 255, 90).
        int darkMark = Color.rgb(
            Math.min(255, Color.red(widget.getColorAt(1)) + 60),
            Math.min(255, Color.green(widget.getColorAt(1)) + 60),
            Math.min(255, Color.blue(widget.getColorAt(1)) + 60));
        // Labels share one baseline from RenderHelpers.minusShare with 52 and 240.
        float txtY = com.applovin.impl.sdk.ad.RenderHelpers.minusShare(sizePx, 52f, 240f, sizePx);

        // dayBounds is reused as scratch for each label's bounds, after its value-piece width has
        // been used above.
        paint.getTextBounds(dayLabel, 0, dayLabel.length(), dayBounds);
        // Each label gets its own diagonal gradient spanning twice its width around its centre,
        // from color 1 at the top-left to darkMark at the baseline; with a shader set, the fill
        // comes from the gradient.
        paint.setShader(new LinearGradient(dayCenterX - dayBounds.width(),
            txtY - dayBounds.height(), dayCenterX + dayBounds.width(), txtY,
            new int[]{widget.getColorAt(1), darkMark}, null, Shader.TileMode.REPEAT));
        canvas.drawText(dayLabel, dayCenterX, txtY, paint);

        paint.getTextBounds(hourLabel, 0, hourLabel.length(), dayBounds);
        // The hours label gets a gradient around hourCenterX the same way.
        paint.setShader(new LinearGradient(hourCenterX - dayBounds.width(),
            txtY - dayBounds.height(), hourCenterX + dayBounds.width(), txtY,
            new int[]{widget.getColorAt(1), darkMark}, null, Shader.TileMode.REPEAT));
        canvas.drawText(hourLabel, hourCenterX, txtY, paint);

        paint.getTextBounds(minLabel, 0, minLabel.length(), dayBounds);
        // And the minutes label around minCenterX.
        paint.setShader(new LinearGradient(minCenterX - dayBounds.width(),
            txtY - dayBounds.height(), minCenterX + dayBounds.width(), txtY,
            new int[]{widget.getColorAt(1), darkMark}, null, Shader.TileMode.REPEAT));
        canvas.drawText(minLabel, minCenterX, txtY, paint);

        // Border drawn over the text.
        WeatherBorderDrawer.drawBorder(context, sizePx, sizePx, canvas, widget);
        return sprite;
    }

    /**
     * Draws the wide form of drawSquareClock: the same shadowed "DD:HH:MM" and gradient labels,
     * with x scaled by 512 of the width and y by 240 of the shortened height.
     */
    public static Bitmap drawWideClock(Context context, ItemRemiWidget widget) {
        int sizePx = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        // Height from scaleForLayout, 15/32 of the width for style 1.
        int heightPx = scaleForLayout(sizePx, widget.getStyle());
        Bitmap sprite = Bitmap.createBitmap(sizePx, heightPx, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(sprite,
            context, sizePx, heightPx, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        WidgetUtils.setFontFromAsset(context,
            paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));

        int[] parts = remainingParts(widget.getTime());
        String clockText = WidgetUtils.formatTwoDigits(parts[0]) + ":" + WidgetUtils.formatTwoDigits(parts[1]) + ":"
            + WidgetUtils.formatTwoDigits(parts[2]);

        // Faint, slightly offset copy first, used as a shadow
        canvas.save();
        // Shadow offset 3/512 of the width and 2/240 of the height, with alpha 30 for the faint
        // copy.
        canvas.translate(sizePx * 3 / 512f, heightPx * 2 / 240f);
        paint.setAlpha(30);
        // Text region from 136/512 of the width to width minus 133/512 of it, from 132/240 of the
        // height down to a minusShare bottom; the variables are declared in another order but
        // passed in the same order as in the square version.
        float borderL = 136f * sizePx / 512f;
        float borderB = com.applovin.impl.sdk.ad.RenderHelpers.minusShare(heightPx, 73f, 240f, heightPx);
        float borderR = sizePx - 133f * sizePx / 512f;
        float borderT = 132f * heightPx / 240f;
        WeatherBorderDrawer.drawCenteredText(canvas, paint, clockText,
            borderL, borderT, borderR, borderB);
        // Alpha and translation are reset before the solid copy, as in the square version.
        paint.setAlpha(255);
        canvas.restore();
        WeatherBorderDrawer.drawCenteredText(canvas, paint, clockText,
            borderL, borderT, borderR, borderB);

        Rect fullBounds = new Rect();
        // Bounds read after drawCenteredText, in the size it left in paint.
        paint.getTextBounds(clockText, 0, clockText.length(), fullBounds);
        int colon1 = clockText.indexOf(":");
        int colon2 = clockText.lastIndexOf(":");

        Rect dayBounds = new Rect();
        paint.getTextBounds(clockText, 0, colon1, dayBounds);
        Rect hourBounds = new Rect();
        paint.getTextBounds(clockText, colon1, colon2 + 1, hourBounds);
        Rect minBounds = new Rect();
        paint.getTextBounds(clockText, colon2 + 1, clockText.length(), minBounds);

        // Same piece positions as the square version, computed from the full width.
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
        // baseTxtSize scales the width by 12/240 here, not the height.
        float baseTxtSize = sizePx * 12 / 240f;
        float fitDay = WidgetRenderer.computeSingleTextSize(dayBounds.width(), baseTxtSize,
            paint, dayLabel);
        float fitHour = WidgetRenderer.computeSingleTextSize(hourBounds.width(), baseTxtSize,
            paint, hourLabel);
        float fitMin = WidgetRenderer.computeSingleTextSize(minBounds.width(), baseTxtSize,
            paint, minLabel);
        // The smallest of the three fitted sizes is applied to all labels.
        paint.setTextSize(Math.min(Math.min(fitDay, fitHour), fitMin));

        paint.setTextAlign(Paint.Align.CENTER);
        // darkMark adds 60 to each channel of color 1, capped at 255.
        int darkMark = Color.rgb(
            Math.min(255, Color.red(widget.getColorAt(1)) + 60),
            Math.min(255, Color.green(widget.getColorAt(1)) + 60),
            Math.min(255, Color.blue(widget.getColorAt(1)) + 60));
        // Label baseline from RenderHelpers.minusShare with 52/240 of the height.
        float txtY = com.applovin.impl.sdk.ad.RenderHelpers.minusShare(heightPx, 52f, 240f, heightPx);

        paint.getTextBounds(dayLabel, 0, dayLabel.length(), dayBounds);
        // Each label gets its own gradient from color 1 to darkMark around its centre.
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

        // Border drawn with the shortened height.
        WeatherBorderDrawer.drawBorder(context, sizePx, heightPx, canvas, widget);
        return sprite;
    }

    /**
     * Draws a square layout with three white rounded boxes, each with a larger translucent copy
     * behind it, the spaced "DD  :  HH  :  MM" text over them and labels below, all lifted by
     * shadowY.
     */
    public static Bitmap drawBoxClock(Context context, ItemRemiWidget widget) {
        int sizePx = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap sprite = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(sprite,
            context, sizePx, sizePx, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));

        // cornerR is 7/240 of the size, 14 at size 480.
        float cornerR = 7f * sizePx / 240f;
        // shadowY is subtracted from every vertical position below, lifting the whole row by
        // 63/240 of the size: 126 at size 480.
        float shadowY = 63f * sizePx / 240f;
        int[] parts = remainingParts(widget.getTime());

        String txtD = WidgetUtils.formatTwoDigits(parts[0]);
        String txtH = WidgetUtils.formatTwoDigits(parts[1]);
        // gapVal, 6/240 of the size, pads each box beyond its digits.
        float gapVal = 6f * sizePx / 240f;
        String txtM = WidgetUtils.formatTwoDigits(parts[2]);
        // Two spaces around each colon; box positions are derived from this exact string.
        String clockText = txtD + "  :  " + txtH + "  :  " + txtM;
        // sampleRect is fitted to the whole string with a limit of 200/240 of the size.
        Rect sampleRect = TextFitBounds.fitRatio(
            30f * sizePx, 240f, 200f * sizePx / 240f, paint, clockText);

        // From the next line on, fullBounds holds the bounds of only the first txtD.length()
        // characters, the days digits; sampleRect keeps the whole string's width.
        Rect fullBounds = TextMeasure.measureText(clockText,
            paint, clockText, 0, sampleRect);
        paint.getTextBounds(clockText, 0, txtD.length(), fullBounds);

        // Boxes are white; the digits switch to color 0 later.
        paint.setColor(Color.WHITE);

        // Box top and bottom at 150/240 down and 38/240 up from the bottom, minus shadowY: 174 and
        // 278 at size 480.
        float boxTop = 150f * sizePx / 240f - shadowY;
        float boxBot = sizePx - 38f * sizePx / 240f - shadowY;
        // The left box starts at the left end of the centred string minus gapVal and spans the
        // days digits plus gapVal on each side.
        RectF princTStroke = new RectF(
            (sizePx - sampleRect.width()) / 2f - gapVal, boxTop,
            (sizePx - sampleRect.width()) / 2f + fullBounds.width() + gapVal, boxBot);
        // Alpha 113 of 255 for the backdrop copy.
        paint.setAlpha(113);
        // save and restore scope the 1.2 scale to the backdrop alone; it is applied about the
        // point MiscUtils gives for the box, so the copy reaches 10% of the box size past each
        // edge.
        canvas.save();
        canvas.scale(1.2f, 1.2f,
            MiscUtils.centerX(princTStroke, 2, princTStroke.left),
            MiscUtils.centerY(princTStroke, 2, princTStroke.top));
        canvas.drawRoundRect(princTStroke, cornerR, cornerR, paint);
        canvas.restore();
        // Full alpha for the solid box drawn over its backdrop.
        paint.setAlpha(255);
        canvas.drawRoundRect(princTStroke, cornerR, cornerR, paint);

        Rect boldBounds = new Rect();
        // The minutes digits are measured to size the right box.
        paint.getTextBounds(txtM, 0, txtM.length(), boldBounds);
        // The right box ends gapVal past the right end of the centred string and reaches back over
        // the minutes width.
        RectF lastTStroke = new RectF(
            (float) (sizePx + sampleRect.width()) / 2 - gapVal - boldBounds.width(), boxTop,
            (float) (sizePx + sampleRect.width()) / 2 + gapVal, boxBot);
        // Same translucent, enlarged backdrop for the right box.
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.2f, 1.2f,
            MiscUtils.centerX(lastTStroke, 2, lastTStroke.left),
            MiscUtils.centerY(lastTStroke, 2, lastTStroke.top));
        canvas.drawRoundRect(lastTStroke, cornerR, cornerR, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(lastTStroke, cornerR, cornerR, paint);

        Rect secondBounds = new Rect();
        // The hours digits are measured for the middle box width.
        paint.getTextBounds(txtH, 0, txtH.length(), secondBounds);
        // spacingGap is half the width left after the days and minutes pieces; adding it to the
        // end of the days piece gives the middle box centre. With sample width 300 and pieces 60
        // wide at size 480: gap 90, centre 90 + 90 + 60 = 240.
        float spacingGap = (sampleRect.width() - fullBounds.width() - boldBounds.width()) / 2f;
        float medStrokeCenterX = (sizePx - sampleRect.width()) / 2f
            + spacingGap + fullBounds.width();
        // The middle box is centred there and padded by gapVal each side.
        RectF secondTStroke = new RectF(
            medStrokeCenterX - (float) secondBounds.width() / 2 - gapVal, boxTop,
            medStrokeCenterX + (float) secondBounds.width() / 2 + gapVal, boxBot);
        // Backdrop and solid pass again, in the same order.
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.2f, 1.2f,
            MiscUtils.centerX(secondTStroke, 2, secondTStroke.left),
            MiscUtils.centerY(secondTStroke, 2, secondTStroke.top));
        canvas.drawRoundRect(secondTStroke, cornerR, cornerR, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(secondTStroke, cornerR, cornerR, paint);

        // The digits, in color 0, are drawn as one string centred at size / 2 with baseline
        // 54.5/240 above the bottom minus shadowY: 480 − 109 − 126 = 245 at size 480.
        paint.setColor(widget.getColorAt(0));
        canvas.drawText(clockText,
            sizePx / 2f, sizePx - 54.5f * sizePx / 240f - shadowY, paint);

        // The value applyColorAndGetLabel returns for index 1 is loaded as the label font.
        WidgetUtils.setFontFromAsset(context,
            paint, WidgetHelper.applyColorAndGetLabel(widget, 1, paint, 1));
        ArrayList<String> labelList = new ArrayList<>();
        // Days label from the day count; the other two are fixed strings.
        labelList.add(WeekdayNames.getDaysLabel(parts[0], context));
        labelList.add(context.getString(R.string.hours));
        labelList.add(context.getString(R.string.minutes));
        // Height limit 13/240 of the size in integer math, 26 at size 480, shared by all three
        // labels.
        paint.setTextSize(WidgetRenderer.computeFittingTextSize(
            0, 0, sizePx, sizePx * 13 / 240, paint, labelList));

        // Label baselines 15/240 above the bottom minus shadowY: 480 − 30 − 126 = 324 at size 480.
        canvas.drawText(labelList.get(0),
            MiscUtils.centerX(princTStroke, 2,
                princTStroke.left), sizePx - sizePx * 15 / 240f - shadowY, paint);
        canvas.drawText(labelList.get(1),
            MiscUtils.centerX(secondTStroke, 2,
                secondTStroke.left), sizePx - sizePx * 15 / 240f - shadowY, paint);
        canvas.drawText(labelList.get(2),
            MiscUtils.centerX(lastTStroke, 2,
                lastTStroke.left), sizePx - sizePx * 15 / 240f - shadowY, paint);

        // Border drawn over the boxes and text.
        WeatherBorderDrawer.drawBorder(context, sizePx, sizePx, canvas, widget);
        return sprite;
    }

    /**
     * Draws a wide layout: the hours box centred, the minutes box to its right and the days box to
     * its left, each a white box with a translucent enlarged backdrop and color 0 digits, colons
     * in the gaps and labels below.
     */
    public static Bitmap drawSplitClock(Context context, ItemRemiWidget widget) {
        int rawSize = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        // Height from scaleForLayout, 15/32 of the width for style 11.
        int rawHeight = scaleForLayout(rawSize, widget.getStyle());
        Bitmap sprite = Bitmap.createBitmap(rawSize, rawHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(sprite,
            context, rawSize, rawHeight, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));

        int[] parts = remainingParts(widget.getTime());
        String txtD = WidgetUtils.formatTwoDigits(parts[0]);
        String txtH = WidgetUtils.formatTwoDigits(parts[1]);
        String txtM = WidgetUtils.formatTwoDigits(parts[2]);

        // All three values go in one list so they get one common text size.
        ArrayList<String> sampleList = new ArrayList<>();
        sampleList.add(txtD);
        sampleList.add(txtH);
        sampleList.add(txtM);
        // Height limit 41/240 of the height, cast to int before the call.
        paint.setTextSize(WidgetRenderer.computeFittingTextSize(
            0, 0, rawSize, (int) (41f * rawHeight / 240f), paint, sampleList));

        // incVal is both the horizontal padding and the corner radius, 10/512 of the width.
        float incVal = 10f * rawSize / 512f;
        Rect boldBounds = new Rect();
        // shadowY lifts the row by 10/240 of the height; the boxes also extend 20/240 of the
        // height above and below the text.
        float shadowY = 10f * rawHeight / 240f;
        paint.getTextBounds(txtH, 0, txtH.length(), boldBounds);
        // Example: width 1000, height 468, hours text 100 by 60: incVal 19.53, box 430.47 to
        // 569.53 across, top 204 − 19.5 − 39 = 145.5, bottom 264 − 19.5 + 39 = 283.5, baseline
        // 244.5.
        float boldLeft = (float) (rawSize - boldBounds.width()) / 2 - incVal;
        float boldRight = (float) (boldBounds.width() + rawSize) / 2 + incVal;
        float boldTop = (float) (rawHeight - boldBounds.height()) / 2 - shadowY - 20f * rawHeight / 240f;
        float boldBot = (float) (boldBounds.height() + rawHeight) / 2 - shadowY + 20f * rawHeight / 240f;
        float boldBase = (float) (boldBounds.height() + rawHeight) / 2 - shadowY;
        // bStroke is the hours box; the side boxes reuse its top and bottom.
        RectF bStroke = new RectF(boldLeft, boldTop, boldRight, boldBot);
        // White at alpha 113 for the backdrop, which is scaled 1.15 across and 1.2 down about the
        // point MiscUtils gives for the box.
        paint.setColor(Color.WHITE);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.15f, 1.2f,
            MiscUtils.centerX(bStroke, 2, bStroke.left),
            MiscUtils.centerY(bStroke, 2, bStroke.top));
        canvas.drawRoundRect(bStroke, incVal, incVal, paint);
        canvas.restore();
        // Full alpha for the solid box, then color 0 for its digits.
        paint.setAlpha(255);
        canvas.drawRoundRect(bStroke, incVal, incVal, paint);
        paint.setColor(widget.getColorAt(0));
        // Hours text centred at the bitmap middle, the same centre the box was built on.
        canvas.drawText(txtH, (float) rawSize / 2, boldBase, paint);

        Rect sideBounds = new Rect();
        // sideBounds first holds the minutes text.
        paint.getTextBounds(txtM, 0, txtM.length(), sideBounds);
        // The minutes box starts 48/512 of the width after the hours box and is the minutes width
        // plus incVal on each side.
        float secondLeft = boldRight + 48f * rawSize / 512f;
        RectF mStroke = new RectF(secondLeft, boldTop,
            sideBounds.width() + secondLeft + incVal * 2, boldBot);
        // Same backdrop and solid pass for the minutes box.
        paint.setColor(Color.WHITE);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.15f, 1.2f,
            MiscUtils.centerX(mStroke, 2, mStroke.left),
            MiscUtils.centerY(mStroke, 2, mStroke.top));
        canvas.drawRoundRect(mStroke, incVal, incVal, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(mStroke, incVal, incVal, paint);
        paint.setColor(widget.getColorAt(0));
        // Minutes digits at the x MiscUtils.centerX gives for their box.
        canvas.drawText(txtM, MiscUtils.centerX(mStroke, 2, mStroke.left), boldBase, paint);

        // sideBounds now holds the days text.
        paint.getTextBounds(txtD, 0, txtD.length(), sideBounds);
        // firstRight is 48/512 of the width left of the hours box.
        float firstRight = boldLeft - 48f * rawSize / 512f;
        RectF dStroke = new RectF(firstRight, boldTop,
            firstRight - sideBounds.width() - incVal * 2, boldBot);
        paint.setColor(Color.WHITE);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.15f, 1.2f,
            MiscUtils.centerX(dStroke, 2, dStroke.left),
            MiscUtils.centerY(dStroke, 2, dStroke.top));
        canvas.drawRoundRect(dStroke, incVal, incVal, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(dStroke, incVal, incVal, paint);
        // Color 0 again for the days digits after the white box passes.
        paint.setColor(widget.getColorAt(0));
        canvas.drawText(txtD, MiscUtils.centerX(dStroke, 2, dStroke.left), boldBase, paint);

        // Colons sit midway in each 48/512 gap, in the color 0 still set from the days digits.
        canvas.drawText(":",
            boldLeft - 48f * rawSize / 512f / 2, boldBase, paint);
        canvas.drawText(":",
            boldRight + 48f * rawSize / 512f / 2, boldBase, paint);

        // The list is cleared and refilled with the labels, so the same list object drives the
        // label size fit.
        sampleList.clear();
        sampleList.add(WeekdayNames.getDaysLabel(parts[0], context));
        sampleList.add(context.getString(R.string.hours));
        sampleList.add(context.getString(R.string.minutes));
        // Font 1 and color 1 are set for the labels before fitting.
        WidgetUtils.setFontFromAsset(context,
            paint, widget.getFontAt(1));
        paint.setColor(widget.getColorAt(1));
        // Label height limit 16/240 of the height in integer math.
        paint.setTextSize(WidgetRenderer.computeFittingTextSize(
            0, 0, rawSize, rawHeight * 16 / 240, paint, sampleList));

        // All labels share a baseline from RenderHelpers.minusShare with 60 and 240 of the height.
        float labelY = com.applovin.impl.sdk.ad.RenderHelpers.minusShare(rawHeight, 60f, 240f, rawHeight);
        canvas.drawText(sampleList.get(0),
            MiscUtils.centerX(dStroke, 2, dStroke.left),
            labelY, paint);
        canvas.drawText(sampleList.get(1),
            MiscUtils.centerX(bStroke, 2, bStroke.left),
            labelY, paint);
        canvas.drawText(sampleList.get(2),
            MiscUtils.centerX(mStroke, 2, mStroke.left),
            labelY, paint);

        // Border drawn with the shortened height.
        WeatherBorderDrawer.drawBorder(context, rawSize, rawHeight, canvas, widget);
        return sprite;
    }

/**
 * Renders widget bitmaps. Sizes are proportions of a 240 reference unit.
 */
    // Square layout: two labelled boxes are drawn offscreen, trimmed, then scaled into the widget.
    public static Bitmap renderSquareWidget(Context context, ItemRemiWidget rem) {
        // At size 480 the shadow radius is 14, the corner radius 22 and the digit size 72.
        int size = SizeUtil.scaledSize(context, 7, 10, 1000);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(size, size, config);
        Canvas canvas = WidgetCanvas.create(result, context, size, size, rem);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, rem.getFontAt(0));

        float shadowRadius = 7.0f * size / 240.0f;
        float cornerRadius = 11.0f * size / 240.0f;
        float digitSize = (size * 36) / 240.0f;

        // Only parts[0] and parts[1] are drawn, one in each box.
        int parts[] = remainingParts(rem.getTime());

        String firstText = WidgetUtils.formatTwoDigits(parts[0]);
        String secondText = WidgetUtils.formatTwoDigits(parts[1]);
        // Working strip twice the width; its content is trimmed and scaled later.
        Bitmap work = Bitmap.createBitmap(size * 2, size, config);
        Canvas workCanvas = new Canvas(work);
        // firstBounds comes from the sample "20"; secondBounds ends up holding the secondText
        // bounds.
        Rect firstBounds = TextFitRect.fit((float) size, digitSize, paint, "20");
        Rect secondBounds = TextMeasure.measureText(firstText, paint, firstText, 0, firstBounds);
        paint.getTextBounds(secondText, 0, secondText.length(), secondBounds);
        // The shadow layer set before the two box fills gives each box a soft shadow; it is
        // cleared before the text so the digits stay sharp.
        int shadowColor = Color.parseColor("#42000000");
        paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        // The first box has a fixed fill color that does not depend on the item colors.
        int firstColor = Color.parseColor("#0835FF");
        paint.setColor(firstColor);
        // padding is twice 10/240 of the size, 40 at size 480; boxes start shadowRadius in from
        // the strip edge, leaving room for the shadow.
        float padding = 10.0f * size / 240.0f * 2.0f;
        float firstRight = shadowRadius + padding + ((float) firstBounds.width());
        // Box bottom is shadowRadius plus 80/240 of the size: 174 at size 480.
        float boxBottom = shadowRadius + ((size * 80) / 240.0f);
        RectF firstBox = new RectF(shadowRadius, shadowRadius, firstRight, boxBottom);
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        // The second box has its own fixed fill color.
        int secondColor = Color.parseColor("#FF1ECA");
        paint.setColor(secondColor);

        // Gap of 28/240 between the boxes, 56 at size 480.
        float secondLeft = firstRight + ((size * 28) / 240.0f);
        float secondRight = secondLeft + padding + ((float) secondBounds.width());
        RectF secondBox = new RectF(secondLeft, shadowRadius, secondRight, boxBottom);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);

        paint.clearShadowLayer();
        // Digits take color 0 of the item, drawn after the fills so they sit on top.
        int textColor = rem.getColorAt(0);
        paint.setColor(textColor);
        float firstCenterX = MiscUtils.centerX(firstBox, 2.0f, firstBox.left);
        // Baseline is the box's MiscUtils reference plus half the digit size.
        float firstBaseline = MiscUtils.centerY(firstBox, 2.0f, firstBox.top) + (digitSize / 2.0f);
        workCanvas.drawText(firstText, firstCenterX, firstBaseline, paint);
        workCanvas.drawText(secondText, MiscUtils.centerX(secondBox, 2.0f, secondBox.left), MiscUtils.centerYPlus(secondBox, 2.0f, secondBox.top, digitSize / 2.0f), paint);

        // Labels and rings take color 1.
        int labelColor = rem.getColorAt(1);
        paint.setColor(labelColor);

        String dayLabel = WeekdayNames.label(parts[0], context);
        // Font 1 is loaded before the label size is fitted.
        WidgetUtils.setFontFromAsset(context, paint, rem.getFontAt(1));
        // Label size fitted from the days label with 13/240 of the size.
        TextFitHelpers.fitRatio((float) (size * 13), 240.0f, (float) size, paint, dayLabel);
        // Labels sit 22/240 below each box bottom: 174 + 44 = 218 at size 480.
        workCanvas.drawText(dayLabel, MiscUtils.centerX(firstBox, 2.0f, firstBox.left), firstBox.height() + firstBox.top + ((size * 22) / 240.0f), paint);

        String hoursLabel = context.getString(R.string.hours);
        workCanvas.drawText(hoursLabel, MiscUtils.centerX(secondBox, 2.0f, secondBox.left), secondBox.height() + secondBox.top + ((size * 22) / 240.0f), paint);

        // Two small rings between the boxes
        paint.setStyle(Paint.Style.STROKE);
        // Ring stroke 1/240 of the size.
        paint.setStrokeWidth(size / 240.0f);
        // The rings sit 14/240 right of the first box, half of the 28/240 gap, so they are centred
        // in it, 9/240 above and below the box reference, with radius 5/240.
        workCanvas.drawCircle(firstBox.width() + firstBox.left + (((float) (size * 14)) / 240.0f),
                MiscUtils.centerY(firstBox, 2.0f, firstBox.top) - (((float) (size * 9)) / 240.0f),
                ((float) (size * 5)) / 240.0f, paint);
        workCanvas.drawCircle(firstBox.width() + firstBox.left + (((float) (size * 14)) / 240.0f),
                MiscUtils.centerYPlus(firstBox, 2.0f, firstBox.top, (((float) (size * 9)) / 240.0f)),
                ((float) (size * 5)) / 240.0f, paint);
        // FILL is restored before the trimmed strip is drawn.
        paint.setStyle(Paint.Style.FILL);

        // The bitmap IconDrawer.trim returns decides the aspect ratio used below.
        Bitmap trimmed = IconDrawer.trim(work);
        // setFlags replaces every flag, so this drops anti-aliasing and keeps only bitmap
        // filtering for the scaled draw below.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Scaled to 190/240 of the width, 380 at size 480, its height following the aspect ratio,
        // centred both ways.
        float targetWidth = (size * 190) / 240.0f;
        float targetHeight = (trimmed.getHeight() * targetWidth) / trimmed.getWidth();
        canvas.drawBitmap(trimmed, (Rect) null, new RectF((size - targetWidth) / 2.0f, (size - targetHeight) / 2.0f, (targetWidth + size) / 2.0f, (size + targetHeight) / 2.0f), paint);
        // Both bitmaps are recycled only after the draw onto the output.
        work.recycle();
        trimmed.recycle();

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, rem);

        return result;
    }

    // Wide layout: same two boxes, drawn centered at their natural size.
    public static Bitmap renderWideWidget(Context context, ItemRemiWidget rem) {
        // Draws the same two boxes and rings as renderSquareWidget with sizes taken from the
        // height, then draws the trimmed strip unscaled at the centre.
        int size = SizeUtil.scaledSize(context, 7, 10, 1000);
        int style = rem.getStyle();
        // Height from scaleForLayout, 15/32 of the width for style 13.
        int height = scaleForLayout(size, style);

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(size, height, config);
        Canvas canvas = WidgetCanvas.create(result, context, size, height, rem);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, rem.getFontAt(0));

        // At height 468: shadow radius 13.65, corner radius 21.45, digit size 70.2.
        float shadowRadius = 7.0f * height / 240.0f;
        float cornerRadius = 11.0f * height / 240.0f;
        float digitSize = (height * 36) / 240.0f;

        int parts[] = remainingParts(rem.getTime());

        String firstText = WidgetUtils.formatTwoDigits(parts[0]);
        String secondText = WidgetUtils.formatTwoDigits(parts[1]);
        // Strip width is 2 × height.
        Bitmap work = Bitmap.createBitmap(height * 2, height, config);
        Canvas workCanvas = new Canvas(work);
        // The fit receives the full width while the digit size comes from the height.
        Rect firstBounds = TextFitRect.fit((float) size, digitSize, paint, "20");
        Rect secondBounds = TextMeasure.measureText(firstText, paint, firstText, 0, firstBounds);
        paint.getTextBounds(secondText, 0, secondText.length(), secondBounds);
        int shadowColor = Color.parseColor("#42000000");
        // Shadow only during the two box fills, as in the square version.
        paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        int firstColor = Color.parseColor("#0835FF");
        paint.setColor(firstColor);
        // padding is twice 13/240 of the height, wider than the square version's 10/240.
        float padding = 13.0f * height / 240.0f * 2.0f;
        float firstRight = shadowRadius + padding + ((float) firstBounds.width());
        float boxBottom = shadowRadius + ((height * 80) / 240.0f);
        RectF firstBox = new RectF(shadowRadius, shadowRadius, firstRight, boxBottom);
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        int secondColor = Color.parseColor("#FF1ECA");
        paint.setColor(secondColor);

        // gap, 28/240 of the height, separates the boxes and is reused as the label drop below
        // each box.
        float gap = (height * 28) / 240.0f;
        float secondLeft = firstRight + gap;
        float secondRight = secondLeft + padding + ((float) secondBounds.width());
        RectF secondBox = new RectF(secondLeft, shadowRadius, secondRight, boxBottom);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);

        // Shadow cleared before the digits.
        paint.clearShadowLayer();
        int textColor = rem.getColorAt(0);
        paint.setColor(textColor);
        float firstCenterX = MiscUtils.centerX(firstBox, 2.0f, firstBox.left);
        float firstBaseline = MiscUtils.centerY(firstBox, 2.0f, firstBox.top) + (digitSize / 2.0f);
        workCanvas.drawText(firstText, firstCenterX, firstBaseline, paint);
        workCanvas.drawText(secondText, MiscUtils.centerX(secondBox, 2.0f, secondBox.left), MiscUtils.centerYPlus(secondBox, 2.0f, secondBox.top, digitSize / 2.0f), paint);

        int labelColor = rem.getColorAt(1);
        paint.setColor(labelColor);

        String dayLabel = WeekdayNames.label(parts[0], context);
        WidgetUtils.setFontFromAsset(context, paint, rem.getFontAt(1));
        // Label size fitted with 15/240 of the height.
        TextFitHelpers.fitRatio((float) (height * 15), 240.0f, (float) size, paint, dayLabel);
        // Label baselines sit gap below each box bottom.
        workCanvas.drawText(dayLabel, MiscUtils.centerX(firstBox, 2.0f, firstBox.left), firstBox.height() + firstBox.top + gap, paint);

        String hoursLabel = context.getString(R.string.hours);
        workCanvas.drawText(hoursLabel, MiscUtils.centerX(secondBox, 2.0f, secondBox.left), secondBox.height() + secondBox.top + gap, paint);

        // Two small rings between the boxes
        paint.setStyle(Paint.Style.STROKE);
        // Ring stroke 1/240 of the height; ring centres 14/240 right of the first box, in the
        // middle of the gap.
        paint.setStrokeWidth(height / 240.0f);
        workCanvas.drawCircle(firstBox.width() + firstBox.left + (((float) (height * 14)) / 240.0f),
                MiscUtils.centerY(firstBox, 2.0f, firstBox.top) - (((float) (height * 9)) / 240.0f),
                ((float) (height * 5)) / 240.0f, paint);
        workCanvas.drawCircle(firstBox.width() + firstBox.left + (((float) (height * 14)) / 240.0f),
                MiscUtils.centerYPlus(firstBox, 2.0f, firstBox.top, (((float) (height * 9)) / 240.0f)),
                ((float) (height * 5)) / 240.0f, paint);
        paint.setStyle(Paint.Style.FILL);

        // IconDrawer.trim returns the bitmap placed below.
        Bitmap trimmed = IconDrawer.trim(work);
        // setFlags leaves only bitmap filtering.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Drawn at its own size, centred by half the leftover width and height.
        canvas.drawBitmap(trimmed, ((float) size - trimmed.getWidth()) / 2.0f, ((float) height - trimmed.getHeight()) / 2.0f, paint);
        work.recycle();
        trimmed.recycle();

        // Border over the centred strip, with the shortened height.
        WeatherBorderDrawer.drawBorder(context, size, height, canvas, rem);

        return result;
    }

    // Three glowing outlined boxes with value, label and a dotted bar each, placed near the bottom.
    public static Bitmap renderTripleWidget(Context context, ItemRemiWidget rem) {
        // Draws a wide layout with three boxes, each a faint color 0 fill under a glowing outline
        // in its own fixed color topped by a white line, plus digits, labels and a dotted bar; the
        // trimmed strip is fitted to the width and set near the bottom.
        int size = SizeUtil.scaledSize(context, 7, 10, 1000);
        int style = rem.getStyle();
        // Height from scaleForLayout, 15/32 of the width for style 14.
        int height = scaleForLayout(size, style);

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(size, height, config);
        Canvas canvas = WidgetCanvas.create(result, context, size, height, rem);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, rem.getFontAt(0));

        // At height 468: shadowRadius 13.65, corner 21.45, boxPadding 15.6, digit size 81.9.
        float shadowRadius = height * 7.0f / 240.0f;
        float cornerRadius = 11.0f * height / 240.0f;
        float boxPadding = 8.0f * height / 240.0f;
        float digitSize = (height * 42) / 240.0f;

        int parts[] = remainingParts(rem.getTime());

        String firstText = WidgetUtils.formatTwoDigits(parts[0]);
        String secondText = WidgetUtils.formatTwoDigits(parts[1]);
        String thirdText = WidgetUtils.formatTwoDigits(parts[2]);
        // Strip width is 2 × size.
        Bitmap work = Bitmap.createBitmap(size * 2, height, config);
        Canvas workCanvas = new Canvas(work);
        // First bounds from the sample "20"; the chain ends with the third value's bounds.
        Rect firstBounds = TextFitRect.fit((float) size, digitSize, paint, "20");
        Rect secondBounds = TextMeasure.measureText(firstText, paint, firstText, 0, firstBounds);
        Rect thirdBounds = TextMeasure.measureText(secondText, paint, secondText, 0, secondBounds);
        paint.getTextBounds(thirdText, 0, thirdText.length(), thirdBounds);
        // The fill boxes start 2 × shadowRadius in; each outline is then set one shadowRadius
        // further out, so the glow has room inside the strip.
        float inset = shadowRadius + shadowRadius;
        float padding = boxPadding * 2.0f;
        float firstRight = inset + padding + ((float) firstBounds.width());
        // Stroke width 1.2/240 of the height, used by every outline and by the bar lines.
        paint.setStrokeWidth(1.2f * height / 240.0f);
        paint.setColor(rem.getColorAt(0));
        // Alpha 48 is set after setColor, because setColor also sets alpha from the color.
        paint.setAlpha(48);
        // Box height 90/240 of the height.
        float boxHeight = (height * 90) / 240.0f;
        float innerBottom = inset + boxHeight;
        RectF firstBox = new RectF(inset, inset, firstRight, innerBottom);
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        float outerRight = firstRight + shadowRadius;
        float doubleShadow = shadowRadius * 2.0f;
        float outerBottom = shadowRadius + doubleShadow + boxHeight;
        // firstBox is reused for the outline, one shadowRadius bigger than the fill on each side:
        // left and top at shadowRadius, bottom at 3 × shadowRadius + boxHeight.
        firstBox.set(shadowRadius, shadowRadius, outerRight, outerBottom);
        // Glow radius is 0.7 × shadowRadius.
        float glowRadius = (shadowRadius * 7.0f) / 10.0f;
        paint.setShadowLayer(glowRadius, 0.0f, 0.0f, Color.parseColor("#4481FF"));
        paint.setColor(Color.parseColor("#4481FF"));
        paint.setStyle(Paint.Style.STROKE);
        // Repeated strokes strengthen the glow
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        // Same call again; its repetition is explained above.
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        // This last pass draws a crisp white line over the glow, with no
        // shadow.
        paint.setColor(Color.WHITE);
        // The white pass follows with no shadow.
        paint.clearShadowLayer();
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);

        // Gap of 34/240 of the height between one outline and the next.
        float gap = (height * 34) / 240.0f;
        float secondLeft = outerRight + gap;
        // Same pattern: the fill starts shadowRadius inside the outline's left edge.
        float secondInnerLeft = secondLeft + shadowRadius;
        RectF secondBox = new RectF(secondInnerLeft, inset, secondInnerLeft + padding + ((float) secondBounds.width()), innerBottom);
        paint.setColor(rem.getColorAt(0));
        paint.setAlpha(48);
        // FILL is restored for the fill, since the previous outline left STROKE set.
        paint.setStyle(Paint.Style.FILL);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);
        float outerPadding = doubleShadow + padding;
        // secondRight adds 2 × shadowRadius, the padding and the text width to the outline's left
        // edge.
        float secondRight = outerPadding + ((float) secondBounds.width()) + secondLeft;
        secondBox.set(secondLeft, shadowRadius, secondRight, outerBottom);
        // A second fixed glow color for this box.
        paint.setShadowLayer(glowRadius, 0.0f, 0.0f, Color.parseColor("#FF225D"));
        paint.setColor(Color.parseColor("#FF225D"));
        paint.setStyle(Paint.Style.STROKE);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);
        paint.setColor(Color.WHITE);
        paint.clearShadowLayer();
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);

        float thirdLeft = secondRight + gap;
        float thirdInnerLeft = thirdLeft + shadowRadius;
        // Third fill, placed like the second.
        RectF thirdBox = new RectF(thirdInnerLeft, inset, thirdInnerLeft + padding + ((float) thirdBounds.width()), innerBottom);
        paint.setColor(rem.getColorAt(0));
        paint.setAlpha(48);
        paint.setStyle(Paint.Style.FILL);
        workCanvas.drawRoundRect(thirdBox, cornerRadius, cornerRadius, paint);
        // The third outline uses outerPadding the same way.
        thirdBox.set(thirdLeft, shadowRadius, outerPadding + ((float) thirdBounds.width()) + thirdLeft, outerBottom);
        // A third fixed glow color.
        paint.setShadowLayer(glowRadius, 0.0f, 0.0f, Color.parseColor("#EF7F11"));
        paint.setColor(Color.parseColor("#EF7F11"));
        paint.setStyle(Paint.Style.STROKE);
        workCanvas.drawRoundRect(thirdBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(thirdBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(thirdBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(thirdBox, cornerRadius, cornerRadius, paint);
        paint.setColor(Color.WHITE);
        paint.clearShadowLayer();
        workCanvas.drawRoundRect(thirdBox, cornerRadius, cornerRadius, paint);

        // Reset for text: FILL style, no shadow, color 0.
        paint.setStyle(Paint.Style.FILL);
        paint.clearShadowLayer();
        int textColor = rem.getColorAt(0);
        paint.setColor(textColor);
        // Digits are centred on the outline rects, which now hold the outer boxes.
        float firstCenterX = MiscUtils.centerX(firstBox, 2.0f, firstBox.left);
        float firstBaseline = MiscUtils.centerY(firstBox, 2.0f, firstBox.top) + (digitSize / 2.0f);
        workCanvas.drawText(firstText, firstCenterX, firstBaseline, paint);
        workCanvas.drawText(secondText, MiscUtils.centerX(secondBox, 2.0f, secondBox.left), MiscUtils.centerYPlus(secondBox, 2.0f, secondBox.top, digitSize / 2.0f), paint);
        workCanvas.drawText(thirdText, MiscUtils.centerX(thirdBox, 2.0f, thirdBox.left), MiscUtils.centerYPlus(thirdBox, 2.0f, thirdBox.top, digitSize / 2.0f), paint);

        String dayLabel = WeekdayNames.label(parts[0], context);
        WidgetUtils.setFontFromAsset(context, paint, rem.getFontAt(1));
        // Label size fitted with 18/240 of the height.
        TextFitHelpers.fitRatio((float) (height * 18), 240.0f, (float) size, paint, dayLabel);
        // Labels sit 28/240 of the height below each outline.
        workCanvas.drawText(dayLabel, MiscUtils.centerX(firstBox, 2.0f, firstBox.left), firstBox.height() + firstBox.top + ((height * 28) / 240.0f), paint);

        String hoursLabel = context.getString(R.string.hours);
        workCanvas.drawText(hoursLabel, MiscUtils.centerX(secondBox, 2.0f, secondBox.left), secondBox.height() + secondBox.top + ((height * 28) / 240.0f), paint);

        String minutesLabel = context.getString(R.string.minutes);
        workCanvas.drawText(minutesLabel, MiscUtils.centerX(thirdBox, 2.0f, thirdBox.left), thirdBox.height() + thirdBox.top + ((height * 28) / 240.0f), paint);

        // A line with end dots across the middle of each box
        float dotInset = (size * 8) / 512.0f;
        // Dot inset and radius scale the width by 512, unlike the rest of this method, which
        // scales the height by 240.
        float dotRadius = (size * 3.5f) / 512.0f;
        // Each box's dots and line take their own fixed color.
        paint.setColor(Color.parseColor("#7B9EFF"));
        paint.setStyle(Paint.Style.FILL);
        // The dots are filled circles; the line between them is a stroke using the 1.2/240 width
        // set earlier.
        workCanvas.drawCircle(firstBox.left + dotInset, MiscUtils.centerY(firstBox, 2.0f, firstBox.top), dotRadius, paint);
        workCanvas.drawCircle(firstBox.width() + firstBox.left - dotInset, MiscUtils.centerY(firstBox, 2.0f, firstBox.top), dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        workCanvas.drawLine(firstBox.left + dotInset, MiscUtils.centerY(firstBox, 2.0f, firstBox.top),
                (firstBox.width() + firstBox.left) - dotInset, MiscUtils.centerY(firstBox, 2.0f, firstBox.top), paint);
        paint.setColor(Color.parseColor("#FF4F94"));
        paint.setStyle(Paint.Style.FILL);
        workCanvas.drawCircle(secondBox.left + dotInset, MiscUtils.centerY(secondBox, 2.0f, secondBox.top), dotRadius, paint);
        workCanvas.drawCircle(secondBox.width() + secondBox.left - dotInset, MiscUtils.centerY(secondBox, 2.0f, secondBox.top), dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        workCanvas.drawLine(secondBox.left + dotInset, MiscUtils.centerY(secondBox, 2.0f, secondBox.top),
                (secondBox.width() + secondBox.left) - dotInset, MiscUtils.centerY(secondBox, 2.0f, secondBox.top), paint);
        paint.setColor(Color.parseColor("#FF9F6F"));
        paint.setStyle(Paint.Style.FILL);
        workCanvas.drawCircle(thirdBox.left + dotInset, MiscUtils.centerY(thirdBox, 2.0f, thirdBox.top), dotRadius, paint);
        workCanvas.drawCircle(thirdBox.width() + thirdBox.left - dotInset, MiscUtils.centerY(thirdBox, 2.0f, thirdBox.top), dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        workCanvas.drawLine(thirdBox.left + dotInset, MiscUtils.centerY(thirdBox, 2.0f, thirdBox.top),
                (thirdBox.width() + thirdBox.left) - dotInset, MiscUtils.centerY(thirdBox, 2.0f, thirdBox.top), paint);

        // IconDrawer.trim returns the bitmap fitted below.
        Bitmap trimmed = IconDrawer.trim(work);
        // Only bitmap filtering remains on the paint after setFlags.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The width is the smaller of the trimmed width and size minus 40/512 of it in integer
        // math, so the strip only shrinks: at size 1000 the cap is 922.
        float targetWidth = Math.min(trimmed.getWidth(), size - ((size * 40) / 512));
        float targetHeight = (trimmed.getHeight() * targetWidth) / ((float) trimmed.getWidth());
        // Bottom edge 24/240 of the height above the bottom: 468 − 46.8 = 421.2.
        float bottom = ((float) height) - ((height * 24) / 240.0f);
        canvas.drawBitmap(trimmed, (Rect) null,
                new RectF((((float) size) - targetWidth) / 2.0f, bottom - targetHeight, (targetWidth + ((float) size)) / 2.0f, bottom), paint);
        // Both bitmaps recycled after the draw.
        work.recycle();
        trimmed.recycle();

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, rem);

        return result;
    }

    /** Three glowing outlined boxes with unit labels and connector dots, placed near the bottom. */
    public static Bitmap renderSquareWidget2(Context context, ItemRemiWidget widget) {
        // orig is both the width and the height; defaultSize is its float copy for the
        // proportional math.
        int orig = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        float defaultSize = (float) orig;
        int width = orig;
        int height = orig;
        Bitmap widgetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(widgetBitmap, context, width, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));

        // At size 480: margin 14, corner radius 22, text size 84.
        float margin = defaultSize * 7.0f / 240.0f;
        float baseRadius = 11.0f * defaultSize / 240.0f;
        float textSize = (float) (orig * 42) / 240.0f;

        // The strings take indexes 0, 1 and 2 of remainingParts: days, hours and minutes.
        int[] remaining = remainingParts(widget.getTime());
        String hours = WidgetUtils.formatTwoDigits(remaining[0]);
        String minutes = WidgetUtils.formatTwoDigits(remaining[1]);
        String seconds = WidgetUtils.formatTwoDigits(remaining[2]);

        // Scratch strip twice the widget width.
        int scratchWidth = orig * 2;
        Bitmap tempBitmap = Bitmap.createBitmap(scratchWidth, height, Bitmap.Config.ARGB_8888);
        Canvas scratchCanvas = new Canvas(tempBitmap);
        // First bounds from the sample "20"; the last Rect is refilled with the third value's
        // bounds.
        Rect sizeTextRect = TextFitRect.fit(defaultSize, textSize, paint, "20");
        Rect hourRect = TextMeasure.measureText(hours, paint, hours, 0, sizeTextRect);
        Rect minRect = TextMeasure.measureText(minutes, paint, minutes, 0, hourRect);
        paint.getTextBounds(seconds, 0, seconds.length(), minRect);

        // Fill boxes start twice the margin in; outlines are later moved one margin outward.
        float inset = margin + margin;
        float padding = 8.0f * defaultSize / 240.0f * 2.0f;
        float boxRight = inset + padding + sizeTextRect.width();
        // Stroke width 1.2/240 of the size for the outlines and bar lines.
        paint.setStrokeWidth((1.2f * defaultSize) / 240.0f);
        paint.setColor(widget.getColorAt(0));
        // Alpha 48 after setColor, since setColor resets alpha.
        paint.setAlpha(48);
        float boxHeight = (float) (orig * 90) / 240.0f;
        float boxBottom = inset + boxHeight;
        RectF leftRect = new RectF(inset, inset, boxRight, boxBottom);
        scratchCanvas.drawRoundRect(leftRect, baseRadius, baseRadius, paint);
        float leftOutlineRight = boxRight + margin;
        float doubleMargin = margin * 2.0f;
        float outlineBottom = margin + doubleMargin + boxHeight;
        // leftRect becomes the outline rectangle, one margin larger than the fill on every side.
        leftRect.set(margin, margin, leftOutlineRight, outlineBottom);
        // Glow radius is 0.7 × margin.
        float glowRadius = 7.0f * margin / 10.0f;
        paint.setShadowLayer(glowRadius, 0.0f, 0.0f, android.graphics.Color.parseColor("#4481FF"));
        paint.setColor(android.graphics.Color.parseColor("#4481FF"));
        paint.setStyle(Paint.Style.STROKE);
        // Repeated strokes strengthen the glow
        scratchCanvas.drawRoundRect(leftRect, baseRadius, baseRadius, paint);
        // Repeats the stroke with the same glow.
        scratchCanvas.drawRoundRect(leftRect, baseRadius, baseRadius, paint);
        scratchCanvas.drawRoundRect(leftRect, baseRadius, baseRadius, paint);
        scratchCanvas.drawRoundRect(leftRect, baseRadius, baseRadius, paint);
        // The shadow is cleared first, so this last pass draws a crisp core
        // over the glow instead of adding another halo.
        paint.setColor(Color.WHITE);
        // Clearing the shadow here keeps the white pass free of glow.
        paint.clearShadowLayer();
        scratchCanvas.drawRoundRect(leftRect, baseRadius, baseRadius, paint);

        // Gap of 34/240 between outlines.
        float gap = (float) (orig * 34) / 240.0f;
        float midOutlineLeft = leftOutlineRight + gap;
        float midLeft = midOutlineLeft + margin;
        RectF midRect = new RectF(midLeft, inset, midLeft + padding + hourRect.width(), boxBottom);
        paint.setColor(widget.getColorAt(0));
        paint.setAlpha(48);
        // FILL for the faint fill of the middle box, since the last outline left STROKE.
        paint.setStyle(Paint.Style.FILL);
        scratchCanvas.drawRoundRect(midRect, baseRadius, baseRadius, paint);
        float outlineExtra = doubleMargin + padding;
        // The middle outline ends at its left edge plus 2 × margin, the padding and the text
        // width.
        float midOutlineRight = outlineExtra + hourRect.width() + midOutlineLeft;
        midRect.set(midOutlineLeft, margin, midOutlineRight, outlineBottom);
        paint.setShadowLayer(glowRadius, 0.0f, 0.0f, android.graphics.Color.parseColor("#FF225D"));
        paint.setColor(android.graphics.Color.parseColor("#FF225D"));
        paint.setStyle(Paint.Style.STROKE);
        scratchCanvas.drawRoundRect(midRect, baseRadius, baseRadius, paint);
        scratchCanvas.drawRoundRect(midRect, baseRadius, baseRadius, paint);
        scratchCanvas.drawRoundRect(midRect, baseRadius, baseRadius, paint);
        scratchCanvas.drawRoundRect(midRect, baseRadius, baseRadius, paint);
        paint.setColor(Color.WHITE);
        paint.clearShadowLayer();
        scratchCanvas.drawRoundRect(midRect, baseRadius, baseRadius, paint);

        float rightOutlineLeft = midOutlineRight + gap;
        float rightLeft = rightOutlineLeft + margin;
        // The right fill starts one margin inside its outline.
        RectF rightRect = new RectF(rightLeft, inset, rightLeft + padding + minRect.width(), boxBottom);
        paint.setColor(widget.getColorAt(0));
        paint.setAlpha(48);
        paint.setStyle(Paint.Style.FILL);
        scratchCanvas.drawRoundRect(rightRect, baseRadius, baseRadius, paint);
        rightRect.set(rightOutlineLeft, margin, outlineExtra + minRect.width() + rightOutlineLeft, outlineBottom);
        paint.setShadowLayer(glowRadius, 0.0f, 0.0f, android.graphics.Color.parseColor("#EF7F11"));
        paint.setColor(android.graphics.Color.parseColor("#EF7F11"));
        paint.setStyle(Paint.Style.STROKE);
        scratchCanvas.drawRoundRect(rightRect, baseRadius, baseRadius, paint);
        scratchCanvas.drawRoundRect(rightRect, baseRadius, baseRadius, paint);
        scratchCanvas.drawRoundRect(rightRect, baseRadius, baseRadius, paint);
        scratchCanvas.drawRoundRect(rightRect, baseRadius, baseRadius, paint);
        paint.setColor(Color.WHITE);
        paint.clearShadowLayer();
        scratchCanvas.drawRoundRect(rightRect, baseRadius, baseRadius, paint);

        // Reset for text: FILL, no shadow, color 0.
        paint.setStyle(Paint.Style.FILL);
        paint.clearShadowLayer();
        paint.setColor(widget.getColorAt(0));
        // Digits sit half the text size below each box's MiscUtils reference.
        float halfText = textSize / 2.0f;
        scratchCanvas.drawText(hours, MiscUtils.centerX(leftRect, 2.0f, leftRect.left), MiscUtils.centerY(leftRect, 2.0f, leftRect.top) + halfText, paint);
        scratchCanvas.drawText(minutes, MiscUtils.centerX(midRect, 2.0f, midRect.left), MiscUtils.centerYPlus(midRect, 2.0f, midRect.top, halfText), paint);
        scratchCanvas.drawText(seconds, MiscUtils.centerX(rightRect, 2.0f, rightRect.left), MiscUtils.centerYPlus(rightRect, 2.0f, rightRect.top, halfText), paint);
        // The first label comes from WeekdayNames.labelFor with the day count.
        String dayStr = WeekdayNames.labelFor(remaining[0], context);
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(1));
        // Label size fitted with 18/240 of the size.
        TextFitHelpers.fitRatio(orig * 18, 240.0f, defaultSize, paint, dayStr);
        // Labels sit 28/240 below each outline.
        float labelOffset = (float) (orig * 28) / 240.0f;
        scratchCanvas.drawText(dayStr, MiscUtils.centerX(leftRect, 2.0f, leftRect.left), leftRect.top + leftRect.height() + labelOffset, paint);
        String hoursLabel = context.getString(R.string.hours);
        scratchCanvas.drawText(hoursLabel, MiscUtils.centerX(midRect, 2.0f, midRect.left), midRect.top + midRect.height() + labelOffset, paint);
        String minutesLabel = context.getString(R.string.minutes);
        scratchCanvas.drawText(minutesLabel, MiscUtils.centerX(rightRect, 2.0f, rightRect.left), rightRect.top + rightRect.height() + labelOffset, paint);

        // Two dots joined by a line across the middle of each box
        float dotOffset = (float) (orig * 8) / 240.0f;
        // Dot radius 3.5/240 of the size; dots are inset 8/240 from the box edges.
        float dotRadius = (3.5f * defaultSize) / 240.0f;
        paint.setColor(android.graphics.Color.parseColor("#7B9EFF"));
        paint.setStyle(Paint.Style.FILL);
        // Filled dots first, then the stroked line between them.
        scratchCanvas.drawCircle(leftRect.left + dotOffset, MiscUtils.centerY(leftRect, 2.0f, leftRect.top), dotRadius, paint);
        scratchCanvas.drawCircle((leftRect.left + leftRect.width()) - dotOffset, MiscUtils.centerY(leftRect, 2.0f, leftRect.top), dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        scratchCanvas.drawLine(leftRect.left + dotOffset, MiscUtils.centerY(leftRect, 2.0f, leftRect.top), (leftRect.left + leftRect.width()) - dotOffset, MiscUtils.centerY(leftRect, 2.0f, leftRect.top), paint);

        paint.setColor(android.graphics.Color.parseColor("#FF4F94"));
        paint.setStyle(Paint.Style.FILL);
        scratchCanvas.drawCircle(midRect.left + dotOffset, MiscUtils.centerY(midRect, 2.0f, midRect.top), dotRadius, paint);
        scratchCanvas.drawCircle((midRect.left + midRect.width()) - dotOffset, MiscUtils.centerY(midRect, 2.0f, midRect.top), dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        scratchCanvas.drawLine(midRect.left + dotOffset, MiscUtils.centerY(midRect, 2.0f, midRect.top), (midRect.left + midRect.width()) - dotOffset, MiscUtils.centerY(midRect, 2.0f, midRect.top), paint);

        paint.setColor(android.graphics.Color.parseColor("#FF9F6F"));
        paint.setStyle(Paint.Style.FILL);
        scratchCanvas.drawCircle(rightRect.left + dotOffset, MiscUtils.centerY(rightRect, 2.0f, rightRect.top), dotRadius, paint);
        scratchCanvas.drawCircle((rightRect.left + rightRect.width()) - dotOffset, MiscUtils.centerY(rightRect, 2.0f, rightRect.top), dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        scratchCanvas.drawLine(rightRect.left + dotOffset, MiscUtils.centerY(rightRect, 2.0f, rightRect.top), (rightRect.left + rightRect.width()) - dotOffset, MiscUtils.centerY(rightRect, 2.0f, rightRect.top), paint);

        // IconDrawer.trim returns the bitmap placed below.
        Bitmap transparentBitmap = IconDrawer.trim(tempBitmap);
        // setFlags replaces every flag, so anti-aliasing is dropped
        // and only bitmap filtering applies to the scaled draw.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The drawn width is 222/240 of the size, the space between the two 9/240 side insets, so
        // the height keeps the trimmed aspect ratio at that width; at size 480, 444 wide.
        float scaledHeight = orig * 222 / 240.0f * transparentBitmap.getHeight() / transparentBitmap.getWidth();
        float sideInset = orig * 9 / 240.0f;
        // Bottom edge from RenderHelpers.minusShare with 40 and 240.
        float bottom = com.applovin.impl.sdk.ad.RenderHelpers.minusShare(defaultSize, 40.0f, 240.0f, defaultSize);
        // Left and right are the insets, so the strip is stretched or shrunk to that width.
        RectF iconRect = new RectF(sideInset, bottom - scaledHeight, defaultSize - sideInset, bottom);
        canvas.drawBitmap(transparentBitmap, (Rect) null, iconRect, paint);
        tempBitmap.recycle();
        transparentBitmap.recycle();

        // Border drawn over the strip.
        WeatherBorderDrawer.drawBorder(context, width, height, canvas, widget);
        return widgetBitmap;
    }

    /** Two filled boxes with tick-capped stems inside a framed, gradient-bordered panel. */
    public static Bitmap renderCompactWidget(Context context, ItemRemiWidget widget) {
        // Two boxes filled with color 1 and holding color 0 digits, tick caps and a darker line
        // across each, a darker filled frame behind them and a gradient outline; the trimmed
        // result is centred and never enlarged.
        int orig = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        float defaultSize = (float) orig;
        int width = orig, height = orig;
        Bitmap widgetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(widgetBitmap, context, width, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));

        // At size 480: margin 18, corner radius 10, text size 114.
        float margin      = 9.0f * defaultSize / 240.0f;
        float baseRadius  = 5.0f * defaultSize / 240.0f;
        float textSize    = (float)(orig * 57) / 240.0f;

        // Only indexes 0 and 1 of remainingParts are drawn.
        int[] remaining = remainingParts(widget.getTime());
        String hours   = WidgetUtils.formatTwoDigits(remaining[0]);
        String minutes = WidgetUtils.formatTwoDigits(remaining[1]);

        int scratchWidth = orig * 2;
        // Scratch strip twice the widget width.
        Bitmap tempBitmap = Bitmap.createBitmap(scratchWidth, height, Bitmap.Config.ARGB_8888);
        Canvas scratchCanvas = new Canvas(tempBitmap);

        // First bounds from the sample "20".
        Rect hourBounds = TextFitRect.fit(defaultSize, textSize, paint, "20");
        Rect minuteBounds   = TextMeasure.measureText(hours, paint, hours, 0, hourBounds);
        // getTextBounds overwrites minuteBounds in place, so the minute box is sized from the bounds of the
        // minutes text.
        paint.getTextBounds(minutes, 0, minutes.length(), minuteBounds);

        float doubleMargin = margin * 2.0f;
        // The hour box is 2 × margin wider than hourBounds, which leaves one margin of padding on each
        // side of the text width.
        float hrRight = margin + doubleMargin + hourBounds.width();
        // Box fill is color 1.
        paint.setColor(widget.getColorAt(1));
        // Box height 77/240; both boxes run from margin to margin plus that.
        float boxHeight = (float)(orig * 77) / 240.0f;
        float boxBottom = boxHeight + margin;
        RectF hrRect = new RectF(margin, margin, hrRight, boxBottom);
        scratchCanvas.drawRoundRect(hrRect, baseRadius, baseRadius, paint);

        // The second box starts 24/240 of the size after the first, 48 at size 480.
        float miLeft = (float)(orig * 24) / 240.0f + hrRight;
        // The second box is twice the margin wider than its text.
        RectF miRect = new RectF(miLeft, margin, miLeft + doubleMargin + minuteBounds.width(), boxBottom);
        scratchCanvas.drawRoundRect(miRect, baseRadius, baseRadius, paint);
        paint.clearShadowLayer();

        // Digits in color 0, drawn over the fills.
        paint.setColor(widget.getColorAt(0));
        float halfText = textSize / 2.0f;
        scratchCanvas.drawText(hours,   MiscUtils.centerX(hrRect, 2.0f, hrRect.left), MiscUtils.centerY(hrRect, 2.0f, hrRect.top) + halfText, paint);
        scratchCanvas.drawText(minutes, MiscUtils.centerX(miRect, 2.0f, miRect.left), MiscUtils.centerYPlus(miRect, 2.0f, miRect.top, halfText), paint);

        String dayStr = WeekdayNames.labelFor(remaining[0], context);
        // The value applyColorAndGetLabel returns for index 1 is loaded as the label font.
        WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 1, paint, 1));
        // Label size fitted with 18/240 of the size.
        TextFitHelpers.fitRatio(orig * 18, 240.0f, defaultSize, paint, dayStr);
        // Labels sit 34/240 below each box.
        float labelOffset = (float) (orig * 34) / 240.0f;
        scratchCanvas.drawText(dayStr,
            MiscUtils.centerX(hrRect, 2.0f, hrRect.left),
            hrRect.top + hrRect.height() + labelOffset, paint);
        String hoursLabel = context.getString(R.string.hours);
        scratchCanvas.drawText(hoursLabel, MiscUtils.centerX(miRect, 2.0f, miRect.left),
            miRect.top + miRect.height() + labelOffset, paint);

        // Darker shade of the main color for the stems and the frame
        int mainColor    = widget.getColorAt(0);
        // strokeColor takes 40 off each channel of color 0, floored at 0: rgb(30, 120, 200)
        // becomes rgb(0, 80, 160).
        int strokeColor  = Color.rgb(
            Math.max(0, Color.red(mainColor)   - 40),
            Math.max(0, Color.green(mainColor) - 40),
            Math.max(0, Color.blue(mainColor)  - 40));

        // Tick caps are 3/240 wide and 15/240 tall, centred on stemY, which both boxes share since
        // they have the same top and bottom.
        float tickWidth = (float)(orig * 3) / 240.0f;
        float stemY = MiscUtils.centerY(hrRect, 2.0f, hrRect.top);

        // Tick caps at both ends of each box, joined by a darker line
        paint.setStrokeWidth((1.6f * defaultSize) / 240.0f);
        // Ticks are filled in color 0; the line between them uses strokeColor with a 1.6/240
        // stroke.
        paint.setColor(widget.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);
        float tickHeight = (float)(orig * 15) / 240.0f;
        scratchCanvas.drawRect(hrRect.left,  stemY - tickHeight/2f, hrRect.left  + tickWidth, stemY + tickHeight/2f, paint);
        scratchCanvas.drawRect(hrRect.right, stemY - tickHeight/2f, hrRect.right - tickWidth, stemY + tickHeight/2f, paint);

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        // Line across the first box at its vertical reference.
        scratchCanvas.drawLine(hrRect.left,  stemY, hrRect.right, stemY, paint);

        paint.setColor(widget.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);
        // Ticks at both ends of the second box.
        scratchCanvas.drawRect(miRect.left,  stemY - tickHeight/2f, miRect.left  + tickWidth, stemY + tickHeight/2f, paint);
        scratchCanvas.drawRect(miRect.right, stemY - tickHeight/2f, miRect.right - tickWidth, stemY + tickHeight/2f, paint);

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        scratchCanvas.drawLine(miRect.left,  stemY, miRect.right, stemY, paint);

        // Lighter shade of the main color for the gradient border
        int borderColor = Color.rgb(
            Math.min(255, Color.red(mainColor)   + 40),
            Math.min(255, Color.green(mainColor) + 40),
            Math.min(255, Color.blue(mainColor)  + 40));

        // Filled frame drawn behind the boxes (DST_OVER), slightly larger than them
        float frameInset = 6.5f * defaultSize / 240.0f;
        // The mode is set just before the frame and cleared just after, so only the frame goes
        // behind the existing pixels.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.FILL);
        float frameRadius = (float)(orig * 10) / 240.0f;
        // The frame spans from the first box's left to the second box's right, 6.5/240 outward on
        // every side, with corner radius 10/240.
        scratchCanvas.drawRoundRect(hrRect.left - frameInset, hrRect.top - frameInset, miRect.right + frameInset, hrRect.bottom + frameInset,
            frameRadius, frameRadius, paint);
        paint.setXfermode(null);

        // Gradient stroke border
        paint.setShader(new LinearGradient(
            0.0f, defaultSize, defaultSize, 0.0f,
            new int[]{widget.getColorAt(0), borderColor}, null,
            Shader.TileMode.REPEAT));
        // The gradient runs from the bottom-left corner of the size square in color 0 to its
        // top-right in borderColor; REPEAT tiling repeats it beyond that span.
        paint.setStyle(Paint.Style.STROKE);
        // The outline sits half a unit, 0.5/240, outside the frame.
        float outerInset = (defaultSize * 0.5f) / 240.0f + frameInset;
        scratchCanvas.drawRoundRect(
            hrRect.left  - outerInset,
            hrRect.top   - outerInset,
            miRect.right + outerInset,
            hrRect.bottom + outerInset,
            frameRadius, frameRadius, paint);
        // Shader removed and FILL restored before the final draw.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);

        // IconDrawer.trim returns the bitmap placed below.
        Bitmap iconBmp = IconDrawer.trim(tempBitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The cap is size minus 20/240 of it in integer math, 460 at size 480; Math.min keeps the
        // strip from being enlarged.
        int iconPx = orig - (orig * 20 / 240);
        float iconWidth = Math.min(iconBmp.getWidth(), iconPx);
        float iconHeight = iconBmp.getHeight() * iconWidth / iconBmp.getWidth();
        // Centred both ways on the output bitmap.
        canvas.drawBitmap(iconBmp, (Rect) null,
            new RectF((width - iconWidth) / 2.0f, (height - iconHeight) / 2.0f, (width + iconWidth) / 2.0f, (height + iconHeight) / 2.0f),
            paint);

        // Both bitmaps recycled after the draw.
        tempBitmap.recycle();
        iconBmp.recycle();
        WeatherBorderDrawer.drawBorder(context, width, height, canvas, widget);
        return widgetBitmap;
    }

    /** Three filled boxes with tick-capped stems inside a framed panel; height depends on the style. */
    public static Bitmap renderTallWidget(Context context, ItemRemiWidget widget) {
        // Draws three boxes in the same way as renderCompactWidget, with sizes taken from the
        // height that scaleForLayout gives.
        int orig   = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        int width  = orig;
        // Height from scaleForLayout, 15/32 of the width for style 17.
        int height = scaleForLayout(orig, widget.getStyle());
        Bitmap widgetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(widgetBitmap, context, width, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));

        float heightF     = (float) height;
        // At height 468: margin 17.55, corner 9.75, text size 111.15.
        float margin      = 9.0f * heightF / 240.0f;
        float baseRadius  = 5.0f * heightF / 240.0f;
        float textSize    = (float)(height * 57) / 240.0f;

        int[] remaining = remainingParts(widget.getTime());
        String hours   = WidgetUtils.formatTwoDigits(remaining[0]);
        String minutes = WidgetUtils.formatTwoDigits(remaining[1]);
        // The third value, index 2, is drawn in its own box.
        String seconds = WidgetUtils.formatTwoDigits(remaining[2]);

        int scratchWidth = orig * 2;
        // Scratch strip twice the width, at the shortened height.
        Bitmap tempBitmap = Bitmap.createBitmap(scratchWidth, height, Bitmap.Config.ARGB_8888);
        Canvas scratchCanvas = new Canvas(tempBitmap);
        float widthF = (float) orig;
        // First bounds from the sample "20", fitted against the full width.
        Rect hourBounds = TextFitRect.fit(widthF, textSize, paint, "20");
        Rect minuteBounds = TextMeasure.measureText(hours, paint, hours, 0, hourBounds);
        Rect secondBounds = TextMeasure.measureText(minutes, paint, minutes, 0, minuteBounds);
        // getTextBounds overwrites secondBounds in place, so the seconds box is sized from the bounds of the
        // seconds text.
        paint.getTextBounds(seconds, 0, seconds.length(), secondBounds);

        float doubleMargin = margin * 2.0f;
        // The first box is twice the margin wider than its text.
        float hrRight = margin + doubleMargin + hourBounds.width();
        // All three box fills use color 1.
        paint.setColor(widget.getColorAt(1));
        float boxHeight = (float)(height * 77) / 240.0f;
        float boxBottom = boxHeight + margin;
        RectF hrRect = new RectF(margin, margin, hrRight, boxBottom);
        scratchCanvas.drawRoundRect(hrRect, baseRadius, baseRadius, paint);

        // Gap of 24/240 of the height between boxes.
        float gap = (float)(height * 24) / 240.0f;
        float miLeft = hrRight + gap;
        RectF miRect = new RectF(miLeft, margin, miLeft + doubleMargin + minuteBounds.width(), boxBottom);
        scratchCanvas.drawRoundRect(miRect, baseRadius, baseRadius, paint);

        // The seconds box starts one gap after the minute box, whose width is 2 × margin + the minuteBounds
        // width.
        float seLeft = gap + doubleMargin + minuteBounds.width() + miLeft;
        // The third box is twice the margin wider than its text.
        RectF seRect = new RectF(seLeft, margin, seLeft + doubleMargin + secondBounds.width(), boxBottom);
        scratchCanvas.drawRoundRect(seRect, baseRadius, baseRadius, paint);
        paint.clearShadowLayer();

        // Digits in color 0 over the fills.
        paint.setColor(widget.getColorAt(0));
        float halfText = textSize / 2.0f;
        scratchCanvas.drawText(hours,   MiscUtils.centerX(hrRect, 2.0f, hrRect.left), MiscUtils.centerY(hrRect, 2.0f, hrRect.top) + halfText, paint);
        scratchCanvas.drawText(minutes, MiscUtils.centerX(miRect, 2.0f, miRect.left), MiscUtils.centerYPlus(miRect, 2.0f, miRect.top, halfText), paint);
        scratchCanvas.drawText(seconds, MiscUtils.centerX(seRect, 2.0f, seRect.left), MiscUtils.centerYPlus(seRect, 2.0f, seRect.top, halfText), paint);

        String dayStr = WeekdayNames.labelFor(remaining[0], context);
        // The value applyColorAndGetLabel returns for index 1 is loaded as the label font.
        WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 1, paint, 1));
        // Label size fitted with 18/240 of the height against the full width.
        TextFitHelpers.fitRatio(height * 18, 240.0f, widthF, paint, dayStr);
        // Labels 34/240 of the height below each box.
        float labelOffset = (float)(height * 34) / 240.0f;
        scratchCanvas.drawText(dayStr, MiscUtils.centerX(hrRect, 2.0f, hrRect.left), hrRect.top + hrRect.height() + labelOffset, paint);
        String hoursLabel = context.getString(R.string.hours);
        scratchCanvas.drawText(hoursLabel, MiscUtils.centerX(miRect, 2.0f, miRect.left), miRect.top + miRect.height() + labelOffset, paint);
        String minutesLabel = context.getString(R.string.minutes);
        scratchCanvas.drawText(minutesLabel, MiscUtils.centerX(seRect, 2.0f, seRect.left), seRect.top + seRect.height() + labelOffset, paint);

        // Darker shade of the main color for the stems and the frame
        int mainColor   = widget.getColorAt(0);
        // strokeColor takes 40 off each channel of color 0, floored at 0.
        int strokeColor = Color.rgb(
            Math.max(0, Color.red(mainColor)   - 40),
            Math.max(0, Color.green(mainColor) - 40),
            Math.max(0, Color.blue(mainColor)  - 40));

        // Tick width 3/240 of the height; stemY from the first box serves all three.
        float tickWidth = (float)(height * 3) / 240.0f;
        float stemY = MiscUtils.centerY(hrRect, 2.0f, hrRect.top);

        // Tick caps at both ends of each box (stemY ± tickHeight/2), joined by a darker line
        paint.setStrokeWidth((1.6f * heightF) / 240.0f);
        // Ticks filled in color 0; lines drawn in strokeColor with the 1.6/240 stroke.
        paint.setColor(widget.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);
        float tickHeight = (float)(height * 15) / 240.0f;
        scratchCanvas.drawRect(hrRect.left,  stemY - tickHeight/2f, hrRect.left  + tickWidth, stemY + tickHeight/2f, paint);
        scratchCanvas.drawRect(hrRect.right, stemY - tickHeight/2f, hrRect.right - tickWidth, stemY + tickHeight/2f, paint);

        // Style switches to STROKE for each line and back to FILL for each pair of ticks.
        paint.setColor(strokeColor); paint.setStyle(Paint.Style.STROKE);
        scratchCanvas.drawLine(hrRect.left,  stemY, hrRect.right, stemY, paint);

        paint.setColor(widget.getColorAt(0)); paint.setStyle(Paint.Style.FILL);
        scratchCanvas.drawRect(miRect.left,  stemY - tickHeight/2f, miRect.left  + tickWidth, stemY + tickHeight/2f, paint);
        scratchCanvas.drawRect(miRect.right, stemY - tickHeight/2f, miRect.right - tickWidth, stemY + tickHeight/2f, paint);

        paint.setColor(strokeColor); paint.setStyle(Paint.Style.STROKE);
        scratchCanvas.drawLine(miRect.left, stemY, miRect.right, stemY, paint);

        // Ticks at both ends of the third box.
        paint.setColor(widget.getColorAt(0)); paint.setStyle(Paint.Style.FILL);
        scratchCanvas.drawRect(seRect.left,  stemY - tickHeight/2f, seRect.left  + tickWidth, stemY + tickHeight/2f, paint);
        scratchCanvas.drawRect(seRect.right, stemY - tickHeight/2f, seRect.right - tickWidth, stemY + tickHeight/2f, paint);

        paint.setColor(strokeColor); paint.setStyle(Paint.Style.STROKE);
        scratchCanvas.drawLine(seRect.left, stemY, seRect.right, stemY, paint);

        // Lighter shade of the main color for the gradient border
        int borderColor = Color.rgb(
            Math.min(255, Color.red(mainColor)   + 40),
            Math.min(255, Color.green(mainColor) + 40),
            Math.min(255, Color.blue(mainColor)  + 40));

        // Filled frame drawn behind the boxes (DST_OVER), slightly larger than them
        float frameInset = 6.5f * heightF / 240.0f;
        // Frame corner radius 10/240 of the height.
        float frameRadius = (float)(height * 10) / 240.0f;
        // DST_OVER only for the frame, which spans from the first box to the third.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.FILL);
        scratchCanvas.drawRoundRect(hrRect.left - frameInset, hrRect.top - frameInset, seRect.right + frameInset, hrRect.bottom + frameInset,
            frameRadius, frameRadius, paint);
        paint.setXfermode(null);

        // Gradient stroke border
        paint.setShader(new LinearGradient(
            0.0f, heightF, widthF, 0.0f,
            new int[]{widget.getColorAt(0), borderColor}, null,
            Shader.TileMode.REPEAT));
        // Outline stroke half a unit beyond the frame.
        paint.setStyle(Paint.Style.STROKE);
        float outerInset = (heightF * 0.5f) / 240.0f + frameInset;
        scratchCanvas.drawRoundRect(
            hrRect.left - outerInset,
            hrRect.top  - outerInset,
            seRect.right + outerInset,
            hrRect.bottom + outerInset,
            frameRadius, frameRadius, paint);
        // Shader removed and FILL restored.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);

        // IconDrawer.trim returns the bitmap placed below.
        Bitmap iconBmp = IconDrawer.trim(tempBitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The cap is the width minus 40/512 of it in integer math: 922 at width 1000; Math.min
        // keeps the strip from being enlarged.
        int iconPx = orig - (orig * 40 / 512);
        float iconWidth = Math.min(iconBmp.getWidth(), iconPx);
        float iconHeight = iconBmp.getHeight() * iconWidth / iconBmp.getWidth();
        // Centred both ways on the output bitmap.
        canvas.drawBitmap(iconBmp, (Rect) null, new RectF((widthF - iconWidth)/2.0f, (heightF - iconHeight)/2.0f, (widthF + iconWidth)/2.0f, (heightF + iconHeight)/2.0f), paint);

        // Both bitmaps recycled after the draw.
        tempBitmap.recycle();
        iconBmp.recycle();
        WeatherBorderDrawer.drawBorder(context, width, height, canvas, widget);
        return widgetBitmap;
    }

  /**
   * Countdown widget with three dashed boxes, drawn on a wide bitmap and scaled onto the widget.
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  public static Bitmap drawCountdownCard(Context context, ItemRemiWidget item) {
    // Three dashed boxes, each with two corner drawables, digits and labels, drawn on a
    // double-width strip, passed through IconDrawer.scaleBitmap and centred at a fixed point.
    final int w = SizeUtil.widgetSize(context, 7, 10, 1000);
    // Height from scaleForLayout, 15/32 of the width for style 18.
    final int h = scaleForLayout(w, item.getStyle());
    Bitmap    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    final Canvas canvas = WidgetCanvas.create(bitmap, context, w, h, item);

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setTextAlign(Paint.Align.CENTER);
    WidgetUtils.setFontFromAsset(context, paint, item.getFontAt(0));

    // At height 468: padding 78, corner radius padWV 9.75, text size 52.65.
    final float padding    = h * 40f / 240f;
    final float padWV      = h * 5f / 240f;
    final float singleSize = h * 27f / 240f;

    int[] parts  = remainingParts(item.getTime());
    final String day = WidgetUtils.formatTwoDigits(parts[0]);
    final String hour = WidgetUtils.formatTwoDigits(parts[1]);
    final String min  = WidgetUtils.formatTwoDigits(parts[2]);

    // borderColor takes 30 off each channel of color 0, floored at 0, for the dashed outlines.
    final int borderColor = Color.rgb(
        Math.max(0, Color.red(item.getColorAt(0)) - 30),
        Math.max(0, Color.green(item.getColorAt(0)) - 30),
        Math.max(0, Color.blue(item.getColorAt(0)) - 30));

    // Offscreen strip twice the widget width, so the three boxes can run past w. It is scaled down
    // and placed onto canvas afterwards.
    Bitmap thumb = Bitmap.createBitmap(w * 2, h, Bitmap.Config.ARGB_8888);
    // Drawing target for the strip bitmap.
    Canvas stripCanvas = new Canvas(thumb);

    // gap, 8/240 of the height, doubled, pads each box beyond its digits.
    final float gap = h * 8f / 240f;

    // First bounds from the sample "20"; the chain ends with the minutes bounds.
    Rect boundsNumberDay = TextFitRect.fit(w, singleSize, paint, "20");
    Rect boundsDay = TextMeasure.measureText(day, paint, day, 0, boundsNumberDay);
    Rect boundsHour = TextMeasure.measureText(hour, paint, hour, 0, boundsDay);
    paint.getTextBounds(min, 0, min.length(), boundsHour);

    // Boxes run left to right with 43/240 of the height between them; each is 2 × gap plus its
    // measured width.
    float startDay = padding;
    float endDay = startDay + gap * 2 + boundsNumberDay.width() ;
    float startHour = endDay + h * 43 / 240f;
    float endHour = startHour + gap * 2 + boundsDay.width();
    float startMin = endHour + h * 43 / 240f;
    float endMin = startMin + gap * 2 + boundsHour.width();

    // Dashed stroke: dash 8/240 on and 4/240 off, width 1.3/240 of the height.
    paint.setColor(borderColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(h * 1.3f / 240f);
    paint.setPathEffect(new DashPathEffect(new float[] { h * 8 / 240f, h * 4 / 240f }, 0));

    // The two drawables are fetched once and given new bounds before each draw, so each corner
    // lands on the current box.
    Drawable corner1 = context.getDrawable(R.drawable.im_icon_coundown_style_18);
    Drawable corner2 = context.getDrawable(R.drawable.im_icon_coundown_style_18_1);
    // corner2's size, 36.96 by 47.63 over 240 of the height, truncated to int.
    int width_corner2 = (int) (h * 36.96f / 240f);
    int height_corner2 = (int) (h * 47.63f / 240f);
    // Box height 72/240 of the height.
    RectF dayRect = new RectF(startDay, padding, endDay, padding + h * 72 / 240f);
    stripCanvas.drawRoundRect(dayRect, padWV, padWV, paint);

    // Corner 1 (top-left)

    int leftOffset_1 = (int) (dayRect.left - h * 12 / 240);
    // h * 12 / 240 and h * 24 / 240 are integer math before the float subtraction, and the int
    // cast truncates the result: at h = 468 they are 23 and 46.
    int topOffset_1 = (int) (dayRect.top - h * 24 / 240);
    // corner1's size, 29.43 by 48.31 over 240, truncated to int.
    int width_1 = (int) (h * 29.43f / 240f);
    int height_1 = (int) (h * 48.31f / 240f);
    corner1.setBounds(leftOffset_1, topOffset_1, leftOffset_1 + width_1, topOffset_1 + height_1);
    corner1.draw(stripCanvas);

    // Corner 2 (bottom-right)

    int leftOffset_2 = (int) (dayRect.right - h * 23 / 240);
    // corner2 is placed 23/240 left of the box's right edge and 29/240 above its bottom,
    // overlapping that corner.
    int topOffset_2 = (int) (dayRect.bottom - h * 29 / 240);
    int width_2 = width_corner2;
    int height_2 = height_corner2;
    corner2.setBounds(leftOffset_2, topOffset_2, leftOffset_2 + width_2, topOffset_2 + height_2);
    corner2.draw(stripCanvas);

    // The hours box, dashed like the first.
    RectF hourRect = new RectF(startHour, padding, endHour, padding + h * 72 / 240f);
    stripCanvas.drawRoundRect(hourRect, padWV, padWV, paint);

    // Corner 1 (top-left)
    leftOffset_1 = (int) (hourRect.left - h * 12 / 240);
    // corner1 moves to the hours box's top-left.
    topOffset_1 = (int) (hourRect.top - h * 24 / 240);
    corner1.setBounds(leftOffset_1, topOffset_1, leftOffset_1 + width_1, topOffset_1 + height_1);
    corner1.draw(stripCanvas);

    // Corner 2 (bottom-right)
    leftOffset_2 = (int) (hourRect.right - h * 23 / 240);
    // corner2 moves to the hours box's bottom-right.
    topOffset_2 = (int) (hourRect.bottom - h * 29 / 240);
    corner2.setBounds(leftOffset_2, topOffset_2, leftOffset_2 + width_2, topOffset_2 + height_2);
    corner2.draw(stripCanvas);

    // The minutes box, the third dashed outline.
    RectF minuteRect = new RectF(startMin, padding, endMin, padding + h * 72 / 240f);
    stripCanvas.drawRoundRect(minuteRect, padWV, padWV, paint);

    // Corner 1 (top-left)
    leftOffset_1 = (int) (minuteRect.left - h * 12 / 240);
    // corner1 at the minutes box.
    topOffset_1 = (int) (minuteRect.top - h * 24 / 240);
    corner1.setBounds(leftOffset_1, topOffset_1, leftOffset_1 + width_1, topOffset_1 + height_1);
    corner1.draw(stripCanvas);

    // Corner 2 (bottom-right)
    leftOffset_2 = (int) (minuteRect.right - h * 23 / 240);
    // corner2 at the minutes box.
    topOffset_2 = (int) (minuteRect.bottom - h * 29 / 240);
    corner2.setBounds(leftOffset_2, topOffset_2, leftOffset_2 + width_2, topOffset_2 + height_2);
    corner2.draw(stripCanvas);

    // The dash effect is removed and FILL restored before the text; otherwise the digits would be
    // drawn as dashed outlines.
    paint.setStyle(Paint.Style.FILL);
    paint.setPathEffect(null);
    // Digits in color 0.
    paint.setColor(item.getColorAt(0));
    float textShift = singleSize / 2f;
    // Baseline at the box reference plus half the text size.
    stripCanvas.drawText(day, MiscUtils.centerX(dayRect, 2f, dayRect.left), MiscUtils.centerY(dayRect, 2f, dayRect.top) + textShift, paint);
    stripCanvas.drawText(hour, MiscUtils.centerX(hourRect, 2f, hourRect.left), MiscUtils.centerYPlus(hourRect, 2f, hourRect.top, textShift), paint);
    stripCanvas.drawText(min, MiscUtils.centerX(minuteRect, 2f, minuteRect.left), MiscUtils.centerYPlus(minuteRect, 2f, minuteRect.top, textShift), paint);
    // The label comes from WeekdayNames.label with the day count.
    String dayLabel = WeekdayNames.label(parts[0], context);
    WidgetUtils.setFontFromAsset(context, paint, item.getFontAt(1));
    // Label size fitted with 13/240 of the height against the full width.
    TextFitHelpers.fitRatio(h * 13, 240f, w, paint, dayLabel);
    // Labels sit 31/240 of the height below each box.
    stripCanvas.drawText(dayLabel, MiscUtils.centerX(dayRect, 2f, dayRect.left), dayRect.height() + dayRect.top + h * 31 / 240f, paint);
    stripCanvas.drawText(context.getString(R.string.hours), MiscUtils.centerX(hourRect, 2f, hourRect.left), hourRect.height() + hourRect.top + h * 31 / 240f, paint);
    stripCanvas.drawText(context.getString(R.string.minutes), MiscUtils.centerX(minuteRect, 2f, minuteRect.left), minuteRect.height() + minuteRect.top + h * 31 / 240f, paint);

    // IconDrawer.scaleBitmap returns the bitmap placed below.
    Bitmap scaled = IconDrawer.scaleBitmap(thumb);
    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
    // The width is capped at 295/240 of h, using integer division, and the height keeps the aspect
    // ratio. For example, with h = 480 and a scaled strip of 800×400, stripWidth = 590 and stripHeight = 295.
    float stripWidth = Math.min(scaled.getWidth(), h * 295 / 240);
    // The height follows the aspect ratio of the returned bitmap at the capped width.
    float stripHeight = scaled.getHeight() * stripWidth / scaled.getWidth();
    // Centre at x 346/240 and y 74/240 of the height, so x also scales with the height: at h =
    // 468, (674.7, 144.3).
    float center_x_bm = h * 346 / 240f;
    float center_y_bm = h * 74 / 240f;
    canvas.drawBitmap(scaled, null,
        new RectF(center_x_bm - stripWidth / 2, center_y_bm - stripHeight / 2, center_x_bm + stripWidth / 2, center_y_bm + stripHeight / 2), paint);
    // Both intermediate bitmaps are released only after drawBitmap has copied them into bitmap. Moving
    // this earlier would draw recycled bitmaps.
    thumb.recycle();
    // Recycled after the draw, as explained above.
    scaled.recycle();
    // Border drawn with the shortened height.
    WeatherBorderDrawer.drawBorder(context, w, h, canvas, item);
    return bitmap;
  }

  /**
   * Square widget (240×240 base).
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  public static Bitmap drawSquareCountdown(Context context, ItemRemiWidget item) {
    // Draws a square two-box version of drawCountdownCard showing only days and hours, with the
    // strip fitted to the width minus 20/240 of it and placed 10/240 from the top.
    final int s = SizeUtil.widgetSize(context, 7, 10, 1000);
    Bitmap    bitmap = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
    final Canvas canvas = WidgetCanvas.create(bitmap, context, s, s, item);

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setTextAlign(Paint.Align.CENTER);
    WidgetUtils.setFontFromAsset(context, paint, item.getFontAt(0));

    // At size 480: padding 80, corner radius 10, text size 54.
    final float padding    = s * 40f / 240f;
    final float padWV      = s * 5f / 240f;
    final float singleSize = s * 27f / 240f;

    int[] parts  = remainingParts(item.getTime());
    final String day = WidgetUtils.formatTwoDigits(parts[0]);
    // Only indexes 0 and 1 of remainingParts are drawn.
    final String hour = WidgetUtils.formatTwoDigits(parts[1]);

    // borderColor takes 30 off each channel of color 0, floored at 0.
    final int borderColor = Color.rgb(
            Math.max(0, Color.red(item.getColorAt(0)) - 30),
            Math.max(0, Color.green(item.getColorAt(0)) - 30),
            Math.max(0, Color.blue(item.getColorAt(0)) - 30));

    // Strip twice the widget width.
    Bitmap thumb = Bitmap.createBitmap(s * 2, s, Bitmap.Config.ARGB_8888);
    Canvas stripCanvas = new Canvas(thumb);

    final float gap = s * 8f / 240f;

    // First bounds from the sample "20"; the second Rect is refilled with the hours bounds.
    Rect boundsNumberDay = TextFitRect.fit(s, singleSize, paint, "20");
    Rect boundsDay = TextMeasure.measureText(day, paint, day, 0, boundsNumberDay);
    paint.getTextBounds(hour, 0, hour.length(), boundsDay);

    float startDay = padding;
    float endDay = startDay + gap * 2 + boundsNumberDay.width() ;
    // The second box starts 43/240 after the first.
    float startHour = s * 43 / 240f + endDay;
    float endHour = startHour + gap * 2 + boundsDay.width();

    // Dashed stroke: 8/240 on, 4/240 off, width 1.3/240.
    paint.setColor(borderColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(s * 1.3f / 240f);
    paint.setPathEffect(new DashPathEffect(new float[] { s * 8 / 240f, s * 4 / 240f }, 0));

    // The drawables are rebounded for each box before drawing.
    Drawable corner1 = context.getDrawable(R.drawable.im_icon_coundown_style_18);
    Drawable corner2 = context.getDrawable(R.drawable.im_icon_coundown_style_18_1);
    int width_corner2 = (int) (s * 36.96f / 240f);
    int height_corner2 = (int) (s * 47.63f / 240f);
    // Box height 72/240 of the size.
    RectF dayRect = new RectF(startDay, padding, endDay, padding + s * 72 / 240f);
    stripCanvas.drawRoundRect(dayRect, padWV, padWV, paint);

    // Corner 1 (top-left)

    int leftOffset_1 = (int) (dayRect.left - s * 12 / 240);
    // Integer division inside the cast: at s = 480, 480 * 24 / 240 = 48.
    int topOffset_1 = (int) (dayRect.top - s * 24 / 240);
    int width_1 = (int) (s * 29.43f / 240f);
    int height_1 = (int) (s * 48.31f / 240f);
    corner1.setBounds(leftOffset_1, topOffset_1, leftOffset_1 + width_1, topOffset_1 + height_1);
    corner1.draw(stripCanvas);

    // Corner 2 (bottom-right)

    int leftOffset_2 = (int) (dayRect.right - s * 23 / 240);
    // corner2 overlaps the box's bottom-right corner.
    int topOffset_2 = (int) (dayRect.bottom - s * 29 / 240);
    int width_2 = width_corner2;
    int height_2 = height_corner2;
    corner2.setBounds(leftOffset_2, topOffset_2, leftOffset_2 + width_2, topOffset_2 + height_2);
    corner2.draw(stripCanvas);

    // Second dashed box for the hours.
    RectF hourRect = new RectF(startHour, padding, endHour, padding + s * 72 / 240f);
    stripCanvas.drawRoundRect(hourRect, padWV, padWV, paint);

    // Corner 1 (top-left)
    leftOffset_1 = (int) (hourRect.left - s * 12 / 240);
    topOffset_1 = (int) (hourRect.top - s * 24 / 240);
    corner1.setBounds(leftOffset_1, topOffset_1, leftOffset_1 + width_1, topOffset_1 + height_1);
    corner1.draw(stripCanvas);

    // Corner 2 (bottom-right)
    leftOffset_2 = (int) (hourRect.right - s * 23 / 240);
    topOffset_2 = (int) (hourRect.bottom - s * 29 / 240);
    corner2.setBounds(leftOffset_2, topOffset_2, leftOffset_2 + width_2, topOffset_2 + height_2);
    corner2.draw(stripCanvas);

    // The dash effect is removed and FILL restored before the digits.
    paint.setStyle(Paint.Style.FILL);
    paint.setPathEffect(null);
    paint.setColor(item.getColorAt(0));
    float textShift = singleSize / 2f;
    stripCanvas.drawText(day, MiscUtils.centerX(dayRect, 2f, dayRect.left), MiscUtils.centerY(dayRect, 2f, dayRect.top) + textShift, paint);
    stripCanvas.drawText(hour, MiscUtils.centerX(hourRect, 2f, hourRect.left), MiscUtils.centerYPlus(hourRect, 2f, hourRect.top, textShift), paint);
    // The label comes from WeekdayNames.label with the day count.
    String dayLabel = WeekdayNames.label(parts[0], context);
    WidgetUtils.setFontFromAsset(context, paint, item.getFontAt(1));
    // Label size fitted with 13/240 of the size.
    TextFitHelpers.fitRatio(s * 13, 240f, s, paint, dayLabel);
    // Labels sit 31/240 below the boxes.
    stripCanvas.drawText(dayLabel, MiscUtils.centerX(dayRect, 2f, dayRect.left), dayRect.height() + dayRect.top + s * 31 / 240f, paint);
    stripCanvas.drawText(context.getString(R.string.hours), MiscUtils.centerX(hourRect, 2f, hourRect.left), hourRect.height() + hourRect.top + s * 31 / 240f, paint);

    // IconDrawer.scaleBitmap returns the bitmap placed below.
    Bitmap scaled = IconDrawer.scaleBitmap(thumb);
    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
    // The cap is s minus s * 20 / 240 in integer math, 460 at s = 480; Math.min keeps the strip
    // from being enlarged.
    float stripWidth = Math.min(scaled.getWidth(), s - s * 20 / 240);
    float stripHeight = scaled.getHeight() * stripWidth / scaled.getWidth();
    // Centred across and placed 10/240 from the top.
    canvas.drawBitmap(scaled, null,
            new RectF((s - stripWidth) / 2, s * 10 / 240f, (s + stripWidth) / 2, s * 10 / 240f + stripHeight), paint);
    // Both bitmaps recycled after the draw.
    thumb.recycle();
    scaled.recycle();
    WeatherBorderDrawer.drawBorder(context, s, s, canvas, item);
    return bitmap;
  }

  /**
   * Countdown widget with three gradient cards and unit labels below them.
   * X positions are scaled from a 512-wide design, Y positions from a 240-high one.
   */
  public static Bitmap drawGradientCountdown(Context context, ItemRemiWidget item) {
    // Three gradient cards at fixed places on a 512-wide grid, with blurred halos, digits in color
    // 1, bracket marks in a darker shade, two colons and labels.
    final int base = SizeUtil.widgetSize(context, 7, 10, 1000);
    // Height from scaleForLayout, 15/32 of the width for style 2.
    final int h    = scaleForLayout(base, item.getStyle());
    final Bitmap    bitmap  = Bitmap.createBitmap(base, h, Bitmap.Config.ARGB_8888);
    final Canvas canvas = WidgetCanvas.create(bitmap, context, base, h, item);

    int[] parts = remainingParts(item.getTime());

    // The gradient start adds 40 to each channel of color 0, capped at 255.
    int startColorGradient = Color.rgb(
        Math.min(255, Color.red(item.getColorAt(0)) + 40),
        Math.min(255, Color.green(item.getColorAt(0)) + 40),
        Math.min(255, Color.blue(item.getColorAt(0)) + 40));
    // The darker shade takes 30 off each channel, floored at 0, and is used for the brackets.
    int stopColorGradient = Color.rgb(
        Math.max(0, Color.red(item.getColorAt(0)) - 30),
        Math.max(0, Color.green(item.getColorAt(0)) - 30),
        Math.max(0, Color.blue(item.getColorAt(0)) - 30));

    // Cards span from 121.01/240 of the height down to a RenderHelpers.minusShare bottom.
    final float cardTop = h * 121.01f / 240f;
    final float cardBottom = RenderHelpers.minusShare(h, 40.76F, 240F, h);

    // Vertical gradient over the card span, from the lighter shade to color 0.
    LinearGradient gradient = new LinearGradient(
        0, cardTop,
        0, cardBottom,
        new int[] { startColorGradient, item.getColorAt(0) },
        null,
        Shader.TileMode.REPEAT);

    // OUTER blur draws only the glow outside a shape. Its radius is base / 50, so 20 for a width
    // of 1000.
    BlurMaskFilter blurMaskFilter = new BlurMaskFilter(
        base / 50f,
        BlurMaskFilter.Blur.OUTER);

    // Corner radius 7/512 and padBlue 10/512 scale with the width; the stroke, 1.8/240, scales
    // with the height.
    final float radius_back_ground = base * 7 / 512f;
    final float padBlue = base * 10 / 512f;
    final float strokeWidth = h * 1.8f / 240f;

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(strokeWidth);
    // Round caps and joins for the bracket lines.
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setColor(item.getColorAt(0));

    WidgetUtils.setFontFromAsset(context, paint, item.getFontAt(0));
    // The digits are fitted for hours and minutes only, each to 54/512 of the width and at most
    // 34/240 of the height; the smaller size wins and the days value reuses it.
    float size_max_two = base * 54 / 512f;
    float size_max = h * 34 / 240f;

    paint.setTextSize(Math.min(WidgetRenderer.computeSingleTextSize(size_max_two, size_max, paint,
        WidgetUtils.formatTwoDigits(parts[1])), WidgetRenderer.computeSingleTextSize(size_max_two, size_max, paint,
        WidgetUtils.formatTwoDigits(parts[2]))));
    paint.setTextAlign(Paint.Align.CENTER);
    // Middle card

    RectF middleRect = new RectF(
        base * 221f / 512f,
        cardTop,
        base * 291f / 512f,
        cardBottom);

    // Halo pass in color 0 with the OUTER blur, then the fill with the gradient and no mask; the
    // shader is removed before the text.
    paint.setMaskFilter(blurMaskFilter);
    canvas.drawRoundRect(middleRect, radius_back_ground, radius_back_ground, paint);
    paint.setMaskFilter(null);
    paint.setShader(gradient);
    canvas.drawRoundRect(middleRect, radius_back_ground, radius_back_ground, paint);
    paint.setShader(null);

    // Digits in color 1.
    paint.setColor(item.getColorAt(1));
    String middleText = WidgetUtils.formatTwoDigits(parts[1]);
    // Digit baseline from RenderHelpers.minusShare with 63.76 and 240.
    float textBaseline = RenderHelpers.minusShare(h, 63.76F, 240F, h);
    // base / 2 is the middle card centre, since (221 + 291) / 2 = 256 of 512.
    canvas.drawText(middleText,
        base / 2f, textBaseline, paint);
    // The darker shade for the brackets.
    paint.setColor(stopColorGradient);

    // All three cards share this line height, since they have the same top and bottom
    float centerYMiddle = MiscUtils.centerY(middleRect, 2f, middleRect.top);
    // padSide, 7.5/240 of the height, is the half-height of each end tick.
    float padSide = 7.5f * h / 240f;
    paint.setStyle(Paint.Style.STROKE);
    // The horizontal line is inset half the stroke width from each card edge, so the round caps
    // stay inside.
    canvas.drawLine(middleRect.left + strokeWidth / 2, centerYMiddle,
        middleRect.right - strokeWidth / 2, centerYMiddle,
        paint);

    canvas.drawLine(middleRect.left + strokeWidth / 2, centerYMiddle - padSide,
        middleRect.left + strokeWidth / 2, centerYMiddle + padSide,
        paint);

    canvas.drawLine(middleRect.right - strokeWidth / 2, centerYMiddle - padSide,
        middleRect.right - strokeWidth / 2, centerYMiddle + padSide,
        paint);
    // FILL restored before the next card.
    paint.setStyle(Paint.Style.FILL);

    // Color reset to color 0 for the next halo, since the brackets left the darker shade.
    paint.setColor(item.getColorAt(0));
    // The right card runs from 314.85/512 to 384.85/512 of the width, the same 70/512 width as the
    // middle card.
    RectF rightRect = new RectF(
        base * 314.85f / 512f,
        cardTop,
        base * 384.85f / 512f,
        cardBottom);

    paint.setMaskFilter(blurMaskFilter);
    canvas.drawRoundRect(rightRect, radius_back_ground, radius_back_ground, paint);
    paint.setMaskFilter(null);
    paint.setShader(gradient);
    canvas.drawRoundRect(rightRect, radius_back_ground, radius_back_ground, paint);
    paint.setShader(null);

    paint.setColor(item.getColorAt(1));
    // Digits at 349.85/512, the right card's midpoint.
    canvas.drawText(WidgetUtils.formatTwoDigits(parts[2]),
        base * 349.85f / 512f, textBaseline, paint);

    // Same brackets for the right card.
    paint.setColor(stopColorGradient);
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawLine(rightRect.left + strokeWidth / 2, centerYMiddle,
        rightRect.right - strokeWidth / 2, centerYMiddle,
        paint);

    float right_line_right_rect = rightRect.left + strokeWidth / 2;
    canvas.drawLine(right_line_right_rect, centerYMiddle - padSide,
        right_line_right_rect, centerYMiddle + padSide,
        paint);

    canvas.drawLine(rightRect.right - strokeWidth / 2, centerYMiddle - padSide,
        rightRect.right - strokeWidth / 2, centerYMiddle + padSide,
        paint);
    paint.setStyle(Paint.Style.FILL);

    // Unlike the other two, the left card's width follows the days text: it ends at 197/512 and
    // starts twice padBlue plus the text width before that, so more digits widen it to the left.
    String dayFormat = WidgetUtils.formatTwoDigits(parts[0]);
    Rect bounds = new Rect();
    // Measured with the fitted digit size, the same size the text is drawn with.
    paint.getTextBounds(dayFormat, 0 , dayFormat.length(), bounds);
    paint.setColor(item.getColorAt(0));
    paint.setMaskFilter(blurMaskFilter);
    // Example at width 1000 with a 60-wide days text: 384.77 − 39.06 − 60 = 285.71.
    float startDay = base * 197f / 512f - padBlue * 2 - bounds.width();
    RectF leftRect = new RectF(
        startDay,
        cardTop,
        base * 197f / 512f,
        cardBottom);

    canvas.drawRoundRect(leftRect, radius_back_ground, radius_back_ground, paint);
    // The mask is cleared before the gradient fill, as for the other cards.
    paint.setMaskFilter(null);
    paint.setShader(gradient);
    canvas.drawRoundRect(leftRect, radius_back_ground, radius_back_ground, paint);
    paint.setShader(null);

    // Days digits centred in the left card.
    paint.setColor(item.getColorAt(1));
    canvas.drawText(dayFormat,
        MiscUtils.centerX(leftRect, 2f, leftRect.left),
        textBaseline, paint);
    // Brackets for the left card.
    paint.setColor(stopColorGradient);
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawLine(leftRect.left + strokeWidth / 2, centerYMiddle,
        leftRect.right - strokeWidth / 2, centerYMiddle,
        paint);

    canvas.drawLine(leftRect.left + strokeWidth / 2, centerYMiddle - padSide,
        leftRect.left + strokeWidth / 2, centerYMiddle + padSide,
        paint);

    canvas.drawLine(leftRect.right - strokeWidth / 2, centerYMiddle - padSide,
        leftRect.right - strokeWidth / 2, centerYMiddle + padSide,
        paint);
    paint.setStyle(Paint.Style.FILL);

    // Colons in color 1 at 209/512 and 303/512, between the cards.
    paint.setColor(item.getColorAt(1));
    // Colon baseline from minusShare with 65.76 and 240.
    float colonBaseline = RenderHelpers.minusShare(h, 65.76F, 240F, h);
    canvas.drawText(":", base * 209f / 512f, colonBaseline, paint);
    canvas.drawText(":", base * 303f / 512f, colonBaseline, paint);

    // Font 1 for the labels.
    WidgetUtils.setFontFromAsset(context, paint, item.getFontAt(1));
    ArrayList<String> labels = new ArrayList<>();
    String dayLabel = WeekdayNames.label(parts[0], context);
    labels.add(dayLabel);
    String hoursLabel = context.getString(R.string.hours);
    labels.add(hoursLabel);
    String minutesLabel = context.getString(R.string.minutes);
    labels.add(minutesLabel);
    // Height limit 13/240 of the height in integer math, shared by all three labels.
    float suffixSize = WidgetRenderer.computeFittingTextSize(0, 0, base, h * 13 / 240, paint, labels);
    paint.setTextSize(suffixSize);
    // dayLabel is read back from the list, the same string added above.
    dayLabel = labels.get(0);
    // Unit labels under the left, middle and right cards
    float labelBaseline = h - h * 21 / 240f;
    // Labels are centred under their cards, 21/240 of the height above the bottom.
    canvas.drawText(dayLabel, MiscUtils.centerX(leftRect, 2f, leftRect.left),
        labelBaseline, paint);
    canvas.drawText(labels.get(1), MiscUtils.centerX(middleRect, 2f, middleRect.left),
        labelBaseline, paint);
    canvas.drawText(labels.get(2), MiscUtils.centerX(rightRect, 2f, rightRect.left),
        labelBaseline, paint);

    // Border drawn with the shortened height.
    WeatherBorderDrawer.drawBorder(context, base, h, canvas, item);
    return bitmap;
  }

    /**
     * Three color 0 boxes with color 1 digits and labels, a band behind the middle of each box and
     * a translucent line across it; the strip is cropped and fitted to 452/240 of the height.
     */
    public static Bitmap drawThreeUnitWidget(Context context, ItemRemiWidget itemRemiWidget) {
        int width = SizeUtil.widgetSize(context, 7, 10, 1000);
        // Height from scaleForLayout, 15/32 of the width for style 20.
        int height = scaleForLayout(width, itemRemiWidget.getStyle());
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = WidgetCanvas.create(bitmap, context, width, height, itemRemiWidget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));
        // scale is the height; at 468 the margin is 7.8, the corner 17.55 and the text size 70.2.
        float scale = height;
        float margin = 4.0f * scale / 240.0f;
        float corner = 9.0f * scale / 240.0f;
        float textSize = height * 36 / 240.0f;
        int[] parts = remainingParts(itemRemiWidget.getTime());
        String daysText = WidgetUtils.formatTwoDigits(parts[0]);
        String hoursText = WidgetUtils.formatTwoDigits(parts[1]);
        String minutesText = WidgetUtils.formatTwoDigits(parts[2]);
        // The boxes are drawn on a double-width strip that is fitted into the widget afterwards
        Bitmap strip = Bitmap.createBitmap(width * 2, height, config);
        // Drawing target for the double-width strip.
        Canvas stripCanvas = new Canvas(strip);
        float widthF = width;
        // First bounds from the sample "20"; the chain ends with the third value's bounds.
        Rect daysBounds = TextFitRect.fit(widthF, textSize, paint, "20");
        Rect hoursBounds = TextMeasure.measureText(daysText, paint, daysText, 0, daysBounds);
        Rect minutesBounds = TextMeasure.measureText(hoursText, paint, hoursText, 0, hoursBounds);
        paint.getTextBounds(minutesText, 0, minutesText.length(), minutesBounds);
        // padding is twice 12.5/240 of the height.
        float padding = 12.5f * scale / 240.0f * 2.0f;
        float daysRight = margin + padding + daysBounds.width();
        // Box fills use color 0.
        paint.setColor(itemRemiWidget.getColorAt(0));
        // Box bottom 91/240 of the height plus the margin.
        float boxBottom = height * 91 / 240.0f + margin;
        RectF daysBox = new RectF(margin, margin, daysRight, boxBottom);
        stripCanvas.drawRoundRect(daysBox, corner, corner, paint);
        // Gap of 45/240 of the height between boxes.
        float gap = height * 45 / 240.0f;
        float hoursLeft = daysRight + gap;
        RectF hoursBox = new RectF(hoursLeft, margin, hoursLeft + padding + hoursBounds.width(), boxBottom);
        stripCanvas.drawRoundRect(hoursBox, corner, corner, paint);
        // minutesLeft repeats the hours box width sum instead of reading hoursBox.right; both give
        // the same x.
        float minutesLeft = gap + padding + hoursBounds.width() + hoursLeft;
        RectF minutesBox = new RectF(minutesLeft, margin, minutesLeft + padding + minutesBounds.width(), boxBottom);
        stripCanvas.drawRoundRect(minutesBox, corner, corner, paint);
        // Digits and labels use color 1.
        paint.setColor(itemRemiWidget.getColorAt(1));
        float daysCenterX = MiscUtils.centerX(daysBox, 2.0f, daysBox.left);
        float daysCenterY = MiscUtils.centerY(daysBox, 2.0f, daysBox.top);
        float halfText = textSize / 2.0f;
        // Baseline at the box reference plus half the text size.
        stripCanvas.drawText(daysText, daysCenterX, daysCenterY + halfText, paint);
        stripCanvas.drawText(hoursText, MiscUtils.centerX(hoursBox, 2.0f, hoursBox.left), MiscUtils.centerYPlus(hoursBox, 2.0f, hoursBox.top, halfText), paint);
        stripCanvas.drawText(minutesText, MiscUtils.centerX(minutesBox, 2.0f, minutesBox.left), MiscUtils.centerYPlus(minutesBox, 2.0f, minutesBox.top, halfText), paint);
        // The first label comes from WeekdayNames.label with the day count.
        String daysLabel = WeekdayNames.label(parts[0], context);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(1));
        // Label size fitted with 14/240 of the height.
        TextFitHelpers.fitRatio(height * 14, 240.0f, widthF, paint, daysLabel);
        float daysLabelX = MiscUtils.centerX(daysBox, 2.0f, daysBox.left);
        float daysTop = daysBox.top;
        float daysBottom = daysBox.height() + daysTop;
        // Labels sit 24/240 of the height below each box.
        float labelOffset = height * 24 / 240.0f;
        stripCanvas.drawText(daysLabel, daysLabelX, daysBottom + labelOffset, paint);
        String hoursLabel = context.getString(R.string.hours);
        float hoursLabelX = MiscUtils.centerX(hoursBox, 2.0f, hoursBox.left);
        float hoursTop = hoursBox.top;
        stripCanvas.drawText(hoursLabel, hoursLabelX, hoursBox.height() + hoursTop + labelOffset, paint);
        String minutesLabel = context.getString(R.string.minutes);
        float minutesLabelX = MiscUtils.centerX(minutesBox, 2.0f, minutesBox.left);
        float minutesTop = minutesBox.top;
        stripCanvas.drawText(minutesLabel, minutesLabelX, minutesBox.height() + minutesTop + labelOffset, paint);
        // Each band overhangs its box by 1.5/240 on both sides and reaches 9/240 above and below
        // the box middle.
        float inset = 1.5f * scale / 240.0f;
        float halfBand = height * 9 / 240.0f;
        float middleY = MiscUtils.centerY(daysBox, 2.0f, daysBox.top);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        // DST_OVER puts the bands behind what is already drawn on the strip
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        // Bands use the color paint currently holds.
        float bandLeft = daysBox.left - inset;
        float bandTop = middleY - halfBand;
        float bandRight = daysBox.right + inset;
        float bandBottom = middleY + halfBand;
        stripCanvas.drawRoundRect(bandLeft, bandTop, bandRight, bandBottom, inset, inset, paint);
        stripCanvas.drawRoundRect(hoursBox.left - inset, bandTop, hoursBox.right + inset, bandBottom, inset, inset, paint);
        stripCanvas.drawRoundRect(minutesBox.left - inset, bandTop, minutesBox.right + inset, bandBottom, inset, inset, paint);
        // The blend mode is cleared before the lines, so they draw normally over the boxes.
        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.6f * scale / 240.0f);
        // Alpha 130 makes the middle lines partly transparent; it returns to 255 after the three
        // lines.
        paint.setAlpha(130);
        stripCanvas.drawLine(daysBox.left, middleY, daysBox.right, middleY, paint);
        stripCanvas.drawLine(hoursBox.left, middleY, hoursBox.right, middleY, paint);
        stripCanvas.drawLine(minutesBox.left, middleY, minutesBox.right, middleY, paint);
        paint.setStyle(style);
        paint.setAlpha(255);
        // IconDrawer.crop returns the bitmap fitted below.
        Bitmap cropped = IconDrawer.crop(strip);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // At most 452/240 of the height wide, centred at 167/240 of the height: at height 468, up
        // to 881.4 wide around y 325.65.
        float drawWidth = Math.min(cropped.getWidth(), height * 452 / 240.0f);
        float drawHeight = cropped.getHeight() * drawWidth / cropped.getWidth();
        float centerY = height * 167 / 240.0f;
        float halfHeight = drawHeight / 2.0f;
        canvas.drawBitmap(cropped, (Rect) null, new RectF((widthF - drawWidth) / 2.0f, centerY - halfHeight, (widthF + drawWidth) / 2.0f, centerY + halfHeight), paint);
        // Both bitmaps recycled after the draw.
        strip.recycle();
        cropped.recycle();
        WeatherBorderDrawer.drawBorder(context, width, height, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * Draws the square version of drawThreeUnitWidget, with a 20/240 gap and a 16/240 label fit;
     * the gap also sets the width cap and the vertical placement.
     */
    public static Bitmap drawThreeUnitSquareWidget(Context context, ItemRemiWidget itemRemiWidget) {
        int size = SizeUtil.widgetSize(context, 7, 10, 1000);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, itemRemiWidget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));
        // scale is the size; at 480 the margin is 8, the corner 18 and the text size 72.
        float scale = size;
        float margin = 4.0f * scale / 240.0f;
        float corner = 9.0f * scale / 240.0f;
        float textSize = size * 36 / 240.0f;
        int[] parts = remainingParts(itemRemiWidget.getTime());
        String daysText = WidgetUtils.formatTwoDigits(parts[0]);
        String hoursText = WidgetUtils.formatTwoDigits(parts[1]);
        String minutesText = WidgetUtils.formatTwoDigits(parts[2]);
        // Strip twice the size.
        Bitmap strip = Bitmap.createBitmap(size * 2, size, config);
        Canvas stripCanvas = new Canvas(strip);
        Rect daysBounds = TextFitRect.fit(scale, textSize, paint, "20");
        Rect hoursBounds = TextMeasure.measureText(daysText, paint, daysText, 0, daysBounds);
        Rect minutesBounds = TextMeasure.measureText(hoursText, paint, hoursText, 0, hoursBounds);
        paint.getTextBounds(minutesText, 0, minutesText.length(), minutesBounds);
        float padding = 12.5f * scale / 240.0f * 2.0f;
        float daysRight = margin + padding + daysBounds.width();
        paint.setColor(itemRemiWidget.getColorAt(0));
        float boxBottom = size * 91 / 240.0f + margin;
        RectF daysBox = new RectF(margin, margin, daysRight, boxBottom);
        stripCanvas.drawRoundRect(daysBox, corner, corner, paint);
        // Gap of 20/240 of the size, 40 at size 480.
        float gap = size * 20 / 240.0f;
        float hoursLeft = daysRight + gap;
        RectF hoursBox = new RectF(hoursLeft, margin, hoursLeft + padding + hoursBounds.width(), boxBottom);
        stripCanvas.drawRoundRect(hoursBox, corner, corner, paint);
        float minutesLeft = gap + padding + hoursBounds.width() + hoursLeft;
        RectF minutesBox = new RectF(minutesLeft, margin, minutesLeft + padding + minutesBounds.width(), boxBottom);
        stripCanvas.drawRoundRect(minutesBox, corner, corner, paint);
        // Digits and labels in color 1.
        paint.setColor(itemRemiWidget.getColorAt(1));
        float daysCenterX = MiscUtils.centerX(daysBox, 2.0f, daysBox.left);
        float daysCenterY = MiscUtils.centerY(daysBox, 2.0f, daysBox.top);
        float halfText = textSize / 2.0f;
        stripCanvas.drawText(daysText, daysCenterX, daysCenterY + halfText, paint);
        stripCanvas.drawText(hoursText, MiscUtils.centerX(hoursBox, 2.0f, hoursBox.left), MiscUtils.centerYPlus(hoursBox, 2.0f, hoursBox.top, halfText), paint);
        stripCanvas.drawText(minutesText, MiscUtils.centerX(minutesBox, 2.0f, minutesBox.left), MiscUtils.centerYPlus(minutesBox, 2.0f, minutesBox.top, halfText), paint);
        String daysLabel = WeekdayNames.label(parts[0], context);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(1));
        // Label size fitted with 16/240 of the size.
        TextFitHelpers.fitRatio(size * 16, 240.0f, scale, paint, daysLabel);
        float daysLabelX = MiscUtils.centerX(daysBox, 2.0f, daysBox.left);
        float daysTop = daysBox.top;
        float daysBottom = daysBox.height() + daysTop;
        float labelOffset = size * 24 / 240.0f;
        stripCanvas.drawText(daysLabel, daysLabelX, daysBottom + labelOffset, paint);
        String hoursLabel = context.getString(R.string.hours);
        float hoursLabelX = MiscUtils.centerX(hoursBox, 2.0f, hoursBox.left);
        float hoursTop = hoursBox.top;
        stripCanvas.drawText(hoursLabel, hoursLabelX, hoursBox.height() + hoursTop + labelOffset, paint);
        String minutesLabel = context.getString(R.string.minutes);
        float minutesLabelX = MiscUtils.centerX(minutesBox, 2.0f, minutesBox.left);
        float minutesTop = minutesBox.top;
        stripCanvas.drawText(minutesLabel, minutesLabelX, minutesBox.height() + minutesTop + labelOffset, paint);
        float inset = 1.5f * scale / 240.0f;
        float halfBand = size * 9 / 240.0f;
        float middleY = MiscUtils.centerY(daysBox, 2.0f, daysBox.top);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        // DST_OVER puts the bands behind what the strip already holds.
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
        // Translucent middle lines, alpha 130.
        paint.setAlpha(130);
        stripCanvas.drawLine(daysBox.left, middleY, daysBox.right, middleY, paint);
        stripCanvas.drawLine(hoursBox.left, middleY, hoursBox.right, middleY, paint);
        stripCanvas.drawLine(minutesBox.left, middleY, minutesBox.right, middleY, paint);
        paint.setStyle(style);
        paint.setAlpha(255);
        // IconDrawer.crop returns the bitmap fitted below.
        Bitmap cropped = IconDrawer.crop(strip);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The width cap is the size minus the gap, 440 at size 480.
        float drawWidth = Math.min(cropped.getWidth(), scale - gap);
        float drawHeight = cropped.getHeight() * drawWidth / cropped.getWidth();
        // CenterAlign.centeredTop and TextFitHelpers.sumOver give the top and bottom from the
        // size, the drawn height, 2 and the gap.
        canvas.drawBitmap(cropped, (Rect) null, new RectF((scale - drawWidth) / 2.0f, CenterAlign.centeredTop(scale, drawHeight, 2.0f, gap), (drawWidth + scale) / 2.0f, TextFitHelpers.sumOver(scale, drawHeight, 2.0f, gap)), paint);
        strip.recycle();
        cropped.recycle();
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * A square layout for years, months, days, hours and minutes from calendarParts: three columns
     * on an upper strip and two on a lower one, separated by thin lines, each strip cropped and
     * fitted into its half.
     */
    public static Bitmap drawFiveUnitSquareWidget(Context context, ItemRemiWidget itemRemiWidget) {
        int size = SizeUtil.widgetSize(context, 7, 10, 1000);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, itemRemiWidget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));
        // Color 0 is set once and never changed here, so digits, labels and lines all use it.
        paint.setColor(itemRemiWidget.getColorAt(0));
        float textSize = size * 35 / 240.0f;
        // calendarParts gives {years, months, days, hours, minutes}; a past target gives all
        // zeros.
        int[] parts = calendarParts(itemRemiWidget.getTime());
        String yearsText = WidgetUtils.formatTwoDigits(parts[0]);
        String monthsText = WidgetUtils.formatTwoDigits(parts[1]);
        String daysText = WidgetUtils.formatTwoDigits(parts[2]);
        String hoursText = WidgetUtils.formatTwoDigits(parts[3]);
        String minutesText = WidgetUtils.formatTwoDigits(parts[4]);
        float scale = size;
        // First bounds from the sample "20"; each later call takes the previous Rect, and the last
        // is refilled with the minutes bounds.
        Rect yearsBounds = TextFitRect.fit(scale, textSize, paint, "20");
        Rect monthsBounds = TextMeasure.measureText(yearsText, paint, yearsText, 0, yearsBounds);
        Rect daysBounds = TextMeasure.measureText(monthsText, paint, monthsText, 0, monthsBounds);
        Rect minutesBounds = TextMeasure.measureText(hoursText, paint, hoursText, 0, TextMeasure.measureText(daysText, paint, daysText, 0, daysBounds));
        paint.getTextBounds(minutesText, 0, minutesText.length(), minutesBounds);
        // Box height 64/240 of the size; padding is twice 16/240.
        float boxHeight = size * 64 / 240.0f;
        float padding = size * 16 / 240.0f * 2.0f;
        // Boxes touch: each starts at the previous box's right edge.
        RectF yearsBox = new RectF(0.0f, 0.0f, padding + yearsBounds.width(), boxHeight);
        RectF monthsBox = new RectF(yearsBox.right, 0.0f, yearsBox.right + padding + monthsBounds.width(), boxHeight);
        RectF daysBox = new RectF(monthsBox.right, 0.0f, monthsBox.right + padding + daysBounds.width(), boxHeight);
        RectF hoursBox = new RectF(0.0f, 0.0f, padding + yearsBounds.width(), boxHeight);
        RectF minutesBox = new RectF(hoursBox.right, 0.0f, hoursBox.right + padding + minutesBounds.width(), boxHeight);
        // Years, months and days go on the upper row, hours and minutes on the lower one
        int stripWidth = size * 2;
        // Two separate strips, each twice the widget width, one per row.
        Bitmap topStrip = Bitmap.createBitmap(stripWidth, size, config);
        Canvas topCanvas = new Canvas(topStrip);
        Bitmap bottomStrip = Bitmap.createBitmap(stripWidth, size, config);
        Canvas bottomCanvas = new Canvas(bottomStrip);
        float yearsCenterX = MiscUtils.centerX(yearsBox, 2.0f, yearsBox.left);
        float yearsCenterY = MiscUtils.centerY(yearsBox, 2.0f, yearsBox.top);
        float halfText = textSize / 2.0f;
        // Baseline at each box's reference plus half the text size.
        topCanvas.drawText(yearsText, yearsCenterX, yearsCenterY + halfText, paint);
        topCanvas.drawText(monthsText, MiscUtils.centerX(monthsBox, 2.0f, monthsBox.left), MiscUtils.centerYPlus(monthsBox, 2.0f, monthsBox.top, halfText), paint);
        topCanvas.drawText(daysText, MiscUtils.centerX(daysBox, 2.0f, daysBox.left), MiscUtils.centerYPlus(daysBox, 2.0f, daysBox.top, halfText), paint);
        // The lower row's boxes start again at x 0 on their own strip.
        bottomCanvas.drawText(hoursText, MiscUtils.centerX(hoursBox, 2.0f, hoursBox.left), MiscUtils.centerYPlus(hoursBox, 2.0f, hoursBox.top, halfText), paint);
        bottomCanvas.drawText(minutesText, MiscUtils.centerX(minutesBox, 2.0f, minutesBox.left), MiscUtils.centerYPlus(minutesBox, 2.0f, minutesBox.top, halfText), paint);
        float labelOffset = size * 10 / 240.0f;
        // The singular string is used when the count is below 2, so 0 and 1 both take it.
        String yearsLabel = parts[0] < 2 ? context.getString(R.string.year) : context.getString(R.string.years);
        String monthsLabel = parts[1] < 2 ? context.getString(R.string.month) : context.getString(R.string.months);
        // The days label comes from WeekdayNames.label with the days value.
        String daysLabel = WeekdayNames.label(parts[2], context);
        String hoursLabel = context.getString(R.string.hours);
        String minutesLabel = context.getString(R.string.minutes);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(1));
        // One label size for all five, fitted from daysLabel with the size and labelOffset.
        paint.setTextSize(WidgetRenderer.computeSingleTextSize(scale, labelOffset, paint, daysLabel));
        // Label baselines 10/240 below each box bottom.
        topCanvas.drawText(yearsLabel, MiscUtils.centerX(yearsBox, 2.0f, yearsBox.left), yearsBox.bottom + labelOffset, paint);
        topCanvas.drawText(monthsLabel, MiscUtils.centerX(monthsBox, 2.0f, monthsBox.left), monthsBox.bottom + labelOffset, paint);
        topCanvas.drawText(daysLabel, MiscUtils.centerX(daysBox, 2.0f, daysBox.left), daysBox.bottom + labelOffset, paint);
        bottomCanvas.drawText(hoursLabel, MiscUtils.centerX(hoursBox, 2.0f, hoursBox.left), hoursBox.bottom + labelOffset, paint);
        bottomCanvas.drawText(minutesLabel, MiscUtils.centerX(minutesBox, 2.0f, minutesBox.left), minutesBox.bottom + labelOffset, paint);
        // Separator lines run from the top to 82/240 of the size, past the label baselines, at the
        // right edges of the columns that have a neighbour.
        float lineBottom = size * 82 / 240.0f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(scale / 240.0f);
        float yearsRight = yearsBox.right;
        topCanvas.drawLine(yearsRight, 0.0f, yearsRight, lineBottom, paint);
        float monthsRight = monthsBox.right;
        topCanvas.drawLine(monthsRight, 0.0f, monthsRight, lineBottom, paint);
        float hoursRight = hoursBox.right;
        bottomCanvas.drawLine(hoursRight, 0.0f, hoursRight, lineBottom, paint);
        paint.setStyle(Paint.Style.FILL);
        // rowShift moves the upper row down and the lower row up by 8/240 of the size.
        float rowShift = size * 8 / 240.0f;
        // IconDrawer.crop returns the upper row bitmap.
        Bitmap topCropped = IconDrawer.crop(topStrip);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Each row is capped at 220/240 of the size.
        float maxWidth = size * 220 / 240.0f;
        float topWidth = Math.min(topCropped.getWidth(), maxWidth);
        float topHeight = topCropped.getHeight() * topWidth / topCropped.getWidth();
        float half = scale / 2.0f;
        // The upper row is placed in the top half with CenterAlign.centeredTop and
        // TextFitHelpers.sumOver, using half the size and rowShift.
        canvas.drawBitmap(topCropped, (Rect) null, new RectF((scale - topWidth) / 2.0f, CenterAlign.centeredTop(half, topHeight, 2.0f, rowShift), (topWidth + scale) / 2.0f, TextFitHelpers.sumOver(half, topHeight, 2.0f, rowShift)), paint);
        // The upper strip is recycled before the lower one is processed.
        topStrip.recycle();
        topCropped.recycle();
        Bitmap bottomCropped = IconDrawer.crop(bottomStrip);
        float bottomWidth = Math.min(bottomCropped.getWidth(), maxWidth);
        float bottomHeight = bottomCropped.getHeight() * bottomWidth / bottomCropped.getWidth();
        // The lower row is centred in the bottom half, then moved up by rowShift: at size 480 with
        // a 60 high row, (240 − 60) / 2 + 240 − 16 = 314.
        canvas.drawBitmap(bottomCropped, (Rect) null, new RectF((scale - bottomWidth) / 2.0f, (half - bottomHeight) / 2.0f + half - rowShift, (bottomWidth + scale) / 2.0f, (bottomHeight + half) / 2.0f + half - rowShift), paint);
        bottomStrip.recycle();
        bottomCropped.recycle();
        // Border drawn over both rows.
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * A wide layout with all five calendarParts values in one row and four separator lines; the
     * strip is cropped, fitted to 452/240 of the height and centred.
     */
    public static Bitmap drawFiveUnitWidget(Context context, ItemRemiWidget itemRemiWidget) {
        int width = SizeUtil.widgetSize(context, 7, 10, 1000);
        // Height from scaleForLayout, 15/32 of the width for style 23.
        int height = scaleForLayout(width, itemRemiWidget.getStyle());
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = WidgetCanvas.create(bitmap, context, width, height, itemRemiWidget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));
        paint.setColor(itemRemiWidget.getColorAt(0));
        float textSize = height * 35 / 240.0f;
        // calendarParts gives {years, months, days, hours, minutes}.
        int[] parts = calendarParts(itemRemiWidget.getTime());
        String yearsText = WidgetUtils.formatTwoDigits(parts[0]);
        String monthsText = WidgetUtils.formatTwoDigits(parts[1]);
        String daysText = WidgetUtils.formatTwoDigits(parts[2]);
        String hoursText = WidgetUtils.formatTwoDigits(parts[3]);
        String minutesText = WidgetUtils.formatTwoDigits(parts[4]);
        // Strip twice the width.
        Bitmap strip = Bitmap.createBitmap(width * 2, height, config);
        Canvas stripCanvas = new Canvas(strip);
        float widthF = width;
        // First bounds from the sample "20"; the chain ends with the minutes bounds.
        Rect yearsBounds = TextFitRect.fit(widthF, textSize, paint, "20");
        Rect monthsBounds = TextMeasure.measureText(yearsText, paint, yearsText, 0, yearsBounds);
        Rect daysBounds = TextMeasure.measureText(monthsText, paint, monthsText, 0, monthsBounds);
        Rect hoursBounds = TextMeasure.measureText(daysText, paint, daysText, 0, daysBounds);
        Rect minutesBounds = TextMeasure.measureText(hoursText, paint, hoursText, 0, hoursBounds);
        paint.getTextBounds(minutesText, 0, minutesText.length(), minutesBounds);
        // Box height 64/240 of the height, padding twice 16/240.
        float boxHeight = height * 64 / 240.0f;
        float padding = height * 16 / 240.0f * 2.0f;
        // The five boxes touch, each starting at the previous right edge.
        RectF yearsBox = new RectF(0.0f, 0.0f, padding + yearsBounds.width(), boxHeight);
        RectF monthsBox = new RectF(yearsBox.right, 0.0f, yearsBox.right + padding + monthsBounds.width(), boxHeight);
        RectF daysBox = new RectF(monthsBox.right, 0.0f, monthsBox.right + padding + daysBounds.width(), boxHeight);
        RectF hoursBox = new RectF(daysBox.right, 0.0f, daysBox.right + padding + hoursBounds.width(), boxHeight);
        RectF minutesBox = new RectF(hoursBox.right, 0.0f, hoursBox.right + padding + minutesBounds.width(), boxHeight);
        float yearsCenterX = MiscUtils.centerX(yearsBox, 2.0f, yearsBox.left);
        float yearsCenterY = MiscUtils.centerY(yearsBox, 2.0f, yearsBox.top);
        float halfText = textSize / 2.0f;
        stripCanvas.drawText(yearsText, yearsCenterX, yearsCenterY + halfText, paint);
        stripCanvas.drawText(monthsText, MiscUtils.centerX(monthsBox, 2.0f, monthsBox.left), MiscUtils.centerYPlus(monthsBox, 2.0f, monthsBox.top, halfText), paint);
        stripCanvas.drawText(daysText, MiscUtils.centerX(daysBox, 2.0f, daysBox.left), MiscUtils.centerYPlus(daysBox, 2.0f, daysBox.top, halfText), paint);
        stripCanvas.drawText(hoursText, MiscUtils.centerX(hoursBox, 2.0f, hoursBox.left), MiscUtils.centerYPlus(hoursBox, 2.0f, hoursBox.top, halfText), paint);
        stripCanvas.drawText(minutesText, MiscUtils.centerX(minutesBox, 2.0f, minutesBox.left), MiscUtils.centerYPlus(minutesBox, 2.0f, minutesBox.top, halfText), paint);
        // Singular strings below 2.
        String yearsLabel = parts[0] < 2 ? context.getString(R.string.year) : context.getString(R.string.years);
        String monthsLabel = parts[1] < 2 ? context.getString(R.string.month) : context.getString(R.string.months);
        String daysLabel = WeekdayNames.label(parts[2], context);
        String hoursLabel = context.getString(R.string.hours);
        String minutesLabel = context.getString(R.string.minutes);
        float labelOffset = height * 10 / 240.0f;
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(1));
        // One label size for all five, fitted from daysLabel.
        paint.setTextSize(WidgetRenderer.computeSingleTextSize(widthF, labelOffset, paint, daysLabel));
        stripCanvas.drawText(yearsLabel, MiscUtils.centerX(yearsBox, 2.0f, yearsBox.left), yearsBox.bottom + labelOffset, paint);
        stripCanvas.drawText(monthsLabel, MiscUtils.centerX(monthsBox, 2.0f, monthsBox.left), monthsBox.bottom + labelOffset, paint);
        stripCanvas.drawText(daysLabel, MiscUtils.centerX(daysBox, 2.0f, daysBox.left), daysBox.bottom + labelOffset, paint);
        stripCanvas.drawText(hoursLabel, MiscUtils.centerX(hoursBox, 2.0f, hoursBox.left), hoursBox.bottom + labelOffset, paint);
        stripCanvas.drawText(minutesLabel, MiscUtils.centerX(minutesBox, 2.0f, minutesBox.left), minutesBox.bottom + labelOffset, paint);
        paint.setStyle(Paint.Style.STROKE);
        // scale equals the height; it sets the line width.
        float scale = height;
        paint.setStrokeWidth(scale / 240.0f);
        // Lines run from the top to 82/240 of the height, at the right edge of each box except the
        // last.
        float lineBottom = height * 82 / 240.0f;
        float yearsRight = yearsBox.right;
        stripCanvas.drawLine(yearsRight, 0.0f, yearsRight, lineBottom, paint);
        float monthsRight = monthsBox.right;
        stripCanvas.drawLine(monthsRight, 0.0f, monthsRight, lineBottom, paint);
        float daysRight = daysBox.right;
        stripCanvas.drawLine(daysRight, 0.0f, daysRight, lineBottom, paint);
        float hoursRight = hoursBox.right;
        stripCanvas.drawLine(hoursRight, 0.0f, hoursRight, lineBottom, paint);
        paint.setStyle(Paint.Style.FILL);
        // IconDrawer.crop returns the bitmap fitted below.
        Bitmap cropped = IconDrawer.crop(strip);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // At most 452/240 of the height wide, centred both ways.
        float drawWidth = Math.min(cropped.getWidth(), height * 452 / 240.0f);
        float drawHeight = cropped.getHeight() * drawWidth / cropped.getWidth();
        canvas.drawBitmap(cropped, (Rect) null, new RectF((widthF - drawWidth) / 2.0f, (scale - drawHeight) / 2.0f, (drawWidth + widthF) / 2.0f, (scale + drawHeight) / 2.0f), paint);
        // Both bitmaps recycled after the draw.
        strip.recycle();
        cropped.recycle();
        WeatherBorderDrawer.drawBorder(context, width, height, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * A wide five-value card: rounded blocks with a soft white glow, digits in color 0, labels
     * above each block, and a band plus a faint divider across the middle; the strip is cropped
     * and fitted.
     */
    public static Bitmap renderDetailedCard(Context context, ItemRemiWidget widget) {
        int width = SizeUtil.computeSize(context, 7, 10, 1000);
        // Height from scaleForLayout, 15/32 of the width for style 24.
        int height = scaleForLayout(width, widget.getStyle());
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = WidgetCanvas.create(bitmap, context, width, height, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // Prepares paint from the item; the blocks below are filled in the color it leaves.
        WidgetHelper.drawWidgetText(widget, 0, context, paint, 1);

        float fullHeight = height;
        // At height 468: padding 78, corner radius 13.65, gap 15.6, text size 52.65.
        float padding = 40.0f * fullHeight / 240.0f;
        float cornerRadius = height * 7 / 240.0f;
        float gap = height * 8 / 240.0f;
        float unitTextSize = height * 27 / 240.0f;

        // calendarParts gives {years, months, days, hours, minutes}.
        int[] remaining = calendarParts(widget.getTime());
        String year = WidgetUtils.formatTwoDigits(remaining[0]);
        String month = WidgetUtils.formatTwoDigits(remaining[1]);
        String day = WidgetUtils.formatTwoDigits(remaining[2]);
        // Gap of 20/240 of the height between blocks.
        float blockGap = height * 20 / 240.0f;
        String hour = WidgetUtils.formatTwoDigits(remaining[3]);
        String minute = WidgetUtils.formatTwoDigits(remaining[4]);

        // Strip twice the width.
        Bitmap temp = Bitmap.createBitmap(width * 2, height, config);
        Canvas tempCanvas = new Canvas(temp);
        float fullWidth = width;
        // First bounds from the sample "20"; the chain ends with the minutes bounds.
        Rect yearBounds = TextFitRect.fit(fullWidth, unitTextSize, paint, "20");
        Rect monthBounds = TextMeasure.measureText(year, paint, year, 0, yearBounds);
        Rect dayBounds = TextMeasure.measureText(month, paint, month, 0, monthBounds);
        Rect hourBounds = TextMeasure.measureText(day, paint, day, 0, dayBounds);
        Rect minuteBounds = TextMeasure.measureText(hour, paint, hour, 0, hourBounds);
        paint.getTextBounds(minute, 0, minute.length(), minuteBounds);

        // Shadow radius three times the corner radius, in a fixed translucent color, set only for
        // the block fills.
        paint.setShadowLayer(3.0f * cornerRadius, 0.0f, 0.0f, Color.parseColor("#50ffffff"));
        // Block bottom is padding plus 66/240 of the height.
        float blockBottom = padding + height * 66 / 240.0f;
        // innerWidth, twice the gap, is added to each block beyond its text width.
        float innerWidth = gap * 2.0f;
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
        // The shadow is cleared before the digits.
        paint.clearShadowLayer();

        // Digits in color 0.
        paint.setColor(widget.getColorAt(0));
        float yearX = MiscUtils.centerX(rect1, 2.0f, rect1.left);
        float yearCenterY = MiscUtils.centerY(rect1, 2.0f, rect1.top);
        float halfTextSize = unitTextSize / 2.0f;
        tempCanvas.drawText(year, yearX, yearCenterY + halfTextSize, paint);
        tempCanvas.drawText(month, MiscUtils.centerX(rect2, 2.0f, rect2.left), MiscUtils.centerYPlus(rect2, 2.0f, rect2.top, halfTextSize), paint);
        tempCanvas.drawText(day, MiscUtils.centerX(rect3, 2.0f, rect3.left), MiscUtils.centerYPlus(rect3, 2.0f, rect3.top, halfTextSize), paint);
        tempCanvas.drawText(hour, MiscUtils.centerX(rect4, 2.0f, rect4.left), MiscUtils.centerYPlus(rect4, 2.0f, rect4.top, halfTextSize), paint);
        tempCanvas.drawText(minute, MiscUtils.centerX(rect5, 2.0f, rect5.left), MiscUtils.centerYPlus(rect5, 2.0f, rect5.top, halfTextSize), paint);

        // Label baselines sit 14/240 of the height above the block tops.
        float labelGap = height * 14 / 240.0f;
        // Singular strings below 2.
        String yearLabel = remaining[0] < 2 ? context.getString(R.string.year) : context.getString(R.string.years);
        String monthLabel = remaining[1] < 2 ? context.getString(R.string.month) : context.getString(R.string.months);
        String dayLabel = WeekdayNames.getDaysLabel(remaining[2], context);
        String hourLabel = context.getString(R.string.hours);
        String minuteLabel = context.getString(R.string.minutes);

        // Font 1 for the labels, fitted from dayLabel with 12/240 of the height.
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(1));
        TextFitHelpers.fitRatio(height * 12, 240.0f, fullWidth, paint, dayLabel);
        // Every block has the same top, the padding, so reading rect3.top here gives the same
        // baseline as the other labels.
        tempCanvas.drawText(yearLabel, MiscUtils.centerX(rect1, 2.0f, rect1.left), rect3.top - labelGap, paint);
        tempCanvas.drawText(monthLabel, MiscUtils.centerX(rect2, 2.0f, rect2.left), rect2.top - labelGap, paint);
        tempCanvas.drawText(dayLabel, MiscUtils.centerX(rect3, 2.0f, rect3.left), rect3.top - labelGap, paint);
        tempCanvas.drawText(hourLabel, MiscUtils.centerX(rect4, 2.0f, rect4.left), rect4.top - labelGap, paint);
        tempCanvas.drawText(minuteLabel, MiscUtils.centerX(rect5, 2.0f, rect5.left), rect5.top - labelGap, paint);

        // 在分割线所在高度，于已绘制内容的下方补一条圆角底带
        float xOffset = 1.5f * fullHeight / 240.0f;
        // The band reaches 6/240 of the height above and below the divider; xOffset is both its
        // overhang and its corner radius.
        float reservedTransparentHeight = height * 6 / 240.0f;
        // dividerY comes from rect3, which shares its top and bottom with the other blocks.
        float dividerY = MiscUtils.centerY(rect3, 2.0f, rect3.top);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        // Bands go behind the blocks already drawn.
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

        // Divider stroke 1.6/240 of the height at alpha 60.
        paint.setStrokeWidth(1.6f * fullHeight / 240.0f);
        paint.setAlpha(60);
        tempCanvas.drawLine(rect1.left, dividerY, rect1.right, dividerY, paint);
        tempCanvas.drawLine(rect2.left, dividerY, rect2.right, dividerY, paint);
        tempCanvas.drawLine(rect3.left, dividerY, rect3.right, dividerY, paint);
        tempCanvas.drawLine(rect4.left, dividerY, rect4.right, dividerY, paint);
        tempCanvas.drawLine(rect5.left, dividerY, rect5.right, dividerY, paint);
        // FILL and full alpha restored before the crop.
        paint.setStyle(style);
        paint.setAlpha(255);

        // IconDrawer.cropToContent returns the bitmap fitted below.
        Bitmap result = IconDrawer.cropToContent(temp);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // At most 452/240 of the height wide, centred both ways.
        float scaledWidth = Math.min(result.getWidth(), height * 452 / 240.0f);
        float scaledHeight = result.getHeight() * scaledWidth / result.getWidth();
        canvas.drawBitmap(result, null,
                new RectF((fullWidth - scaledWidth) / 2.0f, (fullHeight - scaledHeight) / 2.0f, (scaledWidth + fullWidth) / 2.0f, (fullHeight + scaledHeight) / 2.0f), paint);

        // Both bitmaps recycled after the draw.
        temp.recycle();
        result.recycle();
        WeatherBorderDrawer.drawBorder(context, width, height, canvas, widget);
        return bitmap;
    }

    /**
     * The square three-block version of renderDetailedCard, for days, hours and minutes.
     */
    public static Bitmap renderThreeBlocks(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.computeSize(context, 7, 10, 1000);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetHelper.drawWidgetText(widget, 0, context, paint, 1);

        float fullSize = size;
        // At size 480: padding 80, corner 14, text size 54, block height 132, gap 40.
        float padding = 40.0f * fullSize / 240.0f;
        float cornerRadius = size * 7 / 240.0f;
        float unitTextSize = size * 27 / 240.0f;
        float blockHeight = size * 66 / 240.0f;
        float blockGap = size * 20 / 240.0f;

        // remainingParts gives {days, hours, minutes}.
        int[] parts = remainingParts(widget.getTime());
        String days = WidgetUtils.formatTwoDigits(parts[0]);
        String hours = WidgetUtils.formatTwoDigits(parts[1]);
        String minutes = WidgetUtils.formatTwoDigits(parts[2]);

        Bitmap temp = Bitmap.createBitmap(size * 2, size, config);
        Canvas tempCanvas = new Canvas(temp);
        // First bounds from the sample "20".
        Rect dayBounds = TextFitRect.fit(fullSize, unitTextSize, paint, "20");
        Rect hourBounds = TextMeasure.measureText(days, paint, days, 0, dayBounds);
        Rect minuteBounds = TextMeasure.measureText(hours, paint, hours, 0, hourBounds);
        paint.getTextBounds(minutes, 0, minutes.length(), minuteBounds);

        // Soft white shadow, set only while the blocks are filled.
        paint.setShadowLayer(3.0f * cornerRadius, 0.0f, 0.0f, Color.parseColor("#50ffffff"));
        float blockBottom = padding + blockHeight;
        // Inside padding is twice 8/240 of the size.
        float internalPadX = size * 8 / 240.0f * 2.0f;
        RectF rect1 = new RectF(padding, padding, padding + internalPadX + dayBounds.width(), blockBottom);
        tempCanvas.drawRoundRect(rect1, cornerRadius, cornerRadius, paint);
        float right1 = rect1.right;
        // Each block starts blockGap after the previous one.
        RectF rect2 = new RectF(right1 + blockGap, padding, right1 + blockGap + internalPadX + hourBounds.width(), blockBottom);
        tempCanvas.drawRoundRect(rect2, cornerRadius, cornerRadius, paint);
        float right2 = rect2.right;
        RectF rect3 = new RectF(right2 + blockGap, padding, right2 + blockGap + internalPadX + minuteBounds.width(), blockBottom);
        tempCanvas.drawRoundRect(rect3, cornerRadius, cornerRadius, paint);
        // Shadow cleared before the digits.
        paint.clearShadowLayer();

        paint.setColor(widget.getColorAt(0));
        float daysX = MiscUtils.centerX(rect1, 2.0f, rect1.left);
        float daysCenterY = MiscUtils.centerY(rect1, 2.0f, rect1.top);
        float halfTextSize = unitTextSize / 2.0f;
        tempCanvas.drawText(days, daysX, daysCenterY + halfTextSize, paint);
        tempCanvas.drawText(hours, MiscUtils.centerX(rect2, 2.0f, rect2.left), MiscUtils.centerYPlus(rect2, 2.0f, rect2.top, halfTextSize), paint);
        tempCanvas.drawText(minutes, MiscUtils.centerX(rect3, 2.0f, rect3.left), MiscUtils.centerYPlus(rect3, 2.0f, rect3.top, halfTextSize), paint);

        // Labels sit 14/240 above each block.
        float labelGap = size * 14 / 240.0f;
        String dayLabel = WeekdayNames.getDaysLabel(parts[0], context);
        String hourLabel = context.getString(R.string.hours);
        String minuteLabel = context.getString(R.string.minutes);

        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(1));
        // Label size fitted from dayLabel with 12/240 of the size.
        TextFitHelpers.fitRatio(size * 12, 240.0f, fullSize, paint, dayLabel);
        tempCanvas.drawText(dayLabel, MiscUtils.centerX(rect1, 2.0f, rect1.left), rect1.top - labelGap, paint);
        tempCanvas.drawText(hourLabel, MiscUtils.centerX(rect2, 2.0f, rect2.left), rect2.top - labelGap, paint);
        tempCanvas.drawText(minuteLabel, MiscUtils.centerX(rect3, 2.0f, rect3.left), rect3.top - labelGap, paint);

        // 在分割线所在高度，于已绘制内容的下方补一条圆角底带
        float xOffset = 1.5f * fullSize / 240.0f;
        // Band half-height 6/240 around the divider.
        float reservedTransparentHeight = size * 6 / 240.0f;
        float dividerY = MiscUtils.centerY(rect1, 2.0f, rect1.top);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        // Bands are drawn behind the existing blocks.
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

        // Divider lines at alpha 60.
        paint.setStrokeWidth(1.6f * fullSize / 240.0f);
        paint.setAlpha(60);
        tempCanvas.drawLine(rect1.left, dividerY, rect1.right, dividerY, paint);
        tempCanvas.drawLine(rect2.left, dividerY, rect2.right, dividerY, paint);
        tempCanvas.drawLine(rect3.left, dividerY, rect3.right, dividerY, paint);
        paint.setStyle(style);
        paint.setAlpha(255);

        // IconDrawer.cropToContent returns the bitmap fitted below.
        Bitmap result = IconDrawer.cropToContent(temp);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The width cap is the size minus blockGap, 440 at size 480; the result is centred both
        // ways.
        float scaledWidth = Math.min(result.getWidth(), fullSize - blockGap);
        float scaledHeight = result.getHeight() * scaledWidth / result.getWidth();
        canvas.drawBitmap(result, null,
                new RectF((fullSize - scaledWidth) / 2.0f, (fullSize - scaledHeight) / 2.0f, (scaledWidth + fullSize) / 2.0f, (fullSize + scaledHeight) / 2.0f), paint);

        // Both bitmaps recycled after the draw.
        temp.recycle();
        result.recycle();
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    /**
     * A square layout with three digit groups, colons between them and labels in the lower part of
     * each group area; the rectangles only position the text and are not drawn. The strip is
     * scaled to 130/240 of the width at 127/240 from the top.
     */
    public static Bitmap renderColonBlocksTop(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.computeSize(context, 7, 10, 1000);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // Prepares paint from the item; digits, colons and labels all use the paint after this and
        // the setColor below.
        WidgetHelper.drawWidgetText(widget, 0, context, paint, 1);

        float fullSize = size;
        float padding = 40.0f * fullSize / 240.0f;
        // innerPadding is 6/240 of the size and blockGap 10/240.
        float innerPadding = size * 6 / 240.0f;
        float unitTextSize = size * 27 / 240.0f;
        float blockGap = size * 10 / 240.0f;

        int[] parts = remainingParts(widget.getTime());
        String days = WidgetUtils.formatTwoDigits(parts[0]);
        String hours = WidgetUtils.formatTwoDigits(parts[1]);
        String minutes = WidgetUtils.formatTwoDigits(parts[2]);

        Bitmap temp = Bitmap.createBitmap(size * 2, size, config);
        Canvas tempCanvas = new Canvas(temp);
        // First bounds from the sample "20".
        Rect dayBounds = TextFitRect.fit(fullSize, unitTextSize, paint, "20");
        Rect hourBounds = TextMeasure.measureText(days, paint, days, 0, dayBounds);
        Rect minuteBounds = TextMeasure.measureText(hours, paint, hours, 0, hourBounds);
        paint.getTextBounds(minutes, 0, minutes.length(), minuteBounds);

        // Block bottom is 66/240 of the size plus the padding.
        float blockBottom = size * 66 / 240.0f + padding;
        float internalPadX = innerPadding * 2.0f;
        RectF rect1 = new RectF(padding, padding, padding + internalPadX + dayBounds.width(), blockBottom);
        float right1 = rect1.right;
        RectF rect2 = new RectF(right1 + blockGap, padding, right1 + blockGap + internalPadX + hourBounds.width(), blockBottom);
        float right2 = rect2.right;
        RectF rect3 = new RectF(right2 + blockGap, padding, right2 + blockGap + internalPadX + minuteBounds.width(), blockBottom);

        // Digits in color 0.
        paint.setColor(widget.getColorAt(0));
        float daysX = MiscUtils.centerX(rect1, 2.0f, rect1.left);
        float daysCenterY = MiscUtils.centerY(rect1, 2.0f, rect1.top);
        float halfTextSize = unitTextSize / 2.0f;
        tempCanvas.drawText(days, daysX, daysCenterY + halfTextSize, paint);
        tempCanvas.drawText(hours, MiscUtils.centerX(rect2, 2.0f, rect2.left), MiscUtils.centerYPlus(rect2, 2.0f, rect2.top, halfTextSize), paint);
        tempCanvas.drawText(minutes, MiscUtils.centerX(rect3, 2.0f, rect3.left), MiscUtils.centerYPlus(rect3, 2.0f, rect3.top, halfTextSize), paint);

        // 两个数字块之间居中绘制冒号
        Rect colonBounds = new Rect();
        // The colon baseline is half the colon height below the first block's reference.
        paint.getTextBounds(":", 0, 1, colonBounds);
        float centerY = MiscUtils.centerY(rect1, 2.0f, rect1.top);
        float colonBaseline = colonBounds.height() / 2.0f + centerY;
        float firstRight = rect1.right;
        // CenterAlign.between gets the edges around each gap.
        tempCanvas.drawText(":", CenterAlign.between(rect2.left, firstRight, 2.0f, firstRight), colonBaseline, paint);
        float secondRight = rect2.right;
        tempCanvas.drawText(":", CenterAlign.between(rect3.left, secondRight, 2.0f, secondRight), colonBaseline, paint);

        // Labels sit 3/240 above each block bottom, inside the block area.
        float labelOffset = size * 3 / 240.0f;
        String dayLabel = WeekdayNames.getDaysLabel(parts[0], context);
        String hourLabel = context.getString(R.string.hours);
        String minuteLabel = context.getString(R.string.minutes);

        // Label size fitted from dayLabel with 12/240 of the size; no font change, so labels use
        // the digit font.
        TextFitHelpers.fitRatio(size * 12, 240.0f, fullSize, paint, dayLabel);
        tempCanvas.drawText(dayLabel, MiscUtils.centerX(rect1, 2.0f, rect1.left), rect1.bottom - labelOffset, paint);
        tempCanvas.drawText(hourLabel, MiscUtils.centerX(rect2, 2.0f, rect2.left), rect2.bottom - labelOffset, paint);
        tempCanvas.drawText(minuteLabel, MiscUtils.centerX(rect3, 2.0f, rect3.left), rect3.bottom - labelOffset, paint);

        // FILL set before the crop and draw.
        paint.setStyle(Paint.Style.FILL);

        // IconDrawer.cropToContent returns the bitmap scaled below.
        Bitmap result = IconDrawer.cropToContent(temp);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Scaled to 130/240 of the width with no cap, so a smaller result is enlarged: at size
        // 480, 260 wide from y 254.
        float scaledWidth = size * 130 / 240.0f;
        float scaledHeight = result.getHeight() * scaledWidth / result.getWidth();
        float top = size * 127 / 240.0f;
        canvas.drawBitmap(result, null,
                new RectF((fullSize - scaledWidth) / 2.0f, top, (fullSize + scaledWidth) / 2.0f, scaledHeight + top), paint);

        // Both bitmaps recycled after the draw.
        temp.recycle();
        result.recycle();
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    /**
     * The wide variant of renderColonBlocksTop with larger digits sized from the height, labels
     * 4/240 below the groups, and the strip drawn unscaled from 21/240 of the height in and 8/240
     * of it above the bottom.
     */
    public static Bitmap renderColonBlocksBottom(Context context, ItemRemiWidget widget) {
        int width = SizeUtil.computeSize(context, 7, 10, 1000);
        // Height from scaleForLayout, 15/32 of the width for style 27.
        int height = scaleForLayout(width, widget.getStyle());
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = WidgetCanvas.create(bitmap, context, width, height, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetHelper.drawWidgetText(widget, 0, context, paint, 1);

        float fullHeight = height;
        float padding = 40.0f * fullHeight / 240.0f;
        // At height 468: padding 78, inner padding 21.45, text size 70.2.
        float innerPadding = height * 11 / 240.0f;
        float unitTextSize = height * 36 / 240.0f;

        int[] parts = remainingParts(widget.getTime());
        String days = WidgetUtils.formatTwoDigits(parts[0]);
        String hours = WidgetUtils.formatTwoDigits(parts[1]);
        String minutes = WidgetUtils.formatTwoDigits(parts[2]);
        // blockGap is 10/240 of the height.
        float blockGap = height * 10 / 240.0f;

        // Strip 2 × height wide.
        Bitmap temp = Bitmap.createBitmap(height * 2, height, config);
        Canvas tempCanvas = new Canvas(temp);
        // First bounds from the sample "20".
        Rect dayBounds = TextFitRect.fit(fullHeight, unitTextSize, paint, "20");
        Rect hourBounds = TextMeasure.measureText(days, paint, days, 0, dayBounds);
        Rect minuteBounds = TextMeasure.measureText(hours, paint, hours, 0, hourBounds);
        paint.getTextBounds(minutes, 0, minutes.length(), minuteBounds);

        // Block bottom is 66/240 of the height plus the padding.
        float blockBottom = height * 66 / 240.0f + padding;
        float internalPadX = innerPadding * 2.0f;
        RectF rect1 = new RectF(padding, padding, padding + internalPadX + dayBounds.width(), blockBottom);
        float right1 = rect1.right;
        RectF rect2 = new RectF(right1 + blockGap, padding, right1 + blockGap + internalPadX + hourBounds.width(), blockBottom);
        float right2 = rect2.right;
        RectF rect3 = new RectF(right2 + blockGap, padding, right2 + blockGap + internalPadX + minuteBounds.width(), blockBottom);

        // Digits in color 0.
        paint.setColor(widget.getColorAt(0));
        float daysX = MiscUtils.centerX(rect1, 2.0f, rect1.left);
        float daysCenterY = MiscUtils.centerY(rect1, 2.0f, rect1.top);
        float halfTextSize = unitTextSize / 2.0f;
        tempCanvas.drawText(days, daysX, daysCenterY + halfTextSize, paint);
        tempCanvas.drawText(hours, MiscUtils.centerX(rect2, 2.0f, rect2.left), MiscUtils.centerYPlus(rect2, 2.0f, rect2.top, halfTextSize), paint);
        tempCanvas.drawText(minutes, MiscUtils.centerX(rect3, 2.0f, rect3.left), MiscUtils.centerYPlus(rect3, 2.0f, rect3.top, halfTextSize), paint);

        // 两个数字块之间居中绘制冒号
        Rect colonBounds = new Rect();
        // The colon baseline follows the first block's reference plus half the colon height.
        paint.getTextBounds(":", 0, 1, colonBounds);
        float centerY = MiscUtils.centerY(rect1, 2.0f, rect1.top);
        float colonBaseline = colonBounds.height() / 2.0f + centerY;
        float firstRight = rect1.right;
        tempCanvas.drawText(":", CenterAlign.between(rect2.left, firstRight, 2.0f, firstRight), colonBaseline, paint);
        float secondRight = rect2.right;
        tempCanvas.drawText(":", CenterAlign.between(rect3.left, secondRight, 2.0f, secondRight), colonBaseline, paint);

        // Labels 4/240 of the height below each block bottom.
        float unitTextY = height * 4 / 240.0f;
        String dayLabel = WeekdayNames.getDaysLabel(parts[0], context);
        String hourLabel = context.getString(R.string.hours);
        String minuteLabel = context.getString(R.string.minutes);

        // Label size fitted with 15/240 of the height.
        TextFitHelpers.fitRatio(height * 15, 240.0f, fullHeight, paint, dayLabel);
        tempCanvas.drawText(dayLabel, MiscUtils.centerX(rect1, 2.0f, rect1.left), rect1.bottom + unitTextY, paint);
        tempCanvas.drawText(hourLabel, MiscUtils.centerX(rect2, 2.0f, rect2.left), rect2.bottom + unitTextY, paint);
        tempCanvas.drawText(minuteLabel, MiscUtils.centerX(rect3, 2.0f, rect3.left), rect3.bottom + unitTextY, paint);

        paint.setStyle(Paint.Style.FILL);

        // IconDrawer.cropToContent returns the bitmap placed below.
        Bitmap result = IconDrawer.cropToContent(temp);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Unscaled: left 21/240 of the height, bottom 8/240 above the bottom edge; at height 468,
        // left 40.95 and bottom 452.4.
        float left = height * 21 / 240.0f;
        float bottom = fullHeight - height * 8 / 240.0f;
        canvas.drawBitmap(result, null, new RectF(left, bottom - result.getHeight(), result.getWidth() + left, bottom),
                paint);

        // Both bitmaps recycled after the draw.
        temp.recycle();
        result.recycle();
        WeatherBorderDrawer.drawBorder(context, width, height, canvas, widget);
        return bitmap;
    }
}
