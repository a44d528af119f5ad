package app.weather.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.fragment.app.o_2;

import geometry.CenterAlign;

import sizing.SizeUtil;

import settings.WidgetHelper;

import dates.WeekdayNames;

import com.applovin.impl.sdk.ad.f_2;
import com.fendedor.newwidget.magicwidgets.item.ItemBgWeather;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.Daily;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.item_weather.Weather;

import com.google.android.gms.measurement.internal.a_2;

import java.util.Calendar;
import java.util.Iterator;
import java.util.TimeZone;

import app.draw.TextPaintUtils;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;

/**
 * Renders weather widgets to bitmaps. Every coordinate and text size is a fraction of the width h,
 * so the layout scales with the bitmap. Each method returns a plain light rounded placeholder when
 * any required weather data is missing.
 */
public final class WeatherWidgetRenderer {

    public static Bitmap drawArcWidget(Context context, ItemWeather weather, ItemRemiWidget config) {
        int h = SizeUtil.getWidgetSize(context, 3, 5, 1000);
        Bitmap drawBitmap = Bitmap.createBitmap(h, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawBitmap);
        Paint fontPaint = TextPaintUtils.createFontPaint(context, config.getFontAt(0));
        // Every later get(0) on daily, hourly and current weather depends on this guard having
        // passed.
        if (weather == null || weather.getCurrent() == null || weather.getCurrent().getWeather() == null || WidgetHelper.countWeatherDays(weather) == 0 || weather.getDaily() == null || weather.getDaily().size() == 0 || weather.getHourly() == null || weather.getHourly().size() == 0) {
            fontPaint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, h, h), h / 16.0f, h / 16.0f, fontPaint);
            return drawBitmap;
        }
        drawWidgetBackground(context, canvas, fontPaint, h, h, weather, config);
        fontPaint.setColor(config.getColorAt(0));
        // The icon is a square of side 73/200 h, centred horizontally, with its top at 6/200 h.
        // For h = 1000 that gives left 317.5, right 682.5, top 30 and bottom 395.
        RectF icRect = new RectF(((h - (h * 73) / 200.0f) / 2.0f), (h * 6) / 200.0f, ((h + (h * 73) / 200.0f) / 2.0f), (h * 73) / 200.0f + (h * 6) / 200.0f);
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the scaled icon.
        canvas.drawBitmap(loadWeatherIcon(context, config, (Weather) f_2.f(weather, 0)), (Rect) null, icRect, new Paint(2));
        String aTemp = " " + WidgetUtils.formatTemperature(context, weather.getCurrent().getTemp());
        float f = h / 2.0f;
        Paint.Align align2 = Paint.Align.CENTER;
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, aTemp, (h * 30) / 300.0f, f, (h * 98) / 200.0f, align2);
        fontPaint.setColor(Color.parseColor("#3160DA"));
        String aTemp2 = " " + WidgetUtils.formatTemperature(context, weather.getDaily().get(0).getTemp().getMin());
        float f5 = (h * 26) / 300.0f;
        float f6 = (h * 103) / 200.0f;
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, aTemp2, f5, (h * 62) / 200.0f, f6, align2);
        fontPaint.setColor(Color.parseColor("#CD2424"));
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, " " + WidgetUtils.formatTemperature(context, weather.getDaily().get(0).getTemp().getMax()), f5, (h * 137) / 200.0f, f6, align2);
        fontPaint.setColor(config.getColorAt(0));
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, weather.getCurrent().getWeather().get(0).getMain(), (h * 12) / 300.0f, f, (h * 114) / 200.0f, align2);
        Calendar instance = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        // The offset is in seconds and setRawOffset takes milliseconds. For example, 3600 becomes
        // 3,600,000, which is UTC+1.
        timeZone.setRawOffset(weather.getTimezoneOffset() * 1000);
        instance.setTimeZone(timeZone);
        // Field 11 is HOUR_OF_DAY and field 12 is MINUTE, both read in the zone set above.
        String formatTwoDigits = WidgetUtils.formatTwoDigits(instance.get(11));
        String formatTwoDigits2 = WidgetUtils.formatTwoDigits(instance.get(12));
        float f14 = (h * 148) / 200.0f;
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, formatTwoDigits + ":" + formatTwoDigits2, (h * 40) / 300.0f, f, f14, align2);
        String name = weather.getName();
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, (name == null || name.isEmpty()) ? weather.getTimezone() : name, (h * 11) / 300.0f, f, (h * 163) / 200.0f, align2);
        // Field 7 is DAY_OF_WEEK and field 5 is DAY_OF_MONTH. Field 2 is MONTH, which is
        // zero-based, hence the +1.
        String str = WeekdayNames.getDayName(instance.get(7), context) + " " + WidgetUtils.formatTwoDigits(instance.get(5)) + ", " + WidgetUtils.formatTwoDigits(instance.get(2) + 1);
        fontPaint.setAlpha(190);
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, str, (h * 10) / 300.0f, f, (h * 174) / 200.0f, align2);
        float f19 = h / 50.0f;
        // The stroke is h/50 with a floor of 3 px, so h = 1000 gives 20.
        fontPaint.setStrokeWidth(f19 < 3.0f ? 3.0f : f19);
        fontPaint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        float f20 = (h * 44) / 200.0f;
        // The arc's bounding square reuses f14 (148/200 h) as its side, centred horizontally with
        // its top at 44/200 h. For h = 1000 that is 130..870 across and 220..960 down. It starts
        // at -45°, upper right, and sweeps 270° clockwise through the bottom, leaving the top
        // quarter open.
        path.arcTo(new RectF((h - f14) / 2.0f, f20, (h + f14) / 2.0f, f20 + f14), -45.0f, 270.0f);
        // setColor replaces the alpha of 190 left from the date line, so the alpha must be set
        // again after it.
        fontPaint.setColor(-1);
        fontPaint.setAlpha(100);
        canvas.drawPath(path, fontPaint);
        // The progress arc is drawn fully opaque over the translucent track.
        fontPaint.setAlpha(255);
        fontPaint.setColor(Color.parseColor("#FFC328"));
        // Clears the track so that only the progress segment is stroked next.
        path.reset();
        // Sweep shows where the current temperature lies between the day's min and max, clamped to the arc
        float c = weather.getDaily().get(0).getTemp().getMin();
        float b = weather.getDaily().get(0).getTemp().getMax();
        // With min 10, max 20 and current 15, the sweep is 5 * 270 / 10 = 135°.
        float c2 = ((weather.getCurrent().getTemp() - c) * 270.0f) / (b - c);
        if (c2 < 0.0f) {
            c2 = 0.0f;
        } else if (c2 > 270.0f) {
            c2 = 270.0f;
        }
        // This uses the same bounds and start angle as the track, so the progress overlays it
        // exactly.
        path.arcTo(new RectF((h - f14) / 2.0f, f20, (h + f14) / 2.0f, f14 + f20), -45.0f, c2);
        canvas.drawPath(path, fontPaint);
        return drawBitmap;
    }

    public static Bitmap drawTimeCardWidget(Context context, ItemWeather weather, ItemRemiWidget config) {
        int h = SizeUtil.getWidgetSize(context, 4, 5, 1000);
        // Height is 346/1000 of the width, so h = 1000 gives a 1000 x 346 bitmap.
        int i = (h * 346) / 1000;
        Bitmap drawBitmap = Bitmap.createBitmap(h, i, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawBitmap);
        Paint fontPaint = TextPaintUtils.createFontPaint(context, config.getFontAt(0));
        if (weather == null || weather.getCurrent() == null || weather.getCurrent().getWeather() == null || WidgetHelper.countWeatherDays(weather) == 0 || weather.getDaily() == null || weather.getDaily().size() == 0 || weather.getHourly() == null || weather.getHourly().size() == 0) {
            fontPaint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, h, i), h / 16.0f, h / 16.0f, fontPaint);
            return drawBitmap;
        }
        drawWidgetBackground(context, canvas, fontPaint, h, i, weather, config);
        fontPaint.setColor(config.getColorAt(0));
        Calendar instance = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        timeZone.setRawOffset(weather.getTimezoneOffset() * 1000);
        instance.setTimeZone(timeZone);
        String formatTwoDigits = WidgetUtils.formatTwoDigits(instance.get(11));
        String formatTwoDigits2 = WidgetUtils.formatTwoDigits(instance.get(12));
        float f = (h * 33) / 200.0f;
        Paint.Align align2 = Paint.Align.LEFT;
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, formatTwoDigits + ":" + formatTwoDigits2, (h * 48) / 300.0f, (h * 7) / 200.0f, f, align2);
        String name = weather.getName();
        if (name == null || name.isEmpty()) {
            name = weather.getTimezone();
        }
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, name, (h * 13) / 300.0f, (h * 8) / 200.0f, (h * 51) / 200.0f, align2);
        String str = WeekdayNames.getDayName(instance.get(7), context) + " " + WidgetUtils.formatTwoDigits(instance.get(5)) + ", " + WidgetUtils.formatTwoDigits(instance.get(2) + 1);
        fontPaint.setAlpha(190);
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, str, (h * 9) / 300.0f, (h * 8) / 200.0f, (h * 60) / 200.0f, align2);
        fontPaint.setAlpha(255);
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, WidgetUtils.formatTemperature(context, weather.getCurrent().getTemp()), (h * 25) / 300.0f, (h * 187) / 200.0f, (h * 59) / 200.0f, Paint.Align.RIGHT);
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, ((Weather) f_2.f(weather, 0)).getMain(), (h * 12) / 300.0f, (h * 187) / 200.0f, (h * 42) / 200.0f, Paint.Align.RIGHT);
        float f9 = (h * 29) / 200.0f;
        // The icon is a square of side 29/200 h. Its right edge sits at 187/200 h, aligned with
        // the right-aligned text, and its bottom is on the time baseline f.
        a_2.a(2, canvas, loadWeatherIcon(context, config, (Weather) f_2.f(weather, 0)), null, new RectF((h * 187) / 200.0f - f9, f - f9, (h * 187) / 200.0f, f));
        return drawBitmap;
    }

    public static Bitmap drawBlurredWidget(Context context, ItemWeather weather, ItemRemiWidget config) {
        Bitmap bitmap;
        int h = SizeUtil.getWidgetSize(context, 4, 5, 1000);
        // Height is 488/1000 of the width.
        int i = (h * 488) / 1000;
        // The corner radius is config.getRound() percent of the width. For example, 10 with h =
        // 1000 gives 100 px.
        float round = (config.getRound() * (float) h) / 100.0f;
        Bitmap drawBitmap = Bitmap.createBitmap(h, i, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawBitmap);
        Paint fontPaint = TextPaintUtils.createFontPaint(context, config.getFontAt(0));
        if (weather == null || weather.getCurrent() == null || weather.getCurrent().getWeather() == null || WidgetHelper.countWeatherDays(weather) == 0 || weather.getDaily() == null || weather.getDaily().size() == 0 || weather.getHourly() == null || weather.getHourly().size() == 0) {
            fontPaint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, h, i), h / 16.0f, h / 16.0f, fontPaint);
            return drawBitmap;
        }
        Path path = new Path();
        // The background starts 9.7% of h below the top. The time boxes drawn after restore()
        // begin at y = 2 and rise above it.
        path.addRoundRect(new RectF(0.0f, (h * 9.7f) / 100.0f, h, i), round, round, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        // Use the user's background image for the current condition and day/night, else a gradient
        if (config.getBgWeather() == null || config.getBgWeather().size() <= 0) {
            bitmap = null;
        } else {
            // An icon code containing "n" is treated as night.
            boolean contains = ((Weather) f_2.f(weather, 0)).getIcon().contains("n");
            String weatherDescription = WidgetUtils.getWeatherDescription(((Weather) f_2.f(weather, 0)).getId(), context);
            Iterator<ItemBgWeather> it = config.getBgWeather().iterator();
            while (true) {
                if (!it.hasNext()) {
                    bitmap = null;
                    break;
                }
                ItemBgWeather next = it.next();
                // The first entry matching both the day/night flag and the condition description
                // wins. Different codes that share a description therefore also match.
                if (contains == next.isNight() && weatherDescription.equals(WidgetUtils.getWeatherDescription(next.getCode(), context))) {
                    // decodeFile returns null when the file can't be decoded, which falls through
                    // to the gradient.
                    bitmap = BitmapFactory.decodeFile(WidgetUtils.getWeatherBgDir(context) + "/" + next.getName());
                    break;
                }
            }
        }
        if (bitmap == null) {
            // The gradient runs from the bottom (y = h) to the top and is clamped outside that
            // span.
            fontPaint.setShader(new LinearGradient(0.0f, h, 0.0f, 0.0f, WidgetUtils.getWeatherColorsFor((Weather) f_2.f(weather, 0)), (float[]) null, Shader.TileMode.CLAMP));
            canvas.drawPaint(fontPaint);
            fontPaint.setShader(null);
        } else {
            // Takes a centred band of the source with the widget's i:h aspect ratio. A 1000 x 1000
            // image with h = 1000 and i = 488 uses rows 256..744.
            canvas.drawBitmap(bitmap, new Rect(0, (bitmap.getHeight() - ((bitmap.getWidth() * i) / h)) / 2, bitmap.getWidth(), (bitmap.getHeight() + ((bitmap.getWidth() * i) / h)) / 2), new RectF(0.0f, 0.0f, h, i), new Paint(2));
            // The bitmap was decoded just above and isn't used again, so it is freed only after it
            // has been drawn.
            bitmap.recycle();
        }
        // Drops the clip so the time boxes can draw above the background's top edge.
        canvas.restore();
        float f = (24.7f * h) / 100.0f;
        float f3 = (h * 9) / 200.0f;
        fontPaint.setMaskFilter(new BlurMaskFilter((h * 3) / 300.0f, BlurMaskFilter.Blur.INNER));
        // Each time box is 24.7% of h wide. The left box ends at 48% and the right box starts at
        // 52%, leaving a 4% gap centred on h/2 for the colon.
        canvas.drawRoundRect(new RectF(((48.0f * h) / 100.0f) - f, 2.0f, (h * 48) / 100.0f, ((28.1f * h) / 100.0f) + 2.0f), f3, f3, fontPaint);
        canvas.drawRoundRect(new RectF((52.0f * h) / 100.0f, 2.0f, ((52.0f * h) / 100.0f) + f, ((28.1f * h) / 100.0f) + 2.0f), f3, f3, fontPaint);
        // Cleared before any text is drawn, otherwise the glyphs would be blurred too.
        fontPaint.setMaskFilter(null);
        fontPaint.setColor(Color.parseColor("#6C6C6C"));
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, ":", (h * 37) / 300.0f, h / 2.0f, (h * 37) / 200.0f, Paint.Align.CENTER);
        Calendar instance = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        timeZone.setRawOffset(weather.getTimezoneOffset() * 1000);
        instance.setTimeZone(timeZone);
        // Hours are centred in the left box and minutes, on the next line, in the right box.
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, WidgetUtils.formatTwoDigits(instance.get(11)), (h * 48) / 300.0f, ((48.0f * h) / 100.0f) - (f / 2.0f), (40.5f * h) / 200.0f, Paint.Align.CENTER);
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, WidgetUtils.formatTwoDigits(instance.get(12)), (h * 48) / 300.0f, ((52.0f * h) / 100.0f) + (f / 2.0f), (40.5f * h) / 200.0f, Paint.Align.CENTER);
        float f2 = (h * 14) / 100.0f;
        float f4 = (h * 32) / 100.0f;
        fontPaint.setColor(config.getColorAt(0));
        a_2.a(2, canvas, loadWeatherIcon(context, config, weather.getCurrent().getWeather().get(0)), null, new RectF((h - f2) / 2.0f, f4, (h + f2) / 2.0f, f4 + f2));
        String main = ((Weather) f_2.f(weather, 0)).getMain();
        float f5 = (h * 44) / 100.0f;
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, main, (h * 9) / 300.0f, (h * 12) / 200.0f, f5, Paint.Align.LEFT);
        String name = weather.getName();
        if (name == null || name.isEmpty()) {
            name = weather.getTimezone();
        }
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, name, (h * 9) / 300.0f, (h * 12) / 200.0f, (h * 39) / 100.0f, Paint.Align.LEFT);
        String str = WeekdayNames.getDayName(instance.get(7), context) + " " + WidgetUtils.formatTwoDigits(instance.get(5)) + ", " + WidgetUtils.formatTwoDigits(instance.get(2) + 1);
        fontPaint.setAlpha(190);
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, str, (h * 8) / 300.0f, (h * 12) / 200.0f, (h * 35) / 100.0f, Paint.Align.LEFT);
        // Shows the day's range as "min~max".
        String aTemp = WidgetUtils.formatTemperature(context, weather.getDaily().get(0).getTemp().getMin()) + "~" + WidgetUtils.formatTemperature(context, weather.getDaily().get(0).getTemp().getMax());
        Paint.Align align2 = Paint.Align.RIGHT;
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, aTemp, (h * 9) / 300.0f, (h * 187) / 200.0f, f5, align2);
        fontPaint.setAlpha(255);
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, WidgetUtils.formatTemperature(context, weather.getCurrent().getTemp()), (h * 19) / 300.0f, (h * 187) / 200.0f, (h * 77.0f) / 200.0f, align2);
        return drawBitmap;
    }

    public static Bitmap drawForecastWidget2(Context context, ItemWeather weather, ItemRemiWidget config) {
        // The bitmap is square, and the lower area is split into three columns, each h/3 wide.
        int h = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap drawBitmap = Bitmap.createBitmap(h, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawBitmap);
        Paint fontPaint = TextPaintUtils.createFontPaint(context, config.getFontAt(0));
        if (weather == null || weather.getCurrent() == null || weather.getCurrent().getWeather() == null || WidgetHelper.countWeatherDays(weather) == 0 || weather.getDaily() == null || weather.getDaily().size() == 0 || weather.getHourly() == null || weather.getHourly().size() == 0) {
            fontPaint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, h, h), h / 16.0f, h / 16.0f, fontPaint);
            return drawBitmap;
        }
        drawWidgetBackground(context, canvas, fontPaint, h, h, weather, config);
        fontPaint.setColor(config.getColorAt(0));
        Paint paint2 = new Paint(2);
        canvas.drawBitmap(loadWeatherIcon(context, config, (Weather) f_2.f(weather, 0)), (Rect) null, new RectF((h * 70) / 150.0f, (h * 13) / 150.0f, (h * 140) / 150.0f, (h * 83) / 150.0f), paint2);
        String aTemp = WidgetUtils.formatTemperature(context, weather.getCurrent().getTemp());
        float f = (h * 3) / 105.0f;
        float f5 = h;
        WeatherBorderDrawer.drawCenteredText(canvas, fontPaint, aTemp, f, (h * 20) / 150.0f, f5 - ((h * 81) / 150.0f), f5 - ((h * 109) / 150.0f));
        WeatherBorderDrawer.drawCenteredText(canvas, fontPaint, ((Weather) f_2.f(weather, 0)).getMain(), f, (h * 49) / 150.0f, f5 - ((h * 81) / 150.0f), f5 - ((h * 92) / 150.0f));
        String name = weather.getName();
        String timezone = (name == null || name.isEmpty()) ? weather.getTimezone() : name;
        float f6 = (h * 61) / 150.0f;
        float f7 = f5 - ((h * 82) / 150.0f);
        WeatherBorderDrawer.drawCenteredText(canvas, fontPaint, timezone, f, f6, f5 - ((h * 81) / 150.0f), f7);
        Calendar instance = Calendar.getInstance();
        float f8 = (h * 25) / 150.0f;
        // Each column is drawn only when that forecast day exists, so fewer than three days leaves
        // the remaining columns empty.
        if (weather.getDaily().size() > 0) {
            // dt is in seconds, and the 1000L keeps the millisecond product in long range. The
            // weekday is read in the device's default zone, not in the location's offset.
            instance.setTimeInMillis(weather.getDaily().get(0).getDt() * 1000L);
            String f9 = WeekdayNames.getForecastDayName(instance.get(7), context);
            float f10 = h / 3.0f;
            WeatherBorderDrawer.drawCenteredText(canvas, fontPaint, f9, 0.0f, (h * 94) / 150.0f, f10, f5 - ((h * 47) / 150.0f));
            // The icon is a square of side f8 = 25/150 h, centred in the first column. For h =
            // 1500 that spans 125..375 across.
            canvas.drawBitmap(loadWeatherIcon(context, config, (Weather) weather.getDaily().get(0).getWeather().get(0)), (Rect) null, new RectF((f10 - f8) / 2.0f, (h * 111) / 150.0f, (f10 + f8) / 2.0f, f5 - ((h * 14) / 150.0f)), paint2);
        }
        if (weather.getDaily().size() > 1) {
            instance.setTimeInMillis(weather.getDaily().get(1).getDt() * 1000L);
            String f11 = WeekdayNames.getForecastDayName(instance.get(7), context);
            float f12 = h / 3.0f;
            float f13 = (h * 2) / 3.0f;
            WeatherBorderDrawer.drawCenteredText(canvas, fontPaint, f11, f12, (h * 94) / 150.0f, f13, f5 - ((h * 47) / 150.0f));
            canvas.drawBitmap(loadWeatherIcon(context, config, (Weather) weather.getDaily().get(1).getWeather().get(0)), (Rect) null, new RectF(CenterAlign.start(f12, f8, 2.0f, f12), (h * 111) / 150.0f, o_2.b(f12, f8, 2.0f, f12), f5 - ((h * 14) / 150.0f)), paint2);
        }
        if (weather.getDaily().size() > 2) {
            instance.setTimeInMillis(weather.getDaily().get(2).getDt() * 1000L);
            String f14 = WeekdayNames.getForecastDayName(instance.get(7), context);
            float f15 = (h * 2) / 3.0f;
            float f16 = f5 / 3.0f;
            WeatherBorderDrawer.drawCenteredText(canvas, fontPaint, f14, f15, (h * 94) / 150.0f, f5, f5 - ((h * 47) / 150.0f));
            canvas.drawBitmap(loadWeatherIcon(context, config, (Weather) weather.getDaily().get(2).getWeather().get(0)), (Rect) null, new RectF(CenterAlign.start(f16, f8, 2.0f, f15), (h * 111) / 150.0f, o_2.b(f16, f8, 2.0f, f15), f5 - ((h * 14) / 150.0f)), paint2);
        }
        return drawBitmap;
    }
}
