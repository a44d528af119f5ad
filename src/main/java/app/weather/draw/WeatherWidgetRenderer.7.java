package app.weather.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import util.SizeUtil;

import settings.WidgetHelper;

import dates.WeekdayNames;

import com.applovin.impl.sdk.ad.f_2;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.Daily;
import com.fendedor.newwidget.magicwidgets.item_weather.Hourly;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.item_weather.Weather;

import colors.ColorStop;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import app.draw.WeatherBorderDrawer;
import app.draw.PrefsStorage;
import app.draw.WidgetUtils;
import app.draw.TextPaintUtils;
import app.widget.render.NumberFormatter;
import app.widget.render4.CalendarWidgetRenderer;
import app.contact.WidgetRenderer;

// Renders the bitmaps of the weather widgets.
public final class WeatherWidgetRenderer {
    /**
     * Layout is on a 320 x 150 grid: every position is a fraction of width/320 or height/150.
     */
    public static Bitmap createDailyForecastBitmap(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = SizeUtil.getWidgetSize(context, 4, 5, 1000);
        int height = (width * 150) / 320;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint textPaint = TextPaintUtils.createTextPaint(context, itemRemiWidget.getFontAt(0));
        // If any part of the forecast is missing, only a light gray rounded card is drawn.
        // Everything below assumes current weather, daily and hourly data are present and
        // non-empty.
        if (itemWeather == null || itemWeather.getCurrent() == null || itemWeather.getCurrent().getWeather() == null || WidgetHelper.countWeatherDays(itemWeather) == 0 || itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0 || itemWeather.getHourly() == null || itemWeather.getHourly().size() == 0) {
            textPaint.setColor(Color.parseColor("#efefef"));
            RectF rectF = new RectF(0.0f, 0.0f, width, height);
            float radius = width / 16.0f;
            canvas.drawRoundRect(rectF, radius, radius, textPaint);
            return bitmap;
        }
        drawWidgetBackground(context, canvas, textPaint, width, height, itemWeather, itemRemiWidget);
        textPaint.setColor(itemRemiWidget.getColorAt(0));
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, so icons are filtered when scaled into their boxes.
        Paint bitmapPaint = new Paint(2);
        // The icon box is centered horizontally and spans 50/320 of the width and 50/150 of the
        // height; at 320 x 150 that is x 135–185, y 11–61.
        canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) f_2.f(itemWeather, 0)), null, new RectF((width * 135) / 320.0f, (height * 11) / 150.0f, width - ((width * 135) / 320.0f), height - ((height * 89) / 150.0f)), bitmapPaint);
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(11);
        // An unset preference means 24-hour time.
        if (!context.getSharedPreferences("sharedpreferences", 0).getBoolean("time_format_24h", true)) {
            hour = calendar.get(10);
            // Calendar.HOUR is 0 for both noon and midnight. Only the PM case becomes 12, so
            // midnight shows as 00.
            if (hour == 0 && calendar.get(9) == 1) {
                hour = 12;
            }
        }
        String timeText = WidgetUtils.formatTwoDigits(hour) + ":" + WidgetUtils.formatTwoDigits(calendar.get(12));
        String temperatureText = " " + WidgetUtils.formatTemperature(context, itemWeather.getCurrent().getTemp());
        int textWidth = (width * 104) / 320;
        // The time and temperature share one size so the two top labels match, each fitting
        // 104/320 of the width.
        float timeTextSize = WidgetRenderer.computeFittingTextSizeArray(textWidth, (height * 15) / 150, textPaint, new String[]{timeText, temperatureText});
        textPaint.setTextSize(timeTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(timeText, (width * 56) / 320.0f, (height * 40) / 150.0f, textPaint);
        canvas.drawText(temperatureText, width - ((width * 56) / 320.0f), (height * 40) / 150.0f, textPaint);
        String locationName = itemWeather.getCustomName();
        if (locationName == null || locationName.isEmpty()) {
            locationName = itemWeather.getCityName();
        }
        String description = ((Weather) f_2.f(itemWeather, 0)).getDescription();
        float nameTextSize = WidgetRenderer.computeFittingTextSizeArray(textWidth, (height * 9) / 150, textPaint, new String[]{locationName, description});
        textPaint.setTextSize(nameTextSize);
        canvas.drawText(locationName, (width * 56) / 320.0f, (height * 53) / 150.0f, textPaint);
        canvas.drawText(description, width - ((width * 56) / 320.0f), (height * 53) / 150.0f, textPaint);
        textPaint.setTextSize(CalendarWidgetRenderer.fitTextSizeWithContext(width / 7.0f, (height * 9) / 150.0f, textPaint, context));
        // Up to seven day columns, each width/7 wide. A shorter list leaves the right-hand columns
        // empty.
        for (int day = 0; day < 7 && day < itemWeather.getDaily().size(); day++) {
            Daily daily = (Daily) itemWeather.getDaily().get(day);
            float columnStart = (width * day) / 7.0f;
            float centerX = ((width / 7.0f) / 2.0f) + columnStart;
            // Times are in seconds. The 1000L keeps the conversion to milliseconds in long
            // arithmetic.
            calendar.setTimeInMillis(daily.getTime() * 1000L);
            canvas.drawText(WeekdayNames.getDayName(calendar.get(7), context), centerX, (height * 87) / 150.0f, textPaint);
            canvas.drawText(" " + WidgetUtils.formatTemperature(context, daily.getTemp().getDay()), centerX, (height * 138) / 150.0f, textPaint);
            float iconSize = (width * 25) / 320.0f;
            // A 25/320-wide icon between 95/150 and 120/150 of the height; square at 320 x 150.
            canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) daily.getWeather().get(0)), null, new RectF(centerX - (iconSize / 2.0f), (95 * height) / 150.0f, centerX + (iconSize / 2.0f), height - ((30 * height) / 150.0f)), bitmapPaint);
        }
        return bitmap;
    }

    /**
     * Layout is on a 512 x 240 grid.
     */
    public static Bitmap createTemperatureBarBitmap(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = SizeUtil.getWidgetSize(context, 4, 5, 1000);
        int height = (width * 240) / 512;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint textPaint = TextPaintUtils.createTextPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather == null || itemWeather.getCurrent() == null || itemWeather.getCurrent().getWeather() == null || WidgetHelper.countWeatherDays(itemWeather) == 0 || itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0 || itemWeather.getHourly() == null || itemWeather.getHourly().size() == 0) {
            textPaint.setColor(Color.parseColor("#efefef"));
            RectF rectF = new RectF(0.0f, 0.0f, width, height);
            float radius = width / 16.0f;
            canvas.drawRoundRect(rectF, radius, radius, textPaint);
            return bitmap;
        }
        drawWidgetBackground(context, canvas, textPaint, width, height, itemWeather, itemRemiWidget);
        textPaint.setColor(itemRemiWidget.getColorAt(0));
        Paint.Align align = Paint.Align.LEFT;
        WeatherBorderDrawer.drawTextInRect(canvas, textPaint, align, WidgetUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), (width * 27) / 512.0f, (height * 36) / 240.0f, width - ((width * 27) / 512.0f), height - ((height * 165) / 240.0f));
        String locationName = itemWeather.getCustomName();
        if (locationName == null || locationName.isEmpty()) {
            locationName = itemWeather.getCityName();
        }
        String description = ((Weather) f_2.f(itemWeather, 0)).getDescription();
        float nameTextSize = WidgetRenderer.computeFittingTextSizeArray(width, (height * 17) / 240, textPaint, new String[]{locationName, description});
        textPaint.setTextSize(nameTextSize);
        float nameY = (height * 103) / 240.0f;
        canvas.drawText(locationName, (width * 27) / 512.0f, nameY, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, width - ((width * 27) / 512.0f), nameY, textPaint);
        Paint bitmapPaint = new Paint(2);
        canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) f_2.f(itemWeather, 0)), null, new RectF((width * 421) / 512.0f, (height * 16) / 240.0f, width - ((width * 27) / 512.0f), height - ((height * 160) / 240.0f)), bitmapPaint);
        ArrayList hourLabels = new ArrayList();
        int hour = 0;
        // Hours 00h to 24h are measured only to pick one text size that fits every hour label. The
        // real labels below use that same size.
        while (hour < 25) {
            hourLabels.add(WidgetUtils.formatTwoDigits(hour) + "h");
            hour++;
        }
        float labelTextSize = WidgetRenderer.computeFittingTextSize(0, 0, width, (height * 12) / 240, textPaint, hourLabels);
        textPaint.setTextSize(labelTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        ArrayList hourlyList = insertSunEvents(itemWeather);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStrokeWidth((width * 2) / 512.0f);
        Calendar calendar = Calendar.getInstance();
        int index = 0;
        // Stops after the entry at index 7, or at the end of the list.
        while (true) {
            if (index >= hourlyList.size()) {
                break;
            }
            Hourly hourly = (Hourly) hourlyList.get(index);
            calendar.setTimeInMillis(hourly.getTime() * 1000L);
            StringBuilder timeLabel = new StringBuilder();
            timeLabel.append(WidgetUtils.formatTwoDigits(calendar.get(11)));
            // Entries carrying this marker temperature show the exact time and the weather description.
            if (hourly.getTemp() == 3.010202E7f) {
                timeLabel.append(":");
                timeLabel.append(WidgetUtils.formatTwoDigits(calendar.get(12)));
            } else {
                timeLabel.append("h");
            }
            float columnStart = (index * width) / 7.0f;
            float columnWidth = width / 7.0f;
            float centerX = (columnWidth / 2.0f) + columnStart;
            canvas.drawText(timeLabel.toString(), centerX, (141 * height) / 240.0f, textPaint);
            StringBuilder valueLabel = new StringBuilder();
            valueLabel.append(hourly.getTemp() == 3.010202E7f ? ((Weather) hourly.getWeather().get(0)).getDescription() : WidgetUtils.formatTemperature(context, hourly.getTemp()));
            canvas.drawText(valueLabel.toString(), centerX, (height * 220) / 240.0f, textPaint);
            float iconSize = (26 * width) / 512.0f;
            RectF iconRect = new RectF(centerX - (iconSize / 2.0f), (height * 169) / 240.0f, centerX + (iconSize / 2.0f), ((height * 169) / 240.0f) + iconSize);
            canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) hourly.getWeather().get(0)), null, iconRect, bitmapPaint);
            textPaint.setStyle(Paint.Style.STROKE);
            // -1 is opaque white for the vertical tick. Color and style are restored afterwards so
            // the next entry's text draws filled in the widget color.
            textPaint.setColor(-1);
            canvas.drawLine(centerX, (height * 150) / 240.0f, centerX, (height - ((height * 83) / 240.0f)) - (((width * 2) / 512.0f) / 2.0f), textPaint);
            textPaint.setColor(itemRemiWidget.getColorAt(0));
            textPaint.setStyle(Paint.Style.FILL);
            if (index == 7) {
                break;
            }
            index++;
        }
        ArrayList colorStops = new ArrayList();
        ArrayList temperatureColorList = WidgetUtils.getTemperatureColorList();
        // maxTemp starts at 0, so it is never below 0. Only the first five days with a non-null
        // temp are counted; days with a null temp are skipped and don't count toward the five.
        float minTemp = 1000.0f;
        float maxTemp = 0.0f;
        int countedDays = 0;
        for (Daily daily : itemWeather.getDaily()) {
            if (daily.getTemp() != null) {
                countedDays++;
                if (minTemp > daily.getTemp().getMin()) {
                    minTemp = daily.getTemp().getMin();
                }
                if (maxTemp < daily.getTemp().getMax()) {
                    maxTemp = daily.getTemp().getMax();
                }
                if (countedDays == 5) {
                    break;
                }
            }
        }
        // Keep only the color stops that cover the forecast's temperature range.
        int lastIndex = temperatureColorList.size();
        Iterator it = temperatureColorList.iterator();
        int firstIndex = 0;
        // Assumes ascending thresholds. firstIndex becomes the index of the first stop at or above
        // minTemp, or the list size if none is.
        while (it.hasNext() && ((ColorStop) it.next()).threshold < minTemp) {
            firstIndex++;
        }
        // Walks down from the top stop. lastIndex starts one past the end and drops once per stop
        // above maxTemp, so it ends on the lowest stop above maxTemp. Example: with ten stops,
        // stops 6 to 9 above maxTemp and firstIndex 3, it ends at 6 and stops 3 to 6 are kept. It
        // never drops below firstIndex + 2.
        int stopIndex = temperatureColorList.size() - 1;
        while (true) {
            if (stopIndex < 0) {
                break;
            }
            if (((ColorStop) temperatureColorList.get(stopIndex)).threshold <= maxTemp) {
                break;
            }
            lastIndex--;
            if (lastIndex == firstIndex + 2) {
                break;
            }
            stopIndex--;
        }
        for (int stop = 0; stop < temperatureColorList.size(); stop++) {
            if (stop >= firstIndex && stop <= lastIndex) {
                colorStops.add((ColorStop) temperatureColorList.get(stop));
            }
        }
        // LinearGradient needs at least two colors. The floor at firstIndex + 2 leaves up to three
        // stops when enough follow firstIndex.
        int[] colors = new int[colorStops.size()];
        for (int stop = 0; stop < colorStops.size(); stop++) {
            colors[stop] = Color.parseColor(((ColorStop) colorStops.get(stop)).hexColor);
        }
        textPaint.setStyle(Paint.Style.STROKE);
        // -16777216 is opaque black, drawn first as the full-length track under the colored bar.
        textPaint.setColor(-16777216);
        canvas.drawLine((width * 20) / 512.0f, (height - ((height * 83) / 240.0f)) - (((width * 2) / 512.0f) / 2.0f), width - ((width * 20) / 512.0f), (height - ((height * 83) / 240.0f)) - (((width * 2) / 512.0f) / 2.0f), textPaint);
        // The colored bar is 1.1 times thicker than the track and is drawn over it.
        textPaint.setStrokeWidth(((width * 2) / 512.0f) * 1.1f);
        textPaint.setShader(new LinearGradient((width * 20) / 512.0f, 0.0f, width - ((width * 20) / 512.0f), 0.0f, colors, (float[]) null, Shader.TileMode.CLAMP));
        // The knob's x is 20/512 of the width plus the current temperature's share of the
        // min-to-max range times the track length. Example: width 512, min 10, max 20, current 15
        // gives 20 + 0.5 * 472 = 256.
        float scaledTemp = (itemWeather.getCurrent().getTemp() - minTemp) * (width - ((width * 40) / 512.0f));
        float tempRange = maxTemp - minTemp;
        canvas.drawLine((width * 20) / 512.0f, (height - ((height * 83) / 240.0f)) - ((((width * 2) / 512.0f) * 1.1f) / 2.0f), ((width * 20) / 512.0f) + (scaledTemp / tempRange), (height - ((height * 83) / 240.0f)) - ((((width * 2) / 512.0f) * 1.1f) / 2.0f), textPaint);
        float shadowRadius = width / 512.0f;
        // The shadow is set only after both lines, so only the knob casts it. The gradient shader
        // is still set, so the knob takes the gradient's color at its position.
        textPaint.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.parseColor("#90000000"));
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(((width * 20) / 512.0f) + (scaledTemp / tempRange), (height - ((height * 83) / 240.0f)) - ((((width * 2) / 512.0f) * 1.1f) / 2.0f), (width * 5) / 512.0f, textPaint);
        return bitmap;
    }

    /**
     * All positions here scale with width only. Height is 240/512 of the width, so y values such
     * as 218/512 of the width still fall inside the bitmap.
     */
    public static Bitmap createHourlyForecastBitmap(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        int height = (width * 240) / 512;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint textPaint = TextPaintUtils.createTextPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather == null || itemWeather.getCurrent() == null || itemWeather.getCurrent().getWeather() == null || WidgetHelper.countWeatherDays(itemWeather) == 0 || itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0 || itemWeather.getHourly() == null || itemWeather.getHourly().size() == 0) {
            textPaint.setColor(Color.parseColor("#efefef"));
            RectF rectF = new RectF(0.0f, 0.0f, width, height);
            // Unlike the other placeholders, the corner radius here scales with height.
            float radius = height / 16.0f;
            canvas.drawRoundRect(rectF, radius, radius, textPaint);
            return bitmap;
        }
        drawWidgetBackground(context, canvas, textPaint, width, height, itemWeather, itemRemiWidget);
        textPaint.setColor(itemRemiWidget.getColorAt(0));
        com.google.android.gms.measurement.internal.a_2.a(2, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) itemWeather.getCurrent().getWeather().get(0)), null, new RectF((width * 26) / 512.0f, (width * 11) / 512.0f, (width * 118) / 512.0f, (width * 103) / 512.0f));
        WeatherBorderDrawer.drawTextInRect(canvas, textPaint, Paint.Align.LEFT, WidgetUtils.formatTemperature(context, (itemWeather.getCurrent().getTemp())), (width * 143) / 512.0f, (width * 33) / 512.0f, (width * 283) / 512.0f, (width * 94) / 512.0f);
        String locationName = itemWeather.getCustomName();
        if (locationName == null || locationName.isEmpty()) {
            locationName = itemWeather.getCityName();
        }
        // The location is drawn only when some name is available.
        if (locationName != null && !locationName.isEmpty()) {
            WeatherBorderDrawer.drawTextInRect(canvas, textPaint, Paint.Align.RIGHT, locationName, (width * 295) / 512.0f, (width * 41) / 512.0f, (width * 486) / 512.0f, (width * 59) / 512.0f);
        }
        // The description is drawn at alpha 180, then opacity is restored so later text is fully
        // opaque.
        textPaint.setAlpha(180);
        WeatherBorderDrawer.drawTextInRect(canvas, textPaint, Paint.Align.RIGHT, ((Weather) f_2.f(itemWeather, 0)).getDescription(), (width * 295) / 512.0f, (width * 69) / 512.0f, (width * 486) / 512.0f, (width * 85) / 512.0f);
        textPaint.setAlpha(255);
        int columnSpacing = (width * 100) / 512;
        int firstColumnX = (width * 56) / 512;
        Calendar calendar = Calendar.getInstance();
        boolean use24HourFormat = PrefsStorage.getPrefs(context).getBoolean("time_format_24h", true);
        int index = 0;
        // Entry 0 is skipped. Entries 1 to 5 go in five columns centered at 56/512 plus 100/512 of
        // the width per step; at width 512 that is x = 56, 156, 256, 356, 456.
        while (true) {
            if (index >= itemWeather.getHourly().size()) {
                break;
            }
            if (index != 0) {
                if (index >= 6) {
                    break;
                }
                Hourly hourly = (Hourly) itemWeather.getHourly().get(index);
                calendar.setTimeInMillis(hourly.getTime() * 1000L);
                // 24-hour labels are unpadded, e.g. "7h". In 12-hour form Calendar.HOUR 0 shows as
                // 12 and AM_PM 0 means AM.
                String label = calendar.get(11) + "h";
                if (!use24HourFormat) {
                    int hour12 = calendar.get(10);
                    if (hour12 == 0) {
                        hour12 = 12;
                    }
                    if (calendar.get(9) == 0) {
                        label = NumberFormatter.withSuffix(hour12, " AM");
                    } else {
                        label = NumberFormatter.withSuffix(hour12, " PM");
                    }
                }
                int columnOffset = (index - 1) * columnSpacing;
                float centerX = columnOffset + firstColumnX;
                float halfColumn = (width * 25) / 512.0f;
                float left = centerX - halfColumn;
                float labelTop = (width * 124) / 512.0f;
                float right = halfColumn + centerX;
                float labelBottom = (width * 135) / 512.0f;
                WeatherBorderDrawer.drawCenteredText(canvas, textPaint, label, left, labelTop, right, labelBottom);
                float iconHalfSize = (width * 18) / 512.0f;
                com.google.android.gms.measurement.internal.a_2.a(2, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) hourly.getWeather().get(0)), null, new RectF(centerX - iconHalfSize, (width * 147) / 512.0f, iconHalfSize + centerX, (width * 183) / 512.0f));
                WeatherBorderDrawer.drawCenteredText(canvas, textPaint, WidgetUtils.formatTemperature(context, hourly.getTemp()), left, (width * 199) / 512.0f, right, (218 * width) / 512.0f);
            }
            index++;
        }
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(width / 512.0f);
        // Separator pieces at y = 129/512 fill the gaps between the 50-wide label boxes. At width
        // 512 the first runs 0–28, the middle ones 86–127, 185–226, 284–325 and 383–424, and the
        // last runs 484–512.
        for (int segment = 0; segment < 6; segment++) {
            if (segment == 0) {
                float lineY = (129 * width) / 512.0f;
                canvas.drawLine(0.0f, lineY, (28 * width) / 512.0f, lineY, textPaint);
            } else if (segment == 5) {
                float lineStart = (484 * width) / 512.0f;
                float lineY = (129 * width) / 512.0f;
                canvas.drawLine(lineStart, lineY, width, lineY, textPaint);
            } else {
                float lineEnd = ((segment * width * 99) / 512.0f) + ((width * 28) / 512.0f);
                canvas.drawLine(lineEnd - ((width * 41) / 512.0f), (width * 129) / 512.0f, lineEnd, (129 * width) / 512.0f, textPaint);
            }
        }
        return bitmap;
    }
}
