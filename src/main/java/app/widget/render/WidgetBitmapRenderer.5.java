package app.widget.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.fragment.app.o_2;
import androidx.work.z_2;

import util.SizeUtil;

import text.WeekdayNames;

import com.applovin.impl.i9_2;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import app.draw.IconDrawer;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;

/**
 * Renders widget bitmaps. Sizes are proportions of a 240 reference unit.
 */
public final class WidgetBitmapRenderer {

    // Square layout: two labelled boxes are drawn offscreen, trimmed, then scaled into the widget.
    public static Bitmap renderSquareWidget(Context context, ItemRemiWidget rem) {
        int size = SizeUtil.scaledSize(context, 7, 10, 1000);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(size, size, config);
        Canvas canvas = z_2.c(result, context, size, size, rem);
        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, rem.getFontAt(0));

        // All three scale on the 240 reference. At size 480 they give a shadow of 14, corners of
        // 22 and digits of 72.
        float shadowRadius = 7.0f * size / 240.0f;
        float cornerRadius = 11.0f * size / 240.0f;
        float digitSize = (size * 36) / 240.0f;

        int parts[] = remainingParts(rem.getTime());

        String firstText = WidgetUtils.formatTwoDigits(parts[0]);
        String secondText = WidgetUtils.formatTwoDigits(parts[1]);
        // The work bitmap is twice as wide as it is tall, and anything drawn past its edges is
        // lost before trimming.
        Bitmap work = Bitmap.createBitmap(size * 2, size, config);
        Canvas workCanvas = new Canvas(work);
        Rect firstBounds = i9_2.f((float) size, digitSize, paint, "20");
        Rect secondBounds = OverlayDrawer.textBounds(firstText, paint, firstText, 0, firstBounds);
        // getTextBounds overwrites secondBounds in place with secondText's bounds under the
        // current paint.
        paint.getTextBounds(secondText, 0, secondText.length(), secondBounds);
        int shadowColor = Color.parseColor("#42000000");
        // The shadow applies only to the two box fills and is cleared before any text is drawn.
        paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        int firstColor = Color.parseColor("#0835FF");
        paint.setColor(firstColor);
        // Padding is the total for both sides of the digits: 40 at size 480, 20 on each side.
        float padding = 10.0f * size / 240.0f * 2.0f;
        float firstRight = shadowRadius + padding + ((float) firstBounds.width());
        float boxBottom = shadowRadius + ((size * 80) / 240.0f);
        // Offsetting the box by shadowRadius keeps its left and top shadow inside the work bitmap.
        RectF firstBox = new RectF(shadowRadius, shadowRadius, firstRight, boxBottom);
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        int secondColor = Color.parseColor("#FF1ECA");
        paint.setColor(secondColor);

