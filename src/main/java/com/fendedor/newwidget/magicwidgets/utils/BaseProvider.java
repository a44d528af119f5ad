/*
 * Turns a stored widget item into a bitmap and pushes that bitmap into the home screen widgets
 * bound to it. renderPreview picks a renderer by the item's type; type 10 then picks by style, and
 * several styles are drawn inline on a canvas whose coordinates are fractions of a 240-unit grid
 * scaled to the widget size. updateWidgets renders once per item and puts the same bitmap into the
 * RemoteViews that createLaunchViews builds for each bound widget id. onUpdate redraws every
 * stored item, and onDeleted removes the deleted ids from the stored items and saves the list
 * back.
 */
package com.fendedor.newwidget.magicwidgets.utils;

import app.widget.render.FontLoader;
import app.widget.render.WidgetBitmapRenderer;
import app.widget.clock.ClockFaceRenderer;
import app.widget.icon.NoteStyleRenderer;
import reminder.WidgetRenderer;
import app.widget.render4.CalendarWidgetRenderer;
import textart.TextArtRenderer;
import app.weather.draw.WeatherWidgetRenderer;
import app.draw.IconDrawer;
import widget.preview.WidgetPreviews;
import app.draw.PrefsStorage;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;
import settings.WidgetHelper;
import layout.CenterAlign;
import svg.SvgPathParser;
import style.StyleResolver;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.RemoteViews;

import androidx.fragment.app.TextFitHelpers;
import androidx.work.TextFitBounds;
import androidx.work.WidgetCanvas;

import util.SizeUtil;

import labels.WeekdayNames;

import com.android.billingclient.api.TextBoundsScale;
import com.applovin.impl.TextFitRect;
import com.applovin.impl.sdk.ad.RenderHelpers;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.SplashActivity;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Receives the system's widget broadcasts, but its drawing and view-building helpers are static,
 * so other code can refresh widgets without an instance.
 */
public class BaseProvider extends AppWidgetProvider {

    /**
     * renderPreview has no case for type 0, so an item of this type takes the outer default branch
     * and shows the icon_preview drawable.
     */
    public static final int defaultType = 0;

