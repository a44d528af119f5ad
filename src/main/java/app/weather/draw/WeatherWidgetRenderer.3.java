package app.weather.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import sizing.SizeUtil;

import settings.WidgetHelper;

import dates.WeekdayNames;

import com.applovin.impl.sdk.ad.f_2;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.Daily;
import com.fendedor.newwidget.magicwidgets.item_weather.Hourly;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.item_weather.Weather;

import colors.ColorStop;

import svg.SvgPathParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import app.draw.IconDrawer;
import app.draw.TextPaintUtils;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;

public final class WeatherWidgetRenderer {

    /**
     * Prefers the icon set named by the widget's string value, read from the icon directory. It
     * falls back to the bundled "weather_big" asset set when the widget or its value is missing or
     * the file cannot be decoded.
     */
    public static Bitmap loadWeatherIcon(Context context, ItemRemiWidget itemRemiWidget, Weather weather) {
        Bitmap bitmap = null;

        if (itemRemiWidget != null &&
                itemRemiWidget.getStrValue() != null && !itemRemiWidget.getStrValue().isEmpty()) {
            String fileName = WidgetUtils.getWeatherIconPath(itemRemiWidget.getStrValue(), weather);
            String filePath = WidgetUtils.getIconWeatherDir(context) + "/" + fileName;
            bitmap = BitmapFactory.decodeFile(filePath);
        }

        if (bitmap != null) return bitmap;

        String fileName = WidgetUtils.getWeatherIconPath("weather_big", weather);
        return WidgetUtils.loadAssetBitmap(context, fileName);
    }

    /**
     * Returns a copy of the hourly list with up to four extra rows for today's and tomorrow's
     * sunrise and sunset, leaving the source list unchanged. It requires at least two daily
     * entries, otherwise get(1) throws.
     */
    public static ArrayList<Hourly> insertSunEvents(ItemWeather itemWeather) {
        ArrayList<Hourly> insertArr = new ArrayList<>(itemWeather.getHourly());
        long day0 = itemWeather.getDaily().get(0).getSunrise();
        long day1 = itemWeather.getDaily().get(1).getSunrise();
        long sun0 = itemWeather.getDaily().get(0).getSunset();
        long sun1 = itemWeather.getDaily().get(1).getSunset();

        // Both sides of the match go through this same default-zone calendar, so they compare
        // consistently even though it is not the location's zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day0 * 1000L);
        int dOfYear0 = calendar.get(Calendar.DAY_OF_YEAR);
        int hOfDay0 = calendar.get(Calendar.HOUR_OF_DAY);
        for (Hourly data : insertArr) {
            calendar.setTimeInMillis(data.getDt() * 1000L);
            int dOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            int hOfDay = calendar.get(Calendar.HOUR_OF_DAY);

            // An event matches the hourly row with the same day of year and hour. For example, a
            // sunrise at 06:42 lands right after the 06:00 row. Only the first match gets an
            // insert, and an event with no matching hour is left out.
            if (dOfYear0 != dOfYear || hOfDay0 != hOfDay) continue;

            // 일출/일몰 항목은 온도 대신 이 표식 값을 가진다.
            insertArr.add(insertArr.indexOf(data) + 1,
                    new Hourly(day0, new Weather("ic_sunrise", "Sunrise"), 3.010202E7f));
            // Leaving the loop right after the insert is required. Continuing the for-each over
            // insertArr after adding to it would throw ConcurrentModificationException. The same
            // holds for the three loops below.
            break;
        }
        calendar.setTimeInMillis(day1 * 1000L);
        dOfYear0 = calendar.get(Calendar.DAY_OF_YEAR);
        hOfDay0 = calendar.get(Calendar.HOUR_OF_DAY);
        for (Hourly data : insertArr) {
            // Marker rows are skipped so each event is anchored only to a real hourly row. It goes
            // directly after that row, ahead of any event already inserted for that hour.
            if (data.getTemp() == 3.010202E7f) continue;

            calendar.setTimeInMillis(data.getDt() * 1000L);
            int dOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            int hOfDay = calendar.get(Calendar.HOUR_OF_DAY);

            if (dOfYear0 != dOfYear || hOfDay0 != hOfDay) continue;

            insertArr.add(insertArr.indexOf(data) + 1,
                    new Hourly(day1, new Weather("ic_sunrise", "Sunrise"), 3.010202E7f));
            break;
        }

        calendar.setTimeInMillis(sun0 * 1000L);
        dOfYear0 = calendar.get(Calendar.DAY_OF_YEAR);
        hOfDay0 = calendar.get(Calendar.HOUR_OF_DAY);
        for (Hourly data : insertArr) {
            if (data.getTemp() == 3.010202E7f) continue;

            calendar.setTimeInMillis(data.getDt() * 1000L);
            int dOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            int hOfDay = calendar.get(Calendar.HOUR_OF_DAY);

            if (dOfYear0 != dOfYear || hOfDay0 != hOfDay) continue;

            insertArr.add(insertArr.indexOf(data) + 1,
                    new Hourly(sun0, new Weather("ic_sunset", "Sunset"), 3.010202E7f));
            break;
        }
        calendar.setTimeInMillis(sun1 * 1000L);
        dOfYear0 = calendar.get(Calendar.DAY_OF_YEAR);
        hOfDay0 = calendar.get(Calendar.HOUR_OF_DAY);
        for (Hourly data : insertArr) {
            if (data.getTemp() == 3.010202E7f) continue;

            calendar.setTimeInMillis(data.getDt() * 1000L);
            int dOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            int hOfDay = calendar.get(Calendar.HOUR_OF_DAY);

            if (dOfYear0 != dOfYear || hOfDay0 != hOfDay) continue;

            insertArr.add(insertArr.indexOf(data) + 1,
                    new Hourly(sun1, new Weather("ic_sunset", "Sunset"), 3.010202E7f));
            break;
        }
        return insertArr;
    }

