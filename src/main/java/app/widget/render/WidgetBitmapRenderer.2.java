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

import sizing.SizeUtil;

import settings.WidgetHelper;

import calendar.WeekdayNames;
import geometry.CenterAlign;
import app.contact.WidgetRenderer;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import java.util.ArrayList;

// Draws countdown widget bitmaps and lists the countdown widget previews.
public final class WidgetBitmapRenderer {

    /**
     * Draws the countdown as one large day count with a "days" word under it and the optional note
     * on top. Positions are fractions of a 512 x 240 design grid, scaled to the bitmap's width (x)
     * and height (y).
     */
    public static Bitmap drawSingleValue(Context context, ItemRemiWidget itemRemiWidget) {
        int h = SizeUtil.widgetSize(context, 7, 10, 1000);
        int sc = scaleForLayout(h, itemRemiWidget.getStyle());
        // ARGB_8888 keeps per-pixel alpha, so undrawn areas stay transparent.
        Bitmap b = Bitmap.createBitmap(h, sc, Bitmap.Config.ARGB_8888);
        Canvas c = z_2.c(b, context, h, sc, itemRemiWidget);
        float x = h, y = sc;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(itemRemiWidget.getColorAt(0));
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));

        // Day count
        int[] d = remainingParts(itemRemiWidget.getTime());
        String dayStr = WidgetHelper.appendAndBuild(new StringBuilder(), d[0], "");
        float textWidth = com.applovin.impl.sdk.ad.f_2.c(x, 209f, 512f, x);
        float textHeight = com.applovin.impl.sdk.ad.f_2.c(y, 22f, 240f, y);
        WeatherBorderDrawer.drawTextInRect(c, paint, Paint.Align.RIGHT, dayStr, 34f * x / 512f, 99f * y / 240f, textWidth, textHeight);

        //Days
        WidgetHelper.drawWidgetText(itemRemiWidget, 1, context, paint, 1);
        // Each channel is raised by 50 and capped at 255, so 100 becomes 150 and 230 becomes 255.
        // Color.rgb makes the result fully opaque whatever the base alpha was.
        int red = Math.min(255, Color.red(itemRemiWidget.getColorAt(0)) + 50);
        int green = Math.min(255, Color.green(itemRemiWidget.getColorAt(0)) + 50);
        int blue = Math.min(255, Color.blue(itemRemiWidget.getColorAt(0)) + 50);
        int lighterColor = Color.rgb(red, green, blue);
        int colors[] = new int[3];
        colors[0] = itemRemiWidget.getColorAt(0);
        colors[1] = lighterColor;
        colors[2] = lighterColor;
        // With null positions the three stops are evenly spaced. At x = 512 the base color sits at
        // 320, and the lighter color at 416 and 512. The shader overrides the paint color from
        // here on.
        LinearGradient gr3= new LinearGradient(320f*x/512f, 0, x, 0, colors, null, Shader.TileMode.REPEAT);
        paint.setShader(gr3);
        String textToShow = WeekdayNames.daysText(d[0], context);
        WeatherBorderDrawer.drawTextInRect(c, paint, Paint.Align.LEFT, textToShow, 322f * x / 512f, 198f * y / 240f, com.applovin.impl.sdk.ad.f_2.c(x, 5f, 512f, x), textHeight);

        // The note is drawn only when it is non-null and non-empty. Otherwise the days gradient
        // stays on the paint.
        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            int colorsd[] = new int[3];
            colorsd[0] = itemRemiWidget.getColorAt(0);
            colorsd[1] = lighterColor;
            colorsd[2] = lighterColor;
            // Same three-stop scheme starting at 30/512 of the width. At x = 512 the stops are 30,
            // 271 and 512.
            Shader gradient2 = new LinearGradient(30f * x / 512f, 0f, x, 0f, colorsd, null, Shader.TileMode.REPEAT);
            paint.setShader(gradient2);
            String text = itemRemiWidget.getNote();
            // The note box runs from 32/512 of the width to the right edge, which is 480 px wide
            // at x = 512.
            WeatherBorderDrawer.drawTextInRect(c, paint, Paint.Align.LEFT, text, 32f * x / 512f, 16f * y / 240f, x - 32f * x / 512f, com.applovin.impl.sdk.ad.f_2.c(y, 184f, 240f, y));
        }

        WeatherBorderDrawer.drawBorder(context, h, sc, c, itemRemiWidget);
        return b;
    }

    /**
     * Draws days, hours and minutes in three rounded boxes with a colon between them and a label
     * under each. The hour box is centred, and the other two are placed from it at a gap of p1.
     */
    public static Bitmap drawThreeBoxesWithLabels(Context context, ItemRemiWidget itemRemiWidget) {
        int h = SizeUtil.widgetSize(context, 7, 10, 1000);
        int sc = scaleForLayout(h, itemRemiWidget.getStyle());
        Bitmap b = Bitmap.createBitmap(h, sc, Bitmap.Config.ARGB_8888);
        Canvas c = z_2.c(b, context, h, sc, itemRemiWidget);
        float x = h, y = sc;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));
        // The blur radius follows the width: 512 / 50 = 10.24 px.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(x / 50f, BlurMaskFilter.Blur.OUTER);
        float r = 10f * x / 512;
        float p = 10f * y / 240;
        float p1 = 28f * x / 512;

        int[] d = remainingParts(itemRemiWidget.getTime());
        String dayStr = WidgetUtils.formatTwoDigits(d[0]);
        String hourStr = WidgetUtils.formatTwoDigits(d[1]);
        String minuteStr = WidgetUtils.formatTwoDigits(d[2]);
        ArrayList<String> strings = new ArrayList<>();
        strings.add(dayStr);
        strings.add(hourStr);
        strings.add(minuteStr);
        // One size is fitted across all three values so they render at the same height. At y = 240
        // the limit is 37 px.
        float fontSize = WidgetRenderer.computeFittingTextSize(0, 0, h, (int) (37*y/240), paint, strings);

        paint.setTextSize(fontSize);

        Rect bounds = new Rect();
        // bounds is reused for the minute and day strings below. Everything derived from the hour
        // measurement must be computed before it is overwritten.
        paint.getTextBounds(hourStr, 0, hourStr.length(), bounds);

        float p2 = 20f * y / 240;
        // The box is centred on the hour text with r padding on each side. At h = 512, hour width
        // 60 and r = 10, it spans 216 to 296. At sc = 240, text height 30, p = 10 and p2 = 20, it
        // spans 75 to 145 vertically, with textY = 125.
        float rect2_x1 = (h - bounds.width()) / 2f - r;
        float rect2_x2 = (bounds.width() + h) / 2f + r;
        float rect2_y1 = (sc - bounds.height()) / 2f - p - p2;
        float rect2_y2 = (bounds.height() + sc) / 2f - p + p2;
        // Baseline shared by all three values, taken from the hour bounds
        float textY = (bounds.height() + sc) / 2f - p;

        RectF rectF2 = new RectF(rect2_x1, rect2_y1, rect2_x2, rect2_y2);

        // The translucent black shadow is drawn with the outer blur before the fill, so the glow
        // lies around the box. The filter is cleared before the fill, or the fill would blur too.
        paint.setColor(Color.parseColor("#50000000"));
        paint.setMaskFilter(blurMaskFilter);
        c.drawRoundRect(rectF2, r, r, paint);
        paint.setMaskFilter(null);

        paint.setColor(itemRemiWidget.getColorAt(0));
        c.drawRoundRect(rectF2, r, r, paint);

        paint.setColor(Color.WHITE);
        c.drawText(hourStr, x / 2f, textY, paint);

        paint.getTextBounds(minuteStr, 0, minuteStr.length(), bounds);
        // The minute box starts p1 to the right of the hour box and shares its top and bottom.
        float rect3_x1 = rect2_x2 + p1;
        float rect3_x2 = rect3_x1 + bounds.width() + r * 2f;
        float rect3_y1 = rect2_y1;
        float rect3_y2 = rect2_y2;
        RectF rectF3 = new RectF(rect3_x1, rect3_y1, rect3_x2, rect3_y2);

        paint.setColor(Color.parseColor("#50000000"));
        paint.setMaskFilter(blurMaskFilter);
        c.drawRoundRect(rectF3, r, r, paint);
        paint.setMaskFilter(null);
        paint.setColor(itemRemiWidget.getColorAt(0));
        c.drawRoundRect(rectF3, r, r, paint);

        paint.setColor(Color.WHITE);
        c.drawText(minuteStr, RectHelper.centerX(rectF3, 2f, rectF3.left), textY, paint);

        paint.getTextBounds(dayStr, 0, dayStr.length(), bounds);
        float rect1_x1 = rect2_x1 - p1;
        float rect1_x2 = rect1_x1 - bounds.width() - r * 2f;
        float rect1_y1 = rect2_y1;
        float rect1_y2 = rect2_y2;
        RectF rectF1 = new RectF(rect1_x1, rect1_y1, rect1_x2, rect1_y2);

        paint.setColor(Color.parseColor("#50000000"));
        paint.setMaskFilter(blurMaskFilter);
        c.drawRoundRect(rectF1, r, r, paint);
        paint.setMaskFilter(null);
        paint.setColor(itemRemiWidget.getColorAt(0));
        c.drawRoundRect(rectF1, r, r, paint);

        paint.setColor(Color.WHITE);
        c.drawText(dayStr, RectHelper.centerX(rectF1, 2f, rectF1.left), textY, paint);

        paint.setColor(itemRemiWidget.getColorAt(0));
        // Each colon sits in the middle of a p1 gap, 14 px from the hour box at p1 = 28.
        float d_paintedSeparators = p1 / 2f;
        c.drawText(":", rect2_x1 - d_paintedSeparators, textY, paint);
        c.drawText(":", rect2_x2 + d_paintedSeparators, textY, paint);


        ArrayList<String> labels = new ArrayList<>();
        // Only the day label takes the day count; hours and minutes use fixed strings.
        labels.add(WeekdayNames.daysLabel(d[0], context));
        labels.add(context.getString(R.string.hours));
        labels.add(context.getString(R.string.minutes));
        // Labels switch to font and color slot 1, while the values used slot 0.
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(1));
        paint.setColor(itemRemiWidget.getColorAt(1));
        fontSize = WidgetRenderer.computeFittingTextSize(0, 0, h, (int) (16 * y / 240), paint, labels);
        paint.setTextSize(fontSize);
        float labelY = com.applovin.impl.sdk.ad.f_2.c(y, 67f, 240f, y);
        c.drawText(labels.get(0), RectHelper.centerX(rectF1, 2f, rectF1.left), labelY, paint);
        c.drawText(labels.get(1), RectHelper.centerX(rectF2, 2f, rectF2.left), labelY, paint);
        c.drawText(labels.get(2), RectHelper.centerX(rectF3, 2f, rectF3.left), labelY, paint);
        WeatherBorderDrawer.drawBorder(context, h, sc, c, itemRemiWidget);
        return b;
    }

    /**
     * Square variant. Values, boxes and colons sit on one row, and positions scale by the width on
     * a 240 grid. For example, at dim = 480, r = 14, p1 = 126, and the boxes run from 174 to 278.
     */
    public static Bitmap drawThreeBoxesInline(Context context, ItemRemiWidget itemRemiWidget) {
        int dim = SizeUtil.widgetSize(context, 7, 10, 1000);
        // The bitmap is square, so x and y are equal.
        int e = dim;
        Bitmap b = Bitmap.createBitmap(dim, e, Bitmap.Config.ARGB_8888);
        Canvas c = z_2.c(b, context, dim, e, itemRemiWidget);
        float x = dim, y = e;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, itemRemiWidget.getFontAt(0));
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(x / 50f, BlurMaskFilter.Blur.OUTER);
        float r = 7f * x / 240;
        float p1 = 63f * x / 240;

        int[] d = remainingParts(itemRemiWidget.getTime());
        String dayStr = WidgetUtils.formatTwoDigits(d[0]);
        String hourStr = WidgetUtils.formatTwoDigits(d[1]);
        String minuteStr = WidgetUtils.formatTwoDigits(d[2]);

        // The whole row is measured as one string, spaces included. Its centred extent fixes where
        // the outer boxes go.
        String text3boxes = dayStr + "  :  " + hourStr + "  :  " + minuteStr;
        float p = 6f * x / 240;
        Rect bounds = e0_2.d(x * 30f, 240f, 200f * x / 240f, paint, text3boxes);
        Rect dayBounds = TextMeasure.measureText(text3boxes, paint, text3boxes, 0, bounds);
        paint.getTextBounds(text3boxes, 0, dayStr.length(), dayBounds);

        float box_y1 = 150f * x / 240f - p1;
        float box_y2 = y - 38f * x / 240f - p1;

        // The day box starts at the left edge of the centred row and is as wide as the day text,
        // plus p on each side.
        RectF rectF1 = new RectF((e - bounds.width()) / 2f - p, box_y1, (e - bounds.width()) / 2f + dayBounds.width() + p, box_y2);

        paint.setMaskFilter(blurMaskFilter);
        paint.setColor(Color.parseColor("#50000000"));
        c.drawRoundRect(rectF1, r, r, paint);
        paint.setColor(itemRemiWidget.getColorAt(0));
        paint.setMaskFilter(null);
        c.drawRoundRect(rectF1, r, r, paint);


        Rect minuteBounds = new Rect();
        paint.getTextBounds(minuteStr, 0, minuteStr.length(), minuteBounds);

        // The minute box ends at the right edge of the centred row.
        RectF rectF3 = new RectF((e + bounds.width()) / 2f - p - minuteBounds.width(), box_y1, (e + bounds.width()) / 2f + p, box_y2);

        paint.setMaskFilter(blurMaskFilter);
        paint.setColor(Color.parseColor("#50000000"));
        c.drawRoundRect(rectF3, r, r, paint);
        paint.setColor(itemRemiWidget.getColorAt(0));
        paint.setMaskFilter(null);
        c.drawRoundRect(rectF3, r, r, paint);

        Rect hourBounds = new Rect();
        paint.getTextBounds(hourStr, 0, hourStr.length(), hourBounds);

        // The hour box is centred midway between the end of the day text and the start of the
        // minute text. With e = 480, row width 200 and day and minute widths of 40, this gives 140
        // + 60 + 40 = 240, the bitmap centre.
        float hour_center_x = (e - bounds.width()) / 2f + (bounds.width() - dayBounds.width() - minuteBounds.width()) / 2f + dayBounds.width();
        RectF rectF2 = new RectF(hour_center_x - hourBounds.width() / 2f - p, box_y1, hour_center_x + hourBounds.width() / 2f + p, box_y2);

        paint.setMaskFilter(blurMaskFilter);
        paint.setColor(Color.parseColor("#50000000"));
        c.drawRoundRect(rectF2, r, r, paint);
        paint.setColor(itemRemiWidget.getColorAt(0));
        paint.setMaskFilter(null);
        c.drawRoundRect(rectF2, r, r, paint);

        float y_center = o_2.b(rectF1.height(), dayBounds.height(), 2f, rectF1.top);
        paint.setColor(Color.WHITE);
        c.drawText(dayStr, RectHelper.centerX(rectF1, 2f, rectF1.left), y_center, paint);
        c.drawText(hourStr, RectHelper.centerX(rectF2, 2f, rectF2.left), y_center, paint);
        c.drawText(minuteStr, RectHelper.centerX(rectF3, 2f, rectF3.left), y_center, paint);
        paint.setColor(itemRemiWidget.getColorAt(0));
        // Each colon goes in the gap between neighbouring boxes.
        c.drawText(":", CenterAlign.between(rectF2.left, rectF1.right, 2f, rectF1.right), y_center, paint);
        c.drawText(":", CenterAlign.between(rectF3.left, rectF2.right, 2f, rectF2.right), y_center, paint);

        WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(itemRemiWidget, 1, paint, 1));
        ArrayList<String> labels = new ArrayList<>();
        labels.add(WeekdayNames.daysLabel(d[0], context));
        labels.add(context.getString(R.string.hours));
        labels.add(context.getString(R.string.minutes));

        // The height limit uses integer division, so e = 500 gives 27, not 27.08.
        float fontSize = WidgetRenderer.computeFittingTextSize(0, 0, dim, e * 13 / 240, paint, labels);
        paint.setTextSize(fontSize);

        // The label baseline sits 19/240 of the size above the bottom, shifted up by p1. At e =
        // 480 that is 480 - 38 - 126 = 316.
        c.drawText(labels.get(0), RectHelper.centerX(rectF1, 2f, rectF1.left), y - e * 19 / 240f - p1, paint);
        c.drawText(labels.get(1), RectHelper.centerX(rectF2, 2f, rectF2.left), y - e * 19 / 240f - p1, paint);
        c.drawText(labels.get(2), RectHelper.centerX(rectF3, 2f, rectF3.left), y - e * 19 / 240f - p1, paint);

        WeatherBorderDrawer.drawBorder(context, dim, e, c, itemRemiWidget);
        return b;
    }

    /**
     * Returns the 39 countdown previews in order. Each drawable's suffix equals the third
     * argument, and every entry passes 8 as the second argument.
     */
    public static ArrayList<ItemMainWidget> getPreviewItems() {
        ArrayList<ItemMainWidget> data = new ArrayList<>();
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
        return data;
    }
}