    /**
     * Returns a new bitmap for the item, or the decoded icon_preview resource for an unknown type;
     * an unknown style within type 10 falls back to the countdown layout rather than the icon.
     */
    public static Bitmap renderPreview(Context context, ItemRemiWidget widgetRemi) {
        Bitmap previewBitmap;

        // The case order (5 listed before 4) has no effect, because every case ends in break.
        switch (widgetRemi.getType()) {
            case 1:
                // Weather widgets also need the weather data stored in PrefsStorage and the item's
                // style, which are passed in beside the item.
                previewBitmap = WeatherWidgetRenderer.renderWidget(context, PrefsStorage.getWeather(context), widgetRemi.getStyle(), widgetRemi);
                break;
            case 2:
                previewBitmap = ClockFaceRenderer.renderStyle(context, widgetRemi);
                break;
            case 3:
                previewBitmap = TextArtRenderer.renderWidget(context, widgetRemi);

                break;
            case 5:
                previewBitmap = NoteStyleRenderer.renderNoteBitmap(context, widgetRemi);
                break;
            case 4:
                previewBitmap = CalendarWidgetRenderer.renderWidget(context, widgetRemi);
                break;
            case 6:
                // Three classes share the name WidgetRenderer: the imported reminder one is used
                // for type 10, so the other two are written out with their full package names.
                previewBitmap = render.WidgetRenderer.renderWidget(context, widgetRemi);
                break;
            case 7:
                previewBitmap = app.contact.WidgetRenderer.renderWidget(context, widgetRemi);
                break;
            case 8:
                previewBitmap = WidgetBitmapRenderer.renderWidget(context, widgetRemi);
                break;
            case 9:
                previewBitmap = WidgetPreviews.renderWidgetBitmap(context, widgetRemi);
                break;

            case 10:
                // Within type 10 the style number picks the layout; most styles go to a
                // reminder.WidgetRenderer method, while styles 21 and 25 to 32 are drawn right
                // here.
                switch (widgetRemi.getStyle()) {
                    case 0:
                        previewBitmap = WidgetRenderer.renderCountdownWidget(context, widgetRemi);
                        break;
                    case 1:
                        previewBitmap = WidgetRenderer.renderSquareWidget(context, widgetRemi);
                        break;
                    case 2:
                        previewBitmap = WidgetRenderer.renderBottomDateWidget(context, widgetRemi);
                        break;
                    case 3:
                        previewBitmap = WidgetRenderer.renderStackedWidget(context, widgetRemi);
                        break;
                    case 4:
                        previewBitmap = WidgetRenderer.renderEventWidget(context, widgetRemi);
                        break;
                    case 5:
                        previewBitmap = WidgetRenderer.renderRightAlignedWidget(context, widgetRemi);
                        break;
                    case 6:
                        previewBitmap = WidgetRenderer.renderLeftBadgeWidget(context, widgetRemi);
                        break;
                    case 7:
                        previewBitmap = WidgetRenderer.renderCalendarBannerWidget(context, widgetRemi);
                        break;
                    case 8:
                        previewBitmap = WidgetRenderer.renderTopBadgeWidget(context, widgetRemi);
                        break;
                    case 9:
                        previewBitmap = WidgetRenderer.renderCompactWidget(context, widgetRemi);
                        break;
                    case 10:
                        previewBitmap = WidgetRenderer.renderFromDateWidget(context, widgetRemi);
                        break;
                    case 11:
                        previewBitmap = WidgetRenderer.renderPillWidget(context, widgetRemi);
                        break;
                    case 12:
                        previewBitmap = WidgetRenderer.renderLeftLabelWidget(context, widgetRemi);
                        break;
                    case 13:
                        previewBitmap = WidgetRenderer.renderColorGradientWidget(context, widgetRemi);
                        break;
                    case 14:
                        previewBitmap = WidgetRenderer.renderGradientDateWidget(context, widgetRemi);
                        break;
                    case 15:
                        previewBitmap = WidgetRenderer.renderPhotoWidget(context, widgetRemi);
                        break;
                    case 16:
                        previewBitmap = WidgetRenderer.renderRightLabelWidget(context, widgetRemi);
                        break;
                    case 17:
                        previewBitmap = WidgetRenderer.renderCenteredWidget(context, widgetRemi);
                        break;
                    case 18:
                        previewBitmap = WidgetRenderer.renderBadgeCenteredWidget(context, widgetRemi);
                        break;
                    case 19:
                        previewBitmap = WidgetRenderer.renderPhotoFrameWidget(context, widgetRemi);
                        break;
                    case 20:
                        previewBitmap = WidgetRenderer.renderBannerWidget(context, widgetRemi);
                        break;
                    case 21: {
                        // Square canvas; every position below is written as n/240 of the size. For
                        // example, at size 480 the text box runs from 40/240×480 = 80 to 480 − 80
                        // = 400 across, with its top at 65/240×480 = 130.
                        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widgetRemi);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        // applyColorAndGetLabel is given the paint and slot 0 and returns a font
                        // label, which setFontFromAsset then loads into the same paint before the
                        // note is drawn.
                        WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widgetRemi, 0, paint, 0));
                        // The note line is drawn only when the note is non-null and not empty;
                        // otherwise only the number appears.
                        if (widgetRemi.getNote() != null && !widgetRemi.getNote().isEmpty()) {
                            WeatherBorderDrawer.drawCenteredText(canvas, paint, widgetRemi.getNote(), size * 40f / 240f, size * 65f / 240f, size - size * 40f / 240f, RenderHelpers.minusShare(size, 158f, 240f, size));
                        }
                        // The number uses the item's second font (index 1), so the paint's
                        // typeface is switched after the note has been drawn.
                        WidgetUtils.setFontFromAsset(context, paint, widgetRemi.getFontAt(1));
                        int days = WidgetRenderer.daysSince(widgetRemi.getTime());
                        // The day count becomes text through appendAndBuild with an empty suffix,
                        // so only the digits are drawn.
                        String nuised = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
                        WeatherBorderDrawer.drawCenteredText(canvas, paint, nuised, size * 40f / 240f, size * 95f / 240f, size - size * 40f / 240f, RenderHelpers.minusShare(size, 88f, 240f, size));
                        // The border is drawn last so that it lies on top of the text.
                        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widgetRemi);
                        previewBitmap = bitmap;
                        break;
                    }
                    case 22:
                        previewBitmap = WidgetRenderer.renderSmallStyleWidget(context, widgetRemi);
                        break;
                    case 23:
                        previewBitmap = WidgetRenderer.renderCardWidget(context, widgetRemi);
                        break;
                    case 24:
                        previewBitmap = WidgetRenderer.renderShadowedWidget(context, widgetRemi);
                        break;
                    case 25:
                    case 26:
                    // Styles 25, 26 and 28 share one layout: a number, an optional note above it,
                    // and a weekday badge below it.
                    case 28: {
                        int size2 = SizeUtil.getWidgetSize(context, 7, 10, 1000);

                        previewBitmap = Bitmap.createBitmap(size2, size2, Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = WidgetCanvas.create(previewBitmap, context, size2, size2, widgetRemi);
                        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
                        // The int returned by StyleResolver.resolve is used twice: it is drawn as
                        // the number here, and it is the index passed to WeekdayNames.getLocalName
                        // below.
                        int dayValue = StyleResolver.resolve(context, paint2, WidgetHelper.applyColorAndGetLabel(widgetRemi, 0, paint2, 1), widgetRemi);
                        String n = WidgetHelper.appendAndBuild(new StringBuilder(), dayValue, "");
                        WeatherBorderDrawer.drawCenteredText(canvas2, paint2, n, size2 * 10f / 240f, size2 * 88f / 240f, size2 - size2 * 10f / 240f, RenderHelpers.minusShare(size2, 90f, 240f, size2));

                        // applyFontAndGetNote loads font slot 0 into the paint and returns the
                        // note; the null test runs first, so isEmpty is reached only when a note
                        // exists.
                        if (FontLoader.applyFontAndGetNote(widgetRemi, 0, context, paint2) != null && !widgetRemi.getNote().isEmpty()) {
                            WeatherBorderDrawer.drawCenteredText(canvas2, paint2, widgetRemi.getNote(), size2 * 10f / 240f, size2 * 49f / 240f, size2 - size2 * 10f / 240f, RenderHelpers.minusShare(size2, 171f, 240f, size2));
                        }
                        String strx = WeekdayNames.getLocalName(dayValue, context);

                        // The badge is sized from the weekday text: fitRatio is given 17/240 of
                        // the size and the label, and returns the text rect that sets the badge
                        // width and height.
                        Rect rect2 = TextFitBounds.fitRatio(size2 * 17f, 240f, size2, paint2, strx);
                        float textSpace2 = TextBoundsScale.boundsThenScale(strx, paint2, strx, 0, rect2, size2, 7f, 240f);
                        float padding2 = size2 * 4f / 240f;
                        // Badge width is the text width plus the side space on each side, and
                        // height is the text height plus padding above and below; at size 480 the
                        // padding is 4/240×480 = 8.
                        RectF rectF = new RectF(0f, 0f, textSpace2 * 2f + rect2.width(), padding2 * 2f + rect2.height());
                        // Casting to int drops any fraction, so the badge bitmap can be up to one
                        // pixel smaller than the rounded rect, which is then clipped at its right
                        // or bottom edge.
                        Bitmap bgBitmap = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
                        Canvas bgCanvas = new Canvas(bgBitmap);
                        // Corner radius scales with size over 512; for example, at size 480 it is
                        // 4800/512 = 9.375.
                        float radius = (size2 * 10) / 512f;
                        // The badge is filled with the paint's current color, which was set
                        // earlier for the number and note.
                        bgCanvas.drawRoundRect(rectF, radius, radius, paint2);
                        // The label is cut out of the rounded badge
                        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                        // With center alignment the x value width/2 is the middle of the text, so
                        // the label is centered in the badge.
                        paint2.setTextAlign(Paint.Align.CENTER);
                        bgCanvas.drawText(strx, rectF.width() / 2f, RenderHelpers.minusShare(padding2, 4f, 3f, rectF.height()), paint2);
                        // The transfer mode must be cleared before the badge is drawn onto the
                        // widget canvas; if it stayed set, the badge would cut through the pixels
                        // already drawn there.
                        paint2.setXfermode(null);
                        // setFlags replaces all the flags, so anti-aliasing is turned off and only
                        // bitmap filtering stays on for the scaled drawBitmap that follows.
                        paint2.setFlags(Paint.FILTER_BITMAP_FLAG);
                        // The badge is centered across the width, and its top edge sits at 168/240
                        // of the size.
                        canvas2.drawBitmap(bgBitmap, (size2 - bgBitmap.getWidth()) / 2f, 168f * size2 / 240f, paint2);
                        // The badge pixels have already been drawn into the widget bitmap, so the
                        // temporary bitmap can be recycled here.
                        bgBitmap.recycle();
                        WeatherBorderDrawer.drawBorder(context, size2, size2, canvas2, widgetRemi);
                        break;
                    }
                    case 27: {
                        int size5 = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                        // Width is the size from SizeUtil, while the height comes from
                        // heightForStyle for this style, so the canvas need not be square.
                        int h4 = WidgetRenderer.heightForStyle(size5, widgetRemi.getStyle());
                        previewBitmap = Bitmap.createBitmap(size5, h4, Bitmap.Config.ARGB_8888);
                        Canvas canvas5 = WidgetCanvas.create(previewBitmap, context, size5, h4, widgetRemi);
                        Paint paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
                        WidgetUtils.setFontFromAsset(context, paint5, widgetRemi.getFontAt(1));
                        long timeMs = widgetRemi.getTime();
                        int time = WidgetRenderer.daysSince(timeMs);
                        paint5.setColor(widgetRemi.getColorAt(0));
                        String timeText = "" + time;
                        // The side insets scale with the height h4, not the width. With h4 = 240,
                        // the box runs from 156 to size5 − 156 across, so it is narrow unless
                        // size5 is well above 312.
                        WeatherBorderDrawer.drawCenteredText(canvas5, paint5, timeText, h4 * 156f / 240f, h4 * 119f / 240f, size5 - h4 * 156f / 240f, RenderHelpers.minusShare(h4, 74f, 240f, h4));

                        // The note is drawn only when present, using font slot 0 and color 0,
                        // above the number.
                        if (widgetRemi.getNote() != null && !widgetRemi.getNote().isEmpty()) {
                            WidgetUtils.setFontFromAsset(context, paint5, widgetRemi.getFontAt(0));
                            paint5.setColor(widgetRemi.getColorAt(0));
                            WeatherBorderDrawer.drawCenteredText(canvas5, paint5, widgetRemi.getNote(), h4 * 156f / 240f, h4 * 86f / 240f, size5 - h4 * 156f / 240f, RenderHelpers.minusShare(h4, 137f, 240f, h4));
                        }
                        WeatherBorderDrawer.drawBorder(context, size5, h4, canvas5, widgetRemi);
                        break;
                    }
                    case 29: {
                        // Style 29 is laid out like style 27, but with a 20/240 side inset, so the
                        // text box is much wider.
                        int size4 = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                        int h3 = WidgetRenderer.heightForStyle(size4, widgetRemi.getStyle());
                        previewBitmap = Bitmap.createBitmap(size4, h3, Bitmap.Config.ARGB_8888);
                        Canvas canvas4 = WidgetCanvas.create(previewBitmap, context, size4, h3, widgetRemi);
                        Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
                        WidgetUtils.setFontFromAsset(context, paint4, widgetRemi.getFontAt(1));
                        // Days since the item's time are shown as plain digits, using font slot 1
                        // and color 0.
                        int daysText = WidgetRenderer.daysSince(widgetRemi.getTime());
                        paint4.setColor(widgetRemi.getColorAt(0));
                        String daysString = "" + daysText;
                        WeatherBorderDrawer.drawCenteredText(canvas4, paint4, daysString, h3 * 20f / 240f, h3 * 93f / 240f, size4 - h3 * 20f / 240f, RenderHelpers.minusShare(h3, 66f, 240f, h3));

                        if (widgetRemi.getNote() != null && !widgetRemi.getNote().isEmpty()) {
                            WidgetUtils.setFontFromAsset(context, paint4, widgetRemi.getFontAt(0));
                            paint4.setColor(widgetRemi.getColorAt(0));

                            WeatherBorderDrawer.drawCenteredText(canvas4, paint4, widgetRemi.getNote(), h3 * 20f / 240f, h3 * 44f / 240f, size4 - h3 * 20f / 240f, RenderHelpers.minusShare(h3, 166f, 240f, h3));
                        }
                        WeatherBorderDrawer.drawBorder(context, size4, h3, canvas4, widgetRemi);
                        break;
                    }
                    case 30: {
                        int size3 = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                        int h2 = WidgetRenderer.heightForStyle(size3, widgetRemi.getStyle());
                        previewBitmap = Bitmap.createBitmap(size3, h2, Bitmap.Config.ARGB_8888);
                        Canvas canvas3 = WidgetCanvas.create(previewBitmap, context, size3, h2, widgetRemi);
                        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);

                        WidgetUtils.setFontFromAsset(context, paint3, widgetRemi.getFontAt(1));
                        int count1 = WidgetRenderer.daysSince(widgetRemi.getTime());

                        // Draw a translucent shadow copy first, then the text itself on top
                        float shadowOffset = h2 * 2.5f / 240f;
                        // ARGB color with alpha 0x20 (32 of 255) over black, giving a faint
                        // shadow.
                        paint3.setColor(Color.parseColor("#20000000"));
                        // save and restore around translate confine the shadow offset to the
                        // shadow pass, so the real text below is drawn at the unshifted position.
                        canvas3.save();
                        canvas3.translate(shadowOffset, shadowOffset);
                        String shadowText = WidgetHelper.appendAndBuild(new StringBuilder(), count1, "");
                        // The shadow and the main text share these four bounds. For example, with
                        // h2 = 240 the left edge is 231, the top is 100, and the right bound comes
                        // from minusShare with size3.
                        float left = h2 * 231f / 240f;
                        float top1 = h2 * 100f / 240f;
                        float right = RenderHelpers.minusShare(h2, 21f, 240f, size3);
                        float bottom = RenderHelpers.minusShare(h2, 76f, 240f, h2);
                        WeatherBorderDrawer.drawCenteredText(canvas3, paint3, shadowText, left, top1, right, bottom);
                        canvas3.restore();

                        // The main number is drawn second, in color 0, so it lies over its shadow.
                        paint3.setColor(widgetRemi.getColorAt(0));
                        String s = "" + count1;
                        WeatherBorderDrawer.drawCenteredText(canvas3, paint3, s, left, top1, right, bottom);

                        if (widgetRemi.getNote() != null && !widgetRemi.getNote().isEmpty()) {
                            // The note's shadow is offset by 1.5/240 of the height instead of
                            // 2.5/240; at h2 = 240 that is 1.5 pixels rather than 2.5.
                            float shadowOffset1 = h2 * 1.5f / 240f;

                            WidgetUtils.setFontFromAsset(context, paint3, widgetRemi.getFontAt(0));
                            paint3.setColor(Color.parseColor("#20000000"));
                            canvas3.save();
                            canvas3.translate(shadowOffset1, shadowOffset1);
                            // The note is drawn twice with the same bounds, shadow first and then
                            // in color 0, just like the number.
                            WeatherBorderDrawer.drawCenteredText(canvas3, paint3, widgetRemi.getNote(), left, h2 * 54f / 240f, right, RenderHelpers.minusShare(h2, 155f, 240f, h2));
                            canvas3.restore();
                            paint3.setColor(widgetRemi.getColorAt(0));

                            WeatherBorderDrawer.drawCenteredText(canvas3, paint3, widgetRemi.getNote(), left, h2 * 54f / 240f, right, RenderHelpers.minusShare(h2, 155f, 240f, h2));
                        }

                        WeatherBorderDrawer.drawBorder(context, size3, h2, canvas3, widgetRemi);
                        break;
                    }
                    // Style 31 repeats the 25, 26 and 28 layout with different numbers: a 20/240
                    // side inset, a 15/240 fit value for the badge text, and the badge top at
                    // 165/240 of the size.
                    case 31: {
                        int size6 = SizeUtil.getWidgetSize(context, 7, 10, 1000);

                        previewBitmap = Bitmap.createBitmap(size6, size6, Bitmap.Config.ARGB_8888);
                        Canvas canvas6 = WidgetCanvas.create(previewBitmap, context, size6, size6, widgetRemi);
                        Paint paint6 = new Paint(Paint.ANTI_ALIAS_FLAG);
                        // As in style 25, one resolved int gives both the drawn number and the
                        // weekday index passed to getLocalName.
                        int time = StyleResolver.resolve(context, paint6, WidgetHelper.applyColorAndGetLabel(widgetRemi, 0, paint6, 1), widgetRemi);
                        String timeText = WidgetHelper.appendAndBuild(new StringBuilder(), time, "");
                        WeatherBorderDrawer.drawCenteredText(canvas6, paint6, timeText, size6 * 20f / 240f, size6 * 89f / 240f, size6 - size6 * 20f / 240f, RenderHelpers.minusShare(size6, 91f, 240f, size6));
                        if (FontLoader.applyFontAndGetNote(widgetRemi, 0, context, paint6) != null && !widgetRemi.getNote().isEmpty()) {
                            WeatherBorderDrawer.drawCenteredText(canvas6, paint6, widgetRemi.getNote(), size6 * 20f / 240f, size6 * 54f / 240f, size6 - size6 * 20f / 240f, RenderHelpers.minusShare(size6, 166f, 240f, size6));
                        }
                        String strxx = WeekdayNames.getLocalName(time, context);
                        Rect rect2 = TextFitBounds.fitRatio(size6 * 15f, 240f, size6, paint6, strxx);
                        float textSpace2 = TextBoundsScale.boundsThenScale(strxx, paint6, strxx, 0, rect2, size6, 7f, 240f);
                        float padding2 = size6 * 4f / 240f;
                        RectF rectFxx = new RectF(0f, 0f, textSpace2 * 2f + rect2.width(), padding2 * 2f + rect2.height());
                        Bitmap badgeBitmap = Bitmap.createBitmap((int) rectFxx.width(), (int) rectFxx.height(), Bitmap.Config.ARGB_8888);
                        Canvas badgeCanvas = new Canvas(badgeBitmap);
                        float badgeRadius = (size6 * 10) / 512f;
                        badgeCanvas.drawRoundRect(rectFxx, badgeRadius, badgeRadius, paint6);
                        paint6.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                        paint6.setTextAlign(Paint.Align.CENTER);
                        badgeCanvas.drawText(strxx, rectFxx.width() / 2f, RenderHelpers.minusShare(padding2, 4f, 3f, rectFxx.height()), paint6);
                        paint6.setXfermode(null);
                        paint6.setFlags(Paint.FILTER_BITMAP_FLAG);
                        // The badge is centered across the width, with its top at 165/240 of the
                        // size; for example, 330 at size 480.
                        canvas6.drawBitmap(badgeBitmap, (size6 - badgeBitmap.getWidth()) / 2f, (size6 * 165f) / 240f, paint6);
                        badgeBitmap.recycle();
                        WeatherBorderDrawer.drawBorder(context, size6, size6, canvas6, widgetRemi);
                        break;
                    }
                    case 32: {
                        int sizeJ = SizeUtil.getWidgetSize(context, 7, 10, 1000);

                        previewBitmap = Bitmap.createBitmap(sizeJ, sizeJ, Bitmap.Config.ARGB_8888);
                        Canvas canvasJ = WidgetCanvas.create(previewBitmap, context, sizeJ, sizeJ, widgetRemi);
                        Paint paintJ1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                        Path pathJ = new Path();
                        paintJ1.setColor(widgetRemi.getColorAt(1));
                        pathJ.addPath(SvgPathParser.parse("M77.62 14.39s-1.3-6.23 2.27-10.34c4.5-5.15 11.2-5.09 15.38-1.51 4.2 3.57 5.03 9.67 5.3 14.2 0.21 6.07-0.37 12.14-1.74 18.06-5.86 1.59-11.9 2.41-17.970 2.45-4.55-0.08-10.71-0.76-14.4-4.72-3.67-3.96-4.04-10.74 0.92-15.42 3.97-3.76 10.24-2.72 10.24-2.72Z".replace("17.970", "17.97")));
                        pathJ.addPath(SvgPathParser.parse("M122.05 26.05s2.74-2.59 5.9-2c3.93 0.75 5.91 4.23 5.37 7.49s-3.37 5.57-5.58 7.1c-3 1.970-6.23 3.53-9.62 4.65-2.56-2.54-4.79-5.42-6.63-8.55-1.33-2.37-2.85-5.76-1.93-8.89 0.91-3.13 4.2-5.4 8.04-4.27 3.1 0.9 4.45 4.47 4.45 4.47Z".replace("1.970", "1.97")));
                        break;
                    }
                    default:
                        // Any other style number, including negatives and values above 32, gets
                        // the countdown layout.
                        previewBitmap = WidgetRenderer.renderCountdownWidget(context, widgetRemi);
                        break;
                }
                break;

            default:
                // Any type not listed, such as defaultType 0, shows the bundled icon_preview
                // drawable instead of a rendered widget.
                previewBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_preview);
        }
        return previewBitmap;
    }

    /**
     * The home widget's views: the widget layout, whose picture opens the app with data_widget =
     * the widget's id.
     */
    public static RemoteViews createLaunchViews(int id, Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        // Besides the widget id, the intent carries go_to_activity_store set to true, so the
        // splash screen receives both extras.
        Intent intent = new Intent(context, SplashActivity.class).putExtra("data_widget", id).putExtra("go_to_activity_store", true);
        // The widget id is used as the request code, so each widget keeps its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching intent, and
        // FLAG_IMMUTABLE stops the receiver from changing it.
        remoteViews.setOnClickPendingIntent(R.id.im_photo, PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return remoteViews;
    }

    /**
     * Draws the item into every home widget bound to it.
     */
    public static void updateWidgets(Context context, AppWidgetManager appWidgetManager, ItemRemiWidget widget) {
        // The item is rendered once before the loop, and the same bitmap goes into every bound id;
        // it is rendered even when the item has no ids.
        Bitmap bitmap = renderPreview(context, widget);
        for (int id : widget.getIdWidgets()) {
            RemoteViews remoteViews = createLaunchViews(id, context);
            // Each RemoteViews gets its own reference to the bitmap, and updateAppWidget then
            // replaces that widget's whole view with it.
            remoteViews.setImageViewBitmap(R.id.im_photo, bitmap);
            appWidgetManager.updateAppWidget(id, remoteViews);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The appWidgetIds argument is not read: every stored item is re-rendered and pushed to
        // all of its ids on each update broadcast.
        for (ItemRemiWidget widget : PrefsStorage.getWidgetList(context)) {
            updateWidgets(context, appWidgetManager, widget);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // The list is loaded once, changed in memory, and saved once after all removals, so each
        // deleted id is removed from every item that lists it.
        ArrayList<ItemRemiWidget> widgets = PrefsStorage.getWidgetList(context);
        for (int id : appWidgetIds) {
            for (ItemRemiWidget widget : widgets) {
                // The id is removed from every item, not just one, because nothing here records
                // which item owns a given widget id.
                widget.removeIdWidget(id);
            }
        }
        // Saving comes after both loops, so every deleted id is gone from the stored list before
        // it is written back.
        PrefsStorage.saveWidgetList(context, widgets);
    }
}
