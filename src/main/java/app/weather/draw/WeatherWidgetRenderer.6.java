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

import app.contact.WidgetRenderer;

import svg.SvgPathParser;

import settings.WidgetHelper;

import metrics.SizeUtil;

import dates.WeekdayNames;

import text.TextUtil;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.Daily;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.item_weather.Weather;
import java.util.Calendar;

/**
 * Renders weather widgets.
 */
public final class WeatherWidgetRenderer {

    public static Bitmap drawWeatherPanel(Context context, ItemWeather weather, ItemRemiWidget widget) {

        int panelWidth = SizeUtil.scaledScreenSize(context, 7, 10, 1000);
        // The panel keeps a 512:240 aspect ratio in integer arithmetic, so the height is
        // truncated; a width of 700 gives 700 * 240 / 512 = 328.
        int panelHeight = panelWidth * 240 / 512;

        // ARGB_8888 starts fully transparent, so corners outside the rounded shapes stay
        // see-through.
        Bitmap resultBitmap = Bitmap.createBitmap(panelWidth, panelHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint textPaint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0 ));

        // Every later step reads the current conditions and element 0 of its weather list, so
        // missing data draws only a light grey rounded placeholder instead.
        if (weather == null ||
                weather.getCurrent() == null ||
                weather.getCurrent().getWeatherList() == null ||
                WidgetHelper.countWeatherDays(weather) == 0 ||
                weather.getDaily() == null ||
                weather.getDaily().size() == 0 ||
                weather.getHourly() == null ||
                weather.getHourly().size() == 0) {
            textPaint.setColor(Color.parseColor("#efefef"));
            RectF r3 = new RectF(0 , 0 , panelWidth, panelHeight);
            // The corner radius is one sixteenth of the height; a 328-pixel panel gets a radius of
            // 20.5.
            float radius = (float) (panelHeight) / 16;
            canvas.drawRoundRect(r3, radius, radius, textPaint);

            return resultBitmap;
        }

        drawWidgetBackground(context, canvas, textPaint, panelWidth,panelHeight, weather,  widget);

        // The same Paint is handed to drawWidgetBackground, so the text colour is set only after
        // the background is drawn.
        textPaint.setColor(widget.getColorAt(0 ));
        Path pathC = new Path();


        // The two replace calls turn "4.450 " and "1.930 " into "4.45 " and "1.93 " before
        // parsing; the numeric values stay the same.
        pathC.addPath(SvgPathParser.parsePath("M16.32 4.43c-0.56-1.1-1.39-2.06-2.41-2.76-1.03-0.7-2.2-1.13-3.44-1.26-0.56-0.05-1.13-0.05-1.68 0-1.24 0.13-2.42 0.56-3.45 1.26-1.02 0.7-1.85 1.65-2.41 2.76-0.71 1.41-0.98 3-0.79 4.57 0.2 1.57 0.85 3.04 1.88 4.24l5.03 6.11c0.07 0.09 0.16 0.15 0.26 0.2 0.1 0.05 0.2 0.07 0.32 0.07 0.1 0 0.21-0.02 0.31-0.07s0.19-0.11 0.26-0.2l5.03-6.11c1.03-1.2 1.68-2.67 1.88-4.24 0.2-1.57-0.08-3.16-0.79-4.57Zm-2.24 7.87l-4.450 5.42-4.46-5.42c-0.84-0.98-1.37-2.18-1.54-3.45-0.16-1.28 0.05-2.57 0.6-3.73C4.7 4.23 5.36 3.47 6.18 2.9 7 2.34 7.94 2 8.94 1.88l0.69-0.03c0.23 0 0.46 0.01 0.69 0.04 0.99 0.1 1.94 0.45 2.76 1.01 0.82 0.57 1.49 1.33 1.930 2.22 0.56 1.16 0.77 2.45 0.6 3.73-0.16 1.27-0.7 2.47-1.53 3.45Z".replace("4.450 ", "4.45 ").replace("1.930 ", "1.93 ")));
        pathC.addPath(SvgPathParser.parsePath("M9.63 4.07c-0.74 0-1.45 0.22-2.06 0.63C6.96 5.1 6.49 5.68 6.2 6.36 5.93 7.03 5.85 7.78 5.99 8.5c0.15 0.71 0.5 1.37 1.02 1.9 0.52 0.51 1.18 0.86 1.9 1 0.71 0.15 1.46 0.07 2.13-0.2 0.68-0.29 1.26-0.76 1.66-1.37 0.41-0.6 0.63-1.32 0.63-2.06 0-0.98-0.4-1.92-1.09-2.61-0.7-0.7-1.63-1.09-2.61-1.09Zm0 5.93c-0.44 0-0.87-0.13-1.24-0.38-0.36-0.24-0.65-0.59-0.82-1-0.16-0.4-0.2-0.85-0.12-1.28 0.08-0.43 0.3-0.83 0.6-1.14 0.32-0.3 0.71-0.52 1.14-0.6 0.43-0.09 0.88-0.05 1.29 0.12 0.4 0.17 0.75 0.45 1 0.82 0.24 0.37 0.37 0.8 0.37 1.23 0 0.6-0.24 1.16-0.65 1.57C10.78 9.76 10.22 10 9.63 10Z"));

