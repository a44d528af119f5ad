package app.widget.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.fragment.app.o_2;
import androidx.work.z_2;

import util.SizeUtil;

import settings.WidgetHelper;

import labels.WeekdayNames;

import com.applovin.impl.i9_2;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import app.draw.IconDrawer;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;

/**
 * Each renderer draws its boxes into a scratch bitmap twice the widget width, trims it to the
 * drawn content, scales the result into the widget bitmap and finishes with the border. All sizes
 * are fractions of a 240-unit design, so orig = 480 doubles every value.
 */
public final class WidgetBitmapRenderer {

    /** Three glowing outlined boxes with unit labels and connector dots, placed near the bottom. */
    public static Bitmap renderSquareWidget2(Context context, ItemRemiWidget w) {
        int orig = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        float defaultSize = (float) orig;
        int width = orig;
        int height = orig;
        Bitmap widgetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(widgetBitmap, context, width, height, w);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, w.getFontAt(0));

        float margin = defaultSize * 7.0f / 240.0f;
        float baseRadius = 11.0f * defaultSize / 240.0f;
        float textSize = (float) (orig * 42) / 240.0f;

        int[] remaining = remainingParts(w.getTime());
        String hours = WidgetUtils.formatTwoDigits(remaining[0]);
        String minutes = WidgetUtils.formatTwoDigits(remaining[1]);
        String seconds = WidgetUtils.formatTwoDigits(remaining[2]);

