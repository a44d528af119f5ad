/*
 * Renders calendar widgets into bitmaps and lists the calendar style catalog. renderWidget sizes a
 * bitmap, places every element on a 240-unit design grid scaled by the bitmap's width (x) and
 * height (y), draws the date block, then the event lines, then the border. The date block gets its
 * text size from fitTextSizeWithContext, and the events come from loadTodayEvents. A single Paint
 * is reused and reconfigured between blocks, so each block must set its font, colour and size
 * before drawing.
 */
package app.widget.render4;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.work.WidgetCanvas;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.widget.calendar.item.ItemEvent;

import java.util.ArrayList;
import java.util.Calendar;

import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;
import app.draw.WrappedText;
import app.widget.clock.ClockFaceRenderer;
import labels.WeekdayNames;
import settings.WidgetHelper;
import util.SizeUtil;

/**
 * Draws calendar widgets (type 4): today's weekday, day and month on top, then the titles of
 * today's calendar events, one line each.
 */
public final class CalendarWidgetRenderer {

    /**
     * Calendar catalog, one entry per preset style of the calendar editor (0-48). No style is
     * marked premium and all are square; each style has its own preview image.
     */
    public static ArrayList<ItemMainWidget> getWidgetStyles() {
        // Entry i uses preview drawable i and style index i, with widget type 4 on all 49 entries
        // (0 to 48), so a new style needs the next index and its own preview.
        ArrayList<ItemMainWidget> list = new ArrayList<>();
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_0, 4, 0, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_1, 4, 1, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_2, 4, 2, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_3, 4, 3, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_4, 4, 4, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_5, 4, 5, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_6, 4, 6, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_7, 4, 7, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_8, 4, 8, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_9, 4, 9, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_10, 4, 10, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_11, 4, 11, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_12, 4, 12, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_13, 4, 13, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_14, 4, 14, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_15, 4, 15, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_16, 4, 16, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_17, 4, 17, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_18, 4, 18, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_19, 4, 19, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_20, 4, 20, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_21, 4, 21, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_22, 4, 22, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_23, 4, 23, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_24, 4, 24, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_25, 4, 25, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_26, 4, 26, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_27, 4, 27, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_28, 4, 28, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_29, 4, 29, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_30, 4, 30, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_31, 4, 31, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_32, 4, 32, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_33, 4, 33, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_34, 4, 34, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_35, 4, 35, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_36, 4, 36, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_37, 4, 37, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_38, 4, 38, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_39, 4, 39, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_40, 4, 40, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_41, 4, 41, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_42, 4, 42, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_43, 4, 43, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_44, 4, 44, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_45, 4, 45, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_46, 4, 46, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_47, 4, 47, true, false));
        list.add(new ItemMainWidget(R.drawable.im_calendar_preview_48, 4, 48, true, false));
        return list;
    }

    /**
     * Largest text size at which every weekday name fits 95% of a w x h box.
     */
    public static float fitTextSizeWithContext(float w, float h, Paint paint, Context context) {
        // Measuring at size 100 lets the fitting size be scaled linearly: a name 380 px wide at
        // 100, with w = 200, gives 200 * 0.95 / 380 * 100 = 50.
        paint.setTextSize(100);
        Rect bounds = new Rect();
        // Each of the seven names can only lower this, so the result fits the widest and the
        // tallest name.
        float textSize = Float.MAX_VALUE;
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            String name = WeekdayNames.getDayName(day, context);
            // Bounds depend on the paint's typeface, so the font must be set before calling, as
            // renderWidget does.
            paint.getTextBounds(name, 0, name.length(), bounds);
            if (bounds.width() > 0) textSize = Math.min(textSize, w * 0.95f / bounds.width() * 100);
            if (bounds.height() > 0) textSize = Math.min(textSize, h * 0.95f / bounds.height() * 100);
        }
        // If every name measured empty, no limit was found and 100 is returned. The paint is left
        // at size 100 either way, so callers set the returned size themselves.
        return textSize == Float.MAX_VALUE ? 100 : textSize;
    }

    public static Bitmap renderWidget(Context context, ItemRemiWidget widget) {
        // size is the bitmap width and the base for all horizontal positions below.
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        // The calendar editor takes its preview height from ClockFaceRenderer.adjustHeight.
        int height = ClockFaceRenderer.adjustHeight(size, widget.getStyle());
        // An ARGB_8888 bitmap starts fully transparent, so only what is drawn below shows up.
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Calendar calendar = Calendar.getInstance();
        // The left margin is 16 of 240 units of width, e.g. 32 px when size is 480, and the same
        // margin is kept on the right.
        float left = 16f * size / 240f;

        // Date block: weekday, day of month, month and year, in colour 0 and font 0.
        WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));
        // The weekday line is fitted to the width between the margins and 22 of 240 units of
        // height, after the font is set on the line above so the measurement uses it.
        paint.setTextSize(fitTextSizeWithContext(size - 2 * left, 22f * height / 240f, paint, context));
        paint.setTextAlign(Paint.Align.LEFT);
        // The weekday baseline sits 34 units down, just under the 22-unit text box.
        canvas.drawText(WeekdayNames.getDayName(calendar.get(Calendar.DAY_OF_WEEK), context), left, 34f * height / 240f, paint);
        // The day number and the month line use the same grid: 42 to 106 units down for the day,
        // 110 to 128 for month and year.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), left, 42f * height / 240f, size / 2f, 106f * height / 240f);
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, WeekdayNames.getMonthName(calendar.get(Calendar.MONTH), context) + " " + calendar.get(Calendar.YEAR), left, 110f * height / 240f, size - left, 128f * height / 240f);

        // Events: one line each in colour 1 and font 1, cut with "..." when too long.
        WidgetHelper.drawWidgetText(widget, 1, context, paint, 1);
        // A line is 24 units tall with text at 75% of it; at a height of 240 that is 24 px lines
        // with 18 px text, starting at 140.
        float lineHeight = 24f * height / 240f;
        paint.setTextSize(lineHeight * 0.75f);
        float top = 140f * height / 240f;
        for (ItemEvent event : loadTodayEvents(context)) {
            // Stops before a line would cross the bottom margin of 8 units. Because every term
            // scales with height, the lines start at 140, 164 and 188 units and the fourth (212 +
            // 24 = 236 > 232) is cut, so at most three events show.
            if (top + lineHeight > height - 8f * height / 240f) break;
            // The limit is checked before the title, so a blank title is skipped without taking a
            // line.
            if (event.getTitle() == null || event.getTitle().isEmpty()) continue;
            WrappedText line = new WrappedText(paint);
            // The width between margins and the line height are cut to whole pixels for the
            // wrapper.
            line.wrapText((int) (size - 2 * left), (int) lineHeight, event.getTitle());
            line.drawLines(canvas, (int) left, (int) top);
            top += lineHeight;
        }

        // Drawn last so the border lies over the text.
        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // Today's event instances from the calendar provider, in start order. Without READ_CALENDAR
    // the list is empty.
    private static ArrayList<ItemEvent> loadTodayEvents(Context context) {
        ArrayList<ItemEvent> events = new ArrayList<>();
        // The window starts at local midnight today.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        // The Instances URI takes the begin and end times in milliseconds as appended path
        // segments.
        ContentUris.appendId(builder, start.getTimeInMillis());
        // The end is 24 hours minus 1 ms after midnight, so the window stays inside the day.
        ContentUris.appendId(builder, start.getTimeInMillis() + 24L * 60 * 60 * 1000 - 1);
        // The cursor reads these columns by position, 0 to 5, so the order here must match the
        // ItemEvent constructor call.
        String[] projection = {CalendarContract.Instances.TITLE, CalendarContract.Instances.DESCRIPTION, CalendarContract.Instances.BEGIN,
                CalendarContract.Instances.END, CalendarContract.Instances.ALL_DAY, CalendarContract.Instances.DISPLAY_COLOR};
        // Sorted by begin time so the earliest events get the few lines renderWidget has room for;
        // try-with-resources closes the cursor and accepts a null one.
        try (Cursor cursor = context.getContentResolver().query(builder.build(), projection, null, null, CalendarContract.Instances.BEGIN + " ASC")) {
            // A null cursor yields an empty list instead of failing.
            while (cursor != null && cursor.moveToNext()) {
                events.add(new ItemEvent(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getInt(4), cursor.getInt(5)));
            }
        } catch (SecurityException ignored) {
        }
        return events;
    }
}
