package app.widget.render;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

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
import app.draw.WrappedText;

import geometry.CenterAlign;

/**
 * Renders a widget as a bitmap chosen by its style number. Layout positions are fractions of a
 * design grid (240 units per side, and 512 across the width of the wide styles), so every style
 * scales with the size it is given. For example, at a 480 px side, 37/240 becomes 74 px.
 */
public final class WidgetBitmapRenderer {

    /**
     * Returns a new bitmap for the widget's style. Styles 0 to 38 each have their own layout, and
     * any other value falls back to the style 0 square clock. Every inline branch draws its border
     * last, so the border sits above all text and shapes.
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
                // The inline branches all use this same size call, so they render at one common
                // resolution.
                int baseSize = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(baseSize, baseSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = z_2.c(bitmap, context, baseSize, baseSize, widget);
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                Paint paint = new Paint(1);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(widget.getColorAt(0));
                WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));
                float width = (float) baseSize;
                // In the remaining-time array, index 0 is shown with the day label, index 1 with
                // hours and index 2 with minutes. This layout shows only index 0.
                int[] remainingParts = remainingParts(widget.getTime());
                // The large number spans the width inset by 37/240 on each side. Its top is at
                // 42/240.
                WeatherBorderDrawer.drawCenteredText(canvas, paint, WidgetHelper.appendAndBuild(new StringBuilder(), remainingParts[0], ""), (width * 37.0f) / 240.0f, (width * 42.0f) / 240.0f, width - ((width * 37.0f) / 240.0f), com.applovin.impl.sdk.ad.f_2.c(width, 132.0f, 240.0f, width));
                WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(1));
                // The label is picked from the same count, so it agrees with the number drawn
                // above it.
                WeatherBorderDrawer.drawCenteredText(canvas, paint, WeekdayNames.labelForCount(remainingParts[0], context), 0.0f, (width * 117.0f) / 240.0f, width, com.applovin.impl.sdk.ad.f_2.c(width, 106.0f, 240.0f, width));
                // The note is drawn only when it is present and non-empty; otherwise its area
                // stays blank.
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    WeatherBorderDrawer.drawCenteredText(canvas, paint, widget.getNote(), (width * 35.0f) / 240.0f, (width * 159.0f) / 240.0f, width - ((width * 35.0f) / 240.0f), com.applovin.impl.sdk.ad.f_2.c(width, 52.0f, 240.0f, width));
                }
                // The divider colour is the primary colour with each channel lowered by 50 and
                // floored at 0. For example, (200, 30, 120) becomes (150, 0, 70). Color.rgb makes
                // it fully opaque whatever alpha the primary colour had.
                paint.setColor(Color.rgb(Math.max(0, Color.red(widget.getColorAt(0)) - 50), Math.max(0, Color.green(widget.getColorAt(0)) - 50), Math.max(0, Color.blue(widget.getColorAt(0)) - 50)));
                // From here the paint strokes outlines, so all text for this style has to be drawn
                // before this point.
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStyle(Paint.Style.STROKE);
                // At a 480 px side the stroke is 4 px.
                paint.setStrokeWidth((width * 2.0f) / 240.0f);
                // The horizontal divider sits at 148/240, between the label and the note, and is
                // inset 41/240 from both sides.
                canvas.drawLine((width * 41.0f) / 240.0f, (width * 148.0f) / 240.0f, width - ((width * 41.0f) / 240.0f), (width * 148.0f) / 240.0f, paint);
                WeatherBorderDrawer.drawBorder(context, baseSize, baseSize, canvas, widget);
                return bitmap;
            }
            case 7: {
                int baseWidth = SizeUtil.computeSize(context, 7, 10, 1000);
                // The height is derived from the width for this style. x positions below use the
                // 512 grid and y positions use the 240 grid.
                int baseHeight = scaleForLayout(baseWidth, widget.getStyle());
                Bitmap bitmap2 = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = z_2.c(bitmap2, context, baseWidth, baseHeight, widget);
                Paint paint2 = new Paint(1);
                paint2.setTextAlign(Paint.Align.CENTER);
                paint2.setColor(widget.getColorAt(0));
                WidgetUtils.setFontFromAsset(context, paint2, widget.getFontAt(0));
                float width2 = (float) baseWidth;
                // The number and label column runs from 80/512 to 250/512 of the width. At 1024 px
                // that is 160 to 500.
                float textLeft = (80.0f * width2) / 512.0f;
                float height2 = (float) baseHeight;
                int[] remainingParts2 = remainingParts(widget.getTime());
                float textRight = com.applovin.impl.sdk.ad.f_2.c(width2, 250.0f, 512.0f, width2);
                WeatherBorderDrawer.drawCenteredText(canvas2, paint2, WidgetHelper.appendAndBuild(new StringBuilder(), remainingParts2[0], ""), textLeft, (68.0f * height2) / 240.0f, textRight, com.applovin.impl.sdk.ad.f_2.c(height2, 99.0f, 240.0f, height2));
                WidgetUtils.setFontFromAsset(context, paint2, widget.getFontAt(1));
                WeatherBorderDrawer.drawCenteredText(canvas2, paint2, WeekdayNames.labelForCount(remainingParts2[0], context), textLeft, (155.0f * height2) / 240.0f, textRight, com.applovin.impl.sdk.ad.f_2.c(height2, 64.0f, 240.0f, height2));
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    // The note is left-aligned so it starts at 284/512, just right of the vertical
                    // divider at 268/512.
                    paint2.setTextAlign(Paint.Align.LEFT);
                    WrappedText wrappedTextD = ImageLoader.createWrappedText(widget.getSafeStepPhoto() * baseWidth, 240.0f, paint2, paint2);
                    // The integer maths multiplies before dividing to keep precision. For example,
                    // at a width of 1000 the note box is 174000/512 = 339 px wide, with the
                    // fraction dropped.
                    wrappedTextD.prepare((baseWidth * 174) / 512, (baseHeight * 123) / 240, widget.getNote());
                    wrappedTextD.draw(canvas2, (int) ((284.0f * width2) / 512.0f), (baseHeight * 66) / 240);
                }
                paint2.setColor(Color.rgb(Math.max(0, Color.red(widget.getColorAt(0)) - 50), Math.max(0, Color.green(widget.getColorAt(0)) - 50), Math.max(0, Color.blue(widget.getColorAt(0)) - 50)));
                paint2.setStrokeCap(Paint.Cap.ROUND);
                paint2.setStrokeJoin(Paint.Join.ROUND);
                paint2.setStyle(Paint.Style.STROKE);
                // In this wide layout the stroke scales with the height, not the width.
                paint2.setStrokeWidth((height2 * 2.0f) / 240.0f);
                // The vertical divider at 268/512 separates the number column from the note. It is
                // inset 41/240 of the height at both ends.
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
                int baseSize31 = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap.Config config31 = Bitmap.Config.ARGB_8888;
                Bitmap bitmap31 = Bitmap.createBitmap(baseSize31, baseSize31, config31);
                Canvas canvas31 = z_2.c(bitmap31, context, baseSize31, baseSize31, widget);
                // The style artwork fills the whole bitmap and is drawn first, so all text lands
                // on top of it.
                Drawable drawable31 = context.getDrawable(R.drawable.im_icon_countdown_style_31);
                drawable31.setBounds(0, 0, baseSize31, baseSize31);
                drawable31.draw(canvas31);
                Paint textPaint31 = new Paint(1);
                textPaint31.setTextAlign(Paint.Align.CENTER);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint31, 1);
                float width31 = (float) baseSize31;
                float borderPadding31 = (40.0f * width31) / 240.0f;
                float textMargin31 = (((float) baseSize31) * 11.0f) / 240.0f;
                float topOffset31 = (((float) baseSize31) * 37.0f) / 240.0f;
                int[] timeParts31 = remainingParts(widget.getTime());
                String hours31 = WidgetUtils.formatTwoDigits(timeParts31[0]);
                String minutes31 = WidgetUtils.formatTwoDigits(timeParts31[1]);
                String seconds31 = WidgetUtils.formatTwoDigits(timeParts31[2]);
                float boxSpacing31 = (((float) baseSize31) * 10.0f) / 240.0f;
                // Numbers and labels are first drawn on a scratch bitmap twice as wide as it is
                // tall, so all three boxes fit. The result is then cropped and scaled into the
                // widget.
                Bitmap numbersBitmap31 = Bitmap.createBitmap(baseSize31 * 2, baseSize31, config31);
                Canvas numbersCanvas31 = new Canvas(numbersBitmap31);
                Rect hourBounds31 = i9_2.f(width31, topOffset31, textPaint31, "20");
                Rect minuteBounds31 = TextMeasure.measureAndCreate(hours31, textPaint31, hours31, 0, hourBounds31);
                Rect secondBounds31 = TextMeasure.measureAndCreate(minutes31, textPaint31, minutes31, 0, minuteBounds31);
                textPaint31.getTextBounds(seconds31, 0, seconds31.length(), secondBounds31);
                float boxHeight31 = borderPadding31 + ((((float) baseSize31) * 66.0f) / 240.0f);
                // Each box is as wide as its text plus textMargin on both sides. All three boxes
                // share the top borderPadding and the bottom boxHeight.
                RectF hourRect31 = new RectF(borderPadding31, borderPadding31, (borderPadding31 + (textMargin31 * 2.0f)) + ((float) hourBounds31.width()), boxHeight31);
                // Each later box starts boxSpacing to the right of the previous box's right edge.
                // A wider value pushes the following boxes right.
                RectF minuteRect31 = new RectF(hourRect31.right + boxSpacing31, borderPadding31, hourRect31.right + boxSpacing31 + (textMargin31 * 2.0f) + ((float) minuteBounds31.width()), boxHeight31);
                RectF secondRect31 = new RectF(minuteRect31.right + boxSpacing31, borderPadding31, minuteRect31.right + boxSpacing31 + (textMargin31 * 2.0f) + ((float) secondBounds31.width()), boxHeight31);
                textPaint31.setColor(widget.getColorAt(0));
                // The number baseline sits topOffset/2 below the vertical centre of its box.
                numbersCanvas31.drawText(hours31, BaseDialog.centerX(hourRect31, 2.0f, hourRect31.left), NumberFormatter.centerY(hourRect31, 2.0f, hourRect31.top) + (topOffset31 / 2.0f), textPaint31);
                numbersCanvas31.drawText(minutes31, BaseDialog.centerX(minuteRect31, 2.0f, minuteRect31.left), PathDrawer.centerYWithOffset(minuteRect31, 2.0f, minuteRect31.top, topOffset31 / 2.0f), textPaint31);
                numbersCanvas31.drawText(seconds31, BaseDialog.centerX(secondRect31, 2.0f, secondRect31.left), PathDrawer.centerYWithOffset(secondRect31, 2.0f, secondRect31.top, topOffset31 / 2.0f), textPaint31);
                Rect colonBounds31 = new Rect();
                textPaint31.getTextBounds(":", 0, 1, colonBounds31);
                // The baseline is half the colon's height below the box centre, so the colon's
                // glyph is centred on the row.
                float colonY31 = NumberFormatter.centerY(hourRect31, 2.0f, hourRect31.top) + (colonBounds31.height() / 2.0f);
                // Each colon sits in the gap between two neighbouring boxes.
                numbersCanvas31.drawText(":", CenterAlign.midpoint(minuteRect31.left, hourRect31.right, 2.0f, hourRect31.right), colonY31, textPaint31);
                numbersCanvas31.drawText(":", CenterAlign.midpoint(secondRect31.left, minuteRect31.right, 2.0f, minuteRect31.right), colonY31, textPaint31);
                float labelMargin31 = (((float) baseSize31) * 3.0f) / 240.0f;
                String day31 = WeekdayNames.shortLabelForCount(timeParts31[0], context);
                String hoursLabel31 = context.getString(R.string.hours);
                String minutesLabel31 = context.getString(R.string.minutes);
                o_2.g((baseSize31 * 14), 240.0f, width31, textPaint31, day31);
                // The labels are drawn labelMargin below the bottom of their boxes, under the
                // matching number.
                numbersCanvas31.drawText(day31, BaseDialog.centerX(hourRect31, 2.0f, hourRect31.left), hourRect31.bottom + labelMargin31, textPaint31);
                numbersCanvas31.drawText(hoursLabel31, BaseDialog.centerX(minuteRect31, 2.0f, minuteRect31.left), minuteRect31.bottom + labelMargin31, textPaint31);
                numbersCanvas31.drawText(minutesLabel31, BaseDialog.centerX(secondRect31, 2.0f, secondRect31.left), secondRect31.bottom + labelMargin31, textPaint31);
                Bitmap croppedBitmap31 = IconDrawer.cropContent(numbersBitmap31);
                // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the scaled strip. setFlags
                // replaces the flags set so far rather than adding to them.
                textPaint31.setFlags(2);
                float scaledWidth31 = (115.0f * width31) / 240.0f;
                // The scaled height keeps the cropped strip's aspect ratio. For example, at 480 px
                // the width is 230, and a 400 x 100 crop becomes 57.5 tall.
                float scaledHeight31 = (scaledWidth31 * ((float) croppedBitmap31.getHeight())) / ((float) croppedBitmap31.getWidth());
                float top31 = (131.0f * width31) / 240.0f;
                // The strip is centred horizontally with its top at 131/240.
                canvas31.drawBitmap(croppedBitmap31, null, new RectF((width31 - scaledWidth31) / 2.0f, top31, (width31 + scaledWidth31) / 2.0f, top31 + scaledHeight31), textPaint31);
                // Both intermediate bitmaps are recycled once drawn; only bitmap31 leaves this
                // method.
                numbersBitmap31.recycle();
                croppedBitmap31.recycle();
                // The note uses the second font and colour, which are set only after the strip has
                // been drawn with the first.
                WidgetUtils.setFontFromAsset(context, textPaint31, widget.getFontAt(1));
                textPaint31.setColor(widget.getColorAt(1));
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    textPaint31.setTextAlign(Paint.Align.CENTER);
                    WrappedText wrappedText31 = ImageLoader.createWrappedText(widget.getSafeStepPhoto() * baseSize31, 240.0f, textPaint31, textPaint31);
                    // The note box is 148/240 wide and 71/240 tall, centred horizontally and
                    // anchored at 53/240.
                    wrappedText31.prepare((baseSize31 * 148) / 240, (baseSize31 * 71) / 240, widget.getNote());
                    wrappedText31.draw(canvas31, baseSize31 / 2, (baseSize31 * 53) / 240);
                }
                WeatherBorderDrawer.drawBorder(context, baseSize31, baseSize31, canvas31, widget);
                return bitmap31;
            }
            case 32: {
                int baseWidth32 = SizeUtil.computeSize(context, 7, 10, 1000);
                // This is a wide layout: the height is derived from the width, and the scratch
                // sizes and spacings below follow the height.
                int baseHeight32 = scaleForLayout(baseWidth32, widget.getStyle());
                Bitmap.Config config32 = Bitmap.Config.ARGB_8888;
                Bitmap bitmap32 = Bitmap.createBitmap(baseWidth32, baseHeight32, config32);
                Canvas canvas32 = z_2.c(bitmap32, context, baseWidth32, baseHeight32, widget);
                Paint textPaint32 = new Paint(1);
                textPaint32.setTextAlign(Paint.Align.CENTER);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint32, 1);
                float width32 = (float) baseWidth32;
                float height32 = (float) baseHeight32;
                float borderPadding32 = (40.0f * height32) / 240.0f;
                float topOffset32 = (((float) baseHeight32) * 36.0f) / 240.0f;
                int[] timeParts32 = remainingParts(widget.getTime());
                String hours32 = WidgetUtils.formatTwoDigits(timeParts32[0]);
                String minutes32 = WidgetUtils.formatTwoDigits(timeParts32[1]);
                String seconds32 = WidgetUtils.formatTwoDigits(timeParts32[2]);
                float boxSpacing32 = (((float) baseHeight32) * 10.0f) / 240.0f;
                // The scratch bitmap is twice the height wide because every spacing here scales
                // with the height.
                Bitmap numbersBitmap32 = Bitmap.createBitmap(baseHeight32 * 2, baseHeight32, config32);
                Canvas numbersCanvas32 = new Canvas(numbersBitmap32);
                Rect hourBounds32 = i9_2.f(height32, topOffset32, textPaint32, "20");
                Rect minuteBounds32 = TextMeasure.measureAndCreate(hours32, textPaint32, hours32, 0, hourBounds32);
                Rect secondBounds32 = TextMeasure.measureAndCreate(minutes32, textPaint32, minutes32, 0, minuteBounds32);
                textPaint32.getTextBounds(seconds32, 0, seconds32.length(), secondBounds32);
                float boxHeight32 = borderPadding32 + ((66.0f * height32) / 240.0f);
                float textMargin32 = (((float) baseHeight32) * 11.0f) / 240.0f;
                RectF hourRect32 = new RectF(borderPadding32, borderPadding32, borderPadding32 + (textMargin32 * 2.0f) + ((float) hourBounds32.width()), boxHeight32);
                RectF minuteRect32 = new RectF(hourRect32.right + boxSpacing32, borderPadding32, hourRect32.right + boxSpacing32 + (textMargin32 * 2.0f) + ((float) minuteBounds32.width()), boxHeight32);
                RectF secondRect32 = new RectF(minuteRect32.right + boxSpacing32, borderPadding32, minuteRect32.right + boxSpacing32 + (textMargin32 * 2.0f) + ((float) secondBounds32.width()), boxHeight32);
                textPaint32.setColor(widget.getColorAt(0));
                numbersCanvas32.drawText(hours32, BaseDialog.centerX(hourRect32, 2.0f, hourRect32.left), NumberFormatter.centerY(hourRect32, 2.0f, hourRect32.top) + (topOffset32 / 2.0f), textPaint32);
                numbersCanvas32.drawText(minutes32, BaseDialog.centerX(minuteRect32, 2.0f, minuteRect32.left), PathDrawer.centerYWithOffset(minuteRect32, 2.0f, minuteRect32.top, topOffset32 / 2.0f), textPaint32);
                numbersCanvas32.drawText(seconds32, BaseDialog.centerX(secondRect32, 2.0f, secondRect32.left), PathDrawer.centerYWithOffset(secondRect32, 2.0f, secondRect32.top, topOffset32 / 2.0f), textPaint32);
                Rect colonBounds32 = new Rect();
                textPaint32.getTextBounds(":", 0, 1, colonBounds32);
                float colonY32 = NumberFormatter.centerY(hourRect32, 2.0f, hourRect32.top) + (colonBounds32.height() / 2.0f);
                numbersCanvas32.drawText(":", CenterAlign.midpoint(minuteRect32.left, hourRect32.right, 2.0f, hourRect32.right), colonY32, textPaint32);
                numbersCanvas32.drawText(":", CenterAlign.midpoint(secondRect32.left, minuteRect32.right, 2.0f, minuteRect32.right), colonY32, textPaint32);
                float labelMargin32 = (((float) baseHeight32) * 6.0f) / 240.0f;
                String weekDay32 = WeekdayNames.shortLabelForCount(timeParts32[0], context);
                String hoursText32 = context.getString(R.string.hours);
                String minutesText32 = context.getString(R.string.minutes);
                o_2.g((baseHeight32 * 15), 240.0f, height32, textPaint32, weekDay32);
                numbersCanvas32.drawText(weekDay32, BaseDialog.centerX(hourRect32, 2.0f, hourRect32.left), hourRect32.bottom + labelMargin32, textPaint32);
                numbersCanvas32.drawText(hoursText32, BaseDialog.centerX(minuteRect32, 2.0f, minuteRect32.left), minuteRect32.bottom + labelMargin32, textPaint32);
                numbersCanvas32.drawText(minutesText32, BaseDialog.centerX(secondRect32, 2.0f, secondRect32.left), secondRect32.bottom + labelMargin32, textPaint32);
                textPaint32.setStyle(Paint.Style.FILL);
                Bitmap croppedBitmap32 = IconDrawer.cropContent(numbersBitmap32);
                textPaint32.setFlags(2);
                // The strip's bottom edge sits 22/240 of the height above the bitmap's bottom.
                float bottom32 = height32 - ((((float) baseHeight32) * 22.0f) / 240.0f);
                // Unlike the square styles, the strip is drawn at its cropped pixel size without
                // scaling, centred horizontally.
                canvas32.drawBitmap(croppedBitmap32, null, new RectF((width32 - ((float) croppedBitmap32.getWidth())) / 2.0f, bottom32 - ((float) croppedBitmap32.getHeight()), (((float) croppedBitmap32.getWidth()) + width32) / 2.0f, bottom32), textPaint32);
                numbersBitmap32.recycle();
                croppedBitmap32.recycle();
                WeatherBorderDrawer.drawBorder(context, baseWidth32, baseHeight32, canvas32, widget);
                return bitmap32;
            }
            case 33: {
                int baseSize33 = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap.Config config33 = Bitmap.Config.ARGB_8888;
                Bitmap bitmap33 = Bitmap.createBitmap(baseSize33, baseSize33, config33);
                Canvas canvas33 = z_2.c(bitmap33, context, baseSize33, baseSize33, widget);
                Drawable drawable33 = context.getDrawable(R.drawable.im_icon_countdown_style_33);
                drawable33.setBounds(0, 0, baseSize33, baseSize33);
                drawable33.draw(canvas33);
                Paint textPaint33 = new Paint(1);
                textPaint33.setTextAlign(Paint.Align.CENTER);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint33, 1);
                float width33 = (float) baseSize33;
                float borderPadding33 = (40.0f * width33) / 240.0f;
                // This value sets the measurement for the sample "20" and also the number baseline
                // offset, which is half of it.
                float textMargin33 = (((float) baseSize33) * 37.0f) / 240.0f;
                int[] timeParts33 = remainingParts(widget.getTime());
                String hours33 = WidgetUtils.formatTwoDigits(timeParts33[0]);
                String minutes33 = WidgetUtils.formatTwoDigits(timeParts33[1]);
                String seconds33 = WidgetUtils.formatTwoDigits(timeParts33[2]);
                float boxSpacing33 = (((float) baseSize33) * 10.0f) / 240.0f;
                Bitmap numbersBitmap33 = Bitmap.createBitmap(baseSize33 * 2, baseSize33, config33);
                Canvas numbersCanvas33 = new Canvas(numbersBitmap33);
                Rect hourBounds33 = i9_2.f(width33, textMargin33, textPaint33, "20");
                Rect minuteBounds33 = TextMeasure.measureAndCreate(hours33, textPaint33, hours33, 0, hourBounds33);
                Rect secondBounds33 = TextMeasure.measureAndCreate(minutes33, textPaint33, minutes33, 0, minuteBounds33);
                textPaint33.getTextBounds(seconds33, 0, seconds33.length(), secondBounds33);
                // Box height is borderPadding plus 66/240, and boxes are padded by 11/240 on each
                // side of their text.
                float boxHeight33 = borderPadding33 + ((((float) baseSize33) * 66.0f) / 240.0f);
                float digitPadding33 = (((float) baseSize33) * 11.0f) / 240.0f;
                float textSpacing33 = digitPadding33 * 2.0f;
                RectF hourRect33 = new RectF(borderPadding33, borderPadding33, borderPadding33 + textSpacing33 + ((float) hourBounds33.width()), boxHeight33);
                RectF minuteRect33 = new RectF(hourRect33.right + boxSpacing33, borderPadding33, hourRect33.right + boxSpacing33 + textSpacing33 + ((float) minuteBounds33.width()), boxHeight33);
                RectF secondRect33 = new RectF(minuteRect33.right + boxSpacing33, borderPadding33, minuteRect33.right + boxSpacing33 + textSpacing33 + ((float) secondBounds33.width()), boxHeight33);
                textPaint33.setColor(widget.getColorAt(0));
                numbersCanvas33.drawText(hours33, BaseDialog.centerX(hourRect33, 2.0f, hourRect33.left), NumberFormatter.centerY(hourRect33, 2.0f, hourRect33.top) + (textMargin33 / 2.0f), textPaint33);
                numbersCanvas33.drawText(minutes33, BaseDialog.centerX(minuteRect33, 2.0f, minuteRect33.left), PathDrawer.centerYWithOffset(minuteRect33, 2.0f, minuteRect33.top, textMargin33 / 2.0f), textPaint33);
                numbersCanvas33.drawText(seconds33, BaseDialog.centerX(secondRect33, 2.0f, secondRect33.left), PathDrawer.centerYWithOffset(secondRect33, 2.0f, secondRect33.top, textMargin33 / 2.0f), textPaint33);
                Rect colonBounds33 = new Rect();
                textPaint33.getTextBounds(":", 0, 1, colonBounds33);
                float colonY33 = NumberFormatter.centerY(hourRect33, 2.0f, hourRect33.top) + (colonBounds33.height() / 2.0f);
                numbersCanvas33.drawText(":", CenterAlign.midpoint(minuteRect33.left, hourRect33.right, 2.0f, hourRect33.right), colonY33, textPaint33);
                numbersCanvas33.drawText(":", CenterAlign.midpoint(secondRect33.left, minuteRect33.right, 2.0f, minuteRect33.right), colonY33, textPaint33);
                float labelMargin33 = (((float) baseSize33) * 3.0f) / 240.0f;
                String day33 = WeekdayNames.shortLabelForCount(timeParts33[0], context);
                String hoursLabel33 = context.getString(R.string.hours);
                String minutesLabel33 = context.getString(R.string.minutes);
                o_2.g((baseSize33 * 14), 240.0f, width33, textPaint33, day33);
                numbersCanvas33.drawText(day33, BaseDialog.centerX(hourRect33, 2.0f, hourRect33.left), hourRect33.bottom + labelMargin33, textPaint33);
                numbersCanvas33.drawText(hoursLabel33, BaseDialog.centerX(minuteRect33, 2.0f, minuteRect33.left), minuteRect33.bottom + labelMargin33, textPaint33);
                numbersCanvas33.drawText(minutesLabel33, BaseDialog.centerX(secondRect33, 2.0f, secondRect33.left), secondRect33.bottom + labelMargin33, textPaint33);
                Bitmap croppedBitmap33 = IconDrawer.cropContent(numbersBitmap33);
                textPaint33.setFlags(2);
                // The strip is scaled to 101/240 of the width and placed near the top at 45/240.
                // This leaves room for the note below it, anchored at 91/240.
                float scaledWidth33 = (101.0f * width33) / 240.0f;
                float scaledHeight33 = (scaledWidth33 * ((float) croppedBitmap33.getHeight())) / ((float) croppedBitmap33.getWidth());
                float borderTop33 = (45.0f * width33) / 240.0f;
                canvas33.drawBitmap(croppedBitmap33, null, new RectF((width33 - scaledWidth33) / 2.0f, borderTop33, (width33 + scaledWidth33) / 2.0f, borderTop33 + scaledHeight33), textPaint33);
                numbersBitmap33.recycle();
                croppedBitmap33.recycle();
                WidgetUtils.setFontFromAsset(context, textPaint33, widget.getFontAt(1));
                textPaint33.setColor(widget.getColorAt(1));
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    textPaint33.setTextAlign(Paint.Align.CENTER);
                    WrappedText wrappedText33 = ImageLoader.createWrappedText(widget.getSafeStepPhoto() * baseSize33, 240.0f, textPaint33, textPaint33);
                    // The note box is 134/240 wide and 78/240 tall, centred horizontally.
                    wrappedText33.prepare((baseSize33 * 134) / 240, (baseSize33 * 78) / 240, widget.getNote());
                    wrappedText33.draw(canvas33, baseSize33 / 2, (baseSize33 * 91) / 240);
                }
                WeatherBorderDrawer.drawBorder(context, baseSize33, baseSize33, canvas33, widget);
                return bitmap33;
            }
            case 34: {
                int baseSize34 = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap.Config config34 = Bitmap.Config.ARGB_8888;
                Bitmap bitmap34 = Bitmap.createBitmap(baseSize34, baseSize34, config34);
                Canvas canvas34 = z_2.c(bitmap34, context, baseSize34, baseSize34, widget);
                Paint textPaint34 = new Paint(1);
                textPaint34.setTextAlign(Paint.Align.CENTER);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint34, 1);
                float width34 = (float) baseSize34;
                float borderPadding34 = (width34 * 40.0f) / 240.0f;
                float topOffset34 = (((float) baseSize34) * 37.0f) / 240.0f;
                int[] timeParts34 = remainingParts(widget.getTime());
                String hours34 = WidgetUtils.formatTwoDigits(timeParts34[0]);
                String minutes34 = WidgetUtils.formatTwoDigits(timeParts34[1]);
                String seconds34 = WidgetUtils.formatTwoDigits(timeParts34[2]);
                float boxSpacing34 = (((float) baseSize34) * 10.0f) / 240.0f;
                Bitmap numbersBitmap34 = Bitmap.createBitmap(baseSize34 * 2, baseSize34, config34);
                Canvas numbersCanvas34 = new Canvas(numbersBitmap34);
                Rect hourBounds34 = i9_2.f(width34, topOffset34, textPaint34, "20");
                Rect minuteBounds34 = TextMeasure.measureAndCreate(hours34, textPaint34, hours34, 0, hourBounds34);
                Rect secondBounds34 = TextMeasure.measureAndCreate(minutes34, textPaint34, minutes34, 0, minuteBounds34);
                textPaint34.getTextBounds(seconds34, 0, seconds34.length(), secondBounds34);
                float boxHeight34 = borderPadding34 + ((((float) baseSize34) * 66.0f) / 240.0f);
                float digitPadding34 = (((float) baseSize34) * 11.0f) / 240.0f;
                float leftOffset34 = digitPadding34 * 2.0f;
                RectF hourRect34 = new RectF(borderPadding34, borderPadding34, borderPadding34 + leftOffset34 + ((float) hourBounds34.width()), boxHeight34);
                RectF minuteRect34 = new RectF(hourRect34.right + boxSpacing34, borderPadding34, hourRect34.right + boxSpacing34 + leftOffset34 + ((float) minuteBounds34.width()), boxHeight34);
                RectF secondRect34 = new RectF(minuteRect34.right + boxSpacing34, borderPadding34, minuteRect34.right + boxSpacing34 + leftOffset34 + ((float) secondBounds34.width()), boxHeight34);
                textPaint34.setColor(widget.getColorAt(0));
                numbersCanvas34.drawText(hours34, BaseDialog.centerX(hourRect34, 2.0f, hourRect34.left), NumberFormatter.centerY(hourRect34, 2.0f, hourRect34.top) + (topOffset34 / 2.0f), textPaint34);
                numbersCanvas34.drawText(minutes34, BaseDialog.centerX(minuteRect34, 2.0f, minuteRect34.left), PathDrawer.centerYWithOffset(minuteRect34, 2.0f, minuteRect34.top, topOffset34 / 2.0f), textPaint34);
                numbersCanvas34.drawText(seconds34, BaseDialog.centerX(secondRect34, 2.0f, secondRect34.left), PathDrawer.centerYWithOffset(secondRect34, 2.0f, secondRect34.top, topOffset34 / 2.0f), textPaint34);
                Rect colonBounds34 = new Rect();
                textPaint34.getTextBounds(":", 0, 1, colonBounds34);
                float colonY34 = NumberFormatter.centerY(hourRect34, 2.0f, hourRect34.top) + (colonBounds34.height() / 2.0f);
                numbersCanvas34.drawText(":", CenterAlign.midpoint(minuteRect34.left, hourRect34.right, 2.0f, hourRect34.right), colonY34, textPaint34);
                numbersCanvas34.drawText(":", CenterAlign.midpoint(secondRect34.left, minuteRect34.right, 2.0f, minuteRect34.right), colonY34, textPaint34);
                float labelMargin34 = (((float) baseSize34) * 3.0f) / 240.0f;
                String day34 = WeekdayNames.shortLabelForCount(timeParts34[0], context);
                String hoursLabel34 = context.getString(R.string.hours);
                String minutesLabel34 = context.getString(R.string.minutes);
                o_2.g((baseSize34 * 14), 240.0f, width34, textPaint34, day34);
                numbersCanvas34.drawText(day34, BaseDialog.centerX(hourRect34, 2.0f, hourRect34.left), hourRect34.bottom + labelMargin34, textPaint34);
                numbersCanvas34.drawText(hoursLabel34, BaseDialog.centerX(minuteRect34, 2.0f, minuteRect34.left), minuteRect34.bottom + labelMargin34, textPaint34);
                numbersCanvas34.drawText(minutesLabel34, BaseDialog.centerX(secondRect34, 2.0f, secondRect34.left), secondRect34.bottom + labelMargin34, textPaint34);
                textPaint34.setStyle(Paint.Style.FILL);
                Bitmap croppedBitmap34 = IconDrawer.cropContent(numbersBitmap34);
                textPaint34.setFlags(2);
                // The strip is scaled to 73/240 of the width and placed at left 113/240, top
                // 127/240. It is not centred.
                float scaledWidth34 = (73.0f * width34) / 240.0f;
                float scaledHeight34 = (scaledWidth34 * ((float) croppedBitmap34.getHeight())) / ((float) croppedBitmap34.getWidth());
                float left34 = (113.0f * width34) / 240.0f;
                float top34 = (127.0f * width34) / 240.0f;
                canvas34.drawBitmap(croppedBitmap34, null, new RectF(left34, top34, scaledWidth34 + left34, scaledHeight34 + top34), textPaint34);
                numbersBitmap34.recycle();
                croppedBitmap34.recycle();
                WeatherBorderDrawer.drawBorder(context, baseSize34, baseSize34, canvas34, widget);
                return bitmap34;
            }
            case 35: {
                int baseWidth35 = SizeUtil.computeSize(context, 7, 10, 1000);
                // This is a wide layout where every spacing follows the height.
                int baseHeight35 = scaleForLayout(baseWidth35, widget.getStyle());
                Bitmap.Config config35 = Bitmap.Config.ARGB_8888;
                Bitmap bitmap35 = Bitmap.createBitmap(baseWidth35, baseHeight35, config35);
                Canvas canvas35 = z_2.c(bitmap35, context, baseWidth35, baseHeight35, widget);
                Paint textPaint35 = new Paint(1);
                textPaint35.setTextAlign(Paint.Align.CENTER);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint35, 1);
                float height35 = (float) baseHeight35;
                float borderPadding35 = (40.0f * height35) / 240.0f;
                // This value sets the sample measurement and the number baseline offset, which is
                // half of it.
                float textMargin35 = (((float) baseHeight35) * 25.0f) / 240.0f;
                int[] timeParts35 = remainingParts(widget.getTime());
                String hours35 = WidgetUtils.formatTwoDigits(timeParts35[0]);
                int minuteValue35 = timeParts35[1];
                float boxSpacing35 = (10.0f * height35) / 240.0f;
                String minutes35 = WidgetUtils.formatTwoDigits(minuteValue35);
                String seconds35 = WidgetUtils.formatTwoDigits(timeParts35[2]);
                Bitmap numbersBitmap35 = Bitmap.createBitmap(baseHeight35 * 2, baseHeight35, config35);
                Canvas numbersCanvas35 = new Canvas(numbersBitmap35);
                Rect hourBounds35 = i9_2.f(height35, textMargin35, textPaint35, "20");
                Rect minuteBounds35 = TextMeasure.measureAndCreate(hours35, textPaint35, hours35, 0, hourBounds35);
                Rect secondBounds35 = TextMeasure.measureAndCreate(minutes35, textPaint35, minutes35, 0, minuteBounds35);
                textPaint35.getTextBounds(seconds35, 0, seconds35.length(), secondBounds35);
                float boxHeight35 = borderPadding35 + ((66.0f * height35) / 240.0f);
                float digitPadding35 = (11.0f * height35) / 240.0f;
                float leftOffset35 = digitPadding35 * 2.0f;
                RectF hourRect35 = new RectF(borderPadding35, borderPadding35, borderPadding35 + leftOffset35 + ((float) hourBounds35.width()), boxHeight35);
                RectF minuteRect35 = new RectF(hourRect35.right + boxSpacing35, borderPadding35, hourRect35.right + boxSpacing35 + leftOffset35 + ((float) minuteBounds35.width()), boxHeight35);
                RectF secondRect35 = new RectF(minuteRect35.right + boxSpacing35, borderPadding35, minuteRect35.right + boxSpacing35 + leftOffset35 + ((float) secondBounds35.width()), boxHeight35);
                textPaint35.setColor(widget.getColorAt(0));
                numbersCanvas35.drawText(hours35, BaseDialog.centerX(hourRect35, 2.0f, hourRect35.left), NumberFormatter.centerY(hourRect35, 2.0f, hourRect35.top) + (textMargin35 / 2.0f), textPaint35);
                numbersCanvas35.drawText(minutes35, BaseDialog.centerX(minuteRect35, 2.0f, minuteRect35.left), PathDrawer.centerYWithOffset(minuteRect35, 2.0f, minuteRect35.top, textMargin35 / 2.0f), textPaint35);
                numbersCanvas35.drawText(seconds35, BaseDialog.centerX(secondRect35, 2.0f, secondRect35.left), PathDrawer.centerYWithOffset(secondRect35, 2.0f, secondRect35.top, textMargin35 / 2.0f), textPaint35);
                Rect colonBounds35 = new Rect();
                textPaint35.getTextBounds(":", 0, 1, colonBounds35);
                float colonY35 = NumberFormatter.centerY(hourRect35, 2.0f, hourRect35.top) + (colonBounds35.height() / 2.0f);
                numbersCanvas35.drawText(":", CenterAlign.midpoint(minuteRect35.left, hourRect35.right, 2.0f, hourRect35.right), colonY35, textPaint35);
                numbersCanvas35.drawText(":", CenterAlign.midpoint(secondRect35.left, minuteRect35.right, 2.0f, minuteRect35.right), colonY35, textPaint35);
                // Here the labels sit 1/240 above the box bottom, inside the boxes rather than
                // below them.
                float labelMargin35 = (((float) baseHeight35) * 1.0f) / 240.0f;
                String day35 = WeekdayNames.shortLabelForCount(timeParts35[0], context);
                String hoursLabel35 = context.getString(R.string.hours);
                String minutesLabel35 = context.getString(R.string.minutes);
                o_2.g((baseHeight35 * 13), 240.0f, height35, textPaint35, day35);
                numbersCanvas35.drawText(day35, BaseDialog.centerX(hourRect35, 2.0f, hourRect35.left), hourRect35.bottom - labelMargin35, textPaint35);
                numbersCanvas35.drawText(hoursLabel35, BaseDialog.centerX(minuteRect35, 2.0f, minuteRect35.left), minuteRect35.bottom - labelMargin35, textPaint35);
                numbersCanvas35.drawText(minutesLabel35, BaseDialog.centerX(secondRect35, 2.0f, secondRect35.left), secondRect35.bottom - labelMargin35, textPaint35);
                textPaint35.setStyle(Paint.Style.FILL);
                Bitmap croppedBitmap35 = IconDrawer.cropContent(numbersBitmap35);
                textPaint35.setFlags(2);
                // The strip's bottom sits 5/240 of the height above the bitmap's bottom.
                float bottom35 = height35 - ((((float) baseHeight35) * 5.0f) / 240.0f);
                // The strip is drawn unscaled and centred across the full width.
                canvas35.drawBitmap(croppedBitmap35, null, new RectF((baseWidth35 - croppedBitmap35.getWidth()) / 2.0f, bottom35 - ((float) croppedBitmap35.getHeight()), (croppedBitmap35.getWidth() + baseWidth35) / 2.0f, bottom35), textPaint35);
                numbersBitmap35.recycle();
                croppedBitmap35.recycle();
                WeatherBorderDrawer.drawBorder(context, baseWidth35, baseHeight35, canvas35, widget);
                return bitmap35;
            }
            case 36: {
                int baseSize36 = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap bitmap36 = Bitmap.createBitmap(baseSize36, baseSize36, Bitmap.Config.ARGB_8888);
                Canvas canvas36 = z_2.c(bitmap36, context, baseSize36, baseSize36, widget);
                Paint textPaint36 = new Paint(1);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint36, 0);
                float width36 = (float) baseSize36;
                // labelGap is the space between each number and the label to its right.
                float labelGap36 = (9.0f * width36) / 240.0f;
                // All labels end at 230/240 of the width. Each number is anchored at its label's
                // left edge minus labelGap.
                float rightEdge36 = (width36 * 230.0f) / 240.0f;
                float daysY36 = (width36 * 83.0f) / 240.0f;
                Rect textBounds36 = new Rect();
                int[] remainingParts36 = remainingParts(widget.getTime());
                String daysLabel36 = WeekdayNames.shortLabelForCount(remainingParts36[0], context);
                Paint.Align align36 = Paint.Align.RIGHT;
                WeatherBorderDrawer.drawTextInRect(canvas36, textPaint36, align36, daysLabel36, 0.0f, (72.0f * width36) / 240.0f, rightEdge36, daysY36);
                // The days label is measured at the size left by the fitting call, before the
                // paint is doubled for the number.
                textPaint36.getTextBounds(daysLabel36, 0, daysLabel36.length(), textBounds36);
                float labelSize36 = textPaint36.getTextSize();
                // Numbers are drawn at twice the label size.
                float numberSize36 = labelSize36 * 2.0f;
                textPaint36.setTextSize(numberSize36);
                // For example, at 240 px with a 40 px label, the number is anchored at 230 - 40 -
                // 9 = 181.
                canvas36.drawText(WidgetUtils.formatTwoDigits(remainingParts36[0]), rightEdge36 - textBounds36.width() - labelGap36, daysY36, textPaint36);
                float hoursY36 = (114.0f * width36) / 240.0f;
                String hoursLabel36 = context.getString(R.string.hours);
                // The size has to return to label size before the label is drawn and measured.
                // Measuring at number size would double the offset.
                textPaint36.setTextSize(labelSize36);
                canvas36.drawText(hoursLabel36, rightEdge36, hoursY36, textPaint36);
                textPaint36.getTextBounds(hoursLabel36, 0, hoursLabel36.length(), textBounds36);
                textPaint36.setTextSize(numberSize36);
                canvas36.drawText(WidgetUtils.formatTwoDigits(remainingParts36[1]), rightEdge36 - textBounds36.width() - labelGap36, hoursY36, textPaint36);
                float minutesY36 = (149.0f * width36) / 240.0f;
                String minutesLabel36 = context.getString(R.string.minutes);
                textPaint36.setTextSize(labelSize36);
                canvas36.drawText(minutesLabel36, rightEdge36, minutesY36, textPaint36);
                textPaint36.getTextBounds(minutesLabel36, 0, minutesLabel36.length(), textBounds36);
                textPaint36.setTextSize(numberSize36);
                canvas36.drawText(WidgetUtils.formatTwoDigits(remainingParts36[2]), rightEdge36 - textBounds36.width() - labelGap36, minutesY36, textPaint36);
                if (BaseDialog.applyTextStyle(widget, 1, context, textPaint36) != null && !widget.getNote().isEmpty()) {
                    textPaint36.setTextAlign(align36);
                    WrappedText wrappedText36 = ImageLoader.createWrappedText(widget.getSafeStepPhoto() * baseSize36, 240.0f, textPaint36, textPaint36);
                    wrappedText36.prepare((baseSize36 * 220) / 240, (baseSize36 * 50) / 240, widget.getNote());
                    // The note is right-aligned at 10/240 from the right edge. For example,
                    // size/24 is 20 px at 480.
                    wrappedText36.draw(canvas36, baseSize36 - (baseSize36 / 24), (baseSize36 * 176) / 240);
                }
                WeatherBorderDrawer.drawBorder(context, baseSize36, baseSize36, canvas36, widget);
                return bitmap36;
            }
            case 37: {
                int baseSize37 = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap bitmap37 = Bitmap.createBitmap(baseSize37, baseSize37, Bitmap.Config.ARGB_8888);
                Canvas canvas37 = z_2.c(bitmap37, context, baseSize37, baseSize37, widget);
                Paint textPaint37 = new Paint(1);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint37, 0);
                float width37 = (float) baseSize37;
                // colonGap separates each colon from the middle number. Twice colonGap separates
                // the side numbers from the middle one.
                float colonGap37 = (10.0f * width37) / 240.0f;
                float lineGap37 = (width37 * 7.0f) / 240.0f;
                float numberY37 = (width37 * 38.0f) / 240.0f;
                Rect textBounds37 = new Rect();
                int[] remainingParts37 = remainingParts(widget.getTime());
                // The middle column shows index 1 with the hours label.
                String hours37 = WidgetUtils.formatTwoDigits(remainingParts37[1]);
                WeatherBorderDrawer.drawCenteredText(canvas37, textPaint37, hours37, 0.0f, (13.0f * width37) / 240.0f, width37, numberY37);
                // The middle number's bounds fill textBounds37, and the colon is then measured
                // into the returned rect.
                Rect colonBounds37 = TextMeasure.measureAndCreate(hours37, textPaint37, hours37, 0, textBounds37);
                textPaint37.getTextBounds(":", 0, 1, colonBounds37);
                // The colons flank the middle number at colonGap outside its edges. Each is raised
                // by half the height difference so it centres on the number.
                canvas37.drawText(":", (baseSize37 - textBounds37.width()) / 2.0f - colonGap37, numberY37 - (textBounds37.height() - colonBounds37.height()) / 2.0f, textPaint37);
                canvas37.drawText(":", (textBounds37.width() + baseSize37) / 2.0f + colonGap37, numberY37 - (textBounds37.height() - colonBounds37.height()) / 2.0f, textPaint37);
                // The number size is captured before the label call, which fits the paint to its
                // own box.
                float numberSize37 = textPaint37.getTextSize();
                String hoursLabel37 = context.getString(R.string.hours);
                float labelTop37 = numberY37 + lineGap37;
                float labelY37 = labelTop37 + lineGap37;
                WeatherBorderDrawer.drawCenteredText(canvas37, textPaint37, hoursLabel37, 0.0f, labelTop37, width37, labelY37);
                // The label size is read after the fitting call. Both sizes are then set
                // explicitly before each draw below.
                float labelSize37 = textPaint37.getTextSize();
                float hoursLeft37 = (baseSize37 - textBounds37.width()) / 2.0f;
                float sideGap37 = colonGap37 * 2.0f;
                // Days are right-aligned to end here, and minutes are left-aligned to start at
                // minutesX37.
                float daysX37 = hoursLeft37 - sideGap37;
                float minutesX37 = (textBounds37.width() + baseSize37) / 2.0f + sideGap37;
                String days37 = WidgetUtils.formatTwoDigits(remainingParts37[0]);
                textPaint37.setTextSize(numberSize37);
                textPaint37.setTextAlign(Paint.Align.RIGHT);
                canvas37.drawText(days37, daysX37, numberY37, textPaint37);
                // The days number is measured at number size, before switching to label size, so
                // its label can be centred under it.
                textPaint37.getTextBounds(days37, 0, days37.length(), textBounds37);
                textPaint37.setTextSize(labelSize37);
                Paint.Align align37 = Paint.Align.CENTER;
                textPaint37.setTextAlign(align37);
                // The day label is centred under the days number: its right edge minus half the
                // number's width.
                canvas37.drawText(WeekdayNames.shortLabelForCount(remainingParts37[0], context), daysX37 - textBounds37.width() / 2.0f, labelY37, textPaint37);
                String minutes37 = WidgetUtils.formatTwoDigits(remainingParts37[2]);
                textPaint37.setTextSize(numberSize37);
                textPaint37.setTextAlign(Paint.Align.LEFT);
                canvas37.drawText(minutes37, minutesX37, numberY37, textPaint37);
                textPaint37.getTextBounds(minutes37, 0, minutes37.length(), textBounds37);
                textPaint37.setTextSize(labelSize37);
                textPaint37.setTextAlign(align37);
                // The minutes label is centred under the minutes number: its left edge plus half
                // the number's width.
                canvas37.drawText(context.getString(R.string.minutes), textBounds37.width() / 2.0f + minutesX37, labelY37, textPaint37);
                if (BaseDialog.applyTextStyle(widget, 1, context, textPaint37) != null && !widget.getNote().isEmpty()) {
                    textPaint37.setTextAlign(align37);
                    WrappedText wrappedText37 = ImageLoader.createWrappedText(widget.getSafeStepPhoto() * baseSize37, 240.0f, textPaint37, textPaint37);
                    wrappedText37.prepare((baseSize37 * 84) / 240, (baseSize37 * 83) / 240, widget.getNote());
                    // The note is centred at 194/240 across, in a box 84/240 wide and 83/240 tall.
                    wrappedText37.draw(canvas37, (baseSize37 * 194) / 240, (baseSize37 * 112) / 240);
                }
                WeatherBorderDrawer.drawBorder(context, baseSize37, baseSize37, canvas37, widget);
                return bitmap37;
            }
            case 38: {
                int baseSize38 = SizeUtil.computeSize(context, 7, 10, 1000);
                Bitmap bitmap38 = Bitmap.createBitmap(baseSize38, baseSize38, Bitmap.Config.ARGB_8888);
                Canvas canvas38 = z_2.c(bitmap38, context, baseSize38, baseSize38, widget);
                Paint textPaint38 = new Paint(1);
                WidgetHelper.drawWidgetText(widget, 0, context, textPaint38, 0);
                float width38 = (float) baseSize38;
                float labelGap38 = (width38 * 9.0f) / 240.0f;
                float daysY38 = (width38 * 38.0f) / 240.0f;
                // Everything is left-aligned at 10/240. Each label follows its number after
                // labelGap.
                float leftEdge38 = (width38 * 10.0f) / 240.0f;
                Rect textBounds38 = new Rect();
                int[] remainingParts38 = remainingParts(widget.getTime());
                String days38 = WidgetUtils.formatTwoDigits(remainingParts38[0]);
                WeatherBorderDrawer.drawTextInRect(canvas38, textPaint38, Paint.Align.LEFT, days38, leftEdge38, (17.0f * width38) / 240.0f, width38, daysY38);
                // The number size is read after the fitting call, and labels use half of it.
                float numberSize38 = textPaint38.getTextSize();
                // The bounds are measured at number size, before the paint shrinks to label size.
                textPaint38.getTextBounds(days38, 0, days38.length(), textBounds38);
                float labelSize38 = numberSize38 / 2.0f;
                textPaint38.setTextSize(labelSize38);
                // For example, at 240 px with a 30 px wide number, the label starts at 30 + 10 + 9
                // = 49.
                canvas38.drawText(WeekdayNames.shortLabelForCount(remainingParts38[0], context), ((float) textBounds38.width()) + leftEdge38 + labelGap38, daysY38, textPaint38);
                textPaint38.setTextSize(numberSize38);
                float hoursY38 = (71.0f * width38) / 240.0f;
                String hours38 = WidgetUtils.formatTwoDigits(remainingParts38[1]);
                canvas38.drawText(hours38, leftEdge38, hoursY38, textPaint38);
                // Each number is measured at number size before the size is switched, which keeps
                // its label just past the digits.
                textPaint38.getTextBounds(hours38, 0, hours38.length(), textBounds38);
                textPaint38.setTextSize(labelSize38);
                canvas38.drawText(context.getString(R.string.hours), ((float) textBounds38.width()) + leftEdge38 + labelGap38, hoursY38, textPaint38);
                textPaint38.setTextSize(numberSize38);
                float minutesY38 = (107.0f * width38) / 240.0f;
                String minutes38 = WidgetUtils.formatTwoDigits(remainingParts38[2]);
                canvas38.drawText(minutes38, leftEdge38, minutesY38, textPaint38);
                textPaint38.getTextBounds(minutes38, 0, minutes38.length(), textBounds38);
                textPaint38.setTextSize(labelSize38);
                canvas38.drawText(context.getString(R.string.minutes), ((float) textBounds38.width()) + leftEdge38 + labelGap38, minutesY38, textPaint38);
                if (BaseDialog.applyTextStyle(widget, 1, context, textPaint38) != null && !widget.getNote().isEmpty()) {
                    textPaint38.setTextAlign(Paint.Align.RIGHT);
                    WrappedText wrappedText38 = ImageLoader.createWrappedText(widget.getSafeStepPhoto() * baseSize38, 240.0f, textPaint38, textPaint38);
                    wrappedText38.prepare((baseSize38 * 220) / 240, (baseSize38 * 47) / 240, widget.getNote());
                    // The note is right-aligned at 10/240 from the right edge, anchored at 184/240
                    // down.
                    wrappedText38.draw(canvas38, baseSize38 - ((baseSize38 * 10) / 240), (baseSize38 * 184) / 240);
                }
                WeatherBorderDrawer.drawBorder(context, baseSize38, baseSize38, canvas38, widget);
                return bitmap38;
            }
            // Any style outside 0 to 38 renders as style 0.
            default:
                return drawSquareClock(context, widget);
        }
    }
}
