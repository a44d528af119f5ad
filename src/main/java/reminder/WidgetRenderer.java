/*
 * Renders reminder widgets into bitmaps, with one static method per layout plus a fixed preset
 * table, a height rule and two time helpers. Every render method follows the same path. It takes a
 * side length from SizeUtil.scale and allocates an ARGB_8888 bitmap, either square or size wide by
 * heightForStyle tall. It wraps that bitmap with WidgetCanvas.create, then draws the count, note,
 * date and label with one Paint that is reconfigured step by step, so the order of those steps
 * decides what each text looks like. It finishes with WeatherBorderDrawer.drawBorder and returns
 * the bitmap unrecycled; the count comes from daysSince or StyleResolver.resolve depending on the
 * layout. The class keeps no fields, so calls share no state and may come in any order.
 */
package reminder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.TextFitHelpers;
import androidx.work.TextFitBounds;
import androidx.work.WidgetCanvas;

import com.android.billingclient.api.TextBoundsScale;
import com.applovin.impl.sdk.ad.RenderHelpers;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;
import settings.WidgetHelper;
import labels.WeekdayNames;
import layout.CenterAlign;
import app.widget.render.FontLoader;
import util.SizeUtil;
import style.StyleResolver;
import svg.SvgPathParser;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Holds only static methods; each render call builds its own Paint and temporary bitmaps, so
 * nothing carries over from one call to the next.
 */
public final class WidgetRenderer {