        // All positions are in a 512-unit-wide layout scaled by the real width; 17/512 of a
        // 1024-pixel panel is 34 pixels.
        IconDrawer.drawIcon(canvas, pathC, textPaint,
                (float) (panelWidth) * 17 / 512f,
                (float) (panelWidth) * 19 / 512f,
                (float) (panelWidth) * 18 / 512f);

        // Without the reset, the next icon would be drawn together with every path added before
        // it.
        pathC.reset();

        pathC.addPath(SvgPathParser.parsePath("M16.5 2.31h-0.78c-0.38-1.46-1.87-2.35-3.33-1.98-0.97 0.25-1.73 1-1.98 1.98H8.84C8.47 0.85 6.98-0.04 5.51 0.33c-0.97 0.25-1.73 1-1.97 1.98H2.75C1.23 2.31 0 3.54 0 5.06v11.69c0 1.52 1.23 2.75 2.75 2.75H16.5c1.52 0 2.75-1.23 2.75-2.75V5.06c0-1.52-1.23-2.75-2.75-2.75ZM2.75 3.7h0.79c0.3 1.2 1.4 2.06 2.65 2.06 0.38 0 0.69-0.3 0.69-0.69 0-0.38-0.31-0.69-0.7-0.69-0.75 0-1.37-0.6-1.37-1.36 0-0.76 0.6-1.38 1.36-1.39 0.5 0 0.95 0.26 1.2 0.7H6.2C5.8 2.31 5.5 2.61 5.5 3c0 0.38 0.3 0.69 0.69 0.69h4.22c0.31 1.2 1.4 2.06 2.65 2.06 0.38 0 0.7-0.3 0.7-0.69 0-0.38-0.32-0.69-0.7-0.69-0.76 0-1.37-0.6-1.38-1.36 0-0.76 0.61-1.38 1.37-1.39 0.5 0 0.95 0.26 1.2 0.7h-1.19c-0.38 0-0.68 0.3-0.68 0.68 0 0.38 0.3 0.69 0.68 0.69h3.44c0.76 0 1.38 0.61 1.38 1.37v2.06H1.38V5.06c0-0.76 0.61-1.37 1.37-1.37ZM16.5 18.12H2.75c-0.76 0-1.37-0.61-1.37-1.37V8.5h16.5v8.25c0 0.76-0.62 1.37-1.38 1.37Z"));
        pathC.addPath(SvgPathParser.parsePath("M8.45 14.49c0.27 0.26 0.7 0.26 0.97 0l1.38-1.38c0.26-0.27 0.26-0.7-0.02-0.97-0.26-0.26-0.69-0.26-0.95 0L8.45 13.5c-0.23 0.26-0.2 0.69 0 0.98Z"));
        pathC.addPath(SvgPathParser.parsePath("M12.38 9.87c-4.51 0-6.2 1.68-6.2 6.2 0 0.37 0.32 0.68 0.7 0.68 4.5 0 6.18-1.68 6.18-6.19 0-0.38-0.3-0.69-0.68-0.69Zm-4.8 5.5c0.12-3 1.11-3.98 4.1-4.1-0.13 2.98-1.12 3.97-4.1 4.1Z"));

        IconDrawer.drawIcon(canvas, pathC, textPaint,
                (float) (panelWidth) * 18 / 512.0f,
                (float) (panelWidth) * 21 / 512.0f,
                (float) (panelWidth) * 48 / 512.0f);

        pathC.reset();