        float secondLeft = firstRight + ((size * 28) / 240.0f);
        float secondRight = secondLeft + padding + ((float) secondBounds.width());
        RectF secondBox = new RectF(secondLeft, shadowRadius, secondRight, boxBottom);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);

        paint.clearShadowLayer();
        int textColor = rem.getColorAt(0);
        paint.setColor(textColor);
        float firstCenterX = float2.centerX(firstBox, 2.0f, firstBox.left);
        float firstBaseline = NumberFormatter.centerY(firstBox, 2.0f, firstBox.top) + (digitSize / 2.0f);
        workCanvas.drawText(firstText, firstCenterX, firstBaseline, paint);
        workCanvas.drawText(secondText, float2.centerX(secondBox, 2.0f, secondBox.left), PathDrawer.centerYPlus(secondBox, 2.0f, secondBox.top, digitSize / 2.0f), paint);

        int labelColor = rem.getColorAt(1);
        paint.setColor(labelColor);

        String dayLabel = WeekdayNames.label(parts[0], context);
        // Labels switch to the second font and colour, so the digits must be drawn before this
        // point.
        WidgetUtils.setFontFromAsset(context, paint, rem.getFontAt(1));
        o_2.g((float) (size * 13), 240.0f, (float) size, paint, dayLabel);
        // height plus top is the box bottom. The label baseline sits 22/240 of size below it, 44
        // px at size 480.
        workCanvas.drawText(dayLabel, float2.centerX(firstBox, 2.0f, firstBox.left), firstBox.height() + firstBox.top + ((size * 22) / 240.0f), paint);

        String hoursLabel = context.getString(R.string.hours);
        workCanvas.drawText(hoursLabel, float2.centerX(secondBox, 2.0f, secondBox.left), secondBox.height() + secondBox.top + ((size * 22) / 240.0f), paint);

        // Two small rings between the boxes
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 1/240 of size, 2 px at size 480.
        paint.setStrokeWidth(size / 240.0f);
        // The 14/240 offset is half of the 28/240 gap, which puts the rings midway between the
        // boxes. Change both together.
        workCanvas.drawCircle(((float) firstBox.width()) + firstBox.left + (((float) (size * 14)) / 240.0f),
                NumberFormatter.centerY(firstBox, 2.0f, firstBox.top) - (((float) (size * 9)) / 240.0f),
                ((float) (size * 5)) / 240.0f, paint);
        workCanvas.drawCircle(((float) firstBox.width()) + firstBox.left + (((float) (size * 14)) / 240.0f),
                PathDrawer.centerYPlus(firstBox, 2.0f, firstBox.top, (((float) (size * 9)) / 240.0f)),
                ((float) (size * 5)) / 240.0f, paint);
        paint.setStyle(Paint.Style.FILL);

        Bitmap trimmed = IconDrawer.trim(work);
        // setFlags replaces every flag, so this drops anti-aliasing (1) and keeps only bitmap
        // filtering (2) for the scaled draw below.
        paint.setFlags(2);
        float targetWidth = (size * 190) / 240.0f;
        // The height keeps the trimmed strip's aspect ratio. At size 480 the width is 380, so a
        // 400 by 200 strip lands in (50, 145, 430, 335).
        float targetHeight = (trimmed.getHeight() * targetWidth) / trimmed.getWidth();
        canvas.drawBitmap(trimmed, (Rect) null, new RectF((size - targetWidth) / 2.0f, (size - targetHeight) / 2.0f, (targetWidth + size) / 2.0f, (size + targetHeight) / 2.0f), paint);
        // Both offscreen bitmaps are recycled only after the last draw from them. result is
        // returned, so it stays live.
        work.recycle();
        trimmed.recycle();

        // The border goes last so it sits over the content.
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, rem);

        return result;
    }

    // Wide layout: same two boxes, drawn centered at their natural size.
    public static Bitmap renderWideWidget(Context context, ItemRemiWidget rem) {
        int size = SizeUtil.scaledSize(context, 7, 10, 1000);
        int style = rem.getStyle();
        // In this layout the proportions below derive from height rather than size.
        int height = scaleForLayout(size, style);

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(size, height, config);
        Canvas canvas = z_2.c(result, context, size, height, rem);
        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, rem.getFontAt(0));

        float shadowRadius = 7.0f * height / 240.0f;
        float cornerRadius = 11.0f * height / 240.0f;
        float digitSize = (height * 36) / 240.0f;

        int parts[] = remainingParts(rem.getTime());

        String firstText = WidgetUtils.formatTwoDigits(parts[0]);
        String secondText = WidgetUtils.formatTwoDigits(parts[1]);
        // Here the work bitmap is sized from height, twice as wide as it is tall.
        Bitmap work = Bitmap.createBitmap(height * 2, height, config);
        Canvas workCanvas = new Canvas(work);
        Rect firstBounds = i9_2.f((float) size, digitSize, paint, "20");
        Rect secondBounds = OverlayDrawer.textBounds(firstText, paint, firstText, 0, firstBounds);
        paint.getTextBounds(secondText, 0, secondText.length(), secondBounds);
        int shadowColor = Color.parseColor("#42000000");
        paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        int firstColor = Color.parseColor("#0835FF");
        paint.setColor(firstColor);
        float padding = 13.0f * height / 240.0f * 2.0f;
        float firstRight = shadowRadius + padding + ((float) firstBounds.width());
        float boxBottom = shadowRadius + ((height * 80) / 240.0f);
        RectF firstBox = new RectF(shadowRadius, shadowRadius, firstRight, boxBottom);
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        int secondColor = Color.parseColor("#FF1ECA");
        paint.setColor(secondColor);

        // The gap also sets the distance from each box bottom to its label baseline, so changing
        // it moves the labels too.
        float gap = (height * 28) / 240.0f;
        float secondLeft = firstRight + gap;
        float secondRight = secondLeft + padding + ((float) secondBounds.width());
        RectF secondBox = new RectF(secondLeft, shadowRadius, secondRight, boxBottom);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);

        paint.clearShadowLayer();
        int textColor = rem.getColorAt(0);
        paint.setColor(textColor);
        float firstCenterX = float2.centerX(firstBox, 2.0f, firstBox.left);
        float firstBaseline = NumberFormatter.centerY(firstBox, 2.0f, firstBox.top) + (digitSize / 2.0f);
        workCanvas.drawText(firstText, firstCenterX, firstBaseline, paint);
        workCanvas.drawText(secondText, float2.centerX(secondBox, 2.0f, secondBox.left), PathDrawer.centerYPlus(secondBox, 2.0f, secondBox.top, digitSize / 2.0f), paint);

        int labelColor = rem.getColorAt(1);
        paint.setColor(labelColor);

        String dayLabel = WeekdayNames.label(parts[0], context);
        WidgetUtils.setFontFromAsset(context, paint, rem.getFontAt(1));
        o_2.g((float) (height * 15), 240.0f, (float) size, paint, dayLabel);
        workCanvas.drawText(dayLabel, float2.centerX(firstBox, 2.0f, firstBox.left), firstBox.height() + firstBox.top + gap, paint);

        String hoursLabel = context.getString(R.string.hours);
        workCanvas.drawText(hoursLabel, float2.centerX(secondBox, 2.0f, secondBox.left), secondBox.height() + secondBox.top + gap, paint);

        // Two small rings between the boxes
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(height / 240.0f);
        // As in the square layout, 14 is half of the 28 gap, so the rings stay midway between the
        // boxes.
        workCanvas.drawCircle(((float) firstBox.width()) + firstBox.left + (((float) (height * 14)) / 240.0f),
                NumberFormatter.centerY(firstBox, 2.0f, firstBox.top) - (((float) (height * 9)) / 240.0f),
                ((float) (height * 5)) / 240.0f, paint);
        workCanvas.drawCircle(((float) firstBox.width()) + firstBox.left + (((float) (height * 14)) / 240.0f),
                PathDrawer.centerYPlus(firstBox, 2.0f, firstBox.top, (((float) (height * 9)) / 240.0f)),
                ((float) (height * 5)) / 240.0f, paint);
        paint.setStyle(Paint.Style.FILL);

        Bitmap trimmed = IconDrawer.trim(work);
        paint.setFlags(2);
        // The strip is drawn unscaled and centred. One wider than the widget gets a negative left
        // and is clipped equally on both sides.
        canvas.drawBitmap(trimmed, ((float) size - trimmed.getWidth()) / 2.0f, ((float) height - trimmed.getHeight()) / 2.0f, paint);
        work.recycle();
        trimmed.recycle();

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, rem);

        return result;
    }

    // Three glowing outlined boxes with value, label and a dotted bar each, placed near the bottom.
    public static Bitmap renderTripleWidget(Context context, ItemRemiWidget rem) {
        int size = SizeUtil.scaledSize(context, 7, 10, 1000);
        int style = rem.getStyle();
        int height = scaleForLayout(size, style);

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(size, height, config);
        Canvas canvas = z_2.c(result, context, size, height, rem);
        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        WidgetUtils.setFontFromAsset(context, paint, rem.getFontAt(0));

        float shadowRadius = height * 7.0f / 240.0f;
        float cornerRadius = 11.0f * height / 240.0f;
        float boxPadding = 8.0f * height / 240.0f;
        float digitSize = (height * 42) / 240.0f;

        int parts[] = remainingParts(rem.getTime());

        String firstText = WidgetUtils.formatTwoDigits(parts[0]);
        String secondText = WidgetUtils.formatTwoDigits(parts[1]);
        String thirdText = WidgetUtils.formatTwoDigits(parts[2]);
        Bitmap work = Bitmap.createBitmap(size * 2, height, config);
        Canvas workCanvas = new Canvas(work);
        Rect firstBounds = i9_2.f((float) size, digitSize, paint, "20");
        Rect secondBounds = OverlayDrawer.textBounds(firstText, paint, firstText, 0, firstBounds);
        Rect thirdBounds = OverlayDrawer.textBounds(secondText, paint, secondText, 0, secondBounds);
        paint.getTextBounds(thirdText, 0, thirdText.length(), thirdBounds);
        // The fill sits inside the glowing outline by shadowRadius on every side. At height 240,
        // shadowRadius is 7, the fill runs from 14 to 104, and the outline runs from 7 to 111.
        float inset = shadowRadius + shadowRadius;
        float padding = boxPadding * 2.0f;
        float firstRight = inset + padding + ((float) firstBounds.width());
        // The stroke width is set now but only used by the later STROKE passes and the dot lines.
        paint.setStrokeWidth(1.2f * height / 240.0f);
        paint.setColor(rem.getColorAt(0));
        // setAlpha must follow setColor, because setColor replaces the alpha. 48 of 255 leaves the
        // fill at about 19 percent opacity.
        paint.setAlpha(48);
        float boxHeight = (height * 90) / 240.0f;
        float innerBottom = inset + boxHeight;
        RectF firstBox = new RectF(inset, inset, firstRight, innerBottom);
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        float outerRight = firstRight + shadowRadius;
        float doubleShadow = shadowRadius * 2.0f;
        float outerBottom = shadowRadius + doubleShadow + boxHeight;
        // From here firstBox is the outer outline, so the digits, labels and dots below are placed
        // against it rather than the inner fill.
        firstBox.set(shadowRadius, shadowRadius, outerRight, outerBottom);
        // The glow is 0.7 of shadowRadius, 4.9 at height 240.
        float glowRadius = (shadowRadius * 7.0f) / 10.0f;
        paint.setShadowLayer(glowRadius, 0.0f, 0.0f, Color.parseColor("#4481FF"));
        paint.setColor(Color.parseColor("#4481FF"));
        paint.setStyle(Paint.Style.STROKE);
        // Repeated strokes strengthen the glow
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);
        // -1 is opaque white. This last pass draws a crisp white line over the glow, with no
        // shadow.
        paint.setColor(-1);
        paint.clearShadowLayer();
        workCanvas.drawRoundRect(firstBox, cornerRadius, cornerRadius, paint);

        float gap = (height * 34) / 240.0f;
        // secondLeft is the outline's left edge, and the fill starts shadowRadius further in.
        float secondLeft = outerRight + gap;
        float secondInnerLeft = secondLeft + shadowRadius;
        RectF secondBox = new RectF(secondInnerLeft, inset, secondInnerLeft + padding + ((float) secondBounds.width()), innerBottom);
        paint.setColor(rem.getColorAt(0));
        paint.setAlpha(48);
        paint.setStyle(Paint.Style.FILL);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);
        // The outline is 2 * shadowRadius wider than its fill, so its right edge ends shadowRadius
        // past the fill's.
        float outerPadding = doubleShadow + padding;
        float secondRight = outerPadding + ((float) secondBounds.width()) + secondLeft;
        secondBox.set(secondLeft, shadowRadius, secondRight, outerBottom);
        paint.setShadowLayer(glowRadius, 0.0f, 0.0f, Color.parseColor("#FF225D"));
        paint.setColor(Color.parseColor("#FF225D"));
        paint.setStyle(Paint.Style.STROKE);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);
        paint.setColor(-1);
        paint.clearShadowLayer();
        workCanvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, paint);

        // Boxes are spaced from outline edge to outline edge, so the gap does not include the
        // glow.
        float thirdLeft = secondRight + gap;
        float thirdInnerLeft = thirdLeft + shadowRadius;
        RectF thirdBox = new RectF(thirdInnerLeft, inset, thirdInnerLeft + padding + ((float) thirdBounds.width()), innerBottom);
        paint.setColor(rem.getColorAt(0));
        paint.setAlpha(48);
        paint.setStyle(Paint.Style.FILL);
        workCanvas.drawRoundRect(thirdBox, cornerRadius, cornerRadius, paint);
        thirdBox.set(thirdLeft, shadowRadius, outerPadding + ((float) thirdBounds.width()) + thirdLeft, outerBottom);
        paint.setShadowLayer(glowRadius, 0.0f, 0.0f, Color.parseColor("#EF7F11"));
        paint.setColor(Color.parseColor("#EF7F11"));
        paint.setStyle(Paint.Style.STROKE);
        workCanvas.drawRoundRect(thirdBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(thirdBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(thirdBox, cornerRadius, cornerRadius, paint);
        workCanvas.drawRoundRect(thirdBox, cornerRadius, cornerRadius, paint);
        paint.setColor(-1);
        paint.clearShadowLayer();
        workCanvas.drawRoundRect(thirdBox, cornerRadius, cornerRadius, paint);

        // The style is still STROKE from the last outline, and the text must be drawn filled.
        paint.setStyle(Paint.Style.FILL);
        paint.clearShadowLayer();
        int textColor = rem.getColorAt(0);
        // setColor here also discards the alpha of 48 set for the fills, so the digits draw at the
        // colour's own opacity.
        paint.setColor(textColor);
        float firstCenterX = float2.centerX(firstBox, 2.0f, firstBox.left);
        float firstBaseline = NumberFormatter.centerY(firstBox, 2.0f, firstBox.top) + (digitSize / 2.0f);
        workCanvas.drawText(firstText, firstCenterX, firstBaseline, paint);
        workCanvas.drawText(secondText, float2.centerX(secondBox, 2.0f, secondBox.left), PathDrawer.centerYPlus(secondBox, 2.0f, secondBox.top, digitSize / 2.0f), paint);
        workCanvas.drawText(thirdText, float2.centerX(thirdBox, 2.0f, thirdBox.left), PathDrawer.centerYPlus(thirdBox, 2.0f, thirdBox.top, digitSize / 2.0f), paint);

        String dayLabel = WeekdayNames.label(parts[0], context);
        WidgetUtils.setFontFromAsset(context, paint, rem.getFontAt(1));
        o_2.g((float) (height * 18), 240.0f, (float) size, paint, dayLabel);
        workCanvas.drawText(dayLabel, float2.centerX(firstBox, 2.0f, firstBox.left), firstBox.height() + firstBox.top + ((height * 28) / 240.0f), paint);

        String hoursLabel = context.getString(R.string.hours);
        workCanvas.drawText(hoursLabel, float2.centerX(secondBox, 2.0f, secondBox.left), secondBox.height() + secondBox.top + ((height * 28) / 240.0f), paint);

        String minutesLabel = context.getString(R.string.minutes);
        workCanvas.drawText(minutesLabel, float2.centerX(thirdBox, 2.0f, thirdBox.left), thirdBox.height() + thirdBox.top + ((height * 28) / 240.0f), paint);

        // A line with end dots across the middle of each box
        float dotInset = (size * 8) / 512.0f;
        float dotRadius = (size * 3.5f) / 512.0f;
        paint.setColor(Color.parseColor("#7B9EFF"));
        paint.setStyle(Paint.Style.FILL);
        workCanvas.drawCircle(firstBox.left + dotInset, NumberFormatter.centerY(firstBox, 2.0f, firstBox.top), dotRadius, paint);
        workCanvas.drawCircle(((float) firstBox.width()) + firstBox.left - dotInset, NumberFormatter.centerY(firstBox, 2.0f, firstBox.top), dotRadius, paint);
        // The line uses the 1.2/240 stroke width set before the outlines.
        paint.setStyle(Paint.Style.STROKE);
        workCanvas.drawLine(firstBox.left + dotInset, NumberFormatter.centerY(firstBox, 2.0f, firstBox.top),
                (((float) firstBox.width()) + firstBox.left) - dotInset, NumberFormatter.centerY(firstBox, 2.0f, firstBox.top), paint);
        paint.setColor(Color.parseColor("#FF4F94"));
        paint.setStyle(Paint.Style.FILL);
        workCanvas.drawCircle(secondBox.left + dotInset, NumberFormatter.centerY(secondBox, 2.0f, secondBox.top), dotRadius, paint);
        workCanvas.drawCircle(((float) secondBox.width()) + secondBox.left - dotInset, NumberFormatter.centerY(secondBox, 2.0f, secondBox.top), dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        workCanvas.drawLine(secondBox.left + dotInset, NumberFormatter.centerY(secondBox, 2.0f, secondBox.top),
                (((float) secondBox.width()) + secondBox.left) - dotInset, NumberFormatter.centerY(secondBox, 2.0f, secondBox.top), paint);
        paint.setColor(Color.parseColor("#FF9F6F"));
        paint.setStyle(Paint.Style.FILL);
        workCanvas.drawCircle(thirdBox.left + dotInset, NumberFormatter.centerY(thirdBox, 2.0f, thirdBox.top), dotRadius, paint);
        workCanvas.drawCircle(((float) thirdBox.width()) + thirdBox.left - dotInset, NumberFormatter.centerY(thirdBox, 2.0f, thirdBox.top), dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        workCanvas.drawLine(thirdBox.left + dotInset, NumberFormatter.centerY(thirdBox, 2.0f, thirdBox.top),
                (((float) thirdBox.width()) + thirdBox.left) - dotInset, NumberFormatter.centerY(thirdBox, 2.0f, thirdBox.top), paint);

        Bitmap trimmed = IconDrawer.trim(work);
        paint.setFlags(2);
        // Integer division: (size * 40) / 512 truncates, so at size 1000 the cap is 1000 - 78 =
        // 922. Taking the minimum means the strip is only ever scaled down, never enlarged past
        // its trimmed width.
        float targetWidth = Math.min(trimmed.getWidth(), size - ((size * 40) / 512));
        float targetHeight = (trimmed.getHeight() * targetWidth) / ((float) trimmed.getWidth());
        // The strip is bottom-anchored 24/240 of height above the edge and grows upward. At height
        // 240 its bottom is at 216.
        float bottom = ((float) height) - ((height * 24) / 240.0f);
        canvas.drawBitmap(trimmed, (Rect) null,
                new RectF((((float) size) - targetWidth) / 2.0f, bottom - targetHeight, (targetWidth + ((float) size)) / 2.0f, bottom), paint);
        work.recycle();
        trimmed.recycle();

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, rem);

        return result;
    }
}