        int su = orig * 2;
        // The scratch canvas is twice the widget width so the boxes fit side by side before
        // trimming.
        Bitmap tempBitmap = Bitmap.createBitmap(su, height, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(tempBitmap);
        Rect sizeTextRect = i9_2.f(defaultSize, textSize, paint, "20");
        Rect hourRect = TextMeasure.measure(hours, paint, hours, 0, sizeTextRect);
        Rect minRect = TextMeasure.measure(minutes, paint, minutes, 0, hourRect);
        // getTextBounds overwrites minRect in place, so from here minRect holds the bounds of the
        // seconds text, and the right box is sized to fit it.
        paint.getTextBounds(seconds, 0, seconds.length(), minRect);

        float inset = margin + margin;
        float padding = 8.0f * defaultSize / 240.0f * 2.0f;
        float boxRight = inset + padding + sizeTextRect.width();
        paint.setStrokeWidth((1.2f * defaultSize) / 240.0f);
        paint.setColor(w.getColorAt(0));
        // setColor also sets alpha, so setAlpha must come after it. The fill then shows at 48/255,
        // about 19 percent opacity. The paint is still in its default FILL style here.
        paint.setAlpha(48);
        float boxHeight = (float) (orig * 90) / 240.0f;
        float boxBottom = inset + boxHeight;
        RectF leftRect = new RectF(inset, inset, boxRight, boxBottom);
        canvas2.drawRoundRect(leftRect, baseRadius, baseRadius, paint);
        float leftOutlineRight = boxRight + margin;
        float doubleMargin = margin * 2.0f;
        // The outline sits one margin outside the fill box on every side. At orig = 240, margin is
        // 7, the fill spans y 14..104 and the outline spans y 7..111.
        float outlineBottom = margin + doubleMargin + boxHeight;
        // leftRect is reused. From here it holds the outline bounds, and the digits, label and
        // dots below are placed against it.
        leftRect.set(margin, margin, leftOutlineRight, outlineBottom);
        float glowRadius = 7.0f * margin / 10.0f;
        // A zero-offset shadow in the stroke colour acts as a halo. glowRadius is 0.7 of the
        // margin, 4.9 px at orig = 240. The stroke width set earlier (1.2/240 of the size) applies
        // to these strokes.
        paint.setShadowLayer(glowRadius, 0.0f, 0.0f, android.graphics.Color.parseColor("#4481FF"));
        paint.setColor(android.graphics.Color.parseColor("#4481FF"));
        paint.setStyle(Paint.Style.STROKE);
        // Repeated strokes strengthen the glow
        canvas2.drawRoundRect(leftRect, baseRadius, baseRadius, paint);
        canvas2.drawRoundRect(leftRect, baseRadius, baseRadius, paint);
        canvas2.drawRoundRect(leftRect, baseRadius, baseRadius, paint);
        canvas2.drawRoundRect(leftRect, baseRadius, baseRadius, paint);
        // -1 is opaque white. The shadow is cleared first, so this last pass draws a crisp core
        // over the glow instead of adding another halo.
        paint.setColor(-1);
        paint.clearShadowLayer();
        canvas2.drawRoundRect(leftRect, baseRadius, baseRadius, paint);

        float gap = (float) (orig * 34) / 240.0f;
        float midOutlineLeft = leftOutlineRight + gap;
        float midLeft = midOutlineLeft + margin;
        RectF midRect = new RectF(midLeft, inset, midLeft + padding + hourRect.width(), boxBottom);
        paint.setColor(w.getColorAt(0));
        paint.setAlpha(48);
        paint.setStyle(Paint.Style.FILL);
        canvas2.drawRoundRect(midRect, baseRadius, baseRadius, paint);
        float outlineExtra = doubleMargin + padding;
        // The outline is as wide as the fill box plus one margin on each side: 2 × margin +
        // padding + the hourRect width.
        float midOutlineRight = outlineExtra + hourRect.width() + midOutlineLeft;
        midRect.set(midOutlineLeft, margin, midOutlineRight, outlineBottom);
        paint.setShadowLayer(glowRadius, 0.0f, 0.0f, android.graphics.Color.parseColor("#FF225D"));
        paint.setColor(android.graphics.Color.parseColor("#FF225D"));
        paint.setStyle(Paint.Style.STROKE);
        canvas2.drawRoundRect(midRect, baseRadius, baseRadius, paint);
        canvas2.drawRoundRect(midRect, baseRadius, baseRadius, paint);
        canvas2.drawRoundRect(midRect, baseRadius, baseRadius, paint);
        canvas2.drawRoundRect(midRect, baseRadius, baseRadius, paint);
        paint.setColor(-1);
        paint.clearShadowLayer();
        canvas2.drawRoundRect(midRect, baseRadius, baseRadius, paint);

        float rightOutlineLeft = midOutlineRight + gap;
        float rightLeft = rightOutlineLeft + margin;
        RectF rightRect = new RectF(rightLeft, inset, rightLeft + padding + minRect.width(), boxBottom);
        paint.setColor(w.getColorAt(0));
        paint.setAlpha(48);
        paint.setStyle(Paint.Style.FILL);
        canvas2.drawRoundRect(rightRect, baseRadius, baseRadius, paint);
        rightRect.set(rightOutlineLeft, margin, outlineExtra + minRect.width() + rightOutlineLeft, outlineBottom);
        paint.setShadowLayer(glowRadius, 0.0f, 0.0f, android.graphics.Color.parseColor("#EF7F11"));
        paint.setColor(android.graphics.Color.parseColor("#EF7F11"));
        paint.setStyle(Paint.Style.STROKE);
        canvas2.drawRoundRect(rightRect, baseRadius, baseRadius, paint);
        canvas2.drawRoundRect(rightRect, baseRadius, baseRadius, paint);
        canvas2.drawRoundRect(rightRect, baseRadius, baseRadius, paint);
        canvas2.drawRoundRect(rightRect, baseRadius, baseRadius, paint);
        paint.setColor(-1);
        paint.clearShadowLayer();
        canvas2.drawRoundRect(rightRect, baseRadius, baseRadius, paint);

        // Style and shadow are reset for the digits. setColor replaces the 48 alpha used for the
        // fills with the colour's own alpha.
        paint.setStyle(Paint.Style.FILL);
        paint.clearShadowLayer();
        paint.setColor(w.getColorAt(0));
        float halfText = textSize / 2.0f;
        canvas2.drawText(hours, FontLoader.centerX(leftRect, 2.0f, leftRect.left), NumberFormatter.centerY(leftRect, 2.0f, leftRect.top) + halfText, paint);
        canvas2.drawText(minutes, FontLoader.centerX(midRect, 2.0f, midRect.left), MiscUtils.centerYPlus(midRect, 2.0f, midRect.top, halfText), paint);
        canvas2.drawText(seconds, FontLoader.centerX(rightRect, 2.0f, rightRect.left), MiscUtils.centerYPlus(rightRect, 2.0f, rightRect.top, halfText), paint);
        String dayStr = WeekdayNames.labelFor(remaining[0], context);
        // Font slot 1 is loaded only after the digits are drawn, so the digits keep font slot 0
        // and the labels use slot 1.
        WidgetUtils.setFontFromAsset(context, paint, w.getFontAt(1));
        o_2.g(orig * 18, 240.0f, defaultSize, paint, dayStr);
        float labelOffset = (float) (orig * 28) / 240.0f;
        // Labels sit labelOffset (28/240 of the size) below the bottom of each outline.
        canvas2.drawText(dayStr, FontLoader.centerX(leftRect, 2.0f, leftRect.left), leftRect.top + leftRect.height() + labelOffset, paint);
        String h2 = context.getString(R.string.hours);
        canvas2.drawText(h2, FontLoader.centerX(midRect, 2.0f, midRect.left), midRect.top + midRect.height() + labelOffset, paint);
        String m2 = context.getString(R.string.minutes);
        canvas2.drawText(m2, FontLoader.centerX(rightRect, 2.0f, rightRect.left), rightRect.top + rightRect.height() + labelOffset, paint);

        // Two dots joined by a line across the middle of each box
        float dotOffset = (float) (orig * 8) / 240.0f;
        float dotRadius = (3.5f * defaultSize) / 240.0f;
        paint.setColor(android.graphics.Color.parseColor("#7B9EFF"));
        paint.setStyle(Paint.Style.FILL);
        canvas2.drawCircle(leftRect.left + dotOffset, NumberFormatter.centerY(leftRect, 2.0f, leftRect.top), dotRadius, paint);
        canvas2.drawCircle((leftRect.left + leftRect.width()) - dotOffset, NumberFormatter.centerY(leftRect, 2.0f, leftRect.top), dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas2.drawLine(leftRect.left + dotOffset, NumberFormatter.centerY(leftRect, 2.0f, leftRect.top), (leftRect.left + leftRect.width()) - dotOffset, NumberFormatter.centerY(leftRect, 2.0f, leftRect.top), paint);

        paint.setColor(android.graphics.Color.parseColor("#FF4F94"));
        paint.setStyle(Paint.Style.FILL);
        canvas2.drawCircle(midRect.left + dotOffset, NumberFormatter.centerY(midRect, 2.0f, midRect.top), dotRadius, paint);
        canvas2.drawCircle((midRect.left + midRect.width()) - dotOffset, NumberFormatter.centerY(midRect, 2.0f, midRect.top), dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas2.drawLine(midRect.left + dotOffset, NumberFormatter.centerY(midRect, 2.0f, midRect.top), (midRect.left + midRect.width()) - dotOffset, NumberFormatter.centerY(midRect, 2.0f, midRect.top), paint);

        paint.setColor(android.graphics.Color.parseColor("#FF9F6F"));
        paint.setStyle(Paint.Style.FILL);
        canvas2.drawCircle(rightRect.left + dotOffset, NumberFormatter.centerY(rightRect, 2.0f, rightRect.top), dotRadius, paint);
        canvas2.drawCircle((rightRect.left + rightRect.width()) - dotOffset, NumberFormatter.centerY(rightRect, 2.0f, rightRect.top), dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas2.drawLine(rightRect.left + dotOffset, NumberFormatter.centerY(rightRect, 2.0f, rightRect.top), (rightRect.left + rightRect.width()) - dotOffset, NumberFormatter.centerY(rightRect, 2.0f, rightRect.top), paint);

        Bitmap transparentBitmap = IconDrawer.trim(tempBitmap);
        // Flag 2 is FILTER_BITMAP_FLAG. setFlags replaces every flag, so anti-aliasing is dropped
        // and only bitmap filtering applies to the scaled draw.
        paint.setFlags(2);
        // This keeps the trimmed bitmap's aspect ratio at a target width of 222/240 of the size,
        // the span between the two side insets. Example: orig = 240 and a 400 × 120 trim give 222
        // × 66.6.
        float scaledHeight = orig * 222 / 240.0f * transparentBitmap.getHeight() / transparentBitmap.getWidth();
        float sideInset = orig * 9 / 240.0f;
        float bottom = com.applovin.impl.sdk.ad.f_2.c(defaultSize, 40.0f, 240.0f, defaultSize);
        // The image is bottom-aligned at bottom and spans sideInset to size − sideInset
        // horizontally.
        RectF iconRect = new RectF(sideInset, bottom - scaledHeight, defaultSize - sideInset, bottom);
        canvas.drawBitmap(transparentBitmap, (Rect) null, iconRect, paint);
        // Recycling has to follow the drawBitmap call that reads the trimmed bitmap.
        tempBitmap.recycle();
        transparentBitmap.recycle();

        // The border is drawn last so it sits over everything else.
        WeatherBorderDrawer.drawBorder(context, width, height, canvas, w);
        return widgetBitmap;
    }

    /** Two filled boxes with tick-capped stems inside a framed, gradient-bordered panel. */
    public static Bitmap renderCompactWidget(Context context, ItemRemiWidget w) {
        int orig = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        float defaultSize = (float) orig;
        int width = orig, height = orig;
        Bitmap widgetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(widgetBitmap, context, width, height, w);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, w.getFontAt(0));

        float margin      = 9.0f * defaultSize / 240.0f;
        float baseRadius  = 5.0f * defaultSize / 240.0f;
        float textSize    = (float)(orig * 57) / 240.0f;

        int[] remaining = remainingParts(w.getTime());
        String hours   = WidgetUtils.formatTwoDigits(remaining[0]);
        String minutes = WidgetUtils.formatTwoDigits(remaining[1]);

        int su = orig * 2;
        Bitmap tempBitmap = Bitmap.createBitmap(su, height, Bitmap.Config.ARGB_8888);
        Canvas c2 = new Canvas(tempBitmap);

        Rect hTex = i9_2.f(defaultSize, textSize, paint, "20");
        Rect hR   = TextMeasure.measure(hours, paint, hours, 0, hTex);
        // getTextBounds overwrites hR in place, so the minute box is sized from the bounds of the
        // minutes text.
        paint.getTextBounds(minutes, 0, minutes.length(), hR);

        float doubleMargin = margin * 2.0f;
        // The hour box is 2 × margin wider than hTex, which leaves one margin of padding on each
        // side of the text width.
        float hrRight = margin + doubleMargin + hTex.width();
        // The boxes fill with colour slot 1, while the digits, ticks and frame derive from slot 0.
        paint.setColor(w.getColorAt(1));
        float boxHeight = (float)(orig * 77) / 240.0f;
        float boxBottom = boxHeight + margin;
        RectF hrRect = new RectF(margin, margin, hrRight, boxBottom);
        c2.drawRoundRect(hrRect, baseRadius, baseRadius, paint);

        float miLeft = (float)(orig * 24) / 240.0f + hrRight;
        RectF miRect = new RectF(miLeft, margin, miLeft + doubleMargin + hR.width(), boxBottom);
        c2.drawRoundRect(miRect, baseRadius, baseRadius, paint);
        paint.clearShadowLayer();

        paint.setColor(w.getColorAt(0));
        float halfText = textSize / 2.0f;
        c2.drawText(hours,   FontLoader.centerX(hrRect, 2.0f, hrRect.left), NumberFormatter.centerY(hrRect, 2.0f, hrRect.top) + halfText, paint);
        c2.drawText(minutes, FontLoader.centerX(miRect, 2.0f, miRect.left), MiscUtils.centerYPlus(miRect, 2.0f, miRect.top, halfText), paint);

        String dayStr = WeekdayNames.labelFor(remaining[0], context);
        WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.prepareFont(w, 1, paint, 1));
        o_2.g(orig * 18, 240.0f, defaultSize, paint, dayStr);
        float labelOffset = (float) (orig * 34) / 240.0f;
        c2.drawText(dayStr,
            FontLoader.centerX(hrRect, 2.0f, hrRect.left),
            hrRect.top + hrRect.height() + labelOffset, paint);
        String h2 = context.getString(R.string.hours);
        c2.drawText(h2, FontLoader.centerX(miRect, 2.0f, miRect.left),
            miRect.top + miRect.height() + labelOffset, paint);

        // Darker shade of the main color for the stems and the frame
        int mainColor    = w.getColorAt(0);
        // Each channel is lowered by 40 and clamped at 0, and the result is opaque: (30, 100, 200)
        // becomes (0, 60, 160). The lighter border colour below mirrors this, adding 40 and
        // clamping at 255.
        int strokeColor  = Color.rgb(
            Math.max(0, Color.red(mainColor)   - 40),
            Math.max(0, Color.green(mainColor) - 40),
            Math.max(0, Color.blue(mainColor)  - 40));

        float tickW3 = (float)(orig * 3) / 240.0f;
        // All boxes share the same top and bottom, so the centre line of the hour box serves every
        // box.
        float cy3 = NumberFormatter.centerY(hrRect, 2.0f, hrRect.top);

        // Tick caps at both ends of each box, joined by a darker line
        paint.setStrokeWidth((1.6f * defaultSize) / 240.0f);
        paint.setColor(w.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);
        float vbh3 = (float)(orig * 15) / 240.0f;
        c2.drawRect(hrRect.left,  cy3 - vbh3/2f, hrRect.left  + tickW3, cy3 + vbh3/2f, paint);
        c2.drawRect(hrRect.right, cy3 - vbh3/2f, hrRect.right - tickW3, cy3 + vbh3/2f, paint);

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        c2.drawLine(hrRect.left,  cy3, hrRect.right, cy3, paint);

        paint.setColor(w.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);
        c2.drawRect(miRect.left,  cy3 - vbh3/2f, miRect.left  + tickW3, cy3 + vbh3/2f, paint);
        c2.drawRect(miRect.right, cy3 - vbh3/2f, miRect.right - tickW3, cy3 + vbh3/2f, paint);

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        c2.drawLine(miRect.left,  cy3, miRect.right, cy3, paint);

        // Lighter shade of the main color for the gradient border
        int borderColor = Color.rgb(
            Math.min(255, Color.red(mainColor)   + 40),
            Math.min(255, Color.green(mainColor) + 40),
            Math.min(255, Color.blue(mainColor)  + 40));

        // Filled frame drawn behind the boxes (DST_OVER), slightly larger than them
        float frameInset = 6.5f * defaultSize / 240.0f;
        // DST_OVER only paints under what is already there, so the frame lands behind the boxes,
        // digits, labels and stems drawn above. It must stay after them, and the mode is cleared
        // right after so the gradient border draws on top.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.FILL);
        float frameRadius = (float)(orig * 10) / 240.0f;
        c2.drawRoundRect(hrRect.left - frameInset, hrRect.top - frameInset, miRect.right + frameInset, hrRect.bottom + frameInset,
            frameRadius, frameRadius, paint);
        paint.setXfermode(null);

        // Gradient stroke border
        paint.setShader(new LinearGradient(
            0.0f, defaultSize, defaultSize, 0.0f,
            new int[]{w.getColorAt(0), borderColor}, null,
            Shader.TileMode.REPEAT));
        // The gradient runs from bottom-left (0, size) to top-right (size, 0). With REPEAT it
        // starts over past x = size, which the double-width scratch canvas can reach.
        paint.setStyle(Paint.Style.STROKE);
        // outerInset is 7/240 of the size (0.5 + 6.5), 14 px at orig = 480, so the stroke sits
        // just outside the filled frame.
        float outerInset = (defaultSize * 0.5f) / 240.0f + frameInset;
        c2.drawRoundRect(
            hrRect.left  - outerInset,
            hrRect.top   - outerInset,
            miRect.right + outerInset,
            hrRect.bottom + outerInset,
            frameRadius, frameRadius, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);

        Bitmap iconBmp = IconDrawer.trim(tempBitmap);
        paint.setFlags(2);
        // This uses integer arithmetic: orig = 480 gives 480 − 40 = 440. The trimmed image is
        // scaled down to this width when wider, never scaled up, and then centred both ways.
        int iconPx = orig - (orig * 20 / 240);
        float iw = Math.min(iconBmp.getWidth(), iconPx);
        // The height follows the trimmed bitmap's aspect ratio.
        float ih = (float)(iconBmp.getHeight() * iw) / iconBmp.getWidth();
        canvas.drawBitmap(iconBmp, (Rect) null,
            new RectF((width - iw) / 2.0f, (height - ih) / 2.0f, (width + iw) / 2.0f, (height + ih) / 2.0f),
            paint);

        tempBitmap.recycle();
        iconBmp.recycle();
        WeatherBorderDrawer.drawBorder(context, width, height, canvas, w);
        return widgetBitmap;
    }

    /** Three filled boxes with tick-capped stems inside a framed panel; height depends on the style. */
    public static Bitmap renderTallWidget(Context context, ItemRemiWidget w) {
        int orig   = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        int width  = orig;
        // The height depends on the style while the width stays orig. Margins, radii, text size
        // and offsets below all scale with height, so a shorter style also shrinks the text.
        int height = scaleForLayout(orig, w.getStyle());
        Bitmap widgetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(widgetBitmap, context, width, height, w);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, w.getFontAt(0));

        float heightF     = (float) height;
        float margin      = 9.0f * heightF / 240.0f;
        float baseRadius  = 5.0f * heightF / 240.0f;
        float textSize    = (float)(height * 57) / 240.0f;

        int[] remaining = remainingParts(w.getTime());
        String hours   = WidgetUtils.formatTwoDigits(remaining[0]);
        String minutes = WidgetUtils.formatTwoDigits(remaining[1]);
        String seconds = WidgetUtils.formatTwoDigits(remaining[2]);

        int su = orig * 2;
        Bitmap tempBitmap = Bitmap.createBitmap(su, height, Bitmap.Config.ARGB_8888);
        Canvas c2 = new Canvas(tempBitmap);
        float widthF = (float) orig;
        Rect hTex = i9_2.f(widthF, textSize, paint, "20");
        Rect hR = TextMeasure.measure(hours, paint, hours, 0, hTex);
        Rect mR = TextMeasure.measure(minutes, paint, minutes, 0, hR);
        // getTextBounds overwrites mR in place, so the seconds box is sized from the bounds of the
        // seconds text.
        paint.getTextBounds(seconds, 0, seconds.length(), mR);

        float doubleMargin = margin * 2.0f;
        float hrRight = margin + doubleMargin + hTex.width();
        paint.setColor(w.getColorAt(1));
        float boxHeight = (float)(height * 77) / 240.0f;
        float boxBottom = boxHeight + margin;
        RectF hrRect = new RectF(margin, margin, hrRight, boxBottom);
        c2.drawRoundRect(hrRect, baseRadius, baseRadius, paint);

        float gap = (float)(height * 24) / 240.0f;
        float miLeft = hrRight + gap;
        RectF miRect = new RectF(miLeft, margin, miLeft + doubleMargin + hR.width(), boxBottom);
        c2.drawRoundRect(miRect, baseRadius, baseRadius, paint);

        // The seconds box starts one gap after the minute box, whose width is 2 × margin + the hR
        // width.
        float seLeft = gap + doubleMargin + hR.width() + miLeft;
        RectF seRect = new RectF(seLeft, margin, seLeft + doubleMargin + mR.width(), boxBottom);
        c2.drawRoundRect(seRect, baseRadius, baseRadius, paint);
        paint.clearShadowLayer();

        paint.setColor(w.getColorAt(0));
        float halfText = textSize / 2.0f;
        c2.drawText(hours,   FontLoader.centerX(hrRect, 2.0f, hrRect.left), NumberFormatter.centerY(hrRect, 2.0f, hrRect.top) + halfText, paint);
        c2.drawText(minutes, FontLoader.centerX(miRect, 2.0f, miRect.left), MiscUtils.centerYPlus(miRect, 2.0f, miRect.top, halfText), paint);
        c2.drawText(seconds, FontLoader.centerX(seRect, 2.0f, seRect.left), MiscUtils.centerYPlus(seRect, 2.0f, seRect.top, halfText), paint);

        String dayStr = WeekdayNames.labelFor(remaining[0], context);
        WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.prepareFont(w, 1, paint, 1));
        o_2.g(height * 18, 240.0f, widthF, paint, dayStr);
        float labelOffset = (float)(height * 34) / 240.0f;
        c2.drawText(dayStr, FontLoader.centerX(hrRect, 2.0f, hrRect.left), hrRect.top + hrRect.height() + labelOffset, paint);
        String h2 = context.getString(R.string.hours);
        c2.drawText(h2, FontLoader.centerX(miRect, 2.0f, miRect.left), miRect.top + miRect.height() + labelOffset, paint);
        String m2 = context.getString(R.string.minutes);
        c2.drawText(m2, FontLoader.centerX(seRect, 2.0f, seRect.left), seRect.top + seRect.height() + labelOffset, paint);