        pathC.addPath(SvgPathParser.parsePath("M4.13 8.95h8.25c1.52 0 2.75-1.23 2.75-2.75s-1.23-2.75-2.75-2.75S9.63 4.68 9.63 6.2c0 0.38 0.3 0.7 0.68 0.7 0.38 0 0.7-0.32 0.7-0.7 0-0.76 0.6-1.37 1.37-1.37 0.76 0 1.37 0.61 1.37 1.37 0 0.76-0.61 1.38-1.37 1.38H4.13c-0.38 0-0.7 0.3-0.7 0.69 0 0.38 0.32 0.68 0.7 0.68Z"));
        pathC.addPath(SvgPathParser.parsePath("M10.31 11.7H4.13c-0.38 0-0.7 0.31-0.7 0.7 0 0.37 0.32 0.68 0.7 0.68h6.18c0.76 0 1.38 0.62 1.38 1.37 0 0.76-0.62 1.38-1.38 1.38-0.76 0-1.37-0.62-1.37-1.38 0-0.38-0.3-0.68-0.69-0.68-0.38 0-0.69 0.3-0.69 0.68 0 1.52 1.24 2.76 2.75 2.76 1.52 0 2.75-1.24 2.75-2.76 0-1.51-1.23-2.75-2.75-2.75Z"));
        pathC.addPath(SvgPathParser.parsePath("M16.5 9.64H0.7C0.3 9.64 0 9.95 0 10.33c0 0.38 0.3 0.69 0.69 0.69H16.5c0.76 0 1.38 0.61 1.38 1.37 0 0.76-0.62 1.38-1.38 1.38-0.76 0-1.37-0.62-1.37-1.38 0-0.38-0.31-0.69-0.7-0.69-0.37 0-0.68 0.31-0.68 0.7 0 1.51 1.23 2.74 2.75 2.74s2.75-1.23 2.75-2.75-1.23-2.75-2.75-2.75Z"));
        pathC.addPath(SvgPathParser.parsePath("M0.69 8.95h1.37c0.38 0 0.69-0.3 0.69-0.68 0-0.38-0.3-0.7-0.69-0.7H0.7C0.3 7.58 0 7.9 0 8.28c0 0.38 0.3 0.68 0.69 0.68Z"));
        pathC.addPath(SvgPathParser.parsePath("M2.06 11.7H0.7c-0.4 0-0.7 0.31-0.7 0.7 0 0.37 0.3 0.68 0.69 0.68h1.37c0.38 0 0.69-0.3 0.69-0.69 0-0.38-0.3-0.69-0.69-0.69Z"));

        IconDrawer.drawIcon(canvas, pathC, textPaint,
                (float) (panelWidth) * 19 / 512.0f,
                (float) (panelWidth) * 21 / 512.0f,
                (float) (panelWidth) * 178 / 512.0f);


        pathC.reset();

        pathC.addPath(SvgPathParser.parsePath("M12.84 5.38c0-1.55-2.18-4.06-2.62-4.54C9.91 0.5 9.38 0.5 9.05 0.8L9.03 0.84C8.59 1.32 6.42 3.83 6.42 5.38c0 1.78 1.43 3.22 3.2 3.22 1.78 0 3.22-1.44 3.22-3.22ZM9.63 7c-0.89 0-1.6-0.72-1.61-1.6 0-0.52 0.75-1.71 1.6-2.78 0.86 1.07 1.61 2.28 1.61 2.77 0 0.9-0.72 1.6-1.6 1.61Z"));
        pathC.addPath(SvgPathParser.parsePath("M15.04 8.06c-0.32-0.33-0.84-0.34-1.17-0.02l-0.03 0.02c-0.43 0.49-2.61 3-2.61 4.55 0 1.77 1.44 3.21 3.21 3.21s3.21-1.44 3.21-3.21c0-1.56-2.17-4.06-2.61-4.55Zm-0.6 6.15c-0.88 0-1.6-0.71-1.6-1.6 0-0.51 0.75-1.7 1.6-2.77 0.85 1.07 1.6 2.27 1.6 2.77 0 0.89-0.71 1.6-1.6 1.6Z"));
        pathC.addPath(SvgPathParser.parsePath("M5 9.69c-0.57 0.68-3.4 4.17-3.4 6.13 0 2.22 1.8 4.01 4.01 4.01 2.22 0 4.02-1.8 4.02-4.01 0-1.96-2.83-5.45-3.4-6.13-0.3-0.34-0.83-0.37-1.17-0.06L5 9.69Zm0.61 8.54c-1.33 0-2.4-1.08-2.4-2.41 0-0.86 1.25-2.83 2.4-4.33 1.15 1.5 2.41 3.47 2.41 4.33 0 1.33-1.08 2.4-2.4 2.4Z"));

        IconDrawer.drawIcon(canvas, pathC, textPaint,
                (float) (panelWidth) * 17 / 512.0f,
                (float) (panelWidth) * 21 / 512.0f,
                (float) (panelWidth) * 206 / 512.0f);

