/*
 * Renders clock widgets into a bitmap and supplies the preset catalog whose entries set each
 * style's height. renderStyle takes a side length from SizeUtil and asks adjustHeight for the
 * height of the widget's style. It then splits the inner area into equal rows, one per listed
 * city, drawing each row's time and then its label, and draws the border last. The catalog is
 * rebuilt on every call, so each adjustHeight call builds a fresh list of 56 entries.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.work.WidgetCanvas;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemTimeShow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import app.draw.PrefsStorage;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;
import labels.WeekdayNames;
import settings.WidgetHelper;
import util.SizeUtil;

/**
 * Draws clock widgets (type 2): the current time of each city the widget lists, one row each, or
 * the local time and weekday when it lists none.
 */
public final class ClockFaceRenderer {

    /**
     * Clock catalog, one entry per preset style of the clock editor (0-55). No style is marked
     * premium and all are square; each style has its own preview image.
     */
    public static ArrayList<ItemMainWidget> getPreviewItems() {
        // adjustHeight finds a preset by its style field and stops at the first match, so a new
        // style needs its own line here with a style number not used elsewhere.
        ArrayList<ItemMainWidget> list = new ArrayList<>();
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_0, 2, 0, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_1, 2, 1, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_2, 2, 2, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_3, 2, 3, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_4, 2, 4, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_5, 2, 5, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_6, 2, 6, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_7, 2, 7, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_8, 2, 8, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_9, 2, 9, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_10, 2, 10, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_11, 2, 11, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_12, 2, 12, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_13, 2, 13, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_14, 2, 14, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_15, 2, 15, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_16, 2, 16, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_17, 2, 17, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_18, 2, 18, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_19, 2, 19, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_20, 2, 20, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_21, 2, 21, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_22, 2, 22, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_23, 2, 23, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_24, 2, 24, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_25, 2, 25, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_26, 2, 26, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_27, 2, 27, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_28, 2, 28, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_29, 2, 29, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_30, 2, 30, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_31, 2, 31, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_32, 2, 32, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_33, 2, 33, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_34, 2, 34, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_35, 2, 35, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_36, 2, 36, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_37, 2, 37, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_38, 2, 38, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_39, 2, 39, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_40, 2, 40, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_41, 2, 41, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_42, 2, 42, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_43, 2, 43, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_44, 2, 44, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_45, 2, 45, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_46, 2, 46, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_47, 2, 47, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_48, 2, 48, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_49, 2, 49, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_50, 2, 50, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_51, 2, 51, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_52, 2, 52, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_53, 2, 53, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_54, 2, 54, true, false));
        list.add(new ItemMainWidget(R.drawable.im_clock_preview_55, 2, 55, true, false));
        return list;
    }

    // Styles that are not marked small are drawn at 15/32 of the square height.
    public static int adjustHeight(int size, int style) {
        for (ItemMainWidget preset : getPreviewItems()) {
            // Multiplying before dividing keeps integer precision; for example, a side of 700
            // gives 700 * 15 / 32 = 328 for a style not marked small.
            if (preset.style == style) return preset.small ? size : (size * 15 / 32);
        }
        // A style missing from the catalog falls through to here and keeps the full side as its
        // height.
        return size;
    }

    public static Bitmap renderStyle(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        int height = adjustHeight(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The preference is read on every render, and the default of true means 24-hour time when
        // the key was never written.
        boolean is24Hour = PrefsStorage.getPrefs(context).getBoolean("time_format_24h", true);

        // The editor's default city list keeps a null first entry, so nulls are skipped.
        ArrayList<ItemTimeShow> cities = new ArrayList<>();
        for (ItemTimeShow city : widget.getClock()) {
            if (city != null) cities.add(city);
        }
        // There is at least one row, so an empty or all-null list still draws the local time, and
        // rowHeight never divides by zero.
        int rows = Math.max(1, cities.size());
        // A band of 8/240 of the height is kept at the top and at the bottom, and the rest is
        // split evenly; for example, a height of 328 with 2 cities gives (328 - 21.87) / 2 =
        // 153.07 per row.
        float rowHeight = (height - 16f * height / 240f) / rows;
        for (int i = 0; i < rows; i++) {
            // When the list is empty, rows is 1 and get is never reached; TimeZone.getTimeZone
            // gives GMT for an id it does not know, so the row then shows GMT rather than failing.
            ItemTimeShow city = cities.isEmpty() ? null : cities.get(i);
            // name holds the zone id, e.g. "Europe/Paris"
            Calendar calendar = Calendar.getInstance(city == null ? TimeZone.getDefault() : TimeZone.getTimeZone(city.name));
            // The local row is labelled with the weekday name from DAY_OF_WEEK (Calendar counts 1
            // for Sunday to 7 for Saturday), and city rows use their shortname.
            String label = city == null ? WeekdayNames.getDayName(calendar.get(Calendar.DAY_OF_WEEK), context) : city.shortname;
            // For example, with a height of 328 and rows of 153.07, row 1 starts at 10.93 + 153.07
            // = 164.
            float top = 8f * height / 240f + i * rowHeight;

            // The font is set again on every row, because the label step below switches the paint
            // to another font; this restores the time's font before each time is drawn.
            WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));
            // The time is centred in a box spanning the middle 80% of the width and the top 68% of
            // the row, while the label gets the narrower middle 60% and the band from 70% to 94%
            // of the row.
            WeatherBorderDrawer.drawCenteredText(canvas, paint, formatTime(calendar, is24Hour), size / 10f, top, size * 9 / 10f, top + rowHeight * 0.68f);
            if (label != null && !label.isEmpty()) {
                WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(1));
                // The label is drawn at alpha 180 of 255 under the time.
                paint.setAlpha(180);
                WeatherBorderDrawer.drawCenteredText(canvas, paint, label, size / 5f, top + rowHeight * 0.7f, size * 4 / 5f, top + rowHeight * 0.94f);
                // Restoring full alpha keeps the next row's time opaque.
                paint.setAlpha(255);
            }
        }

        // The border is drawn last, so it lies above any text that reaches the edges.
        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // "HH:mm", or "h:mm AM" when the 24-hour preference is off.
    private static String formatTime(Calendar calendar, boolean is24Hour) {
        // For 14:05 this gives "14:05" in 24-hour mode and "2:05 PM" otherwise. Midnight has HOUR
        // 0, so it shows as "12:05 AM". The 12-hour hour is not padded.
        String minutes = WidgetUtils.formatTwoDigits(calendar.get(Calendar.MINUTE));
        if (is24Hour) return WidgetUtils.formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + minutes;
        int hour = calendar.get(Calendar.HOUR);
        return (hour == 0 ? 12 : hour) + ":" + minutes + (calendar.get(Calendar.AM_PM) == Calendar.AM ? " AM" : " PM");
    }
}