        // Darker shade of the main color for the stems and the frame
        int mainColor   = w.getColorAt(0);
        int strokeColor = Color.rgb(
            Math.max(0, Color.red(mainColor)   - 40),
            Math.max(0, Color.green(mainColor) - 40),
            Math.max(0, Color.blue(mainColor)  - 40));

        float tickW2 = (float)(height * 3) / 240.0f;
        float cy2 = NumberFormatter.centerY(hrRect, 2.0f, hrRect.top);

        // Tick caps at both ends of each box (cy ± vbh/2), joined by a darker line
        paint.setStrokeWidth((1.6f * heightF) / 240.0f);
        paint.setColor(w.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);
        float vbh2 = (float)(height * 15) / 240.0f;
        c2.drawRect(hrRect.left,  cy2 - vbh2/2f, hrRect.left  + tickW2, cy2 + vbh2/2f, paint);
        c2.drawRect(hrRect.right, cy2 - vbh2/2f, hrRect.right - tickW2, cy2 + vbh2/2f, paint);

        paint.setColor(strokeColor); paint.setStyle(Paint.Style.STROKE);
        c2.drawLine(hrRect.left,  cy2, hrRect.right, cy2, paint);

        paint.setColor(w.getColorAt(0)); paint.setStyle(Paint.Style.FILL);
        c2.drawRect(miRect.left,  cy2 - vbh2/2f, miRect.left  + tickW2, cy2 + vbh2/2f, paint);
        c2.drawRect(miRect.right, cy2 - vbh2/2f, miRect.right - tickW2, cy2 + vbh2/2f, paint);

