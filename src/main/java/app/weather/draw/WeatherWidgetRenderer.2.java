package app.weather.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import metrics.SizeUtil;

import settings.WidgetHelper;

import dates.WeekdayNames;

import com.applovin.impl.sdk.ad.f_2;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBgWeather;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.Daily;
import com.fendedor.newwidget.magicwidgets.item_weather.Hourly;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.item_weather.Weather;

import com.google.android.gms.measurement.internal.a_2;

import java.util.ArrayList;
import java.util.Calendar;

import app.contact.WidgetRenderer;
import app.draw.IconDrawer;
import app.draw.PrefsStorage;
import app.draw.TextPaintUtils;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;
import svg.SvgPathParser;

public final class WeatherWidgetRenderer {

    /**
     * widgetType selects a layout. Unlisted values, including 0 and anything above 25, fall
     * through to the default layout.
     */
    public static Bitmap renderWidget(Context context, ItemWeather weatherData, int widgetType, ItemRemiWidget config) {
        switch (widgetType) {
            case 1: return drawCompactWeather(context, weatherData, config);
            case 2: return drawWeatherPanel(context, weatherData, config);
            case 3: return renderWeatherCard(context, weatherData, config);
            case 4: return renderWeatherDetail(context, weatherData, config);
            case 5: return renderWeatherCompact(context, weatherData, config);
            case 6: return drawHumidityWidget(context, weatherData, config);
            case 7: return drawHourlyWidget(context, weatherData, config);
            case 8: return drawDateWidget(context, weatherData, config);
            case 9: return drawLocationWidget(context, weatherData, config);
            case 10: return drawForecastWidget(context, weatherData, config);
            case 11: return drawWeatherDetail(context, weatherData, config);
            case 12: return drawWeatherSquare(context, weatherData, config);
            case 13: return drawHourlyForecast(context, weatherData, config);
            case 14: return drawWeatherBackground(context, weatherData, config);
            case 15: return drawArcWidget(context, weatherData, config);

            case 16: {
                final int size16 = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                Bitmap bmp16 = Bitmap.createBitmap(size16, size16, Bitmap.Config.ARGB_8888);
                Canvas canvas16 = new Canvas(bmp16);
                Paint paint16 = TextPaintUtils.createFontPaint(context, config.getFontAt(0));
                // Every later step indexes get(0) on daily, hourly and the current weather without
                // checking. This guard is what keeps them in range, and when data is missing a
                // plain light rounded square stands in for the widget.
                if (weatherData == null || weatherData.getCurrent() == null || weatherData.getCurrent().getWeather() == null
                        || WidgetHelper.countWeatherDays(weatherData) == 0
                        || weatherData.getDaily() == null || weatherData.getDaily().size() == 0
                        || weatherData.getHourly() == null || weatherData.getHourly().size() == 0) {
                    int fill16 = Color.parseColor("#efefef");
                    paint16.setColor(fill16);
                    // The placeholder corner radius is 1/16 of the side, so 62.5 at size 1000.
                    float round16 = size16 / 16.0F;
                    canvas16.drawRoundRect(new RectF(0.0F, 0.0F, size16, size16), round16, round16, paint16);
                    return bmp16;
                }

                drawWidgetBackground(context, canvas16, paint16, size16, size16, weatherData, config);
                paint16.setColor(config.getColorAt(0));

                // The icon is a square 100/150 of the side wide, centered horizontally and 2/150
                // from the top. At size 600 it is 400 px wide at y = 8.
                float iconW16 = size16 * 100 / 150.0F;
                float iconTop16 = size16 * 2 / 150.0F;
                float iconCenterX16 = size16 / 2.0F;
                RectF iconDst16 = new RectF(iconCenterX16 - iconW16 / 2.0F, iconTop16, iconCenterX16 + iconW16 / 2.0F, iconTop16 + iconW16);
                // Flag 2 is FILTER_BITMAP_FLAG, which smooths the icon as it is scaled into the
                // destination rectangle.
                canvas16.drawBitmap(loadWeatherIcon(context, config, (Weather) f_2.f(weatherData, 0)), null, iconDst16, new Paint(2));

                String tempDisplay16 = " " + WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp());
                WeatherBorderDrawer.drawCenteredText(canvas16, paint16, tempDisplay16, 0.0F, size16 * 103 / 150.0F, size16, size16 - size16 * 27 / 150.0F);

                String main16 = ((Weather) f_2.f(weatherData, 0)).getMain();
                WeatherBorderDrawer.drawCenteredText(canvas16, paint16, main16, 0.0F, size16 * 130 / 150.0F, size16, size16 - size16 * 10 / 150.0F);
                return bmp16;
            }

            case 17: return drawTimeCardWidget(context, weatherData, config);
            case 18: return drawBlurredWidget(context, weatherData, config);
            case 19: return drawForecastWidget2(context, weatherData, config);
            case 20: return drawWeatherSquare2(context, weatherData, config);
            case 21: return renderWeatherStrip(context, weatherData, config);

            case 22: {
                final int size22 = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                Bitmap bmp22 = Bitmap.createBitmap(size22, size22, Bitmap.Config.ARGB_8888);
                Canvas canvas22 = new Canvas(bmp22);
                Paint paint22 = TextPaintUtils.createFontPaint(context, config.getFontAt(0));

                if (weatherData == null || weatherData.getCurrent() == null || weatherData.getCurrent().getWeather() == null
                        || WidgetHelper.countWeatherDays(weatherData) == 0
                        || weatherData.getDaily() == null || weatherData.getDaily().size() == 0
                        || weatherData.getHourly() == null || weatherData.getHourly().size() == 0) {
                    int fill22 = Color.parseColor("#efefef");
                    paint22.setColor(fill22);
                    float round22 = size22 / 16.0F;
                    canvas22.drawRoundRect(new RectF(0.0F, 0.0F, size22, size22), round22, round22, paint22);
                    return bmp22;
                }

                drawWidgetBackground(context, canvas22, paint22, size22, size22, weatherData, config);
                paint22.setColor(config.getColorAt(0));

                String name22 = weatherData.getName();
                // When there is no city name, the timezone string is shown instead.
                String locName22 = (name22 == null || name22.isEmpty()) ? weatherData.getTimezone() : name22;
                WeatherBorderDrawer.drawTextInRect(canvas22, paint22, Paint.Align.LEFT, locName22,
                        size22 * 24 / 240.0F, size22 * 22 / 240.0F, size22 - size22 * 24 / 240.0F, size22 - size22 * 198 / 240.0F);

                String temp22 = WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp());
                WeatherBorderDrawer.drawTextInRect(canvas22, paint22, Paint.Align.LEFT, temp22,
                        size22 * 24 / 240.0F, size22 * 55 / 240.0F, size22 - size22 * 24 / 240.0F, size22 - size22 * 138 / 240.0F);

                Bitmap icon22 = loadWeatherIcon(context, config, (Weather) f_2.f(weatherData, 0));
                a_2.a(2, canvas22, icon22, null, new RectF(size22 * 24 / 240.0F, size22 * 146 / 240.0F, size22 * 48 / 240.0F, size22 - size22 * 70 / 240.0F));

                String main22 = ((Weather) f_2.f(weatherData, 0)).getMain();
                WeatherBorderDrawer.drawTextInRect(canvas22, paint22, Paint.Align.LEFT, main22,
                        size22 * 24 / 240.0F, size22 * 178 / 240.0F, size22 - size22 * 24 / 240.0F, size22 - size22 * 48 / 240.0F);

                StringBuilder range22 = new StringBuilder();
                range22.append("H: ").append(WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMax()));
                range22.append("  L: ").append(WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMin()));
                WeatherBorderDrawer.drawTextInRect(canvas22, paint22, Paint.Align.LEFT, range22.toString(),
                        size22 * 24 / 240.0F, size22 * 203 / 240.0F, size22 - size22 * 24 / 240.0F, size22 - size22 * 23 / 240.0F);
                return bmp22;
            }

            case 23: return renderWeatherChart(context, weatherData, config);

            case 24: {
                final int size24 = SizeUtil.getWidgetSize(context, 4, 5, 1000);
                // Integer arithmetic truncates here, so size 1000 gives a height of 468, not
                // 468.75.
                final int height24 = size24 * 240 / 512;
                // getRound is a percentage of the width, so a value of 10 at size 1000 gives a 100
                // px radius.
                final float round24 = (config.getRound() * (float) size24) / 100.0F;
                final Bitmap bmp24 = Bitmap.createBitmap(size24, height24, Bitmap.Config.ARGB_8888);
                Canvas canvas24 = new Canvas(bmp24);
                Paint paint24 = TextPaintUtils.createFontPaint(context, config.getFontAt(0));

                if (weatherData == null || weatherData.getCurrent() == null || weatherData.getCurrent().getWeather() == null
                        || WidgetHelper.countWeatherDays(weatherData) == 0
                        || weatherData.getDaily() == null || weatherData.getDaily().size() == 0
                        || weatherData.getHourly() == null || weatherData.getHourly().size() == 0) {
                    int fill24 = Color.parseColor("#efefef");
                    paint24.setColor(fill24);
                    float placeholderRound24 = size24 / 16.0F;
                    canvas24.drawRoundRect(new RectF(0.0F, 0.0F, size24, height24), placeholderRound24, placeholderRound24, paint24);
                    return bmp24;
                }

                Path roundPath24 = new Path();
                roundPath24.addRoundRect(new RectF(0.0F, 0.0F, size24, height24), round24, round24, Path.Direction.CW);
                // The clip must be set before the gradient fill so that everything drawn
                // afterwards stays inside the rounded corners.
                canvas24.clipPath(roundPath24);

                // The first color sits at y = size24, below the bitmap's bottom edge, and the last
                // color sits at the top. drawPaint fills the whole clipped canvas.
                LinearGradient gradient24 = new LinearGradient(0.0F, size24, 0.0F, 0.0F,
                        WidgetUtils.getWeatherColorsFor((Weather) f_2.f(weatherData, 0)), null, Shader.TileMode.CLAMP);
                paint24.setShader(gradient24);
                canvas24.drawPaint(paint24);
                // The paint is reused for text, so the shader must be cleared or later text would
                // be gradient-filled.
                paint24.setShader(null);

                // Look for a user background that matches the current condition and day/night
                Bitmap bgBmp24 = null;
                // The first entry whose night flag and condition description both match wins.
                // Descriptions are compared rather than codes, so different codes that share a
                // description also match.
                if (config.getBgWeather() != null && config.getBgWeather().size() > 0) {
                    // A day or night background is chosen purely by whether the icon string
                    // contains "n".
                    boolean isNight24 = ((Weather) f_2.f(weatherData, 0)).getIcon().contains("n");
                    String desc24 = WidgetUtils.getWeatherDescription(((Weather) f_2.f(weatherData, 0)).getId(), context);
                    ArrayList<ItemBgWeather> items24 = config.getBgWeather();
                    int count24 = items24.size();
                    int index24 = 0;
                    while (true) {
                        if (index24 >= count24) {
                            break;
                        }
                        ItemBgWeather item24 = items24.get(index24);
                        if (isNight24 == item24.isNight() && desc24.equals(WidgetUtils.getWeatherDescription(item24.getCode(), context))) {
                            // decodeFile yields null for a missing or unreadable file, which drops
                            // through to the translucent box below.
                            bgBmp24 = BitmapFactory.decodeFile(WidgetUtils.getWeatherBgDir(context) + "/" + item24.getName());
                            break;
                        }
                        index24++;
                    }
                }

                if (bgBmp24 != null) {
                    // The chosen background is copied into a bitmap with corners rounded at 15/240
                    // of its own height, and the source is recycled right after. It is drawn into
                    // a square one height wide that starts 40/240 of the height left of the canvas
                    // edge. At height 468 that is x from -78 to 390.
                    Bitmap maskBmp24 = Bitmap.createBitmap(bgBmp24.getWidth(), bgBmp24.getHeight(), Bitmap.Config.ARGB_8888);
                    float maskRound24 = (bgBmp24.getHeight() * 15) / 240.0F;
                    Paint maskPaint24 = new Paint(2);
                    Path maskPath24 = new Path();
                    maskPath24.addRoundRect(new RectF(0.0F, 0.0F, bgBmp24.getWidth(), bgBmp24.getHeight()), maskRound24, maskRound24, Path.Direction.CW);
                    Canvas maskCanvas24 = new Canvas(maskBmp24);
                    maskCanvas24.clipPath(maskPath24);
                    maskCanvas24.drawBitmap(bgBmp24, 0.0F, 0.0F, maskPaint24);
                    bgBmp24.recycle();
                    canvas24.drawBitmap(maskBmp24, null, new RectF(-height24 * 40 / 240.0F, 0.0F, height24 * 200 / 240.0F, height24), maskPaint24);
                } else {
                    // This translucent rounded box fills the slot the background image would have
                    // occupied. Alpha is reset right after so the text stays opaque.
                    paint24.setAlpha(50);
                    canvas24.drawRoundRect(-height24 * 40 / 240.0F, 0.0F, height24 * 200 / 240.0F, height24, (height24 * 15) / 240.0F, (height24 * 15) / 240.0F, paint24);
                    paint24.setAlpha(255);
                }

                paint24.setColor(config.getColorAt(0));

                Calendar cal24 = Calendar.getInstance();
                // Calendar field 7 is DAY_OF_WEEK, 5 is DAY_OF_MONTH and 2 is the zero-based
                // MONTH.
                String dayName24 = WeekdayNames.getDayName(cal24.get(7), context);
                WeatherBorderDrawer.drawTextInRect(canvas24, paint24, Paint.Align.LEFT, dayName24,
                        size24 * 17 / 512.0F, height24 * 17 / 240.0F, size24 - size24 * 325 / 512.0F, height24 - height24 * 202 / 240.0F);

                String dateStr24 = cal24.get(5) + ", " + WeekdayNames.getMonthName(cal24.get(2), context);
                WeatherBorderDrawer.drawTextInRect(canvas24, paint24, Paint.Align.LEFT, dateStr24,
                        size24 * 17 / 512.0F, height24 * 44 / 240.0F, size24 - size24 * 325 / 512.0F, height24 - height24 * 180 / 240.0F);

                String locStr24 = weatherData.getName();
                if (locStr24 == null || locStr24.isEmpty()) locStr24 = weatherData.getTimezone();
                canvas24.drawText(locStr24, size24 * 17 / 512.0F, height24 * 81 / 240.0F, paint24);

                String main24 = ((Weather) f_2.f(weatherData, 0)).getMain();
                canvas24.drawText(main24, size24 * 17 / 512.0F, height24 * 224 / 240.0F, paint24);

                Paint iconPaint24 = new Paint(2);
                Bitmap icon24 = loadWeatherIcon(context, config, (Weather) f_2.f(weatherData, 0));
                RectF iconDst24 = new RectF(size24 * 16 / 512.0F, height24 * 117 / 240.0F, size24 - size24 * 460 / 512.0F, height24 - height24 * 87 / 240.0F);
                canvas24.drawBitmap(icon24, null, iconDst24, iconPaint24);

                String temp24 = WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp());
                WeatherBorderDrawer.drawTextInRect(canvas24, paint24, Paint.Align.LEFT, temp24,
                        size24 * 17 / 512.0F, height24 * 162 / 240.0F, size24 - size24 * 325 / 512.0F, height24 - height24 * 42 / 240.0F);

                String[] labels24 = new String[]{context.getString(R.string.uv_index).toUpperCase(), context.getString(R.string.humidity).toUpperCase(), context.getString(R.string.wind).toUpperCase()};
                // One fitted size is shared by all three labels. Values are drawn at 95 percent of
                // it, and the size is restored at the end by dividing by 0.95.
                paint24.setTextSize(WidgetRenderer.computeFittingTextSizeArray(size24, height24 / 24, paint24, labels24));
                canvas24.drawText(labels24[0], size24 * 222 / 512.0F, height24 * 37 / 240.0F, paint24);
                canvas24.drawText(labels24[1], size24 * 222 / 512.0F, height24 * 56 / 240.0F, paint24);
                canvas24.drawText(labels24[2], size24 * 222 / 512.0F, height24 * 75 / 240.0F, paint24);
                float valueSize24 = paint24.getTextSize() * 0.95F;
                paint24.setTextSize(valueSize24);
                paint24.setTextAlign(Paint.Align.RIGHT);

                // The UV index is taken from the first hourly entry and rounded to a whole number.
                String uvi24 = "" + Math.round(((Hourly) weatherData.getHourly().get(0)).getUvi());
                canvas24.drawText(uvi24, size24 - size24 * 18 / 512.0F, height24 * 37 / 240.0F, paint24);

                String humidity24 = weatherData.getCurrent().getHumidity() + "%";
                canvas24.drawText(humidity24, size24 - size24 * 18 / 512.0F, height24 * 56 / 240.0F, paint24);

                // Speed unit setting: 0 = km/h, 1 = m/s, otherwise mph
                int speedUnit24 = context.getSharedPreferences("sharedpreferences", 0).getInt("wind_speed", 0);
                String unitLabel24 = PrefsStorage.getSpeedUnit(speedUnit24);
                String wind24;
                switch (speedUnit24) {
                    // The conversions treat getWindSpeed as metres per second: ×3.6 gives km/h and
                    // ×2.2369363 gives mph. For example, 5 m/s shows as 18 km/h, or 11 mph (11.18
                    // rounded).
                    case 0: wind24 = Math.round(weatherData.getCurrent().getWindSpeed() * 3.6F) + " " + unitLabel24; break;
                    case 1: wind24 = Math.round(weatherData.getCurrent().getWindSpeed()) + " " + unitLabel24; break;
                    default: wind24 = Math.round(weatherData.getCurrent().getWindSpeed() * 2.2369363F) + " " + unitLabel24; break;
                }
                canvas24.drawText(wind24, size24 - size24 * 18 / 512.0F, height24 * 75 / 240.0F, paint24);
                // This restores the full label size before the forecast strip draws with it.
                paint24.setTextSize(valueSize24 / 0.95F);

                paint24.setAlpha(50);
                paint24.setTextAlign(Paint.Align.CENTER);
                canvas24.drawRoundRect(size24 * 221 / 512.0F, height24 * 101 / 240.0F, size24 - size24 * 239 / 512.0F, height24 - height24 * 23 / 240.0F,
                        (height24 * 8) / 240.0F, (height24 * 8) / 240.0F, paint24);
                paint24.setAlpha(255);

                float widthStep24 = (size24 * 78) / 512.0F;
                float iconSize24 = (size24 * 30) / 512.0F;

                for (int day24 = 0; day24 < weatherData.getDaily().size(); day24++) {
                    float x24 = day24 * widthStep24 + size24 * 247 / 512.0F;
                    Daily daily24 = weatherData.getDaily().get(day24);
                    long timeLong24 = daily24.getDt();
                    // dt is in seconds, and Calendar wants milliseconds. This reuses cal24, so the
                    // day name and date above must be drawn before this loop changes it.
                    cal24.setTimeInMillis(timeLong24 * 1000L);
                    String dayShort24 = WeekdayNames.getShortDayName(cal24.get(7), context);
                    canvas24.drawText(dayShort24, x24, height24 * 125 / 240.0F, paint24);
                    String tempStr24 = WidgetUtils.formatTemperature(context, daily24.getTemp().getDay());
                    canvas24.drawText(" " + tempStr24, x24, height24 * 202 / 240.0F, paint24);

                    Bitmap dayIcon24 = loadWeatherIcon(context, config, (Weather) daily24.getWeather().get(0));
                    RectF dayIconDst24 = new RectF(x24 - iconSize24 / 2.0F, height24 * 144 / 240.0F, x24 + iconSize24 / 2.0F, height24 * 144 / 240.0F + iconSize24);
                    canvas24.drawBitmap(dayIcon24, null, dayIconDst24, iconPaint24);
                    // Stopping after index 3 caps the strip at four days, and fewer are drawn when
                    // daily is shorter. Columns start at 247/512 of the width and are 78/512
                    // apart; at size 1000 that puts x at 482.4 with a step of 152.3.
                    if (day24 == 3) break;
                }
                return bmp24;
            }

            case 25: {
                final int size25 = SizeUtil.getWidgetSize(context, 4, 5, 1000);
                final int height25 = size25 * 240 / 512;
                Bitmap bmp25 = Bitmap.createBitmap(size25, height25, Bitmap.Config.ARGB_8888);
                Canvas canvas25 = new Canvas(bmp25);
                Paint paint25 = TextPaintUtils.createFontPaint(context, config.getFontAt(0));

                if (weatherData == null || weatherData.getCurrent() == null || weatherData.getCurrent().getWeather() == null
                        || WidgetHelper.countWeatherDays(weatherData) == 0
                        || weatherData.getDaily() == null || weatherData.getDaily().size() == 0
                        || weatherData.getHourly() == null || weatherData.getHourly().size() == 0) {
                    int fill25 = Color.parseColor("#efefef");
                    paint25.setColor(fill25);
                    float round25 = size25 / 16.0F;
                    canvas25.drawRoundRect(new RectF(0.0F, 0.0F, size25, height25), round25, round25, paint25);
                    return bmp25;
                }

                drawWidgetBackground(context, canvas25, paint25, size25, height25, weatherData, config);
                paint25.setColor(config.getColorAt(0));

                String temp25 = WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp());
                WeatherBorderDrawer.drawTextInRect(canvas25, paint25, Paint.Align.LEFT, temp25,
                        (size25 * 205) / 512.0F, (height25 * 33) / 240.0F, size25, height25 - height25 * 172 / 240.0F);

                String name25 = weatherData.getName();
                String locName25 = (name25 == null || name25.isEmpty()) ? weatherData.getTimezone() : name25;
                WeatherBorderDrawer.drawTextInRect(canvas25, paint25, Paint.Align.RIGHT, locName25,
                        0.0F, (height25 * 31) / 240.0F, size25 - (size25 * 32) / 512.0F, height25 - height25 * 194 / 240.0F);

                paint25.setTextAlign(Paint.Align.CENTER);
                String main25 = ((Weather) weatherData.getCurrent().getWeather().get(0)).getMain();
                canvas25.drawText(main25, (size25 * 98) / 512.0F, (height25 * 219) / 240.0F, paint25);

                float dataTop25 = (height25 * 59) / 240.0F;
                // These seeds are replaced by the first five daily entries (indices 0 to 4). The
                // same five days bound both the chart curve and the temperature gauge.
                float minVal25 = 1000.0F;
                float maxVal25 = 0.0F;

                for (int d1 = 0; d1 < weatherData.getDaily().size(); d1++) {
                    Daily d25 = (Daily) weatherData.getDaily().get(d1);
                    if (maxVal25 < d25.getTemp().getMax()) maxVal25 = d25.getTemp().getMax();
                    if (minVal25 > d25.getTemp().getMin()) minVal25 = d25.getTemp().getMin();
                    if (d1 == 4) break;
                }

                Path topPath25 = new Path();
                paint25.setStrokeCap(Paint.Cap.ROUND);
                paint25.setStrokeCap(Paint.Cap.ROUND);

                // "Mon" serves as a representative short day name, so every column gets the same
                // text size.
                paint25.setTextSize(WidgetRenderer.computeFittingTextSizeArray(size25, height25 / 24, paint25, new String[]{"Mon"}));
                float strokeW25 = size25 / 512.0F;
                // This keeps the stroke at least 1 px wide on small bitmaps.
                paint25.setStrokeWidth(strokeW25 < 1.0F ? 1.0F : strokeW25);

                Calendar cal25 = Calendar.getInstance();
                float lastX25 = 0.0F;
                float axisX25 = 0.0F;
                float colWidth25 = (size25 * 64) / 512.0F;

                for (int d2 = 0; d2 < weatherData.getDaily().size(); d2++) {
                    float cx25 = d2 * colWidth25 + size25 * 216 / 512.0F;
                    Daily day25 = (Daily) weatherData.getDaily().get(d2);
                    cal25.setTimeInMillis(day25.getDt() * 1000L);
                    canvas25.drawText(WeekdayNames.getShortDayName(cal25.get(7), context), cx25, (height25 * 117) / 240.0F, paint25);
                    paint25.setAlpha(100);
                    canvas25.drawText(" " + WidgetUtils.formatTemperature(context, day25.getTemp().getMax()), cx25, (height25 * 145) / 240.0F, paint25);
                    canvas25.drawText(" " + WidgetUtils.formatTemperature(context, day25.getTemp().getMin()), cx25, (height25 * 231) / 240.0F, paint25);
                    paint25.setAlpha(255);

                    // Maps the day temperature into a band 59/240 of the height that rises from a
                    // baseline at 213/240. For example, with height 468, min 10 and max 20, a day
                    // at 15 lands at 415.35 - 57.5 ≈ 357.8.
                    float cy25 = ((height25 * 213) / 240.0F) - (((day25.getTemp().getDay() - minVal25) * dataTop25) / (maxVal25 - minVal25));
                    if (d2 == 0) {
                        topPath25.moveTo(cx25, cy25);
                        axisX25 = cx25;
                    } else {
                        topPath25.lineTo(cx25, cy25);
                    }
                    // Index 4 is the fifth point, so the curve has at most five points. lastX25 is
                    // set only here, and the fill closure below uses it as the right edge.
                    if (d2 == 4) {
                        topPath25.lineTo(cx25, cy25);
                        lastX25 = cx25;
                        break;
                    }
                }

                paint25.setStyle(Paint.Style.STROKE);
                // -1 is opaque white. CornerPathEffect rounds the polyline joints with a radius of
                // 40/512 of the width.
                paint25.setColor(-1);
                paint25.setPathEffect(new CornerPathEffect((size25 * 40) / 512.0F));
                canvas25.drawPath(topPath25, paint25);

                // Close the curve down to the baseline to fill the area below it
                float bottomY25 = (height25 * 213) / 240.0F;
                // These lines drop from the curve's end to the baseline and run back to the first
                // x. Drawing the path with FILL closes it implicitly, so the gradient fills only
                // the area under the curve.
                topPath25.lineTo(lastX25, bottomY25);
                topPath25.lineTo(lastX25, bottomY25);
                topPath25.lineTo(axisX25, bottomY25);

                paint25.setStyle(Paint.Style.FILL);
                // The fill fades from translucent white to fully transparent (0) toward the
                // baseline.
                LinearGradient chartGrad25 = new LinearGradient(0.0F, (height25 * 154) / 240.0F, 0.0F, bottomY25,
                        new int[]{Color.parseColor("#8affffff"), 0}, null, Shader.TileMode.MIRROR);
                paint25.setShader(chartGrad25);
                canvas25.drawPath(topPath25, paint25);

                Bitmap icon25 = loadWeatherIcon(context, config, (Weather) weatherData.getCurrent().getWeather().get(0));
                RectF iconDst25 = new RectF(size25 * 58 / 512.0F, (height25 * 75) / 240.0F, (size25 * 138) / 512.0F, (height25 * 155) / 240.0F);
                a_2.a(2, canvas25, icon25, null, iconDst25);

                // The shader and path effect are cleared before the gauges, since the arcs would
                // otherwise inherit the chart gradient and the corner rounding.
                paint25.setShader(null);
                paint25.setPathEffect(null);
                paint25.setStrokeWidth((size25 * 6) / 512.0F);
                paint25.setStrokeCap(Paint.Cap.BUTT);
                paint25.setStrokeJoin(Paint.Join.BEVEL);
                paint25.setStyle(Paint.Style.STROKE);

                RectF arcRect25 = new RectF(size25 * 33 / 512.0F, (height25 * 50) / 240.0F, (size25 * 163) / 512.0F, (height25 * 180) / 240.0F);

                // Humidity gauge segments
                for (int a1 = 0; a1 < 20; a1++) {
                    // There are 20 slots of 18° each; slots 0, 18 and 19 are skipped, leaving 17
                    // segments from 118° to 406°. Each 16° sweep leaves a 2° gap. Segment k lights
                    // when k*100/17 ≤ humidity, so a humidity of 50 lights segments 1 to 8.
                    if (a1 == 0 || a1 >= 18) continue;
                    float angle25 = (a1 * 100) / 17.0F;
                    if (angle25 <= weatherData.getCurrent().getHumidity()) {
                        paint25.setColor(Color.parseColor("#37D0FF"));
                    } else {
                        // -16777216 is opaque black, 0xFF000000.
                        paint25.setColor(-16777216);
                    }
                    canvas25.drawArc(arcRect25, a1 * 18 + 100, 16.0F, false, paint25);
                }

                arcRect25.set(size25 * 21 / 512.0F, (height25 * 38) / 240.0F, size25 - (size25 * 335) / 512.0F, height25 - (height25 * 46) / 240.0F);
                paint25.setStrokeWidth((size25 * 2) / 512.0F);

                // Temperature gauge segments, relative to the forecast range
                for (int a2 = 0; a2 < 11; a2++) {
                    // Each of the 11 segments stands for 100/11 ≈ 9.09 percent of the forecast
                    // min..max range. With current 15, min 10 and max 20, the range is 50, so
                    // segments 0 to 5 light. Segment 0 lights whenever current ≥ min.
                    float pos25 = (a2 * 100) / 11.0F;
                    // This value is the same on every pass. It places the current temperature as a
                    // percentage within the five-day min..max found above.
                    float range25 = ((weatherData.getCurrent().getTemp() - minVal25) * 100.0F) / (maxVal25 - minVal25);
                    if (range25 >= pos25) {
                        paint25.setColor(Color.parseColor("#FFA841"));
                    } else {
                        paint25.setColor(-16777216);
                    }
                    // Segments start at -75° and step by 30° with a 26° sweep, so the gauge spans
                    // -75° to 251° with 4° gaps.
                    canvas25.drawArc(arcRect25, a2 * 30 - 75, 26.0F, false, paint25);
                }

                // The chart path object is reused to build the humidity drop icon from several SVG
                // subpaths.
                topPath25.reset();
                topPath25.addPath(SvgPathParser.createPath("M7.52 14.52c2.66 0 4.81-2.16 4.81-4.81 0-0.82-0.37-1.61-0.76-2.35l-0.2-0.38c-0.64-1.21-1.24-2.36-1.5-3.7C9.7 2.32 9.65 1.5 9.72 0.76c0-0.12-0.08-0.23-0.2-0.24-0.1 0-0.18 0.04-0.22 0.12C9.21 0.72 8.9 0.9 8.75 0.97l-0.17 0.1C7.9 1.54 7.27 2.02 6.68 2.5c-1.19 1-3.970 3.7-3.97 7.2 0 2.66 2.16 4.82 4.81 4.82ZM6.97 2.84c0.57-0.48 1.2-0.95 1.86-1.4l0.14-0.09 0.28-0.15C9.23 1.85 9.3 2.56 9.45 3.36c0.26 1.4 0.88 2.58 1.53 3.82l0.2 0.39c0.37 0.68 0.72 1.42 0.72 2.14 0 2.41-1.97 4.37-4.38 4.37s-4.37-1.96-4.37-4.37c0-3.32 2.67-5.910 3.82-6.87Z".replace("3.970 ", "3.97 ").replace("5.910 ", "5.91 ")));
                topPath25.addPath(SvgPathParser.createPath("M12.12 5.99c0.6 0 1.1-0.5 1.1-1.1 0-0.2-0.08-0.39-0.16-0.54l-0.04-0.08c-0.12-0.22-0.23-0.43-0.28-0.66-0.03-0.17-0.04-0.32-0.03-0.44 0.01-0.13-0.08-0.23-0.2-0.24-0.07 0-0.13 0.02-0.18 0.07l-0.06 0.04-0.05 0.03c-0.14 0.09-0.26 0.18-0.38 0.28-0.25 0.21-0.83 0.78-0.83 1.53C11 5.5 11.5 6 12.1 6Z"));
                topPath25.addPath(SvgPathParser.createPath("M7.52 13.65c2.17 0 3.94-1.77 3.94-3.94 0-0.6-0.31-1.26-0.6-1.83-0.03-0.06-0.08-0.1-0.14-0.11-0.06-0.02-0.13 0-0.18 0.02-0.17 0.11-0.33 0.24-0.49 0.38-0.18 0.17-0.46 0.21-0.69 0.1C8.84 8 8.6 7.45 8.6 7.44 8.57 7.36 8.49 7.3 8.4 7.3c-0.73 0-1.06 0.43-1.3 0.74C6.92 8.27 6.82 8.4 6.65 8.4c-0.53 0-0.91-0.56-0.92-0.56C5.7 7.77 5.6 7.73 5.52 7.74 5.04 7.82 4.45 8.11 3.75 8.61 3.7 8.65 3.67 8.7 3.66 8.75 3.61 9.07 3.58 9.4 3.58 9.71c0 2.17 1.77 3.94 3.94 3.94Z"));
                topPath25.addPath(SvgPathParser.createPath("M6.5 6.58c0.03 0.04 0.1 0.07 0.15 0.07 0.05 0 0.1-0.03 0.15-0.07l1.64-1.64c0.09-0.08 0.09-0.22 0-0.3-0.08-0.1-0.22-0.1-0.3 0L6.48 6.26c-0.08 0.09-0.08 0.23 0 0.31Z"));
                topPath25.addPath(SvgPathParser.createPath("M6.76 5.33c0.3 0 0.54-0.24 0.54-0.54 0-0.3-0.24-0.55-0.54-0.55-0.3 0-0.55 0.25-0.55 0.55 0 0.3 0.24 0.54 0.55 0.54Zm0-0.65c0.06 0 0.1 0.05 0.1 0.1 0 0.07-0.04 0.12-0.1 0.12-0.06 0-0.11-0.05-0.11-0.11s0.05-0.11 0.1-0.11Z"));
                topPath25.addPath(SvgPathParser.createPath("M7.74 6.32c0 0.3 0.25 0.55 0.55 0.55 0.3 0 0.54-0.25 0.54-0.55 0-0.3-0.24-0.55-0.54-0.55-0.3 0-0.55 0.25-0.55 0.55Zm0.66 0c0 0.06-0.05 0.1-0.11 0.1s-0.11-0.04-0.11-0.1c0-0.06 0.05-0.11 0.1-0.11 0.07 0 0.12 0.05 0.12 0.1Z"));

                paint25.setColor(Color.parseColor("#37D0FF"));
                paint25.setStyle(Paint.Style.FILL);
                IconDrawer.drawPath(canvas25, topPath25, paint25, (size25 * 14) / 512.0F, (size25 * 73) / 512.0F, (height25 * 166) / 240.0F);

                String humid25 = weatherData.getCurrent().getHumidity() + "%";
                paint25.setColor(config.getColorAt(0));
                Paint.Align align25 = Paint.Align.LEFT;
                WeatherBorderDrawer.drawTextInRect(canvas25, paint25, align25, humid25,
                        (size25 * 95) / 512.0F, (height25 * 169) / 240.0F, size25, height25 - height25 * 59 / 240.0F);

                // cal25 still holds the dt of the last day drawn in the chart loop, so this hour
                // comes from that forecast timestamp rather than from the time the widget is
                // drawn.
                String hour25 = WidgetUtils.formatTwoDigits(cal25.get(11)) + "h";
                paint25.setTextAlign(Paint.Align.CENTER);
                canvas25.drawText(hour25, (size25 * 98) / 512.0F, (height25 * 40) / 240.0F, paint25);
                return bmp25;
            }

            default: {
                final int size0 = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                Bitmap bmp0 = Bitmap.createBitmap(size0, size0, Bitmap.Config.ARGB_8888);
                Canvas canvas0 = new Canvas(bmp0);
                Paint paint0 = TextPaintUtils.createFontPaint(context, config.getFontAt(0));

                if (weatherData == null || weatherData.getCurrent() == null || weatherData.getCurrent().getWeather() == null
                        || WidgetHelper.countWeatherDays(weatherData) == 0
                        || weatherData.getDaily() == null || weatherData.getDaily().size() == 0
                        || weatherData.getHourly() == null || weatherData.getHourly().size() == 0) {
                    int fill0 = Color.parseColor("#efefef");
                    paint0.setColor(fill0);
                    float round0 = size0 / 16.0F;
                    canvas0.drawRoundRect(new RectF(0.0F, 0.0F, size0, size0), round0, round0, paint0);
                    return bmp0;
                }

                drawWidgetBackground(context, canvas0, paint0, size0, size0, weatherData, config);
                paint0.setColor(config.getColorAt(0));

                String name0 = weatherData.getName();
                String locName0 = (name0 == null || name0.isEmpty()) ? weatherData.getTimezone() : name0;

                // The location line is skipped when both the name and the timezone are empty.
                if (locName0 != null && !locName0.isEmpty()) {
                    WeatherBorderDrawer.drawTextInRect(canvas0, paint0, Paint.Align.LEFT, locName0,
                            size0 * 19.0F / 240.0F, size0 * 19.0F / 240.0F, size0 * 221.0F / 240.0F, size0 * 37.0F / 240.0F);
                }

                String temp0 = WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp());
                WeatherBorderDrawer.drawTextInRect(canvas0, paint0, Paint.Align.LEFT, temp0,
                        size0 * 19.0F / 240.0F, size0 * 60.0F / 240.0F, size0 * 221.0F / 240.0F, size0 * 121.0F / 240.0F);

                // The condition text is drawn dimmer than the rest, and alpha returns to 255 right
                // after.
                paint0.setAlpha(180);
                String main0 = ((Weather) weatherData.getCurrent().getWeather().get(0)).getMain();
                WeatherBorderDrawer.drawTextInRect(canvas0, paint0, Paint.Align.LEFT, main0,
                        size0 * 19 / 240.0F, size0 * 144 / 240.0F, size0 * 160 / 240.0F, size0 * 160 / 240.0F);

                paint0.setAlpha(255);

                StringBuilder temp1Str = new StringBuilder();
                // This shows the first daily entry as min~max.
                temp1Str.append(WidgetUtils.formatTemperature(context, ((Daily) weatherData.getDaily().get(0)).getTemp().getMin())).append("~");
                temp1Str.append(WidgetUtils.formatTemperature(context, ((Daily) weatherData.getDaily().get(0)).getTemp().getMax()));
                WeatherBorderDrawer.drawTextInRect(canvas0, paint0, Paint.Align.LEFT, temp1Str.toString(),
                        size0 * 19 / 240.0F, size0 * 185 / 240.0F, size0 * 221 / 240.0F, size0 * 211 / 240.0F);

                Bitmap icon0 = loadWeatherIcon(context, config, (Weather) f_2.f(weatherData, 0));
                RectF iconDst0 = new RectF(size0 * 161 / 240.0F, size0 * 110 / 240.0F, size0 * 222 / 240.0F, size0 * 171 / 240.0F);
                a_2.a(2, canvas0, icon0, null, iconDst0);

                return bmp0;
            }
        }
    }

}