        // Falls back to the timezone when there is no name, and the text is skipped when both are
        // empty.
        String title = weather.getName();
        if (title == null || title.isEmpty())
            title = weather.getTimezone();
       if (title != null && !title.isEmpty()){
           WeatherBorderDrawer.drawTextInRect(canvas,textPaint, Paint.Align.LEFT, title,
                   (float) (panelWidth) * 47 / 512.0f,
                   (float) (panelWidth) * 17 / 512.0f,
                   (float) (panelWidth) * 347 / 512f,
                   (float) (panelWidth) * 35 / 512f);
       }

        // The date comes from the device clock and default time zone. Calendar.MONTH is zero-based
        // and is passed to getMonthName unchanged.
        Calendar cal = java.util.Calendar.getInstance();
        String line2 = "Today " + cal.get(Calendar.DAY_OF_MONTH) + " " + WeekdayNames.getMonthName(cal.get(Calendar.MONTH), context);
        canvas.drawText(line2, (float) (panelWidth) * 47 / 512.0f, (float) (panelWidth) * 65 / 512f, textPaint);
        // A missing "wind_speed" preference counts as unit 0.
        int speedUnits = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getInt("wind_speed", 0);

        String speedUnit = PrefsStorage.getSpeedUnit(speedUnits);

        // Unit 0 scales by 3.6, unit 1 keeps the raw value, any other unit scales by 2.2369363
        if (speedUnits == 0) {
            // The 3.6 and 2.2369363 factors match metres per second to km/h and to mph; 5 gives 18
            // here and 11 in the last branch.
            int windSpeed = Math.round(weather.getCurrent().getWindSpeed() * 3.6f);
            line2 = TextUtil.concat("Wind  ", windSpeed + speedUnit);
        } else if (speedUnits == 1) {
            int windSpeed = Math.round(weather.getCurrent().getWindSpeed());
            line2 = TextUtil.concat("Wind  ", windSpeed + speedUnit);
        } else {
            int windSpeed = Math.round(weather.getCurrent().getWindSpeed() * 2.2369363f);
            line2 = TextUtil.concat("Wind  ", windSpeed + speedUnit);
        }
        canvas.drawText(line2, (float) (panelWidth) * 47 / 512.0f, (float) (panelWidth) * 195 / 512f, textPaint);

        canvas.drawText("HUM  " + weather.getCurrent().getHumidity() + "%", (float) (panelWidth) * 47 / 512.0f, (float) (panelWidth) * 224 / 512f, textPaint);

        // Draw weather icon
        Bitmap icon = loadWeatherIcon(context, widget, (Weather) com.applovin.impl.sdk.ad.f_2.f(weather, 0));
        // The target square is 44.36 units on each side, from 433.87 to 478.23 across and from 8
        // to 52.36 down, so the icon sits in the top-right corner.
        com.google.android.gms.measurement.internal.a_2.a(2,
                canvas, icon,
                null,
                new RectF(
                        (float) (panelWidth) * 433.87f / 512f,
                        (float) (panelWidth) * 8 / 512f,
                        (float) (panelWidth) * 478.23f / 512f,
                        (float) (panelWidth) * 52.36f / 512f )
        );

        // An alpha of 180 out of 255 draws the description at about 70% opacity without changing
        // its RGB colour.
        textPaint.setAlpha(180);
        String desc = ((Weather) weather.getCurrent().getWeatherList().get(0)).getMain();
        WeatherBorderDrawer.drawCenteredText(canvas, textPaint, desc,
                (float) (panelWidth) * (409) / 512f,
                (float) (panelWidth) * 57 / 512f,
                (float) (panelWidth) * 500 / 512f,
                (float) (panelWidth) * 68 / 512f);

        // Alpha is restored so the temperature below is drawn fully opaque.
        textPaint.setAlpha(255);