        paint.setColor(strokeColor); paint.setStyle(Paint.Style.STROKE);
        c2.drawLine(miRect.left, cy2, miRect.right, cy2, paint);

        paint.setColor(w.getColorAt(0)); paint.setStyle(Paint.Style.FILL);
        c2.drawRect(seRect.left,  cy2 - vbh2/2f, seRect.left  + tickW2, cy2 + vbh2/2f, paint);
        c2.drawRect(seRect.right, cy2 - vbh2/2f, seRect.right - tickW2, cy2 + vbh2/2f, paint);

        paint.setColor(strokeColor); paint.setStyle(Paint.Style.STROKE);
        c2.drawLine(seRect.left, cy2, seRect.right, cy2, paint);

        // Lighter shade of the main color for the gradient border
        int borderColor = Color.rgb(
            Math.min(255, Color.red(mainColor)   + 40),
            Math.min(255, Color.green(mainColor) + 40),
            Math.min(255, Color.blue(mainColor)  + 40));

        // Filled frame drawn behind the boxes (DST_OVER), slightly larger than them
        float frameInset = 6.5f * heightF / 240.0f;
        float frameRadius = (float)(height * 10) / 240.0f;
        // Same DST_OVER ordering as the compact layout: the frame must be drawn after the boxes
        // and text, and the mode is cleared before the border.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.FILL);
        c2.drawRoundRect(hrRect.left - frameInset, hrRect.top - frameInset, seRect.right + frameInset, hrRect.bottom + frameInset,
            frameRadius, frameRadius, paint);
        paint.setXfermode(null);

