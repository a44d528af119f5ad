package app.weather.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.draw.IconDrawer;
import app.draw.PrefsStorage;
import app.draw.TextPaintUtils;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;

import app.widget.render.NumberFormatter;

import calendar.WeekdayNames;

import com.applovin.impl.sdk.ad.f_2;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.Hourly;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.item_weather.Weather;
import com.google.android.gms.measurement.internal.a_2;
import java.util.Calendar;
import java.util.TimeZone;

import metrics.SizeUtil;

import settings.WidgetHelper;

import svg.SvgPathParser;

/**
 * Static renderers that draw each weather widget into a new ARGB_8888 bitmap. Coordinates are
 * fractions of the bitmap width on a fixed design grid, so the layout scales with the widget size.
 */
public final class WeatherWidgetRenderer {

    // ========================================================================
    // Public widget renderers
    // ========================================================================

    public static Bitmap drawHumidityWidget(Context context, ItemWeather item, ItemRemiWidget widget) {
        int width = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        // The bitmap is 240/512 of the width, truncated to int. At width 1000 that gives 468.
        int height = width * 240 / 512;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));

        // Every list and the current weather are checked for content here, so the later get(0)
        // calls never see an empty list. With missing data, only a light grey rounded placeholder
        // is returned.
        if (item == null || item.getCurrent() == null ||
                item.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(item) == 0 ||
                item.getDaily() == null || item.getDaily().size() == 0 ||
                item.getHourly() == null || item.getHourly().size() == 0) {
            paint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0, 0, width, height), height / 16f, height / 16f, paint);
            return bitmap;
        }

        // Draw background
        drawWidgetBackground(context, canvas, paint, width, height, item, widget);

        // Draw border
        paint.setColor(widget.getColorAt(0));
        paint.setStyle(Paint.Style.STROKE);
        // Sizes use a 512-unit grid scaled by width. The right edge at 497/512 mirrors the 15/512
        // left inset, so the border is symmetric.
        paint.setStrokeWidth(5f * width / 512f);
        float borderInset = 15f * width / 512f;
        float borderRadius = 23f * width / 512f;
        canvas.drawRoundRect(
                borderInset, borderInset, width * (497f / 512f), height - borderInset,
                borderRadius, borderRadius, paint
        );
        // The style goes back to FILL so the icons and text drawn afterwards are filled rather
        // than outlined.
        paint.setStyle(Paint.Style.FILL);

        // Draw location icon
        Path path = new Path();
        path.addPath(SvgPathParser.parse("M16.32 4.43c-0.56-1.1-1.39-2.06-2.41-2.76-1.03-0.7-2.2-1.13-3.44-1.26-0.56-0.05-1.13-0.05-1.68 0-1.24 0.13-2.42 0.56-3.45 1.26-1.02 0.7-1.85 1.65-2.41 2.76-0.71 1.41-0.98 3-0.79 4.57 0.2 1.57 0.85 3.04 1.88 4.24l5.03 6.11c0.07 0.09 0.16 0.15 0.26 0.2 0.1 0.05 0.2 0.07 0.32 0.07 0.1 0 0.21-0.02 0.31-0.07s0.19-0.11 0.26-0.2l5.03-6.11c1.03-1.2 1.68-2.67 1.88-4.24 0.2-1.57-0.08-3.16-0.79-4.57Zm-2.24 7.870l-4.45 5.42-4.46-5.42c-0.84-0.98-1.37-2.18-1.54-3.45-0.16-1.28 0.05-2.57 0.6-3.73C4.7 4.23 5.36 3.47 6.18 2.9 7 2.34 7.94 2 8.94 1.88l0.69-0.03c0.23 0 0.46 0.01 0.69 0.04 0.99 0.1 1.94 0.45 2.76 1.01 0.82 0.57 1.49 1.33 1.930 2.22 0.56 1.16 0.77 2.45 0.6 3.73-0.16 1.27-0.7 2.47-1.53 3.45Z".replace("7.870l", "7.87l").replace("1.930 2.22", "1.93 2.22")));
        path.addPath(SvgPathParser.parse("M9.63 4.07c-0.74 0-1.45 0.22-2.06 0.63C6.96 5.1 6.49 5.68 6.2 6.36 5.93 7.03 5.85 7.78 5.99 8.5c0.15 0.71 0.5 1.37 1.02 1.9 0.52 0.51 1.18 0.86 1.9 1 0.71 0.15 1.46 0.07 2.13-0.2 0.68-0.29 1.26-0.76 1.66-1.37 0.41-0.6 0.63-1.32 0.63-2.06 0-0.98-0.4-1.92-1.09-2.61-0.7-0.7-1.63-1.09-2.61-1.09Zm0 5.93c-0.44 0-0.87-0.13-1.24-0.38-0.36-0.24-0.65-0.59-0.82-1-0.16-0.4-0.2-0.85-0.12-1.28 0.08-0.43 0.3-0.83 0.6-1.14 0.32-0.3 0.71-0.52 1.14-0.6 0.43-0.09 0.88-0.05 1.29 0.12 0.4 0.17 0.75 0.45 1 0.82 0.24 0.37 0.37 0.8 0.37 1.23 0 0.6-0.24 1.16-0.65 1.57C10.78 9.76 10.22 10 9.63 10Z"));
        float iconX = 17f * width / 512f;
        float smallIconSize = 31f * width / 512f;
        IconDrawer.drawPath(canvas, path, paint, iconX, smallIconSize, smallIconSize);

        // Draw location name
        String cityName = item.getName();
        // When the city name is missing or empty, the timezone name is shown instead.
        if (cityName == null || cityName.isEmpty()) cityName = item.getTimezone();
        // If both the name and the timezone are empty, no location text is drawn.
        if (cityName != null && !cityName.isEmpty()) {
            float cityStartX = 60f * width / 512f;
            float cityY = 29f * width / 512f;
            WeatherBorderDrawer.drawTextInRect(canvas, paint,
                    Paint.Align.LEFT, cityName, cityStartX, cityY,
                    452f * width / 512f, 48f * width / 512f);
        }

        // Draw humidity icon (water drops)
        path.reset();
        path.addPath(SvgPathParser.parse("M12.84 5.38c0-1.55-2.18-4.06-2.62-4.54C9.91 0.5 9.38 0.5 9.05 0.8L9.03 0.84C8.59 1.32 6.42 3.83 6.42 5.38c0 1.78 1.43 3.22 3.2 3.22 1.78 0 3.22-1.44 3.22-3.22ZM9.63 7c-0.89 0-1.6-0.72-1.61-1.6 0-0.52 0.75-1.71 1.6-2.78 0.86 1.07 1.61 2.28 1.61 2.77 0 0.9-0.72 1.6-1.6 1.61Z"));
        path.addPath(SvgPathParser.parse("M15.04 8.06c-0.32-0.33-0.84-0.34-1.17-0.02l-0.03 0.02c-0.43 0.49-2.61 3-2.61 4.55 0 1.77 1.44 3.21 3.21 3.21s3.21-1.44 3.21-3.21c0-1.56-2.17-4.06-2.61-4.55Zm-0.6 6.15c-0.88 0-1.6-0.71-1.6-1.6 0-0.51 0.75-1.7 1.6-2.77 0.85 1.07 1.6 2.27 1.6 2.77 0 0.89-0.71 1.6-1.6 1.6Z"));
        path.addPath(SvgPathParser.parse("M5 9.69c-0.57 0.68-3.4 4.17-3.4 6.13 0 2.22 1.8 4.01 4.01 4.01 2.22 0 4.02-1.8 4.02-4.01 0-1.960-2.83-5.45-3.4-6.13-0.3-0.34-0.83-0.37-1.17-0.06L5 9.69Zm0.61 8.54c-1.33 0-2.4-1.08-2.4-2.41 0-0.86 1.25-2.83 2.4-4.33 1.15 1.5 2.41 3.47 2.41 4.33 0 1.33-1.08 2.4-2.4 2.4Z".replace("1.960-2.83", "1.96-2.83")));
        // The drop icon sits 50/512 of width above the bottom edge. Its label below shares the
        // 60/512 left offset with the city name.
        IconDrawer.drawPath(canvas, path, paint, iconX, smallIconSize, height - 50f * width / 512f);

        // Draw humidity percentage
        String humidityText = item.getCurrent().getHumidity() + "%";
        float humidityX = 60f * width / 512f;
        float bottomMargin = 33f * width / 512f;
        canvas.drawText(humidityText, humidityX, height - bottomMargin, paint);

        // Draw temperature
        String temp = WidgetUtils.formatTemperature(context, item.getCurrent().getTemp());
        float tempLeft = 88f * width / 512f;
        float tempTop = 163f * width / 512f;
        float tempRight = 481f * width / 512f;
        float tempBottom = 209f * width / 512f;
        WeatherBorderDrawer.drawTextInRect(canvas, paint,
                Paint.Align.RIGHT, temp, tempLeft, tempTop, tempRight, tempBottom);

        // Draw weather icon
        Bitmap iconBmp = loadWeatherIcon(context, widget, (Weather) f_2.f(item, 0));
        float iconSize = 90f * width / 512f;
        // The icon is centred horizontally. At width 1000 it is about 175.8 px wide, with its left
        // edge near 412.1.
        float iconLeft = ((float) width - iconSize) / 2f;
        float iconRight = ((float) width + iconSize) / 2f;
        float iconTop = 45f * width / 512f;
        a_2.a(2, canvas, iconBmp, null,
                new RectF(iconLeft, iconTop, iconRight, iconSize + iconTop));

        // Draw weather description
        String description = item.getCurrent().getWeather().get(0).getMain();
        // The alpha stays set on the shared paint. The description is the last thing drawn here,
        // so nothing after it is dimmed.
        paint.setAlpha(180);
        // The description reuses the 33/512 bottom margin as its left edge.
        float descLeft = bottomMargin;
        float descTop = 143f * width / 512f;
        float descRight = 479f * width / 512f;
        float descBottom = 161f * width / 512f;
        WeatherBorderDrawer.drawCenteredText(canvas, paint, description, descLeft, descTop, descRight, descBottom);

        return bitmap;
    }

    public static Bitmap drawHourlyWidget(Context context, ItemWeather item, ItemRemiWidget widget) {
        int width = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        int height = width * 240 / 512;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));

        if (item == null || item.getCurrent() == null ||
                item.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(item) == 0 ||
                item.getDaily() == null || item.getDaily().size() == 0 ||
                item.getHourly() == null || item.getHourly().size() == 0) {
            paint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0, 0, width, height), height / 16f, height / 16f, paint);
            return bitmap;
        }

        // Draw background
        drawWidgetBackground(context, canvas, paint, width, height, item, widget);

        // Draw current weather icon
        paint.setColor(widget.getColorAt(0));
        // The top-right icon shows the current conditions, not a forecast entry.
        Bitmap iconBmp = loadWeatherIcon(context, widget, item.getCurrent().getWeather().get(0));
        float iconLeft = 415f * width / 512f;
        float iconTop = 25f * width / 512f;
        float iconRight = 485f * width / 512f;
        float iconBottom = 95f * width / 512f;
        a_2.a(2, canvas, iconBmp, null,
                new RectF(iconLeft, iconTop, iconRight, iconBottom));

        // Draw temperature
        String temp = WidgetUtils.formatTemperature(context, item.getCurrent().getTemp());
        float tempLeft = 35f * width / 512f;
        float tempTop = 33f * width / 512f;
        float tempRight = 220f * width / 512f;
        float tempBottom = 94f * width / 512f;
        WeatherBorderDrawer.drawTextInRect(canvas, paint,
                Paint.Align.LEFT, temp, tempLeft, tempTop, tempRight, tempBottom);

        // Draw city name
        String cityName = item.getName();
        if (cityName == null || cityName.isEmpty()) cityName = item.getTimezone();
        if (cityName != null && !cityName.isEmpty()) {
            WeatherBorderDrawer.drawTextInRect(canvas, paint,
                    Paint.Align.RIGHT, cityName, 212f * width / 512f, 40f * width / 512f,
                    400f * width / 512f, 58f * width / 512f);
        }

        // Draw description
        paint.setAlpha(180);
        String description = item.getCurrent().getWeather().get(0).getMain();
        float descLeft = 212f * width / 512f;
        float descTop = 69f * width / 512f;
        float descRight = 400f * width / 512f;
        float descBottom = 84f * width / 512f;
        WeatherBorderDrawer.drawTextInRect(canvas, paint,
                Paint.Align.RIGHT, description, descLeft, descTop, descRight, descBottom);

        // Draw hourly forecast
        paint.setAlpha(255);
        // Integer division truncates. At width 1000 the spacing is 195 and the start is 109, so
        // the column centres are 109, 304, 499, 694 and 889.
        int hourSpacing = 100 * width / 512;
        int hourStartX = 56 * width / 512;
        // One Calendar is reused for every hour; each iteration overwrites its time before it is
        // read.
        Calendar rightNow = Calendar.getInstance();
        // When the preference has never been stored, hours are shown in 24-hour form.
        boolean is24Hour = PrefsStorage.getPrefs(context).getBoolean("time_format_24h", true);

        // Index 0 is skipped, and the loop stops at index 5, so at most five columns (hours 1 to
        // 5) are drawn. A shorter hourly list gives fewer columns.
        for (int i = 0; i < item.getHourly().size(); i++) {
            if (i == 0) continue;
            if (i >= 6) break;

            Hourly hourData = item.getHourly().get(i);
            // getDt is taken as seconds since the epoch; the 1000L literal makes the
            // multiplication long, so it cannot overflow int before it becomes milliseconds.
            rightNow.setTimeInMillis(hourData.getDt() * 1000L);

            String hourLabel = rightNow.get(Calendar.HOUR_OF_DAY) + "h";
            if (!is24Hour) {
                // Calendar.HOUR reports both noon and midnight as 0, so they are shown as 12.
                // AM_PM is 0 for AM.
                int hour12 = rightNow.get(Calendar.HOUR);
                if (hour12 == 0) hour12 = 12;
                hourLabel = rightNow.get(Calendar.AM_PM) == 0 ?
                        NumberFormatter.withSuffix(hour12, " AM") :
                        NumberFormatter.withSuffix(hour12, " PM");
            }

            // Column center and text bounds of this hour
            float hourTextX = (float) (hourStartX + (i - 1) * hourSpacing);
            // iconTop (25/512 of width) is reused as the half-width of each column's text box. At
            // width 1000 that is about 48.8 px on each side of the column centre.
            float hourTextLeft = hourTextX - iconTop;
            float hourTextRight = hourTextX + iconTop;
            WeatherBorderDrawer.drawCenteredText(canvas, paint, hourLabel,
                    hourTextLeft, 124f * width / 512f, hourTextRight, 135f * width / 512f);

            // Draw hour icon
            Bitmap hourIcon = loadWeatherIcon(context, widget, hourData.getWeather().get(0));
            float iconHalfSize = 18f * width / 512f;
            a_2.a(2, canvas, hourIcon, null,
                    new RectF(
                            hourTextX - iconHalfSize, 147f * width / 512f,
                            iconHalfSize + hourTextX, 183f * width / 512f
                    ));

            // Draw hour temp
            String hourTemp = WidgetUtils.formatTemperature(context, hourData.getTemp());
            WeatherBorderDrawer.drawCenteredText(canvas, paint, hourTemp,
                    hourTextLeft, 199f * width / 512f, hourTextRight, 218f * width / 512f);
        }

        return bitmap;
    }

    public static Bitmap drawDateWidget(Context context, ItemWeather item, ItemRemiWidget widget) {
        int width = SizeUtil.getWidgetSize(context, 4, 5, 1000);
        // The date widget's height is 346/1000 of its width. At width 1000 that gives 346.
        int height = width * 346 / 1000;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));

        if (item == null || item.getCurrent() == null ||
                item.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(item) == 0 ||
                item.getDaily() == null || item.getDaily().size() == 0 ||
                item.getHourly() == null || item.getHourly().size() == 0) {
            paint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0, 0, width, height),
                    width / 16f,
                    width / 16f,
                    paint);
            return bitmap;
        }

        // Draw background
        drawWidgetBackground(context, canvas, paint, width, height, item, widget);

        // Draw weather icon
        paint.setColor(widget.getColorAt(0));
        // The icon is 61/200 of width and is centred vertically through iconTop and iconBottom.
        float iconSize = 61f * width / 200f;
        Bitmap iconBmp = loadWeatherIcon(context, widget, (Weather) f_2.f(item, 0));
        float iconLeft = 24f * width / 200f;
        float iconTop = ((float) height - iconSize) / 2f;
        float iconRight = iconLeft + iconSize;
        float iconBottom = ((float) height + iconSize) / 2f;
        a_2.a(2, canvas, iconBmp, null,
                new RectF(iconLeft, iconTop, iconRight, iconBottom));

        // Draw temperature
        String temp = WidgetUtils.formatTemperature(context, item.getCurrent().getTemp());
        // Text sizes use a 300-unit grid, while positions use a 200-unit grid.
        float tempSize = 45f * width / 300f;
        float tempX = 104f * width / 200f;
        float tempY = 56f * width / 200f;
        TextPaintUtils.drawText(canvas, paint, temp, tempSize, tempX, tempY, Paint.Align.LEFT);

        // Draw city name
        String cityName = item.getName();
        if (cityName == null || cityName.isEmpty()) cityName = item.getTimezone();
        float citySize = 11f * width / 300f;
        float textX = 105f * width / 200f;
        float cityY = 17f * width / 200f;
        TextPaintUtils.drawText(canvas, paint, cityName, citySize, textX, cityY, Paint.Align.LEFT);

        // Draw date
        paint.setAlpha(190);
        Calendar dateCal = Calendar.getInstance();
        TimeZone tz = TimeZone.getDefault();
        // The offset is in seconds and the raw offset wants milliseconds. For example, 19800 s
        // becomes 19,800,000 ms.
        tz.setRawOffset(item.getTimezoneOffset() * 1000);
        dateCal.setTimeZone(tz);

        // Calendar.MONTH is zero-based, hence the +1. The text reads as weekday, day of month,
        // then month, each number padded to two digits.
        String dateText = WeekdayNames.getName(
                dateCal.get(Calendar.DAY_OF_WEEK), context) + " " +
                WidgetUtils.formatTwoDigits(dateCal.get(Calendar.DAY_OF_MONTH)) +
                ", " + WidgetUtils.formatTwoDigits(dateCal.get(Calendar.MONTH) + 1);

        // The date is drawn smaller and just below the city name, at 25.4/200 of width.
        TextPaintUtils.drawText(canvas, paint, dateText, 9f * width / 300f, textX, width * 25.4f / 200f, Paint.Align.LEFT);

        return bitmap;
    }

    public static Bitmap drawLocationWidget(Context context, ItemWeather item, ItemRemiWidget widget) {
        int width = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        // This widget is square.
        int height = width;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));

        if (item == null || item.getCurrent() == null ||
                item.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(item) == 0 ||
                item.getDaily() == null || item.getDaily().size() == 0 ||
                item.getHourly() == null || item.getHourly().size() == 0) {
            paint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0, 0, width, height),
                    width / 16f,
                    width / 16f,
                    paint);
            return bitmap;
        }

        // Draw background
        drawWidgetBackground(context, canvas, paint, width, height, item, widget);

        // Draw weather icon
        paint.setColor(widget.getColorAt(0));
        float iconSize = 103f * width / 200f;
        Bitmap iconBmp = loadWeatherIcon(context, widget, (Weather) f_2.f(item, 0));
        float iconLeft = ((float) width - iconSize) / 2f;
        float iconTop = 7f * width / 200f;
        float iconRight = ((float) width + iconSize) / 2f;
        float iconBottom = iconSize + iconTop;
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the icon when it is scaled into the
        // rectangle.
        canvas.drawBitmap(iconBmp, null,
                new RectF(iconLeft, iconTop, iconRight, iconBottom),
                new Paint(2));

        // Draw temperature
        float tempSize = 74f * width / 300f;
        String temp = " " + WidgetUtils.formatTemperature(context, item.getCurrent().getTemp());
        float centerX = (float) width / 2f;
        float textY = 153f * width / 200f;
        TextPaintUtils.drawText(canvas, paint, temp, tempSize, centerX, textY, Paint.Align.CENTER);

        // Draw description
        paint.setAlpha(220);
        String description = item.getCurrent().getWeather().get(0).getMain();
        tempSize = 17f * width / 300f;
        textY = 178f * width / 200f;
        TextPaintUtils.drawText(canvas, paint, description, tempSize, centerX, textY, Paint.Align.CENTER);

        // Draw city name
        String cityName = item.getName();
        if (cityName == null || cityName.isEmpty()) cityName = item.getTimezone();
        tempSize = 11f * width / 300f;
        textY = 189f * width / 200f;
        TextPaintUtils.drawText(canvas, paint, cityName, tempSize, centerX, textY, Paint.Align.CENTER);

        return bitmap;
    }
}