    /**
     * Builds a fresh list of 45 presets on every call, indices 0 through 44 in order, each with
     * the same second argument 10 and its own pair of flags; heightForStyle calls this, so every
     * height lookup allocates the whole table again.
     */
    public static ArrayList<ItemMainWidget> getPresetWidgets() {
        ArrayList<ItemMainWidget> list = new ArrayList<>();
        list.add(new ItemMainWidget(R.drawable.im_day_preview_0, 10, 0, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_1, 10, 1, true, true));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_2, 10, 2, true, true));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_3, 10, 3, false, true));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_4, 10, 4, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_5, 10, 5, false, true));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_6, 10, 6, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_7, 10, 7, true, true));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_8, 10, 8, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_9, 10, 9, false, true));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_10, 10, 10, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_11, 10, 11, true, true));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_12, 10, 12, true, true));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_13, 10, 13, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_14, 10, 14, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_15, 10, 15, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_16, 10, 16, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_17, 10, 17, false, true));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_18, 10, 18, false, true));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_19, 10, 19, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_20, 10, 20, false, true));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_21, 10, 21, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_22, 10, 22, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_23, 10, 23, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_24, 10, 24, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_25, 10, 25, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_26, 10, 26, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_27, 10, 27, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_28, 10, 28, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_29, 10, 29, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_30, 10, 30, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_31, 10, 31, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_32, 10, 32, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_33, 10, 33, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_34, 10, 34, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_35, 10, 35, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_36, 10, 36, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_37, 10, 37, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_38, 10, 38, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_39, 10, 39, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_40, 10, 40, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_41, 10, 41, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_42, 10, 42, false, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_43, 10, 43, true, false));
        list.add(new ItemMainWidget(R.drawable.im_day_preview_44, 10, 44, false, false));
        return list;
    }

    // Styles that are not marked small are drawn at 15/32 of the square height.
    public static int heightForStyle(int size, int style) {
        // Linear scan with an early return, so the first preset whose style matches decides. For
        // size 480 a small preset keeps 480 while any other gives 480*15/32 = 225. The int
        // arithmetic drops the remainder, so size 500 gives 7500/32 = 234.
        for (ItemMainWidget preset : getPresetWidgets()) {
            if (preset.style == style) return preset.small ? size : (size * 15 / 32);
        }
        // A style found in no preset, including any unknown or negative value, falls back to a
        // square of side size.
        return size;
    }

    // Number in the middle, note above it, label badge below.
    public static Bitmap renderTopBadgeWidget(Context context, ItemRemiWidget widget) {
        // Side length in pixels; every render method opens with this same call, so all layouts
        // share one base size and only their heights differ.
        int size = SizeUtil.scale(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // All later drawing goes to the Canvas returned here, which is given the bitmap, both
        // dimensions and the widget; the border at the end is drawn on this same canvas.
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Index 0 settings are applied to paint and the returned string goes to
        // StyleResolver.resolve, whose int result serves both as the displayed number and as the
        // key for the label text.
        String colorLabel = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0);
        int days = StyleResolver.resolve(context, paint, colorLabel, widget);

        String number = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // Coordinates in this square layout are in 240ths of size: at size 480 the number is
        // fitted between x 10 and 470 and y 180 and 296.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, number, 5f*size/240f, 90f*size/240f, size - 5f*size/240f, size-92f*size/240f);

        // Index 1 settings are applied only after the number is drawn, so they affect the note and
        // the badge; moving this call earlier would restyle the number as well.
        String colorNumber = WidgetHelper.applyColorAndGetLabel(widget, 1, paint, 1);
        WidgetUtils.setFontFromAsset(context, paint, colorNumber);
        String note = widget.getNote();
        // A null or empty note skips this band; every other element keeps its fixed position
        // either way.
        if (note != null && !note.isEmpty()) {
            WeatherBorderDrawer.drawCenteredText(canvas, paint, note, 10f*size/240f, 47f*size/240f, size - 10f*size/240f, size- 172f*size/240f);
        }

        // Label badge: rounded box with the label cut out of it
        String name = WeekdayNames.getShortName(days, context);
        // bound receives the rectangle sized for the label, and together with padX and padY it
        // fixes the badge dimensions.
        Rect bound = TextFitBounds.fitRatio(size * 16f, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 7f, 240f);
        float padY = 5f*size/240f;
        // The badge box is the label bounds plus padding on both sides: at size 240 padY is 5, so
        // a label 20 px tall gives a box 30 px tall, and the width grows by twice padX in the same
        // way.
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        // The float box is truncated to whole pixels, and Bitmap.createBitmap rejects a zero width
        // or height, so the padded box must come out at least one pixel each way.
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // The box is filled with the paint as index 1 left it, with a corner radius of 10/512 of
        // size (about 9.4 px at size 480).
        c.drawRoundRect(rect, 10*size/512f, 10*size/512f, paint);
        // SRC_OUT keeps source pixels only where the destination is transparent, so the label
        // drawn over the opaque box clears those pixels and shows as holes in the badge.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        // With alignment just set to CENTER, x is the middle of the box; y is the baseline,
        // computed by RenderHelpers.minusShare from padY and the box height.
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 4f, 3f, rect.height()), paint);
        // The transfer mode must be cleared before the paint draws on the main canvas, or copying
        // the badge would erase it wherever the background there is opaque.
        paint.setXfermode(null);

        // setFlags replaces the whole flag set, trading ANTI_ALIAS_FLAG for bitmap filtering; this
        // works here because no text is drawn with this paint afterwards.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Centred across the width: at size 240 a 54 px wide badge lands at x 93, with its top at
        // 162/240 of size.
        canvas.drawBitmap(b, (size - b.getWidth()) / 2f, 162f*size/240f, paint);
        // The badge pixels are already copied onto the main canvas, so the temporary bitmap is
        // freed at once.
        b.recycle();

        // Called last, so whatever the border draws lies on top of the texts and the badge.
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    // Note on top, day count in the middle, label badge below.
    public static Bitmap renderCountdownWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        // Height follows the style: at size 480 a style not marked small gives a 480 by 225
        // bitmap, and every vertical coordinate below is in 240ths of that height.
        int height = heightForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Index 0 colour and font serve the note, the number and the badge alike, because nothing
        // later in this method restyles the paint.
        WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));

        String note = widget.getNote();
        if (note != null && !note.isEmpty()) {
            // At size 480 and height 225 the note box spans x 48 to 432 and y 45 to 69.375.
            WeatherBorderDrawer.drawCenteredText(canvas, paint, note, size/10f, 48f*height/240f, size * 9/10f, height - 166*height/240f);
        }

        // Here the count is the plain elapsed-day value, not the StyleResolver result used by
        // several square layouts.
        int days = daysSince(widget.getTime());
        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        WeatherBorderDrawer.drawCenteredText(canvas, paint, s, size/10f, 99f*height /240f, size * 9/10f, RenderHelpers.minusShare(height, 80f, 240f, height));

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(height * 29f, 240f, size, paint, name);
        // getTextBounds refills bound with the label's measured box at the paint's current
        // settings, so the badge is sized from this measurement whatever fitRatio left in the
        // rectangle.
        paint.getTextBounds(name, 0, name.length(), bound);
        float unitY = 5f * height;
        float unitX = 11f * size;
        // Padding is 11/256 of size across and 5/120 of height down: at size 512 and height 240 a
        // 60 by 20 label gives an 82 by 30 box.
        RectF rect = new RectF(0f, 0f, unitX / 256f + bound.width(), unitY / 120f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 10*size/512f, 10*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // inset is half of the horizontal padding (11 px at size 512) and unitY/240 is half of the
        // vertical padding (5 px at height 240), so the label's area inside the badge keeps equal
        // margins.
        float inset = unitX / 512f;
        WeatherBorderDrawer.drawCenteredText(c, paint, name, inset, unitY / 240f, rect.width() - inset, RenderHelpers.minusShare(height, 9f, 240f, rect.height()));
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Centred across the full width, with the top at 185/240 of the height.
        canvas.drawBitmap(b, (size - b.getWidth()) / 2f, height * 185f / 240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // Day count, note and start date on the left, label badge beside them.
    public static Bitmap renderColorGradientWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        int height = heightForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Colour and font come straight from widget slot 0 here rather than through
        // applyColorAndGetLabel.
        paint.setColor(widget.getColorAt(0));
        Paint.Align align = Paint.Align.CENTER;
        paint.setTextAlign(align);
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));
        int days = daysSince(widget.getTime());
        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");

        // left and right bound a text column in the left part of the widget: at size 512 it runs
        // from x 12 to 235, 223 px wide.
        float left = 12*size/512f;
        float right = size - 277*size/512f;
        WeatherBorderDrawer.drawCenteredText(canvas, paint, s, left, 72*height/240f, right, height - 109*height/240f);

        // The helper's result is only tested for null, and the text drawn is widget.getNote();
        // because && short-circuits, getNote() is read only when the helper returns non-null. The
        // helper also receives paint, so it runs before the date and badge are drawn.
        if (FontLoader.applyFontAndGetNote(widget, 1, context, paint) != null && !widget.getNote().isEmpty()) {
            WeatherBorderDrawer.drawCenteredText(canvas, paint, widget.getNote(), left, 20*height/240f, right, height - 199*height/240f);
        }

        // Calendar.getInstance uses the device's default time zone and locale, so the same stored
        // time can show a different day on another device.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(widget.getTime());
        // Calendar.MONTH is zero-based, hence the +1: index 0 becomes 1. Day and month go through
        // formatTwoDigits, the year is printed as is, and the order is day/month/year.
        String fullMessage = "From: " + WidgetUtils.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                WidgetUtils.formatTwoDigits(calendar.get(Calendar.MONTH) + 1) + "/" +
                calendar.get(Calendar.YEAR);
        // The date fills the bottom band: at height 240, y 205 to 223.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, fullMessage, left, 205*height /240f, right, height - 17*height /240f);

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(height * 20f, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 6f, 512f);
        float padY = height * 4f / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Corner radius is 6/512 of size here, smaller than the 10/512 the square layouts use.
        c.drawRoundRect(rect, 6*size/512f, 6*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(align);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 5f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The first argument, size - 289*size/512, equals right - left, so the badge is placed
        // against the same 223/512-wide column as the texts, offset by left.
        canvas.drawBitmap(b, CenterAlign.centerOffset(size - 289*size/512f, b.getWidth(), 2f, left), 153*height /240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // Same layout as the color gradient style, with the text painted in a gradient.
    public static Bitmap renderGradientDateWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        int height = heightForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Paint.Align align = Paint.Align.CENTER;
        paint.setTextAlign(align);
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));

        int color = widget.getColorAt(0);
        // Lightens each channel of the base colour by 70, clamped at 255: a channel of 200 becomes
        // 255 and one of 100 becomes 170. Color.rgb makes the result opaque, so any alpha of the
        // base colour is lost at the light end.
        int color1 = Color.rgb(Math.min(255, Color.red(color) + 70), Math.min(255, Color.green(color) + 70), Math.min(255, Color.blue(color) + 70));
        // The gradient runs from light to base colour, from (10/512 of size, 0) to (size - 275/512
        // of size, 60/240 of height), and MIRROR reflects it beyond those ends. This method never
        // clears the shader, so every later fill goes through it, keeping only the paint's alpha.
        paint.setShader(new LinearGradient(size*10/512f, 0f, (size - 275*size/512f), height*60/240f, new int[]{color1, widget.getColorAt(0)}, null, Shader.TileMode.MIRROR));

        int days = daysSince(widget.getTime());
        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        float left = 12*size/512f;
        float right = size - 277*size/512f;
        // Same column as the color gradient layout: at size 512 and height 240 the number fits x
        // 12 to 235, y 72 to 131.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, s, left, 72*height/240f, right, height - 109*height/240f);

        // The note band matches the color gradient layout: at height 240, y 20 to 41.
        if (FontLoader.applyFontAndGetNote(widget, 1, context, paint) != null && !widget.getNote().isEmpty()) {
            WeatherBorderDrawer.drawCenteredText(canvas, paint, widget.getNote(), left, 20*height/240f, right, height - 199*height/240f);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(widget.getTime());
        String fullMessage = "From: " + WidgetUtils.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                WidgetUtils.formatTwoDigits(calendar.get(Calendar.MONTH) + 1) + "/" +
                calendar.get(Calendar.YEAR);
        WeatherBorderDrawer.drawCenteredText(canvas, paint, fullMessage, left, 205*height /240f, right, height - 17*height /240f);

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(height * 20f, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 6f, 512f);
        float padY = 4f * height / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Because the shader is still set, the badge box is filled with the gradient, and the
        // label cut out of it shows whatever lies beneath.
        c.drawRoundRect(rect, 6*size/512f, 6*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(align);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 5f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Same placement rule as the color gradient layout: the badge is positioned against the
        // 223/512-wide text column.
        canvas.drawBitmap(b, CenterAlign.centerOffset(size - 289*size/512f, b.getWidth(), 2f, left), 153*height /240f, paint);
        b.recycle();
        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // Photo (optionally masked) in the top left corner, texts left aligned below it.
    public static Bitmap renderPhotoWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        String colorDay = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0);
        // StyleResolver.resolve supplies the count for this layout, and the label below is keyed
        // on the same value.
        int days = StyleResolver.resolve(context, paint, colorDay, widget);

        String number = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // drawTextInRect takes an explicit alignment; with LEFT the number starts at x 18/240 of
        // size, 36 px at size 480.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, number, 18f*size/240f, 187f*size/240f, size - 5f*size/240f, size - 18f*size/240f);

        Rect bound = new Rect();
        // Measured after drawing, with the number's font and size, so the label can start just
        // past the number.
        paint.getTextBounds(number, 0, number.length(), bound);

        String note = widget.getNote();
        if (note != null && !note.isEmpty()) {
            WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, note, 18f*size/240f, 105f*size/240f, size - 18f*size/240f, size - 119f*size/240f);
        }

        // Alpha 150 of 255 dims the date and the label; it is reset to 255 before the photo,
        // because drawBitmap also applies the paint's alpha.
        paint.setAlpha(150);
        String date = formatDate(context, widget.getTime());
        // The date sits just below the note: at size 480, y 258 to 286.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, date, 18f*size/240f, 129f*size/240f, size - 18f*size/240f, size - 97f*size/240f);

        String name = WeekdayNames.getShortName(days, context);
        // The label starts 12/240 of size past the number's measured width (the number starts at
        // 18/240): at size 480 with a 100 px number, x is 160 and the baseline is at 444.
        canvas.drawText(name, 30f*size/240f + bound.width(), size - 18f*size/240f, paint);
        paint.setAlpha(255);

        Bitmap original = null;
        // A null or empty path means no photo; BitmapFactory.decodeFile returns null for a file it
        // cannot read or decode, which also leads to the icon branch.
        if (widget.getStr() != null && !widget.getStr().isEmpty()) {
            original = BitmapFactory.decodeFile(widget.getStr());
        }
        // The photo fills a square of side 82/240 of size, inset 15/240 from the top left: at size
        // 480, x and y from 30 to 194.
        float length = 82f*size/240f;
        float left = 15f*size/240f;
        if (original != null) {
            // Switching to bitmap filtering also drops anti-aliasing, which leaves the text
            // unaffected because all of it is already drawn.
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            if (widget.getMask() != null && !widget.getMask().isEmpty()) {
                Bitmap maskedBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas maskCanvas = new Canvas(maskedBitmap);
                Path path = new Path();
                // Every mask string is parsed and appended to one path, so several shapes combine
                // into a single clip region.
                for (String maskPath : widget.getMask()) {
                    path.addPath(SvgPathParser.parse(maskPath));
                }
                RectF rectF = WidgetHelper.computePathBounds(path, true);
                // The mask's coordinate extent is its bounds plus an equal margin on the far side:
                // bounds left 2, top 2, width 20, height 20 give max(24, 24) = 24.
                float maxOf = Math.max(rectF.width() + (rectF.left * 2f), rectF.height() + (rectF.top * 2f));
                // Maps that extent onto the photo's width: a 480 px wide photo with extent 24
                // gives a scale of 20. Height uses the same factor, so the mask is fitted to the
                // photo's width alone.
                float originalScale = original.getWidth() / maxOf;
                // The path is clipped under the scale, and the canvas keeps the clip in device
                // pixels, so undoing the scale leaves the clip in place while the photo is drawn
                // at its own pixel size.
                maskCanvas.scale(originalScale, originalScale);
                maskCanvas.clipPath(path);
                maskCanvas.scale(1/originalScale, 1/originalScale);
                maskCanvas.drawBitmap(original, 0f, 0f, paint);
                // The source is no longer needed once it is copied into maskedBitmap, and it is never
                // drawn after this.
                original.recycle();
                // The masked copy is stretched into the same square as an unmasked photo, whatever
                // the photo's aspect ratio.
                canvas.drawBitmap(maskedBitmap, null, new RectF(left, left, length + left, length + left), paint);
                maskedBitmap.recycle();
            } else {
                canvas.drawBitmap(original, null, new RectF(left, left, length + left, length + left), paint);
                original.recycle();
            }
        } else {
            // Without a photo a fixed drawable takes its place. With int arithmetic at size 480
            // its bounds are 30 to 194 on both axes, the same square a photo would fill.
            Drawable icon = context.getDrawable(R.drawable.im_icon_calendar_style_5);
            int iconOffset = 15*size/240;
            icon.setBounds(new Rect(iconOffset, iconOffset, size -143*size/240, size -143*size/240));
            icon.draw(canvas);
        }

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    // Number bottom left, note and date right aligned at the top.
    public static Bitmap renderRightLabelWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas  = WidgetCanvas.create(bitmap, context, size, size, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        String colorDay = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0);
        int days = StyleResolver.resolve(context, paint, colorDay, widget);

        String daysText = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // Number left aligned in the bottom band: at size 480, x 36 to 444 and y 374 to 444.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, daysText, 18f*size/240f, 187f*size/240f, size- 18f*size/240f, size - 18f*size/240f);

        Rect bound = new Rect();
        // Measured right after drawing, so the label's x below follows the number's actual width.
        paint.getTextBounds(daysText, 0, daysText.length(), bound);

        String note = widget.getNote();
        if (note != null && !note.isEmpty()) {
            // Note and date share the right edge at size - 18/240 of size, stacked near the top:
            // note between y 17/240 and 33/240, date between 41/240 and 53/240 of size.
            WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.RIGHT, note, 18f*size/240f, 17f*size/240f, size- 18f*size/240f, size - 207f*size/240f);
        }

        paint.setAlpha(150);
        String date = formatDate(context,widget.getTime());
        // Drawn while alpha is 150, so the date appears dimmer than the note.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.RIGHT, date, 18f*size/240f, 41f*size/240f, size- 18f*size/240f, size - 187f*size/240f);

        String name = WeekdayNames.getShortName(days, context);
        // Alignment is set to LEFT so x marks where the label begins, 12/240 of size past the
        // number's measured width.
        paint.setTextAlign(Paint.Align.LEFT);
        // Alpha is still 150 from the date, so the label is dimmed too; nothing resets it before
        // the border.
        canvas.drawText(name, 30f*size/240f + bound.width(), size - 20f*size/240f, paint);

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    // Texts centered in the right half with a label badge.
    public static Bitmap renderCenteredWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        int height = heightForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size,height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Paint.Align align = Paint.Align.CENTER;
        paint.setTextAlign(align);
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));
        paint.setColor(widget.getColorAt(0));

        int days = daysSince(widget.getTime());
        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // A column in the right half: at size 512, x 264 to 499.
        float left = 264f*size/512f;
        float right = size - 13f*size/512f;
        // At height 240 the number fills y 69 to 127, between the note above and the date below.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, s, left, 69f*height/240f, right, height - 113f*height/240f);

        if (FontLoader.applyFontAndGetNote(widget, 1, context, paint) != null && !widget.getNote().isEmpty()) {
            WeatherBorderDrawer.drawCenteredText(canvas, paint, widget.getNote(), left, 27f*height/240f, right, height - 192f*height/240f);
        }

        String date = formatDate(context,widget.getTime());
        // The date takes the bottom band: at height 240, y 201 to 216.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, date, left, 201f*height /240f, right, height - 24f*height/240f);

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(height * 20f, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 6f, 512f);
        float padY = height * 4f / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 6*size/512f, 6*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(align);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 5f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // size - 277*size/512 equals right - left (235/512 of size), so the badge is placed
        // against this right-hand column, offset by left.
        canvas.drawBitmap(b, CenterAlign.centerOffset(size - 277*size/512f, b.getWidth(), 2f, left), 149f*height /240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // Like the centered style, on a white rounded box.
    public static Bitmap renderBadgeCenteredWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        int height = heightForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint.Align align = Paint.Align.CENTER;
        paint.setTextAlign(align);
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));

        // An opaque white rounded box is drawn before any text, so the number, note and date land
        // on it: at size 512 and height 240 it spans x 264 to 499, y 56 to 190, corner radius 26.
        paint.setColor(0xFFFFFFFF);
        float left = 264f*size/512f;
        float right = size - 13f*size/512f;
        canvas.drawRoundRect(left, 56f*height/240f, right, height - 50f*height/240f, 26f*size/512f, 26f*size/512f, paint);

        // The colour changes from white to slot 0 before the number; without this the number would
        // be white on the white box.
        paint.setColor(widget.getColorAt(0));
        int days = daysSince(widget.getTime());
        WeatherBorderDrawer.drawCenteredText(canvas, paint, WidgetHelper.appendAndBuild(new StringBuilder(), days, ""), left, 69f*height/240f, right, height - 113f*height/240f);

        if (FontLoader.applyFontAndGetNote(widget, 1, context, paint) != null && !widget.getNote().isEmpty()) {
            WeatherBorderDrawer.drawCenteredText(canvas, paint, widget.getNote(), left, 27f*height/240f, right, height - 192f*height/240f);
        }

        String date = formatDate(context,widget.getTime());
        WeatherBorderDrawer.drawCenteredText(canvas, paint, date, left, 201f*height /240f, right, height - 24f*height/240f);

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(height * 20f, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 6f, 512f);
        float padY = 4f * height / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Filled with the paint as the note helper and date left it, not with the white of the
        // backing box, which was replaced before the number.
        c.drawRoundRect(rect, 6*size/512f, 6*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(align);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 5f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(b, CenterAlign.centerOffset(size - 277*size/512f, b.getWidth(), 2f, left), 149*height /240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // Photo (optionally masked) centered at the top, texts centered below it.
    public static Bitmap renderPhotoFrameWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        String colorDay = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0);
        int days = StyleResolver.resolve(context, paint, colorDay, widget);

        String number = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // Number centred in the lower middle: at size 480, x 36 to 444 and y 290 to 406.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, number, 18f*size/240f, 145f*size/240f, size - 18f*size/240f, size - 37f*size/240f);

        // Index 1 settings are applied after the number, so the note, label and date use them
        // while the number keeps slot 0.
        String colorNote = WidgetHelper.applyColorAndGetLabel(widget, 1, paint, 1);
        WidgetUtils.setFontFromAsset(context, paint, colorNote);
        String note = widget.getNote();
        if (note != null && !note.isEmpty()) {
            WeatherBorderDrawer.drawCenteredText(canvas, paint, note, 18f*size/240f, 100f*size/240f, size -18f*size/240f, size - 127f*size/240f);
        }

        String name = WeekdayNames.getShortName(days, context);
        // The label is drawn directly, with no badge, at the horizontal centre and 12/240 of size
        // above the bottom edge.
        canvas.drawText(name, size/2f, size - 12f*size/240f, paint);

        // Alpha 180 dims only the date; 255 is restored before the photo, because drawBitmap uses
        // the paint's alpha.
        paint.setAlpha(180);
        String date = formatDate(context,widget.getTime());
        WeatherBorderDrawer.drawCenteredText(canvas, paint, date, 18f*size/240f, 120f*size/240f, size -18f*size/240f, size - 109f*size/240f);
        paint.setAlpha(255);

        Bitmap original = null;
        if (widget.getStr() != null && !widget.getStr().isEmpty()) {
            original = BitmapFactory.decodeFile(widget.getStr());
        }
        // The photo square has a side of 80/240 of size, centred across and 11/240 from the top:
        // at size 480, x 160 to 320 and y 22 to 182.
        float length = 80f*size/240f;
        float left = 11f*size/240f;
        if (original != null) {
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);

            // Clip the photo to the mask path when there is one
            if (widget.getMask() != null && !widget.getMask().isEmpty()) {
                Bitmap maskedBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas maskCanvas = new Canvas(maskedBitmap);
                Path path = new Path();
                for (String maskPath : widget.getMask()) {
                    path.addPath(SvgPathParser.parse(maskPath));
                }
                RectF rectF = WidgetHelper.computePathBounds(path, true);
                float maxOf = Math.max(rectF.width() + (rectF.left * 2f), rectF.height() + (rectF.top * 2f));
                float originalScale = original.getWidth() / maxOf;
                maskCanvas.scale(originalScale, originalScale);
                maskCanvas.clipPath(path);
                maskCanvas.scale(1/originalScale, 1/originalScale);
                maskCanvas.drawBitmap(original, 0f, 0f, paint);

                // Freed right after the copy into maskedBitmap, which holds its own pixels and is
                // the one drawn.
                original.recycle();
                canvas.drawBitmap(maskedBitmap, null, new RectF((size -length)/2f, left, (size +length)/2f, length +left), paint);
                maskedBitmap.recycle();
            } else {
                canvas.drawBitmap(original, null, new RectF((size -length)/2f, left, (size +length)/2f, length +left), paint);
                original.recycle();
            }
        } else {
            // The fallback icon uses int bounds that match the photo square: at size 480, x 160 to
            // 320 and y 22 to 182.
            Drawable icon = context.getDrawable(R.drawable.im_icon_calendar_style_6);
            int iconLeft = 80*size/240;
            int iconTop = 11*size/240;
            icon.setBounds(new Rect(iconLeft, iconTop, size -iconLeft, size - 149*size/240));
            icon.draw(canvas);
        }

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    // Number in the middle, note above, start date at the bottom, label badge between.
    public static Bitmap renderBottomDateWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        String colorDay = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0);
        // The resolved value is both the number shown and the key for the badge label.
        int days = StyleResolver.resolve(context, paint, colorDay, widget);

        // At size 480 the number box is x 48 to 432, y 158 to 254.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, WidgetHelper.appendAndBuild(new StringBuilder(), days, ""), size/10f, 79f*size/240f, size * 9/10f, size -113f*size/240f);

        if (FontLoader.applyFontAndGetNote(widget, 1, context, paint) != null && !widget.getNote().isEmpty()) {
            // The note sits above the number: at size 480, y 82 to 116.
            WeatherBorderDrawer.drawCenteredText(canvas, paint, widget.getNote(), size/10f, 41f*size/240f, size * 9/10f, size -182f*size/240f);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(widget.getTime());
        String fullMessage = "From: " + WidgetUtils.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                WidgetUtils.formatTwoDigits(calendar.get(Calendar.MONTH) + 1) + "/" +
                calendar.get(Calendar.YEAR);
        // The date fills the lower band: at size 480, y 370 to 398, below the badge.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, fullMessage, size/10f, 185f*size/240f, size * 9/10f, size -41f*size/240f);

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(15f * size, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 7f, 240f);
        float padY = size * 4f / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 10*size/512f, 10*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 4f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Badge top at 144/240 of size, between the number and the date: y 288 at size 480.
        canvas.drawBitmap(b, (size - b.getWidth()) / 2f, size * 144f / 240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    // Large centered day count, note above, label badge at the bottom.
    public static Bitmap renderBannerWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        int height = heightForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Paint.Align align = Paint.Align.CENTER;
        paint.setTextAlign(align);
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));
        paint.setColor(widget.getColorAt(0));

        int days = daysSince(widget.getTime());
        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // The number fills a wide middle band: at size 512 and height 240, x 15 to 497 and y 96 to
        // 154.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, s, 15f*size/512f, 96f*height/240f, size - 15f*size/512f, height - 86f*height/240f);

        // Index 1 styling is applied only after the number, so the note and badge use it while the
        // number keeps slot 0's colour and font.
        String colorNote = WidgetHelper.applyColorAndGetLabel(widget, 1, paint, 1);
        WidgetUtils.setFontFromAsset(context, paint, colorNote);
        String note = widget.getNote();
        if (note != null && !note.isEmpty()) {
            WeatherBorderDrawer.drawCenteredText(canvas, paint, note, 15f*size/512f, 43f*height/240f, size - 15f*size/512f, height - 168f*height/240f);
        }

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(20f * height, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 6f, 512f);
        float padY = height * 4f / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 6*size/512f, 6*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(align);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 5f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Centred across the width, top at 175/240 of the height.
        canvas.drawBitmap(b, (size - b.getWidth()) / 2f, 175f*height /240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    /**
     * Square layout with a narrow centre: number and note inset from both sides and a centred
     * label badge, with the count taken from StyleResolver.resolve.
     */
    public static Bitmap renderSmallStyleWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Index 0 with a last argument of 1, where most layouts here pass 0; the returned string
        // still feeds StyleResolver.resolve.
        String colorDay = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 1);
        int days = StyleResolver.resolve(context, paint, colorDay, widget);

        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // At size 480 the number is kept to x 94 to 386, starting at y 202.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, s, 47f*size/240f, 101f*size/240f, size - 47f*size/240f, RenderHelpers.minusShare(size, 95f, 240f, size));

        // The note helper gets index 0 here rather than 1, so the note is styled from the first
        // slot.
        if (FontLoader.applyFontAndGetNote(widget, 0, context, paint) != null && !widget.getNote().isEmpty()) {
            WeatherBorderDrawer.drawCenteredText(canvas, paint, widget.getNote(), 57f*size/240f, 77f*size/240f, size - 57f*size/240f, RenderHelpers.minusShare(size, 151f, 240f, size));
        }

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(12f * size, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 7f, 240f);
        float padY = size * 4f / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 10*size/512f, 10*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 4f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Centred badge with its top at 156/240 of size, 312 px at size 480.
        canvas.drawBitmap(b, (size - b.getWidth()) / 2f, size * 156f / 240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    // Number and note in a box, label badge centered under the box.
    public static Bitmap renderCardWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        int height = heightForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        String colorDay = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 1);
        int days = StyleResolver.resolve(context, paint, colorDay, widget);

        // Horizontal positions in this layout scale with height, not size: at height 240 the badge
        // is centred on x 158.5 and the texts start at x 36.
        float x = 158.5f*height /240f;
        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        float right = RenderHelpers.minusShare(height, 231f, 240f, size);
        float bottom = RenderHelpers.minusShare(height, 72f, 240f, height);
        float left = 36f*height /240f;
        WeatherBorderDrawer.drawCenteredText(canvas, paint, s, left, 89f*height /240f, right, bottom);

        if (FontLoader.applyFontAndGetNote(widget, 0, context, paint) != null && !widget.getNote().isEmpty()) {
            // The note box reuses left as its top, so at height 240 it starts at y 36.
            WeatherBorderDrawer.drawCenteredText(canvas, paint, widget.getNote(), left, left, right, RenderHelpers.minusShare(height, 166f, 240f, height));
        }

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(24f * height, 240f, size, paint, name);
        // As in the countdown layout, getTextBounds overwrites bound with the label's measured box
        // before the badge is sized.
        paint.getTextBounds(name, 0, name.length(), bound);
        float unitY = 5f * height;
        float unitX = 11f * size;
        // Same padding rule as the countdown layout: at size 512 and height 240, 22 px across and
        // 10 px down.
        RectF rect = new RectF(0f, 0f, unitX / 256f + bound.width(), unitY / 120f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 10*size/512f, 10*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        float inset = unitX / 512f;
        WeatherBorderDrawer.drawCenteredText(c, paint, name, inset, unitY / 240f, rect.width() - inset, RenderHelpers.minusShare(height, 9f, 240f, rect.height()));
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Centred on x rather than on the full width, so the badge sits under the text column,
        // with its top at 182/240 of height.
        canvas.drawBitmap(b, x - b.getWidth()/2f, height * 182f / 240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // Day count and note, each drawn over a faint offset copy as a shadow.
    public static Bitmap renderShadowedWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        int height = heightForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Slot 1 font for the number; the note switches to slot 0's font later.
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(1));

        int days = daysSince(widget.getTime());

        // Shadow offset of 2.5/240 of height (2.5 px at height 240), applied by translating the
        // canvas.
        float sx = 2.5f*height/240f;
        // #20000000 is black with alpha 0x20, 32 of 255, so the shadow is faint.
        paint.setColor(Color.parseColor("#20000000"));
        // save and restore bracket the translation, so the coloured number drawn next is not
        // shifted.
        canvas.save();
        canvas.translate(sx, sx);
        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        float x2 = RenderHelpers.minusShare(height, 13f, 240f, size);
        float y2 = RenderHelpers.minusShare(height, 70f, 240f, height);
        // x1 grows with height rather than size: at height 240 the text column starts at x 276.
        float x1 = 276f*height/240f;
        float y1 = 95f*height/240f;
        WeatherBorderDrawer.drawCenteredText(canvas, paint, s, x1, y1, x2, y2);
        canvas.restore();

        paint.setColor(widget.getColorAt(0));
        // Same box as the shadow without the translation, so the number sits up and to the left of
        // its shadow by the offset.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, "" + days, x1, y1, x2, y2);

        String note = widget.getNote();
        if (note != null && !note.isEmpty()) {
            // The note uses a smaller shadow offset, 1.5/240 of height.
            float sxn = 1.5f*height/240f;
            WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));
            paint.setColor(Color.parseColor("#20000000"));
            canvas.save();
            canvas.translate(sxn, sxn);
            float noteY1 = 55f*height/240f;
            float noteY2 = RenderHelpers.minusShare(height, 161f, 240f, height);
            WeatherBorderDrawer.drawCenteredText(canvas, paint, widget.getNote(), x1, noteY1, x2, noteY2);
            canvas.restore();

            // The colour is reset after the shadow pass so the visible note uses slot 0's colour,
            // not the faint black.
            paint.setColor(widget.getColorAt(0));
            WeatherBorderDrawer.drawCenteredText(canvas, paint, widget.getNote(), x1, noteY1, x2, noteY2);
        }

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // Note on top, day count below it, label badge at the bottom.
    public static Bitmap renderStackedWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        int height = heightForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Index 0 colour and font are for the note; the number later switches only the font,
        // keeping this colour.
        String colorNote = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0);
        WidgetUtils.setFontFromAsset(context, paint, colorNote);
        String note = widget.getNote();
        if (note != null && !note.isEmpty()) {
            // The note is narrower than the number: at size 512 it spans x 114 to 398.
            WeatherBorderDrawer.drawCenteredText(canvas, paint, note, 114f*size/512f, 41f*height/240f, size - 114f*size/512f, height - 168f*height/240f);
        }

        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(1));

        int days = daysSince(widget.getTime());
        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // Number box from size/10 to 9/10 of size, starting at 99/240 of height.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, s, size/10f, 99f*height /240f, size * 9/10f, RenderHelpers.minusShare(height, 80f, 240f, height));

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(height * 20f, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 6f, 512f);
        float padY = 4f * height / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 6*size/512f, 6*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 5f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Centred badge, top at 175/240 of height.
        canvas.drawBitmap(b, (size - b.getWidth()) / 2f, height * 175f / 240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // Note and number left aligned, start date right aligned at the bottom, label badge on the left.
    public static Bitmap renderEventWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        String colorDay = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0);
        int days = StyleResolver.resolve(context, paint, colorDay, widget);

        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // Number left aligned: at size 480, x 34 to 446 and y 134 to 244.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, s, 17f*size/240f, 67f*size/240f, size -17f*size/240f, size - 118f*size/240f);

        if (FontLoader.applyFontAndGetNote(widget, 1, context, paint) != null && !widget.getNote().isEmpty()) {
            // The note takes the top band, starting at y 18/240 of size, and shares the number's
            // left edge.
            WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, widget.getNote(), 17f*size/240f, 18f*size/240f, size - 17f*size/240f, RenderHelpers.minusShare(size, 203f, 240f, size));
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(widget.getTime());
        String fullMessage = "From: " + WidgetUtils.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                WidgetUtils.formatTwoDigits(calendar.get(Calendar.MONTH) + 1) + "/" +
                calendar.get(Calendar.YEAR);
        // The from-date is right aligned in the bottom band, inset 14/240 of size on both sides.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.RIGHT, fullMessage, 14f*size/240f, 213f*size/240f, size-14f*size/240f, size - 12f*size/240f);

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(size * 16f, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 7f, 240f);
        float padY = size * 4f / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 10*size/512f, 10*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 4f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Badge left edge at 17/240 of size, matching the left edge of the number and the note.
        canvas.drawBitmap(b, size * 17f / 240f, 136f*size/240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    // Number and note right aligned, label badge at the bottom right.
    public static Bitmap renderRightAlignedWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        int height = heightForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        String colorDay = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0);
        int days = StyleResolver.resolve(context, paint, colorDay, widget);

        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // Number right aligned in a box from 159/512 to 389/512 of the width, in the lower half of
        // the height.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.RIGHT, s, 159*size/512f, 141*height/240f, size-123*size/512f, height - 24*height/240f);

        if (FontLoader.applyFontAndGetNote(widget, 1, context, paint) != null && !widget.getNote().isEmpty()) {
            // Note right aligned from 245/512 to 487/512 of the width near the top.
            WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.RIGHT, widget.getNote(), 245*size/512f, 26*height/240f, size -25*size/512f, height - 182*height/240f);
        }

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(22f * height, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 6f, 512f);
        float padY = 4f * height / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 6*size/512f, 6*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 5f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Badge placed by its left edge at 404/512 of size rather than by its width, so a longer
        // label reaches further right.
        canvas.drawBitmap(b, 404*size/512f, height * 185f / 240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // Number and note on the left, label badge centered under the number.
    public static Bitmap renderLeftBadgeWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        int height = heightForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        String colorDay = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0);
        int days = StyleResolver.resolve(context, paint, colorDay, widget);

        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        float left = 16*size/512f;
        float right = size - 212*size/512f;
        // Number column on the left: at size 512 and height 240, x 16 to 300 and y 85 to 157.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, s, left, 85*height /240f, right, height - 83*height/240f);

        if (FontLoader.applyFontAndGetNote(widget, 1, context, paint) != null && !widget.getNote().isEmpty()) {
            // The note box is slightly wider than the number's, from 10/512 to 317/512 of size.
            WeatherBorderDrawer.drawCenteredText(canvas, paint, widget.getNote(), 10*size/512f, 34*height/240f, size - 195*size/512f, height - 175*height/240f);
        }

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(22f * height, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 6f, 512f);
        float padY = 4f * height / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 6*size/512f, 6*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 5f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // right - left (284/512 of size) is the number's column, and the badge is placed against
        // it, offset by left.
        canvas.drawBitmap(b, CenterAlign.centerOffset(right - left, b.getWidth(), 2f, left), height * 178f / 240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // Like the top badge style, with the badge placed lower.
    public static Bitmap renderCalendarBannerWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        String actualLabel = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0);
        int num = StyleResolver.resolve(context, paint, actualLabel, widget);

        String number = WidgetHelper.appendAndBuild(new StringBuilder(), num, "");
        // Same number box as the top badge layout: at size 480, x 10 to 470 and y 180 to 296.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, number, 5f*size/240f, 90f*size/240f, size - 5f * size/240f, size-92f*size/240f);

        // Index 1 settings are applied after the number, so only the note and the badge use them.
        WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 1, paint, 1));
        String note = widget.getNote();
        if (note != null && !note.isEmpty()) {
            WeatherBorderDrawer.drawCenteredText(canvas, paint, note, 10f*size/240f, 47f*size/240f, size - 10f*size/240f, size - 172f*size/240f);
        }

        String name = WeekdayNames.getShortName(num, context);
        Rect bound = TextFitBounds.fitRatio(size * 16f, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 7f, 240f);
        float padY = 5f * size / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 10*size/512f, 10*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 4f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Top at 169/240 of size: 338 px at size 480, against 324 in the top badge layout.
        canvas.drawBitmap(b, (size - b.getWidth()) / 2f, 169f*size/240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    // Whole days elapsed since the given time, never negative.
    public static int daysSince(long timestamp) {
        // 86400000 ms is one day, and long division truncates toward zero, so 36 hours ago gives
        // 129600000 / 86400000 = 1 while 23 hours gives 0. Only full 24-hour spans count, not
        // calendar dates.
        long days = (System.currentTimeMillis() - timestamp) / 86400000L;
        // A future timestamp yields zero or a negative count, and both come out as 0.
        if (days <= 0) return 0;
        return (int) days;
    }

    /**
     * Builds "<name> <day>, <year> - In" from the default-zone calendar; the zero-based
     * Calendar.MONTH index goes to getFullName unchanged, and the day is not padded.
     */
    public static String formatDate(Context context, long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return WeekdayNames.getFullName(calendar.get(Calendar.MONTH), context) + " " +
                calendar.get(Calendar.DAY_OF_MONTH) + ", " + calendar.get(Calendar.YEAR) + " - In";
    }

    // Note on top, day count in the middle, label badge below.
    public static Bitmap renderSquareWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Index 0 colour and font for the note; for the number only the font switches to slot 1,
        // so both texts share slot 0's colour.
        WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));
        String note = widget.getNote();
        if (note != null && !note.isEmpty()) {
            // The note sits in the top band, starting at 17/240 of size.
            WeatherBorderDrawer.drawCenteredText(canvas, paint, note, size/10f, 17f*size/240f, size * 9/10f, RenderHelpers.minusShare(size, 205f, 240f, size));
        }

        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(1));
        int days = daysSince(widget.getTime());
        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // At size 480 the number box is x 48 to 432, y 120 to 234.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, s, size/10f, 60f*size/240f, size * 9/10f, size -123f*size/240f);

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(15f * size, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 7f, 240f);
        float padY = size * 4f / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 10 * size / 512f, 10 * size / 512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(name, rect.width() / 2f, RenderHelpers.minusShare(padY, 4f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Centred badge, top at 132/240 of size, 264 px at size 480.
        canvas.drawBitmap(b, (size - b.getWidth()) / 2f, size * 132f / 240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    /**
     * Square layout: number centred in the middle, note left aligned at the top and a label badge
     * centred below, with the count from StyleResolver.resolve.
     */
    public static Bitmap renderPillWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        String colorDay = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0);
        int days = StyleResolver.resolve(context, paint, colorDay, widget);

        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // Number box nearly as wide as the widget: at size 480, x 10 to 470 and y 160 to 292.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, s, 5f*size/240f, 80f*size/240f, size - 5f*size/240f, size - 94f*size/240f);

        if (FontLoader.applyFontAndGetNote(widget, 1, context, paint) != null && !widget.getNote().isEmpty()) {
            // Unlike the number, the note is left aligned: at size 480, x from 40 and y 36 to 76.
            WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, widget.getNote(), 20f*size/240f, 18f*size/240f,size - 20f*size/240f, size - 202f*size/240f);
        }

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(size * 16f, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 7f, 240f);
        float padY = 5f * size / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 10*size/512f, 10*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 4f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Centred badge, top at 165/240 of size, 330 px at size 480.
        canvas.drawBitmap(b, (size - b.getWidth()) / 2f, 165f*size/240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    /**
     * Square layout with everything left aligned at 20/240 of size: number, note above it, and a
     * label badge whose left edge matches the text.
     */
    public static Bitmap renderLeftLabelWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        String colorDay = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0);
        int days = StyleResolver.resolve(context, paint, colorDay, widget);

        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // The number's right edge is size - 5/240 of size, while the note's is size - 20/240.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, s, 20f*size/240f, 74f*size/240f, size - 5f*size/240f, size - 100f*size/240f);

        if (FontLoader.applyFontAndGetNote(widget, 1, context, paint) != null && !widget.getNote().isEmpty()) {
            WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, widget.getNote(), 20f*size/240f, 18f*size/240f,size - 20f*size/240f, size - 200f*size/240f);
        }

        String name = WeekdayNames.getShortName(days, context);
        Rect bound = TextFitBounds.fitRatio(size * 16f, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, bound, size, 7f, 240f);
        float padY = size * 5f / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + bound.width(), padY * 2f + bound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 10*size/512f, 10*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 4f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Badge left edge at 20/240 of size and top at 183/240, under the number.
        canvas.drawBitmap(b, 20f*size/240f, 183f*size/240f, paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }

    // Number on the left with the label drawn right after it, note above.
    public static Bitmap renderCompactWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        int height = heightForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        String colorDay = WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0);
        int days = StyleResolver.resolve(context, paint, colorDay, widget);

        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        float left = size*16/512f;
        // At size 512 and height 240 the number box is x 16 to 496, y 120 to 221.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, s, left, height*120/240f, size - left, height - height*19/240f);

        Rect bound = new Rect();
        // Measured before the note helper changes the paint, so bound reflects the number's own
        // font and size.
        paint.getTextBounds(s, 0, s.length(), bound);

        if (FontLoader.applyFontAndGetNote(widget, 1, context, paint) != null && !widget.getNote().isEmpty()) {
            float noteLeft = size*10/512f;
            // The note sits above the number: at height 240, y 76 to 99.
            WeatherBorderDrawer.drawCenteredText(canvas, paint, widget.getNote(), noteLeft, height*76/240f, size - noteLeft, height - height*141/240f);
        }

        String name = WeekdayNames.getShortName(days, context);
        TextFitHelpers.fitRatio(22f * height, 240f, size, paint, name);
        // x is 40/512 of size plus half of (number width + size): at size 512 with a 100 px
        // number, 40 + 306 = 346. The baseline is 20/240 of height above the bottom, and no badge
        // is drawn.
        canvas.drawText(name, size*40/512f + (bound.width() + size) / 2f, height - height*20/240f, paint);

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // Fitted day count with a label badge beside it, note on top and start date at the bottom.
    public static Bitmap renderFromDateWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.scale(context, 7, 10, 1000);
        int height = heightForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(widget.getColorAt(0));
        Paint.Align align = Paint.Align.CENTER;
        paint.setTextAlign(align);
        WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(0));

        int days = daysSince(widget.getTime());
        String s = WidgetHelper.appendAndBuild(new StringBuilder(), days, "");
        // The text size comes from computeSingleTextSize in the other WidgetRenderer class, named
        // in full because the simple name means this class. It is given size, 92/240 of height,
        // the paint and the string.
        paint.setTextSize(app.contact.WidgetRenderer.computeSingleTextSize(size, 92f*height/240f, paint, s));
        float baseline = height - height*74/240f;
        // With CENTER alignment, x = 142/512 of size is the number's centre; the baseline sits
        // 74/240 of height above the bottom, at 166 for height 240.
        canvas.drawText(s, size*142/512f, baseline, paint);

        Rect bound = new Rect();
        // Measured right after drawing and before the note helper can change the paint, so the
        // width matches the number as drawn.
        paint.getTextBounds(s, 0, s.length(), bound);

        if (FontLoader.applyFontAndGetNote(widget, 1, context, paint) != null && !widget.getNote().isEmpty()) {
            float noteLeft = size*30/512f;
            // The note is left aligned near the top: at height 240, y 24 to 47, inset 30/512 of
            // size.
            WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, widget.getNote(), noteLeft, height*24/240f, size - noteLeft, height - height*193/240f);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(widget.getTime());
        String fullMessage = "From: " + WidgetUtils.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                WidgetUtils.formatTwoDigits(calendar.get(Calendar.MONTH) + 1) + "/" +
                calendar.get(Calendar.YEAR);
        float dateLeft = size*30/512f;
        // The from-date is left aligned at the bottom: at height 240, y 197 to 214.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, fullMessage, dateLeft, height*197/240f, size - dateLeft, height - height*26/240f);

        String name = WeekdayNames.getShortName(days, context);
        Rect nameBound = TextFitBounds.fitRatio(height * 22f, 240f, size, paint, name);
        float padX = TextBoundsScale.boundsThenScale(name, paint, name, 0, nameBound, size, 6f, 512f);
        float padY = height * 4f / 240f;
        RectF rect = new RectF(0f, 0f, padX * 2f + nameBound.width(), padY * 2f + nameBound.height());
        Bitmap b = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawRoundRect(rect, 6*size/512f, 6*size/512f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(align);
        c.drawText(name, rect.width()/2f, RenderHelpers.minusShare(padY, 5f, 3f, rect.height()), paint);
        paint.setXfermode(null);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The badge's left edge is 160/512 of size plus half the number width, while the number's
        // right edge is 142/512 plus that half width, leaving an 18/512 gap: at size 512 with a
        // 100 px number, edge 192 and badge 210. Subtracting b.getHeight() rests the badge's
        // bottom on the number's baseline.
        canvas.drawBitmap(b, bound.width() / 2f + size*160/512f, baseline - b.getHeight(), paint);
        b.recycle();

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }
}