        // Gradient stroke border
        paint.setShader(new LinearGradient(
            0.0f, heightF, widthF, 0.0f,
            new int[]{w.getColorAt(0), borderColor}, null,
            Shader.TileMode.REPEAT));
        paint.setStyle(Paint.Style.STROKE);
        float outerInset = (heightF * 0.5f) / 240.0f + frameInset;
        c2.drawRoundRect(
            hrRect.left - outerInset,
            hrRect.top  - outerInset,
            seRect.right + outerInset,
            hrRect.bottom + outerInset,
            frameRadius, frameRadius, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);

        Bitmap iconBmp = IconDrawer.trim(tempBitmap);
        paint.setFlags(2);
        // The cap here uses 40/512 of orig rather than 20/240: orig = 512 gives a cap of 472 px.
        int iconPx = orig - (orig * 40 / 512);
        float iw = Math.min(iconBmp.getWidth(), iconPx);
        float ih = (float)(iconBmp.getHeight() * iw) / iconBmp.getWidth();
        canvas.drawBitmap(iconBmp, (Rect) null, new RectF((widthF - iw)/2.0f, (heightF - ih)/2.0f, (widthF + iw)/2.0f, (heightF + ih)/2.0f), paint);

        tempBitmap.recycle();
        iconBmp.recycle();
        WeatherBorderDrawer.drawBorder(context, width, height, canvas, w);
        return widgetBitmap;
    }

}
