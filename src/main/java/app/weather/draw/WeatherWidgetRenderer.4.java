package app.weather.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import util.SizeUtil;

import settings.WidgetHelper;

import dates.WeekdayNames;

import com.applovin.impl.sdk.ad.f_2;
import com.fendedor.newwidget.magicwidgets.item.ItemBgWeather;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.Hourly;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.item_weather.Weather;
import com.google.android.gms.measurement.internal.a_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import app.draw.PrefsStorage;
import app.draw.TextPaintUtils;
import app.draw.WidgetUtils;

/**
 * Renders weather widget variants into bitmaps. Each method draws a light grey rounded placeholder
 * when the forecast data is incomplete. Otherwise it lays out text and icons at positions given as
 * fractions of the bitmap width, so the layout scales with the size.
 */
public final class WeatherWidgetRenderer {

    /**
     * Wide variant: the picture sits in a horizontal band across the middle, and the icon and text
     * overlap it above and below. The bitmap is always widthPx by 47% of widthPx.
     */
    public static Bitmap drawWeatherBackground(Context context, ItemWeather weatherData, ItemRemiWidget widget) {
        int widthPx = SizeUtil.getWidgetSize(context, 4, 5, 1000);

        // With widthPx 1000 this gives 470.
        int heightPx = (int) ((float) widthPx * 47 / 100);

        // Corner radius is getRound() percent of the width; getRound() 5 on a 1000 px bitmap gives
        // 50 px.
        float radius = (float) widthPx * widget.getRound() / 100;
        Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));

        // The drawing branch reads the current weather, the first daily entry and the hourly list,
        // so any null or empty part sends it to the placeholder instead. Each null check comes
        // before the size call it guards.
        boolean hasMissingBackground = (weatherData == null || weatherData.getCurrent() == null ||
                weatherData.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(weatherData) == 0 ||
                weatherData.getDaily() == null ||
                weatherData.getDaily().size() == 0 ||
                weatherData.getHourly() == null ||
                weatherData.getHourly().size() == 0);

        if (hasMissingBackground) {
            paint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0, 0, widthPx, heightPx), (float) widthPx / 16, (float) widthPx / 16, paint);

        } else {

            Path rectP = new Path();
            // The band is two fifths of the height, centred vertically: with heightPx 470 it runs
            // from y 141 to y 329.
            rectP.addRoundRect(new RectF(0, ((float) heightPx - (float) heightPx * 2 / 5) / 2,
                            (float) widthPx, ((float) heightPx + (float) heightPx * 2 / 5) / 2),
                    radius, radius, Path.Direction.CW);

            // The clip must be undone after the background, or the icon and text drawn later would
            // be cut to the band.
            canvas.save();

            canvas.clipPath(rectP);

            Bitmap bitmapBackground;

            if (widget.getBgWeather() != null && widget.getBgWeather().size() > 0) {
                // An icon code containing "n" counts as night; a custom background must match both
                // this flag and the weather description.
                boolean night = ((Weather) f_2.f(weatherData, 0)).getIcon().contains("n");
                String icon = WidgetUtils.getWeatherDescription(((Weather) f_2.f(weatherData, 0)).getId(), context);

                bitmapBackground = null;

                // use the first custom background matching day/night and weather kind
                for (ItemBgWeather bgWeather : widget.getBgWeather()) {
                    if (night == bgWeather.isNight() && icon.equals(WidgetUtils.getWeatherDescription(bgWeather.getWeatherId(), context))) {
                        // decodeFile returns null if the file can't be read, which falls through
                        // to the gradient just as when nothing matches.
                        bitmapBackground = BitmapFactory.decodeFile(WidgetUtils.getWeatherBgDir(context) + "/" + bgWeather.getFileName());
                        break;
                    }
                }
            } else
                bitmapBackground = null;

            if (bitmapBackground == null) {
                // Vertical gradient from y = widthPx up to y 0; with null positions the colors are
                // spaced evenly. drawPaint fills the whole canvas, but the clip limits it to the
                // band.
                paint.setShader(new LinearGradient(
                        0, widthPx, 0, 0,
                        WidgetUtils.getWeatherColorsFor((Weather) f_2.f(weatherData, 0)),
                        null, Shader.TileMode.CLAMP));
                canvas.drawPaint(paint);
                // The same paint is reused for text, so the shader has to be cleared or every
                // later string would be filled with the gradient.
                paint.setShader(null);

            } else {
                // Source slice with the target's aspect ratio, centred vertically, so the image
                // scales without distortion. A 1080 px wide image on a 1000 x 470 bitmap gives a
                // 507 px tall slice.
                int bgCropHeightPx = bitmapBackground.getWidth() * heightPx / widthPx;

                canvas.drawBitmap(bitmapBackground,
                        new Rect(0,
                                (bitmapBackground.getHeight() - bgCropHeightPx) / 2,
                                bitmapBackground.getWidth(),
                                (bitmapBackground.getHeight() + bgCropHeightPx) / 2),
                        new RectF(0, 0, widthPx, heightPx),
                        new Paint(Paint.FILTER_BITMAP_FLAG));

                // The decoded file is drawn only once, here, so its pixel memory is released right
                // after.
                bitmapBackground.recycle();
            }

            canvas.restore();

            // setColor also resets the alpha, so each setAlpha for dimmed text must come after it.
            paint.setColor(widget.getColorAt(0));

            float iconWidth, iconHeight;
            float iconLeft, iconTop;

            iconWidth = (float) widthPx * 61 / 200;
            iconHeight = iconWidth;

            iconLeft = (float) widthPx * 20 / 200;
            iconTop = (float) widthPx * 2 / 200;

            a_2.a(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, widget, (Weather) f_2.f(weatherData, 0)),
                    null, new RectF(iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconHeight));

            // The numbers after the text are the text size, x and y, all as fractions of the
            // width.
            TextPaintUtils.drawTextWithAlign(canvas, paint, WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp()),
                    (float) widthPx * 43 / 300, (float) widthPx * 95 / 200, (float) widthPx * 57.5f / 200,
                    Paint.Align.LEFT);

            TextPaintUtils.drawTextWithAlign(canvas, paint, ((Weather) f_2.f(weatherData, 0)).getDescription(),
                    (float) widthPx * 13 / 400, (float) widthPx * 150 / 200, (float) widthPx * 46 / 200,
                    Paint.Align.LEFT);

            String townName = weatherData.getName();

            // Falls back to the timezone name when the location has no name.
            if (townName == null || townName.isEmpty())
                townName = weatherData.getTimezone();

            paint.setAlpha(190);
            TextPaintUtils.drawTextWithAlign(canvas, paint, townName,
                    (float) widthPx * 9 / 400,
                    (float) widthPx * 150 / 200, (float) widthPx * 52 / 200,
                    Paint.Align.LEFT);


            Calendar cal = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            // The offset is in seconds; 3600 becomes 3,600,000 ms, so the calendar fields follow
            // the forecast location's offset.
            tz.setRawOffset(weatherData.getTimezoneOffset() * 1000);
            cal.setTimeZone(tz);

            String r = WeekdayNames.getDayName(cal.get(Calendar.DAY_OF_WEEK), context);
            r += " " + WidgetUtils.formatTwoDigits(cal.get(Calendar.DAY_OF_MONTH)) + ", ";
            // Calendar.MONTH is zero-based, so January would print as 00 without the +1.
            r += WidgetUtils.formatTwoDigits(cal.get(Calendar.MONTH) + 1);

            TextPaintUtils.drawTextWithAlign(canvas, paint, r,
                    (float) widthPx * 9 / 400,
                    (float) widthPx * 150 / 200, (float) widthPx * 58 / 200,
                    Paint.Align.LEFT);

        }

        return bitmap;
    }

    /**
     * Square variant. The side is at least 1000 px, or half of getMinScreenSize when that is
     * larger; a value of 2400 gives 1200.
     */
    public static Bitmap drawWeatherSquare(Context context, ItemWeather weatherData, ItemRemiWidget widget) {
        int widthHeightPx = Math.max(1000, WidgetUtils.getMinScreenSize(context) / 2);

        Bitmap bitmap = Bitmap.createBitmap(widthHeightPx, widthHeightPx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));

        boolean hasMissingData = (weatherData == null || weatherData.getCurrent() == null ||
                weatherData.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(weatherData) == 0 ||
                weatherData.getDaily() == null ||
                weatherData.getDaily().size() == 0 ||
                weatherData.getHourly() == null ||
                weatherData.getHourly().size() == 0);

        if (hasMissingData) {
            paint.setColor(Color.parseColor("#efefef"));

            canvas.drawRoundRect(new RectF(0, 0, widthHeightPx, widthHeightPx), (float) widthHeightPx / 16, (float) widthHeightPx / 16, paint);

        } else {
            drawWidgetBackground(context, canvas, paint, widthHeightPx, widthHeightPx, weatherData, widget);

            paint.setColor(widget.getColorAt(0));

            String temperature = WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp());
            // Min and max both come from the first daily entry, joined with a tilde.
            String temperatureMinMax = WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMin()) +
                    "~" + WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMax());


            TextPaintUtils.drawTextWithAlign(canvas, paint, temperature,
                    (float) widthHeightPx * 44 / 200, (float) widthHeightPx * 15 / 200, (float) widthHeightPx * 157 / 200,
                    Paint.Align.LEFT);
            // The range, town and date lines share this dimmed alpha until the clock resets it to
            // 255.
            paint.setAlpha(190);
            TextPaintUtils.drawTextWithAlign(canvas, paint, temperatureMinMax,
                    (float) widthHeightPx * 19 / 300, (float) widthHeightPx * 15 / 200, (float) widthHeightPx * 177 / 200,
                    Paint.Align.LEFT);

            String townName = weatherData.getName();

            if (townName == null || townName.isEmpty())
                townName = weatherData.getTimezone();

            TextPaintUtils.drawTextWithAlign(canvas, paint, townName,
                    (float) widthHeightPx * 12 / 300,
                    (float) widthHeightPx * 188 / 200, (float) widthHeightPx * 83 / 200,
                    Paint.Align.RIGHT);

            Calendar cal = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            tz.setRawOffset(weatherData.getTimezoneOffset() * 1000);
            cal.setTimeZone(tz);

            String r = WeekdayNames.getDayName(cal.get(Calendar.DAY_OF_WEEK), context);
            r += " " + WidgetUtils.formatTwoDigits(cal.get(Calendar.DAY_OF_MONTH)) + ", ";
            r += WidgetUtils.formatTwoDigits(cal.get(Calendar.MONTH) + 1);

            TextPaintUtils.drawTextWithAlign(canvas, paint, r,
                    (float) widthHeightPx * 15 / 300,
                    (float) widthHeightPx * 188 / 200, (float) widthHeightPx * 71 / 200,
                    Paint.Align.RIGHT);

            // Current hour and minute at the location's offset, both zero-padded.
            String clock = WidgetUtils.formatTwoDigits(cal.get(Calendar.HOUR_OF_DAY)) + ":" + WidgetUtils.formatTwoDigits(cal.get(Calendar.MINUTE));

            paint.setAlpha(255);
            TextPaintUtils.drawTextWithAlign(canvas, paint, clock,
                    (float) widthHeightPx * 53 / 300,
                    (float) widthHeightPx * 188.5f / 200, (float) widthHeightPx * 56 / 200,
                    Paint.Align.RIGHT);

            float iconWidth;
            float iconRightBottom;

            // The icon is anchored to the bottom-right corner at 189/200 of the side: at 1000 px
            // it is a 470 px square from 475 to 945.
            iconWidth = (float) widthHeightPx * 94 / 200;

            iconRightBottom = (float) widthHeightPx * 189 / 200;

            a_2.a(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, widget, (Weather) f_2.f(weatherData, 0)),
                    null, new RectF(iconRightBottom - iconWidth, iconRightBottom - iconWidth, iconRightBottom, iconRightBottom));
        }


        return bitmap;
    }

    /**
     * Detail variant. It has the same 47% proportions as the wide variant, with wind, humidity and
     * precipitation readouts below the date.
     */
    public static Bitmap drawWeatherDetail(Context context, ItemWeather weatherData, ItemRemiWidget widget) {
        int widthPx = SizeUtil.getWidgetSize(context, 4, 5, 1000);

        int heightPx = (int) ((float) widthPx * 47 / 100);

        Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));

        boolean hasMissingData = (weatherData == null || weatherData.getCurrent() == null ||
                weatherData.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(weatherData) == 0 ||
                weatherData.getDaily() == null ||
                weatherData.getDaily().size() == 0 ||
                weatherData.getHourly() == null ||
                weatherData.getHourly().size() == 0);

        if (hasMissingData) {
            paint.setColor(Color.parseColor("#efefef"));

            canvas.drawRoundRect(new RectF(0, 0, widthPx, heightPx), (float) widthPx / 16, (float) widthPx / 16, paint);

        } else {

            drawWidgetBackground(context, canvas, paint, widthPx, heightPx, weatherData, widget);

            paint.setColor(widget.getColorAt(0));
            // Town and date are dimmed; the clock and description after them are drawn at full
            // alpha.
            paint.setAlpha(190);

            String townName = weatherData.getName();

            if (townName == null || townName.isEmpty())
                townName = weatherData.getTimezone();

            TextPaintUtils.drawTextWithAlign(canvas, paint, townName,
                    (float) widthPx * 9 / 300,
                    (float) widthPx * 12 / 200, (float) widthPx * 13 / 200,
                    Paint.Align.LEFT);

            Calendar cal = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            tz.setRawOffset(weatherData.getTimezoneOffset() * 1000);
            cal.setTimeZone(tz);

            String r = WeekdayNames.getDayName(cal.get(Calendar.DAY_OF_WEEK), context);
            r += " " + WidgetUtils.formatTwoDigits(cal.get(Calendar.DAY_OF_MONTH)) + ", ";
            r += WidgetUtils.formatTwoDigits(cal.get(Calendar.MONTH) + 1);

            TextPaintUtils.drawTextWithAlign(canvas, paint, r,
                    (float) widthPx * 7.5f / 200,
                    (float) widthPx * 12 / 200, (float) widthPx * 46 / 200,
                    Paint.Align.LEFT);

            paint.setAlpha(255);
            TextPaintUtils.drawTextWithAlign(canvas, paint, WidgetUtils.formatTwoDigits(cal.get(Calendar.HOUR_OF_DAY)) + ":" + WidgetUtils.formatTwoDigits(cal.get(Calendar.MINUTE)),
                    (float) widthPx * 24 / 200,
                    (float) widthPx * 10 / 200, (float) widthPx * 36 / 200,
                    Paint.Align.LEFT);

            TextPaintUtils.drawTextWithAlign(canvas, paint, ((Weather) f_2.f(weatherData, 0)).getDescription(),
                    (float) widthPx * 7.5f / 200,
                    (float) widthPx * 12 / 200, (float) widthPx * 62 / 200,
                    Paint.Align.LEFT);

            // Translucent panel behind the three readouts, in the current color at alpha 50.
            paint.setAlpha(50);

            canvas.drawRoundRect(new RectF((float) widthPx * 12 / 200, (float) widthPx * 66 / 200,
                            (float) widthPx * 12 / 200 + (float) widthPx * 158 / 300, (float) widthPx * 66 / 200 + (float) widthPx * 43 / 400),
                    (float) widthPx / 50, (float) widthPx / 50, paint);

            paint.setAlpha(200);
            TextPaintUtils.drawTextWithAlign(canvas, paint, "Wind", (float) widthPx * 5 / 200, (float) widthPx * 27 / 200, (float) widthPx * 72 / 200, Paint.Align.CENTER);
            TextPaintUtils.drawTextWithAlign(canvas, paint, "Humidity", (float) widthPx * 5 / 200, (float) widthPx * 56 / 200, (float) widthPx * 72 / 200, Paint.Align.CENTER);
            TextPaintUtils.drawTextWithAlign(canvas, paint, "Precipitation", (float) widthPx * 5 / 200, (float) widthPx * 93 / 200, (float) widthPx * 72 / 200, Paint.Align.CENTER);

            paint.setAlpha(255);
            // Reads the unit choice on every render, so a changed setting shows on the next
            // redraw.
            int windType = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getInt("wind_speed", 0);
            int windSpeed;
            String windUnitText = PrefsStorage.getSpeedUnit(windType);

            // 0: km/h, 1: m/s, otherwise mph
            switch (windType) {
                case 0:
                    // With these factors a getWindSpeed of 5 shows as 18 km/h, 5 m/s or 11 mph
                    // (11.18 rounded).
                    windSpeed = Math.round(weatherData.getCurrent().getWindSpeed() * 3.6F);
                    break;
                case 1:
                    windSpeed = Math.round(weatherData.getCurrent().getWindSpeed());
                    break;
                default:
                    windSpeed = Math.round(weatherData.getCurrent().getWindSpeed() * 2.2369363F);
            }
            TextPaintUtils.drawTextWithAlign(canvas, paint, "" + windSpeed, (float) widthPx * 17 / 400, (float) widthPx * 27 / 200, (float) widthPx * 83 / 200, Paint.Align.RIGHT);
            TextPaintUtils.drawTextWithAlign(canvas, paint, windUnitText, (float) widthPx * 8 / 400, (float) widthPx * 27.5f / 200, (float) widthPx * 83 / 200, Paint.Align.LEFT);
            TextPaintUtils.drawTextWithAlign(canvas, paint, "" + weatherData.getCurrent().getHumidity(), (float) widthPx * 17 / 400, (float) widthPx * 59 / 200, (float) widthPx * 83 / 200, Paint.Align.RIGHT);
            TextPaintUtils.drawTextWithAlign(canvas, paint, "%", (float) widthPx * 8.7f / 400, (float) widthPx * 59.5f / 200, (float) widthPx * 83 / 200, Paint.Align.LEFT);
            // getPop is multiplied by 100 and rounded: 0.35 prints as 35 before the % sign.
            TextPaintUtils.drawTextWithAlign(canvas, paint, "" + Math.round(weatherData.getDaily().get(0).getPop() * 100), (float) widthPx * 17 / 400, (float) widthPx * 96 / 200, (float) widthPx * 83 / 200, Paint.Align.RIGHT);
            TextPaintUtils.drawTextWithAlign(canvas, paint, "%", (float) widthPx * 8.7f / 400, (float) widthPx * 96.5f / 200, (float) widthPx * 83 / 200, Paint.Align.LEFT);

            String temperatureMinMax = WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMin()) +
                    "~" + WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMax());
            paint.setAlpha(190);
            TextPaintUtils.drawTextWithAlign(canvas, paint, temperatureMinMax, (float) widthPx * 16 / 400, (float) widthPx * 132 / 200, (float) widthPx * 174 / 400, Paint.Align.LEFT);
            paint.setAlpha(255);
            TextPaintUtils.drawTextWithAlign(canvas, paint, WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp()), (float) widthPx * 59 / 400, (float) widthPx * 132 / 200, (float) widthPx * 153 / 400, Paint.Align.LEFT);

            float iconWidth, iconHeight;
            float iconTop;

            iconWidth = (float) widthPx * 49 / 200;
            iconHeight = iconWidth;

            iconTop = (float) widthPx * 3 / 200;

            a_2.a(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, widget, (Weather) f_2.f(weatherData, 0)),
                    null, new RectF((float) widthPx * 132 / 200, iconTop, (float) widthPx * 132 / 200 + iconWidth, iconTop + iconHeight));

        }

        return bitmap;
    }


    /**
     * Hourly variant: a header with town, temperature and icon, then at most six forecast columns.
     */
    public static Bitmap drawHourlyForecast(Context context, ItemWeather weatherData, ItemRemiWidget widget) {
        int widthPx = SizeUtil.getWidgetSize(context, 4, 5, 1000);

        int heightPx = (int) ((float) widthPx * 47 / 100);

        Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));

        boolean hasMissingData = (weatherData == null || weatherData.getCurrent() == null ||
                weatherData.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(weatherData) == 0 ||
                weatherData.getDaily() == null ||
                weatherData.getDaily().size() == 0 ||
                weatherData.getHourly() == null ||
                weatherData.getHourly().size() == 0);

        if (hasMissingData) {
            paint.setColor(Color.parseColor("#efefef"));

            canvas.drawRoundRect(new RectF(0, 0, widthPx, heightPx), (float) widthPx / 16, (float) widthPx / 16, paint);

        } else {

            drawWidgetBackground(context, canvas, paint, widthPx, heightPx, weatherData, widget);

            paint.setColor(widget.getColorAt(0));

            String townName = weatherData.getName();

            if (townName == null || townName.isEmpty())
                townName = weatherData.getTimezone();

            paint.setAlpha(190);
            TextPaintUtils.drawTextWithAlign(canvas, paint, townName,
                    (float) widthPx * 9 / 300,
                    (float) widthPx * 12 / 200, (float) widthPx * 13 / 200,
                    Paint.Align.LEFT);

            paint.setAlpha(255);

            TextPaintUtils.drawTextWithAlign(canvas, paint, WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp()),
                    (float) widthPx * 43 / 300,
                    (float) widthPx * 10 / 200, (float) widthPx * 40 / 200,
                    Paint.Align.LEFT);

            float iconWidth, iconHeight;
            float iconTop;

            iconWidth = (float) widthPx * 35 / 200;
            iconHeight = iconWidth;

            iconTop = (float) widthPx * 5 / 200;

            a_2.a(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, widget, (Weather) f_2.f(weatherData, 0)),
                    null, new RectF((float) widthPx * 152 / 200, iconTop, (float) widthPx * 152 / 200 + iconWidth, iconTop + iconHeight));

            ArrayList<Hourly> hourly = insertSunEvents(weatherData);

            float margin = (float) widthPx / 50;

            // Six equal columns between the side margins. At 1000 px the margin is 20, each column
            // is 160 px wide and each icon is 72 px.
            float w = ((float) widthPx - margin * 2) / 6;

            Calendar cal = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            tz.setRawOffset(weatherData.getTimezoneOffset() * 1000);
            cal.setTimeZone(tz);

            float baseLineY, imageSize, imageY, tempY;

            baseLineY = (float) widthPx * 55 / 200;
            imageSize = 45 * w / 100;
            // All rows hang off baseLineY, so moving it shifts the label, icon and temperature
            // together.
            imageY = baseLineY + (float) widthPx * 50 / 500; // icon bottom
            tempY = baseLineY + (float) widthPx * 77 / 500;

            for (int i = 0; i < hourly.size(); i++) {
                Hourly forecast = hourly.get(i);
                // dt is in seconds. The long cast keeps the multiplication by 1000 from
                // overflowing int, because present-day epoch seconds times 1000 exceed
                // Integer.MAX_VALUE.
                cal.setTimeInMillis((long) forecast.getDt() * 1000);
                StringBuilder hr = new StringBuilder();
                hr.append(WidgetUtils.formatTwoDigits(cal.get(Calendar.HOUR_OF_DAY)));

                // this temperature value marks an inserted sunrise/sunset entry
                if (forecast.getTemp() == 3.010202E07F) {
                    hr.append(":").append(WidgetUtils.formatTwoDigits(cal.get(Calendar.MINUTE)));
                }

                paint.setAlpha(200);
                // The column centre is margin + w*i + w/2, for example 100, 260 and 420 px at 1000
                // px width.
                TextPaintUtils.drawTextWithAlign(canvas, paint, hr.toString(),
                        6.5f * widthPx / 200, margin + w * i + w / 2, baseLineY,
                        Paint.Align.CENTER);
                paint.setAlpha(255);

                a_2.a(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, widget,
                                forecast.getWeather().get(0)), null,
                        new RectF(margin + w * i + w / 2 - imageSize / 2, imageY - imageSize,
                                margin + w * i + w / 2 + imageSize / 2, imageY));

                // Same constant as the check above: entries carrying it show the weather
                // description instead of a temperature, so both comparisons must change together.
                String temp = forecast.getTemp() == 3.010202E07F ? forecast.getWeather().get(0).getDescription() : WidgetUtils.formatTemperature(context, forecast.getTemp());

                TextPaintUtils.drawTextWithAlign(canvas, paint, temp,
                        7.2f * widthPx / 200, margin + w * i + w / 2, tempY,
                        Paint.Align.CENTER);

                // Stops after the sixth column because only six fit. A shorter list ends the loop
                // earlier and leaves the right-hand columns empty.
                if (i == 5)
                    break;
            }
        }

        return bitmap;
    }

}