        WeatherBorderDrawer.drawCenteredText(canvas, textPaint,
                " " + WidgetUtils.formatTemperature(context, weather.getCurrent().getTemp()),
                (float) (panelWidth) * 12 / 512f,
                (float) (panelWidth) * 80 / 512f,
                (float) (panelWidth) * 500 / 512f,
                (float) (panelWidth) * 154 / 512f);
        return resultBitmap;
    }


    /**
     * This is a square widget laid out on a 240-unit grid, with the same placeholder rule as the
     * panel.
     */
    public static Bitmap drawWeatherSquare2(Context context, ItemWeather weather, ItemRemiWidget widget) {
        int windowSize = SizeUtil.scaledScreenSize(context, 7, 10, 1000);
        Bitmap widgetBitmap = Bitmap.createBitmap(windowSize, windowSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(widgetBitmap);

        Paint textPaint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));
        // Element 0 of the current weather list and of the daily list are read below, so any
        // missing or empty source draws only the placeholder.
        if (weather == null ||
                weather.getCurrent() == null ||
                weather.getCurrent().getWeatherList() == null ||
                WidgetHelper.countWeatherDays(weather) == 0 ||
                weather.getDaily() == null ||
                weather.getDaily().size() == 0 ||
                weather.getHourly() == null ||
                weather.getHourly().size() == 0) {
            textPaint.setColor(Color.parseColor("#efefef"));
            RectF r3 = new RectF(0 , 0 , windowSize, windowSize);
            float radius = (float) (windowSize) / 16;
            canvas.drawRoundRect(r3,radius,radius, textPaint);
            return widgetBitmap;
        }

        drawWidgetBackground(context, canvas, textPaint, windowSize, windowSize, weather,  widget);
        textPaint.setColor(widget.getColorAt(0 ));

        // Draw big icon
        Bitmap b = loadWeatherIcon(context, widget, (Weather) weather.getCurrent().getWeatherList().get(0));
        // The icon box runs from 16 to 96 units on both axes, because size - size * 144/240 is
        // 96/240; a 480-pixel widget gives 32 to 192.
        com.google.android.gms.measurement.internal.a_2.a(2,
                canvas,b,
                null,
                new RectF((float) (windowSize) * 16 / 240.0f, (float) (windowSize) * 16 / 240.0f, (float) (windowSize) - (float) (windowSize) * 144 / 240.0f, (float) (windowSize) - (float) (windowSize) * 144 / 240.0f)
                );

        // The temperature row spans 153 to 190 units vertically, between 16-unit side margins.
        WeatherBorderDrawer.drawTextInRect(canvas, textPaint, Paint.Align.LEFT,
                WidgetUtils.formatTemperature(context, weather.getCurrent().getTemp()),
                16 * (float) (windowSize) / 240.0f, (float) (windowSize) * 153 / 240.0f,
                (float) (windowSize) - 16 * (float) (windowSize) / 240.0f, (float) (windowSize) - (float) (windowSize) * 50 / 240.0f );

        // The description row spans 103 to 124 units, above the temperature.
        WeatherBorderDrawer.drawTextInRect(canvas, textPaint, Paint.Align.LEFT,
                (((Weather) com.applovin.impl.sdk.ad.f_2.f(weather, 0)).getMain()),
                (float) (windowSize) * 16 / 240.0f, (float) (windowSize) * 103 / 240.0f,
                (float) (windowSize) - (float) (windowSize) * 16 / 240.0f, (float) (windowSize) - (float) (windowSize) * 116 / 240.0f);

        String cityName = weather.getName();
        if (cityName == null || cityName.isEmpty())
            cityName = weather.getTimezone();

        // The city row spans 202 to 220 units, at the bottom.
        WeatherBorderDrawer.drawTextInRect(canvas, textPaint, Paint.Align.LEFT,
                (cityName),
                (float) (windowSize) * 16 / 240.0f, (float) (windowSize) * 202 / 240.0f,
                (float) (windowSize) - (float) (windowSize) * 16 / 240.0f, (float) (windowSize) - (float) (windowSize) * 20 / 240.0f );

        // High / Low strings
        String[] days = {"H: " + WidgetUtils.formatTemperature(context, ((Daily) weather.getDaily().get(0)).getTemp().getMax()),
                "L: " + WidgetUtils.formatTemperature(context, ((Daily) weather.getDaily().get(0)).getTemp().getMin())};

        // The arguments use integer arithmetic; a 480-pixel widget passes 432 and 26. Both strings
        // share one text size, so H and L match.
        textPaint.setTextSize(WidgetRenderer.computeFittingTextSizeArray(windowSize * 9 / 10, windowSize * 13 / 240, textPaint, days));
        // With right alignment, x is the right edge, 16 units from the widget's right side.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // The baselines are at 49 and 73 units from the top (240 - 191 and 240 - 167), so L sits
        // below H.
        canvas.drawText(days[0],
                (float) windowSize - 16 * (float) (windowSize) / 240.0f, (float) (windowSize) - (float) (windowSize) * 191 / 240.0f, textPaint);
        canvas.drawText(days[1],
                (float) windowSize - 16 * (float) (windowSize) / 240.0f, (float) (windowSize) - (float) (windowSize) * 167 / 240.0f, textPaint);

        return widgetBitmap;
    }

}