    public static Bitmap drawCompactWeather(final Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap basic = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(basic);
        // itemRemiWidget must not be null, because it is read before the data check. The paint is
        // made first because the placeholder below uses it.
        Paint paint = TextPaintUtils.createFontPaint(context, itemRemiWidget.getFontAt(0));

        // When data is missing, a plain light rounded square is drawn instead of the widget.
        if (itemWeather == null || itemWeather.getCurrent() == null || itemWeather.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(itemWeather) == 0 ||
                itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0 ||
                itemWeather.getHourly() == null || itemWeather.getHourly().size() == 0) {
            paint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0, 0, size, size), size / 16f, size / 16f, paint);
            return basic;
        }

        drawWidgetBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);

        paint.setColor(itemRemiWidget.getColorAt(0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size * 5 / 240f);
        // Positions are on a 240-unit design grid scaled to size. At size 480 the frame is inset
        // 30 px with a 10 px stroke.
        canvas.drawRoundRect(size * 15 / 240f, size * 15 / 240f, size * 225 / 240f, size * 225 / 240f,
                size * 23 / 240f, size * 23 / 240f, paint);

        // The style goes back to fill so the icons and text below are not drawn as outlines.
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        path.addPath(SvgPathParser.createPath("M16.32 4.43c-0.56-1.1-1.39-2.06-2.41-2.76-1.03-0.7-2.2-1.13-3.44-1.26-0.56-0.05-1.13-0.05-1.68 0-1.24 0.13-2.42 0.56-3.45 1.26-1.02 0.7-1.85 1.65-2.41 2.76-0.71 1.41-0.98 3-0.79 4.57 0.2 1.57 0.85 3.04 1.88 4.24l5.03 6.11c0.07 0.09 0.16 0.15 0.26 0.2 0.1 0.05 0.2 0.07 0.32 0.07 0.1 0 0.21-0.02 0.31-0.07s0.19-0.11 0.26-0.2l5.03-6.11c1.03-1.2 1.68-2.67 1.88-4.24 0.2-1.57-0.08-3.16-0.79-4.57Zm-2.24 7.87l-4.45 5.42-4.46-5.42c-0.84-0.98-1.37-2.18-1.54-3.45-0.16-1.28 0.05-2.57 0.6-3.73C4.7 4.23 5.36 3.47 6.18 2.9 7 2.34 7.94 2 8.94 1.88l0.69-0.03c0.23 0 0.46 0.01 0.69 0.04 0.99 0.1 1.94 0.45 2.76 1.01 0.82 0.57 1.49 1.33 1.93 2.22 0.56 1.16 0.77 2.45 0.6 3.73-0.16 1.27-0.7 2.47-1.53 3.45Z"));
        path.addPath(SvgPathParser.createPath("M9.63 4.07c-0.74 0-1.45 0.22-2.06 0.63C6.96 5.1 6.49 5.68 6.2 6.36 5.93 7.03 5.85 7.78 5.99 8.5c0.15 0.71 0.5 1.37 1.02 1.9 0.52 0.51 1.18 0.86 1.9 1 0.71 0.15 1.460.07 2.13-0.2 0.68-0.29 1.26-0.76 1.66-1.37 0.41-0.6 0.63-1.32 0.63-2.06 0-0.98-0.4-1.92-1.09-2.61-0.7-0.7-1.63-1.09-2.61-1.09Zm0 5.93c-0.44 0-0.87-0.13-1.24-0.38-0.36-0.24-0.65-0.59-0.82-1-0.16-0.4-0.2-0.85-0.12-1.28 0.08-0.43 0.3-0.83 0.6-1.14 0.32-0.3 0.71-0.52 1.14-0.6 0.43-0.09 0.88-0.05 1.29 0.12 0.4 0.17 0.75 0.45 1 0.82 0.24 0.37 0.37 0.8 0.37 1.23 0 0.6-0.24 1.16-0.65 1.57C10.78 9.76 10.22 10 9.63 10Z"));
        IconDrawer.drawIcon(canvas, path, paint, size * 15 / 240f, size * 31 / 240f, size * 31 / 240f);

        String cityName = itemWeather.getName();
        // The timezone stands in when no city name is set, and nothing is drawn if both are empty.
        if (cityName == null || cityName.isEmpty()) cityName = itemWeather.getTimezone();
        if (cityName != null && !cityName.isEmpty()) {
            WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, cityName,
                    size * 55 / 240f, size * 29 / 240f, size * 210 / 240f, size * 46 / 240f);
        }

        path.reset();
        path.addPath(SvgPathParser.createPath("M12.84 5.38c0-1.55-2.18-4.06-2.62-4.54C9.91 0.5 9.38 0.5 9.05 0.8L9.03 0.84C8.59 1.32 6.42 3.83 6.42 5.38c0 1.78 1.43 3.22 3.2 3.22 1.78 0 3.22-1.44 3.22-3.22ZM9.63 7c-0.89 0-1.6-0.72-1.61-1.6 0-0.52 0.75-1.71 1.6-2.78 0.86 1.07 1.61 2.28 1.61 2.77 0 0.9-0.72 1.6-1.6 1.61Z"));
        path.addPath(SvgPathParser.createPath("M15.04 8.06c-0.32-0.33-0.84-0.34-1.17-0.02l-0.03 0.02c-0.43 0.49-2.61 3-2.61 4.55 0 1.77 1.44 3.21 3.21 3.21s3.21-1.44 3.21-3.21c0-1.56-2.17-4.06-2.61-4.55Zm-0.6 6.15c-0.88 0-1.6-0.71-1.6-1.6 0-0.51 0.75-1.7 1.6-2.77 0.85 1.07 1.6 2.27 1.6 2.77 0 0.89-0.71 1.6-1.6 1.6Z"));
        path.addPath(SvgPathParser.createPath("M5 9.69c-0.57 0.68-3.4 4.17-3.4 6.13 0 2.22 1.8 4.01 4.01 4.01 2.22 0 4.02-1.8 4.02-4.01 0-1.96-2.83-5.45-3.4-6.13-0.3-0.34-0.83-0.37-1.17-0.06L5 9.69Zm0.61 8.54c-1.33 0-2.4-1.08-2.4-2.41 0-0.86 1.25-2.83 2.4-4.33 1.15 1.5 2.41 3.47 2.41 4.33 0 1.33-1.08 2.4-2.4 2.4Z"));
        IconDrawer.drawIcon(canvas, path, paint, size * 15 / 240f, size * 31 / 240f, size * 194 / 240f);

        canvas.drawText(itemWeather.getCurrent().getHumidity() + "%", size * 55 / 240f, size * 209 / 240f, paint);

        String currentTemperature = WidgetUtils.formatTemperature(context, itemWeather.getCurrent().getTemp());
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.RIGHT, currentTemperature,
                size * 88 / 240f, size * 175 / 240f, size * 205 / 240f, size * 211 / 240f);

        com.google.android.gms.measurement.internal.a_2.a(2,
                canvas,
                loadWeatherIcon(context, itemRemiWidget, (Weather) f_2.f(itemWeather, 0)),
                null,
                new RectF((size - size * 80 / 240f) / 2f, size * 55 / 240f,
                        (size + size * 80 / 240f) / 2f, size * 135 / 240f));

        // The lowered alpha only affects the description, which is the last thing drawn.
        paint.setAlpha(180);
        WeatherBorderDrawer.drawCenteredText(canvas, paint, itemWeather.getCurrent().getWeather().get(0).getMain(),
                size * 33 / 240f, size * 144 / 240f, size * 207 / 240f, size * 158 / 240f);
        return basic;
    }

    /**
     * 시간대 날씨와 5일 예보를 함께 보여주는 작은 날씨 위젯을 렌더링한다.
     */
    public static Bitmap drawForecastWidget(final Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int size = SizeUtil.getWidgetSize(context, 4, 5, 1000);
        Bitmap basic = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(basic);
        Paint paint = TextPaintUtils.createFontPaint(context, itemRemiWidget.getFontAt(0));

        if (itemWeather == null || itemWeather.getCurrent() == null || itemWeather.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(itemWeather) == 0 ||
                itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0 ||
                itemWeather.getHourly() == null || itemWeather.getHourly().size() == 0) {
            paint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0, 0, size, size), size / 16f, size / 16f, paint);
            return basic;
        }

        drawWidgetBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);

        // The layout below uses a 200-unit design grid, with a few values on 300, 400 or 500
        // grids. Both scales are equal since the bitmap is square.
        float scaleX = size / 200f;
        float scaleY = size / 200f;
        String cityName = itemWeather.getName();
        if (cityName == null || cityName.isEmpty()) cityName = itemWeather.getTimezone();

        paint.setColor(itemRemiWidget.getColorAt(0));
        TextPaintUtils.drawTextWithAlign(canvas, paint, cityName, size * 3 / 100f, scaleY * 12, scaleY * 15, Paint.Align.LEFT);
        TextPaintUtils.drawTextWithAlign(canvas, paint,
                WidgetUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()),
                scaleX * 31, scaleY * 11, scaleY * 45, Paint.Align.LEFT);

        String titleTemp = WidgetUtils.formatTemperature(context, itemWeather.getDaily().get(0).getTemp().getMin()) + "~" +
                WidgetUtils.formatTemperature(context, itemWeather.getDaily().get(0).getTemp().getMax());
        TextPaintUtils.drawTextWithAlign(canvas, paint, titleTemp, size * 3.3f / 100f, scaleY * 188, scaleY * 44, Paint.Align.RIGHT);
        TextPaintUtils.drawTextWithAlign(canvas, paint, ((Weather) f_2.f(itemWeather, 0)).getMain(),
                scaleX * 9, scaleY * 188, scaleY * 34, Paint.Align.RIGHT);
        com.google.android.gms.measurement.internal.a_2.a(2,
                canvas,
                loadWeatherIcon(context, itemRemiWidget, (Weather) f_2.f(itemWeather, 0)),
                null,
                new RectF(scaleX * 188 - scaleY * 21.5f, scaleY * 25 - scaleY * 21.5f,
                        scaleX * 188, scaleY * 25));

        ArrayList<Hourly> insertArr = insertSunEvents(itemWeather);

        // At size 1000 the padding is 20 px and each of the six columns is 160 px wide.
        float edgePadding = size / 50f;
        float weatherWidth = (size - edgePadding * 2) / 6f;

        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        // setRawOffset moves the calendar to the location's UTC offset (seconds × 1000), so hours
        // and weekdays read as local time there rather than on the device.
        timeZone.setRawOffset(itemWeather.getTimezoneOffset() * 1000);
        calendar.setTimeZone(timeZone);

        // This sets the vertical layout of the hourly strip. At size 1000 the time sits at 305,
        // icons end at 405 and temperatures at 455.
        float yTime = size * 61 / 200f;
        float yIcon = yTime + size * 50 / 500f;
        float yTemp = yTime + size * 75 / 500f;
        float weatherHalfWidth = weatherWidth * 45 / 100f;
        for (int i = 0; i < insertArr.size(); i++) {
            Hourly hourly = insertArr.get(i);
            calendar.setTimeInMillis(hourly.getDt() * 1000L);

            StringBuilder timeStringBuffer = new StringBuilder();
            timeStringBuffer.append(WidgetUtils.formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)));
            // Sun-event rows show minutes, such as "06:42", while regular hourly rows show only
            // the two-digit hour.
            if (hourly.getTemp() == 3.010202E7f) {
                timeStringBuffer.append(":");
                timeStringBuffer.append(WidgetUtils.formatTwoDigits(calendar.get(Calendar.MINUTE)));
            }

            // Time labels are dimmed, and full opacity is restored for the icon and temperature.
            paint.setAlpha(200);
            TextPaintUtils.drawTextWithAlign(canvas, paint, timeStringBuffer.toString(),
                    scaleX * 6.5f, edgePadding + weatherWidth / 2 + weatherWidth * i, yTime, Paint.Align.CENTER);

            paint.setAlpha(255);
            // The icon is a square of side weatherHalfWidth (45% of a column, so 72 px when the
            // column is 160 px). It is centered on the column with its bottom at yIcon.
            com.google.android.gms.measurement.internal.a_2.a(2,
                    canvas,
                    loadWeatherIcon(context, itemRemiWidget, hourly.getWeather().get(0)),
                    null,
                    new RectF(edgePadding + weatherWidth / 2 + weatherWidth * i + weatherHalfWidth / 2 - weatherHalfWidth,
                            yIcon - weatherHalfWidth / 2 - weatherHalfWidth / 2,
                            edgePadding + weatherWidth / 2 + weatherWidth * i + weatherHalfWidth / 2,
                            yIcon + weatherHalfWidth / 2 - weatherHalfWidth / 2));

            TextPaintUtils.drawTextWithAlign(canvas, paint,
                    hourly.getTemp() == 3.010202E7f ? hourly.getWeather().get(0).getMain() : WidgetUtils.formatTemperature(context, hourly.getTemp()),
                    scaleX * 7.2f, edgePadding + weatherWidth / 2 + weatherWidth * i, yTemp, Paint.Align.CENTER);

            // Only the first six entries are drawn, one per column, matching the six-way split of
            // weatherWidth. Sun-event rows count as columns.
            if (i == 5) break;
        }

        float dailyTop = yTemp + size * 25 / 500f;
        float weatherHeight = size * 46 / 500f;
        float iconWidth = size * 33 / 500f;
        float iconMarginLeft = size * 108 / 400f;

        float strokeWidth = size * 4.1f / 300f;
        // The stroke width never drops below 2 px. At size 100 the scaled 1.37 px becomes 2, while
        // at size 300 it stays 4.1.
        paint.setStrokeWidth(strokeWidth < 2 ? 2 : strokeWidth);
        ArrayList<ColorStop> arr1 = new ArrayList<>();
        ArrayList<ColorStop> colorList = WidgetUtils.getTemperatureColorList();

        float minTemp = 1000;
        float maxTemp = 0;
        int realDays = 0;

        // Min and max are taken over the first five days that have temperatures, the same rows
        // drawn below, so all bars share one scale.
        for (Daily data : itemWeather.getDaily()) {
            if (data.getTemp() == null) continue;

            realDays += 1;
            if (minTemp > data.getTemp().getMin()) {
                minTemp = data.getTemp().getMin();
            }
            if (maxTemp < data.getTemp().getMax()) {
                maxTemp = data.getTemp().getMax();
            }
            if (realDays == 5) break;
        }

        // The gradient keeps the stops from the first one not below minTemp up to the first one
        // above maxTemp, reading colorList as ordered by rising temperature. The downward scan
        // stops at upIdx + 2, so when more than upIdx + 2 stops exist, at least three colors
        // remain for LinearGradient.
        int downIdx = colorList.size();
        int upIdx = 0;

        for (ColorStop data : colorList) {
            if (data.temp < minTemp) {
                upIdx += 1;
            } else break;
        }

        for (int i = colorList.size() - 1; i >= 0; i--) {
            if (colorList.get(i).temp > maxTemp) {
                downIdx -= 1;
                if (downIdx == upIdx + 2) break;
            } else break;
        }

        for (int i = 0; i < colorList.size(); i++) {
            if (i >= upIdx && i <= downIdx) {
                arr1.add(colorList.get(i));
            }
        }

        int[] colorArr = new int[arr1.size()];
        for (int i = 0; i < arr1.size(); i++) {
            colorArr[i] = Color.parseColor(arr1.get(i).color);
        }

        float lineStart = size * 169 / 200f;
        float lineEnd = size * 124 / 300f;
        float dateWidth = lineStart - lineEnd;
        for (int i = 0; i < itemWeather.getDaily().size(); i++) {
            Daily data = itemWeather.getDaily().get(i);
            float rowTop = weatherHeight * i + dailyTop;
            float yDate = size * 29.5f / 500f + rowTop;
            // This centers the icon vertically in its row. At size 1000 a row is 92 px and the
            // icon 66 px, so the first icon spans 518 to 584 below dailyTop at 505.
            float yIconBottom = weatherHeight * (i + 1) + dailyTop - (weatherHeight - iconWidth) / 2f;

            paint.setColor(itemRemiWidget.getColorAt(0));
            calendar.setTimeInMillis(data.getDt() * 1000L);

            String dayOfWeek = WeekdayNames.getDayName(calendar.get(Calendar.DAY_OF_WEEK), context);
            TextPaintUtils.drawTextWithAlign(canvas, paint, dayOfWeek, scaleX * 7.2f, scaleY * 12, yDate, Paint.Align.LEFT);
            com.google.android.gms.measurement.internal.a_2.a(2,
                    canvas,
                    loadWeatherIcon(context, itemRemiWidget, data.getWeather().get(0)),
                    null,
                    new RectF(iconMarginLeft - iconWidth, yIconBottom - iconWidth,
                            iconMarginLeft, yIconBottom));

            // The minimum is dimmed against the full-opacity maximum.
            paint.setAlpha(200);
            TextPaintUtils.drawTextWithAlign(canvas, paint, WidgetUtils.formatTemperature(context, data.getTemp().getMin()),
                    scaleX * 7.2f, size * 98 / 300f, yDate, Paint.Align.LEFT);
            paint.setAlpha(255);
            TextPaintUtils.drawTextWithAlign(canvas, paint, WidgetUtils.formatTemperature(context, data.getTemp().getMax()),
                    scaleX * 7.2f, scaleY * 188, yDate, Paint.Align.RIGHT);

            // The faint full-length track is drawn first so the colored bar sits on top of it.
            paint.setColor(Color.parseColor("#20000000"));
            float yLine = weatherHeight / 2f + rowTop;
            canvas.drawLine(lineEnd, yLine, lineStart, yLine, paint);

            // The gradient spans the whole track, not the bar, so a bar's color shows where its
            // temperatures sit in the five-day range. The alpha set after it dims the shaded bar,
            // and the shader is cleared afterwards so later text is painted in plain color.
            paint.setShader(new LinearGradient(lineEnd, 0, lineStart, 0, colorArr, null, Shader.TileMode.CLAMP));
            paint.setAlpha(235);
            // Each bar maps a day's range linearly onto the track. At size 1000 the track runs
            // from 413.3 to 845 (431.7 px). With a 10–30° span, a 15–25° day draws from about 521
            // to 737.
            canvas.drawLine(dateWidth * (data.getTemp().getMin() - minTemp) / (maxTemp - minTemp) + lineEnd,
                    yLine,
                    dateWidth * (data.getTemp().getMax() - minTemp) / (maxTemp - minTemp) + lineEnd,
                    yLine, paint);

            paint.setAlpha(255);
            paint.setShader(null);

            // At most five daily rows are drawn.
            if (i == 4) break;
        }

        return basic;
    }
}
