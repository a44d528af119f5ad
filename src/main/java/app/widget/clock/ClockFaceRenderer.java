package app.widget.clock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.work.z_2;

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
     * premium and all are square; the preview is the shared placeholder image.
     */
    public static ArrayList<ItemMainWidget> getPreviewItems() {
        ArrayList<ItemMainWidget> list = new ArrayList<>();
        for (int style = 0; style < 56; style++) {
            list.add(new ItemMainWidget(R.drawable.icon_preview, 2, style, true, false));
        }
        return list;
    }

    // Styles that are not marked small are drawn at 15/32 of the square height.
    public static int adjustHeight(int size, int style) {
        for (ItemMainWidget preset : getPreviewItems()) {
            if (preset.style == style) return preset.small ? size : (size * 15 / 32);
        }
        return size;
    }

    public static Bitmap renderStyle(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        int height = adjustHeight(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(bitmap, context, size, height, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean is24Hour = PrefsStorage.getPrefs(context).getBoolean("time_format_24h", true);

        // The editor's default city list keeps a null first entry, so nulls are skipped.
        ArrayList<ItemTimeShow> cities = new ArrayList<>();
        for (ItemTimeShow city : widget.getClock()) {
            if (city != null) cities.add(city);
        }
        int rows = Math.max(1, cities.size());
        float rowHeight = (height - 16f * height / 240f) / rows;
        for (int i = 0; i < rows; i++) {
            ItemTimeShow city = cities.isEmpty() ? null : cities.get(i);
            // name holds the zone id, e.g. "Europe/Paris"
            Calendar calendar = Calendar.getInstance(city == null ? TimeZone.getDefault() : TimeZone.getTimeZone(city.name));
            String label = city == null ? WeekdayNames.getDayName(calendar.get(Calendar.DAY_OF_WEEK), context) : city.shortname;
            float top = 8f * height / 240f + i * rowHeight;

            WidgetUtils.setFontFromAsset(context, paint, WidgetHelper.applyColorAndGetLabel(widget, 0, paint, 0));
            WeatherBorderDrawer.drawCenteredText(canvas, paint, formatTime(calendar, is24Hour), size / 10f, top, size * 9 / 10f, top + rowHeight * 0.68f);
            if (label != null && !label.isEmpty()) {
                WidgetUtils.setFontFromAsset(context, paint, widget.getFontAt(1));
                // The label is drawn at alpha 180 of 255 under the time.
                paint.setAlpha(180);
                WeatherBorderDrawer.drawCenteredText(canvas, paint, label, size / 5f, top + rowHeight * 0.7f, size * 4 / 5f, top + rowHeight * 0.94f);
                paint.setAlpha(255);
            }
        }

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    // "HH:mm", or "h:mm AM" when the 24-hour preference is off.
    private static String formatTime(Calendar calendar, boolean is24Hour) {
        String minutes = WidgetUtils.formatTwoDigits(calendar.get(Calendar.MINUTE));
        if (is24Hour) return WidgetUtils.formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + minutes;
        int hour = calendar.get(Calendar.HOUR);
        return (hour == 0 ? 12 : hour) + ":" + minutes + (calendar.get(Calendar.AM_PM) == Calendar.AM ? " AM" : " PM");
    }
}
