package app.weather.draw;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import settings.SizeUtil;

import settings.WidgetHelper;

import dates.WeekdayNames;

import com.applovin.impl.sdk.ad.f_2;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.Daily;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.item_weather.Weather;
import java.util.Calendar;

import app.draw.IconDrawer;
import app.draw.WeatherBorderDrawer;
import app.draw.PrefsStorage;
import app.draw.TextPaintUtils;
import app.draw.WidgetUtils;

import svg.PathData;

import text.TextJoin;

// Builds square weather widget bitmaps: the detailed and the compact layouts draw icons and text onto a canvas.
public final class WeatherWidgetRenderer {

    /**
     * Draws the detailed layout into a new square ARGB bitmap. If the current weather, its weather
     * list, the daily list or the hourly list is missing, or any count checked here is zero, it
     * returns a plain placeholder instead.
     */
    public static Bitmap renderWeatherDetail(Context context, final ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int size = SizeUtil.scaledSize(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = TextPaintUtils.createPaint(context, itemRemiWidget.getFont(0));
        // Every later read depends on this guard. Daily index 0 and the hourly list are only used
        // once they are known to be non-empty.
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null && WidgetHelper.itemCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0 && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            WeatherWidgetRenderer.drawWidgetBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);
            // The background call receives this same paint, so the text colour is set only after
            // it, for the icons and text drawn next.
            paint.setColor(itemRemiWidget.getTextColor(0));
            Path path = new Path();
            path.addPath(PathData.parse("M16.32 4.43c-0.56-1.1-1.39-2.06-2.41-2.76-1.03-0.7-2.2-1.13-3.44-1.26-0.56-0.05-1.13-0.05-1.68 0-1.24 0.13-2.42 0.56-3.45 1.26-1.02 0.7-1.85 1.65-2.41 2.76-0.71 1.41-0.98 3-0.79 4.57 0.2 1.57 0.85 3.04 1.88 4.24l5.03 6.11c0.07 0.09 0.16 0.15 0.26 0.2 0.1 0.05 0.2 0.07 0.32 0.07 0.1 0 0.21-0.02 0.31-0.07s0.19-0.11 0.26-0.2l5.03-6.11c1.03-1.2 1.68-2.67 1.88-4.24 0.2-1.57-0.08-3.16-0.79-4.57Zm-2.24 7.87l-4.45 5.42-4.46-5.42c-0.84-0.98-1.37-2.18-1.54-3.45-0.16-1.28 0.05-2.57 0.6-3.73C4.7 4.23 5.36 3.47 6.18 2.9 7 2.34 7.94 2 8.94 1.88l0.69-0.03c0.23 0 0.46 0.01 0.69 0.04 0.99 0.1 1.94 0.45 2.76 1.01 0.82 0.57 1.49 1.33 1.93 2.22 0.56 1.16 0.77 2.45 0.6 3.73-0.16 1.27-0.7 2.47-1.53 3.45Z"));
            path.addPath(PathData.parse("M9.63 4.07c-0.74 0-1.45 0.22-2.06 0.63C6.96 5.1 6.49 5.68 6.2 6.36 5.93 7.03 5.85 7.78 5.99 8.5c0.15 0.71 0.5 1.37 1.02 1.9 0.52 0.51 1.18 0.86 1.9 1 0.71 0.15 1.46 0.07 2.13-0.2 0.68-0.29 1.26-0.76 1.66-1.37 0.41-0.6 0.63-1.32 0.63-2.06 0-0.98-0.4-1.92-1.09-2.61-0.7-0.7-1.63-1.09-2.61-1.09Zm0 5.93c-0.44 0-0.87-0.13-1.24-0.38-0.36-0.24-0.65-0.59-0.82-1-0.16-0.4-0.2-0.85-0.12-1.28 0.08-0.43 0.3-0.83 0.6-1.14 0.32-0.3 0.71-0.52 1.14-0.6 0.43-0.09 0.88-0.05 1.29 0.12 0.4 0.17 0.75 0.45 1 0.82 0.24 0.37 0.37 0.8 0.37 1.23 0 0.6-0.24 1.16-0.65 1.57C10.78 9.76 10.22 10 9.63 10Z"));
            // Positions and sizes are fractions of a 240-unit design grid. For size 480, this
            // gives 30 px and headerLeft gives 34 px.
            float smallIconSize = size * 15.0f / 240.0f;
            float headerLeft = size * 17.0f / 240.0f;
            // The header icon is inset equally from the left and the top edges.
            float headerTop = headerLeft;
            IconDrawer.drawIcon(canvas, path, paint, smallIconSize, headerLeft, headerTop);
            // The path is reset before the next icon is built, so earlier shapes are not drawn
            // again.
            path.reset();
            path.addPath(PathData.parse("M16.5 2.31h-0.78c-0.38-1.46-1.87-2.35-3.330-1.98-0.97 0.25-1.73 1-1.98 1.98H8.84C8.47 0.85 6.98-0.04 5.51 0.33c-0.97 0.25-1.73 1-1.97 1.98H2.75C1.23 2.31 0 3.54 0 5.06v11.69c0 1.52 1.23 2.75 2.75 2.75H16.5c1.52 0 2.75-1.23 2.75-2.75V5.06c0-1.52-1.23-2.75-2.75-2.75ZM2.75 3.7h0.79c0.3 1.2 1.4 2.06 2.65 2.06 0.38 0 0.69-0.3 0.69-0.69 0-0.38-0.31-0.69-0.7-0.69-0.75 0-1.37-0.6-1.37-1.36 0-0.76 0.6-1.38 1.36-1.39 0.5 0 0.95 0.26 1.2 0.7H6.2C5.8 2.31 5.5 2.61 5.5 3c0 0.38 0.3 0.69 0.69 0.69h4.22c0.31 1.2 1.4 2.06 2.65 2.06 0.38 0 0.7-0.3 0.7-0.69 0-0.38-0.32-0.69-0.7-0.69-0.76 0-1.37-0.6-1.38-1.36 0-0.76 0.61-1.38 1.37-1.39 0.5 0 0.95 0.26 1.2 0.7h-1.19c-0.38 0-0.68 0.3-0.68 0.68 0 0.38 0.3 0.69 0.68 0.69h3.44c0.76 0 1.38 0.61 1.38 1.37v2.06H1.38V5.06c0-0.76 0.61-1.37 1.37-1.37ZM16.5 18.12H2.75c-0.76 0-1.37-0.61-1.37-1.37V8.5h16.5v8.25c0 0.76-0.62 1.37-1.38 1.37Z".replace("3.330", "3.33")));
            path.addPath(PathData.parse("M8.45 14.49c0.27 0.26 0.7 0.26 0.97 0l1.38-1.38c0.26-0.27 0.26-0.7-0.02-0.97-0.26-0.26-0.69-0.26-0.95 0L8.45 13.5c-0.23 0.26-0.2 0.69 0 0.98Z"));
            path.addPath(PathData.parse("M12.38 9.87c-4.51 0-6.2 1.68-6.2 6.2 0 0.37 0.32 0.68 0.7 0.68 4.5 0 6.18-1.68 6.18-6.19 0-0.38-0.3-0.69-0.68-0.69Zm-4.8 5.5c0.12-3 1.11-3.980 4.1-4.1-0.13 2.98-1.12 3.97-4.1 4.1Z".replace("3.980", "3.98")));
            float iconSize = size * 16.0f / 240.0f;
            float iconLeft = size * 18.0f / 240.0f;
            IconDrawer.drawIcon(canvas, path, paint, iconSize, iconLeft, size * 45.0f / 240.0f);
            path.reset();
            path.addPath(PathData.parse("M4.13 8.95h8.25c1.52 0 2.75-1.23 2.75-2.75s-1.23-2.75-2.75-2.75S9.63 4.68 9.63 6.2c0 0.38 0.3 0.7 0.68 0.7 0.38 0 0.7-0.32 0.7-0.7 0-0.76 0.6-1.37 1.37-1.37 0.76 0 1.37 0.61 1.37 1.37 0 0.76-0.61 1.38-1.37 1.38H4.13c-0.38 0-0.7 0.3-0.7 0.69 0 0.38 0.32 0.68 0.7 0.68Z"));
            path.addPath(PathData.parse("M10.31 11.7H4.13c-0.38 0-0.7 0.31-0.7 0.7 0 0.37 0.32 0.68 0.7 0.68h6.18c0.76 0 1.38 0.62 1.38 1.37 0 0.76-0.62 1.38-1.38 1.38-0.76 0-1.37-0.62-1.37-1.38 0-0.38-0.3-0.68-0.69-0.68-0.38 0-0.69 0.3-0.69 0.68 0 1.52 1.24 2.76 2.75 2.76 1.52 0 2.75-1.24 2.75-2.76 0-1.51-1.23-2.75-2.75-2.75Z"));
            path.addPath(PathData.parse("M16.5 9.64H0.7C0.3 9.64 0 9.95 0 10.33c0 0.38 0.3 0.69 0.69 0.69H16.5c0.76 0 1.38 0.61 1.38 1.37 0 0.76-0.62 1.38-1.38 1.38-0.76 0-1.37-0.62-1.37-1.38 0-0.38-0.31-0.69-0.7-0.69-0.37 0-0.68 0.31-0.68 0.7 0 1.51 1.23 2.74 2.75 2.74s2.75-1.23 2.75-2.75-1.23-2.75-2.75-2.75Z"));
            path.addPath(PathData.parse("M0.69 8.95h1.37c0.38 0 0.69-0.3 0.69-0.68 0-0.38-0.3-0.7-0.69-0.7H0.7C0.3 7.58 0 7.9 0 8.28c0 0.38 0.3 0.68 0.69 0.68Z"));
            path.addPath(PathData.parse("M2.06 11.7H0.7c-0.4 0-0.7 0.31-0.7 0.7 0 0.37 0.3 0.68 0.69 0.68h1.37c0.38 0 0.69-0.3 0.69-0.69 0-0.38-0.3-0.69-0.69-0.69Z"));
            IconDrawer.drawIcon(canvas, path, paint, iconSize, iconLeft, size * 185.0f / 240.0f);
            path.reset();
            path.addPath(PathData.parse("M12.84 5.38c0-1.55-2.18-4.06-2.62-4.54C9.91 0.5 9.38 0.5 9.05 0.8L9.03 0.84C8.59 1.32 6.42 3.83 6.42 5.38c0 1.78 1.43 3.22 3.2 3.22 1.78 0 3.22-1.44 3.22-3.22ZM9.63 7c-0.89 0-1.6-0.72-1.61-1.6 0-0.52 0.75-1.71 1.6-2.78 0.86 1.07 1.61 2.28 1.61 2.77 0 0.9-0.72 1.6-1.6 1.61Z"));
            path.addPath(PathData.parse("M15.04 8.06c-0.32-0.33-0.84-0.34-1.17-0.02l-0.03 0.02c-0.43 0.49-2.61 3-2.61 4.55 0 1.77 1.44 3.21 3.21 3.21s3.21-1.44 3.21-3.21c0-1.56-2.17-4.06-2.61-4.55Zm-0.6 6.15c-0.88 0-1.6-0.71-1.6-1.6 0-0.51 0.75-1.7 1.6-2.77 0.85 1.07 1.6 2.27 1.6 2.77 0 0.89-0.71 1.6-1.6 1.6Z"));
            path.addPath(PathData.parse("M5 9.69c-0.57 0.68-3.4 4.17-3.4 6.13 0 2.22 1.8 4.01 4.01 4.01 2.22 0 4.02-1.8 4.02-4.01 0-1.96-2.83-5.45-3.4-6.13-0.3-0.34-0.83-0.37-1.17-0.06L5 9.69Zm0.61 8.54c-1.33 0-2.4-1.08-2.4-2.41 0-0.86 1.25-2.83 2.4-4.33 1.15 1.5 2.41 3.47 2.41 4.33 0 1.33-1.08 2.4-2.4 2.4Z"));
            IconDrawer.drawIcon(canvas, path, paint, smallIconSize, iconLeft, size * 209.0f / 240.0f);
            // Falls back to the city name when the location name is null or empty. If both are
            // empty, no name is drawn.
            String locationName = itemWeather.getLocationName();
            if (locationName == null || locationName.isEmpty()) {
                locationName = itemWeather.getCityName();
            }
            if (locationName != null && !locationName.isEmpty()) {
                WeatherBorderDrawer.drawTextFitted(canvas, paint, Paint.Align.LEFT, locationName, size * 42.0f / 240.0f, headerLeft, size * 162.0f / 240.0f, size * 32.0f / 240.0f);
            }
            // The date comes from the device clock and default time zone, not from the forecast
            // data.
            Calendar calendar = Calendar.getInstance();
            String date = "Today " + calendar.get(Calendar.DAY_OF_MONTH) + " " + WeekdayNames.monthName(calendar.get(Calendar.MONTH), context);
            canvas.drawText(date, size * 42.0f / 240.0f, size * 58.0f / 240.0f, paint);
            // Preferences are read on every render, so a changed wind unit shows up on the next
            // redraw. A missing key gives 0, which means km/h.
            SharedPreferences prefs = context.getSharedPreferences("sharedpreferences", 0);
            int unitSys = prefs.getInt("wind_speed", 0);
            String unitLabel = PrefsStorage.windUnit(unitSys);
            // Wind speed comes in m/s: 0 converts to km/h, 1 keeps m/s, anything else converts to mph
            String windStr = String.valueOf(unitSys != 0 ? (unitSys != 1 ? Math.round(itemWeather.getCurrent().getWindSpeed() * 2.2369363f) + unitLabel : Math.round(itemWeather.getCurrent().getWindSpeed()) + unitLabel) : Math.round(itemWeather.getCurrent().getWindSpeed() * 3.6f) + unitLabel);
            canvas.drawText(TextJoin.join("Wind  ", windStr), size * 42.0f / 240.0f, size * 200.0f / 240.0f, paint);
            String humid = "HUM  " + itemWeather.getCurrent().getHumidity() + "%";
            canvas.drawText(humid, size * 42.0f / 240.0f, size * 224.0f / 240.0f, paint);
            String temp = WidgetUtils.formatTemperature(context, itemWeather.getCurrent().getTemp());
            // The temperature is fitted into a box starting at the icon column, from 91 to 152
            // grid units down.
            WeatherBorderDrawer.drawTextFitted(canvas, paint, Paint.Align.LEFT, temp, iconLeft, size * 91.0f / 240.0f, size * 222.0f / 240.0f, size * 152.0f / 240.0f);
            Bitmap weatherIcon = WeatherWidgetRenderer.loadWeatherIcon(context, itemRemiWidget, (Weather) f_2.f(itemWeather, 0));
            // Draws the condition icon into a 40-unit square near the top-right corner.
            com.google.android.gms.measurement.internal.a_2.a(2, canvas, weatherIcon, null, new RectF(size * 177.0f / 240.0f, size * 8.0f / 240.0f, size * 217.0f / 240.0f, size * 48.0f / 240.0f));
            // Alpha 180 dims the description text relative to the other text.
            paint.setAlpha(180);
            WeatherBorderDrawer.drawTextInRect(canvas, paint, itemWeather.getCurrent().getWeather().get(0).getDescription(), size * 157.0f / 240.0f, size * 53.0f / 240.0f, size * 237.0f / 240.0f, size * 63.0f / 240.0f);
            return bitmap;
        }
        // Placeholder: a light grey rounded square with a corner radius of size/16, for example 30
        // px for size 480.
        paint.setColor(Color.parseColor("#efefef"));
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, size, size), size / 16.0f, size / 16.0f, paint);
        return bitmap;
    }

    /**
     * Draws the compact layout: an icon, the name, the condition, the current temperature and
     * today's range. It uses the same data guard and placeholder as the detailed layout.
     */
    public static Bitmap renderWeatherCompact(Context context, final ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int size = SizeUtil.scaledSize(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = TextPaintUtils.createPaint(context, itemRemiWidget.getFont(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null && WidgetHelper.itemCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0 && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            // The same paint is passed to the background call, so the text colour is applied
            // afterwards.
            WeatherWidgetRenderer.drawWidgetBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);
            paint.setColor(itemRemiWidget.getTextColor(0));
            Bitmap weatherIcon = WeatherWidgetRenderer.loadWeatherIcon(context, itemRemiWidget, (Weather) itemWeather.getCurrent().getWeather().get(0));
            // Draws the condition icon into a 70-unit square in the top-left area, from 16 to 86
            // across and 9 to 79 down.
            com.google.android.gms.measurement.internal.a_2.a(2, canvas, weatherIcon, null, new RectF(size * 16.0f / 240.0f, size * 9.0f / 240.0f, size * 86.0f / 240.0f, size * 79.0f / 240.0f));
            String locationName = itemWeather.getLocationName();
            if (locationName == null || locationName.isEmpty()) {
                locationName = itemWeather.getCityName();
            }
            if (locationName != null && !locationName.isEmpty()) {
                WeatherBorderDrawer.drawTextFitted(canvas, paint, Paint.Align.LEFT, locationName, size * 95.0f / 240.0f, size * 30.0f / 240.0f, size * 231.0f / 240.0f, size * 45.0f / 240.0f);
            }
            // Dims only the condition line below.
            paint.setAlpha(180);
            String weatherCondition = ((Weather) f_2.f(itemWeather, 0)).getDescription();
            WeatherBorderDrawer.drawTextFitted(canvas, paint, Paint.Align.LEFT, weatherCondition, size * 95.0f / 240.0f, size * 53.0f / 240.0f, size * 231.0f / 240.0f, size * 65.0f / 240.0f);
            // Full opacity is restored so the temperature and range are not drawn dimmed.
            paint.setAlpha(255);
            String temp = WidgetUtils.formatTemperature(context, itemWeather.getCurrent().getTemp());
            WeatherBorderDrawer.drawTextFitted(canvas, paint, Paint.Align.LEFT, temp, size * 16.0f / 240.0f, size * 91.0f / 240.0f, size * 224.0f / 240.0f, size * 142.0f / 240.0f);
            // Daily entry 0 supplies the minimum and maximum. The guard ensures the list is
            // non-empty.
            Daily weatherDaily = itemWeather.getDaily().get(0);
            // The range is shown as "min~max", each value passed through the same temperature
            // formatting as the current temperature.
            String rangeText = WidgetUtils.formatTemperature(context, weatherDaily.getTemp().getMin()) + "~" + WidgetUtils.formatTemperature(context, weatherDaily.getTemp().getMax());
            WeatherBorderDrawer.drawTextFitted(canvas, paint, Paint.Align.LEFT, rangeText, size * 16.0f / 240.0f, size * 185.0f / 240.0f, size * 224.0f / 240.0f, size * 212.0f / 240.0f);
            return bitmap;
        }
        // Same placeholder as the detailed layout when the data is incomplete.
        paint.setColor(Color.parseColor("#efefef"));
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, size, size), size / 16.0f, size / 16.0f, paint);
        return bitmap;
    }
}
