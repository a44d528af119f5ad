package app.weather.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.applovin.impl.sdk.ad.RenderHelpers;
import com.fendedor.newwidget.magicwidgets.item.ItemBgWeather;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.item_weather.Weather;

import java.util.ArrayList;
import app.draw.WidgetUtils;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import util.SizeUtil;
import settings.WidgetHelper;
import labels.WeekdayNames;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item_weather.Daily;
import com.fendedor.newwidget.magicwidgets.item_weather.Hourly;
import com.google.android.gms.measurement.internal.BitmapDraw;
import java.util.Calendar;
import app.contact.WidgetRenderer;
import app.draw.IconDrawer;
import app.draw.PrefsStorage;
import app.draw.TextPaintUtils;
import app.draw.WeatherBorderDrawer;
import svg.SvgPathParser;
import model.ColorStop;
import java.util.TimeZone;
import android.graphics.BlurMaskFilter;
import androidx.fragment.app.TextFitHelpers;
import layout.CenterAlign;
import java.util.Iterator;
import app.widget.render.MiscUtils;
import app.widget.render4.CalendarWidgetRenderer;
import android.content.SharedPreferences;

/**
 * The class has no fields and no instance members. Each call works only on objects it creates or
 * receives, so changing one layout cannot affect another through shared drawing state.
 */
public final class WeatherWidgetRenderer {

    /**
     * Builds a new list on every call, so callers may change it freely. It holds 26 entries. The
     * first two constructor arguments are the same in all of them, the third argument takes each
     * value from 0 to 25 exactly once, and the two booleans vary from entry to entry.
     */
    public static ArrayList<ItemMainWidget> createMainWidgets() {
        ArrayList<ItemMainWidget> arrayList = new ArrayList<>();
        arrayList.add(new ItemMainWidget(0, 1, 0, true, false));
        arrayList.add(new ItemMainWidget(0, 1, 1, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 2, false, false));
        arrayList.add(new ItemMainWidget(0, 1, 3, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 4, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 5, true, false));
        arrayList.add(new ItemMainWidget(0, 1, 6, false, false));
        arrayList.add(new ItemMainWidget(0, 1, 7, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 8, false, false));
        arrayList.add(new ItemMainWidget(0, 1, 9, true, false));
        arrayList.add(new ItemMainWidget(0, 1, 10, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 11, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 13, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 14, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 15, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 16, true, false));
        arrayList.add(new ItemMainWidget(0, 1, 17, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 18, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 19, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 20, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 21, false, true));
        // The entry whose third argument is 12 sits between 21 and 22 rather than in numeric
        // order, so the position of an entry in the list does not equal its third argument from
        // here on.
        arrayList.add(new ItemMainWidget(0, 1, 12, true, false));
        arrayList.add(new ItemMainWidget(0, 1, 22, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 23, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 24, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 25, false, true));
        return arrayList;
    }

    /**
     * Fills the whole canvas area width x height with either a user-chosen image for the current
     * condition or a vertical gradient for it. It clips the canvas to a rounded rectangle and
     * never restores that clip, so everything the caller draws afterwards is trimmed to the same
     * rounded outline. The shader set on the caller's paint is cleared again before returning.
     */
    public static void drawWidgetBackground(Context context, Canvas canvas, Paint paint, int width, int height, ItemWeather itemWeather, ItemRemiWidget widget) {
        Bitmap bitmap = null;
        // Radius used when no widget settings are given. At height 480 this is 30 px.
        float radius = (float) height / 16.0f;
        // With settings present the radius comes from getRound as a percentage of the height, and
        // the custom background search below only runs then.
        if (widget != null) {
            // Radius is a percentage of the height. For example, radius 10 at height=200 gives 20px
            // corners. Without a widget the default is height/16.
            radius = widget.getRound() * (float) height / 100.0f;

            // A null or empty background list skips decoding entirely, which leaves bitmap null
            // and sends the method to the gradient branch.
            if (widget.getBgWeather() != null && widget.getBgWeather().size() > 0) {
                // Night is detected by the letter "n" appearing anywhere in the current weather's
                // icon string. Each background entry must carry the same night flag to match.
                boolean night = RenderHelpers.currentWeather(itemWeather, 0).getIcon().contains("n");
                // The condition is compared through getWeatherDescription on both sides, so two
                // codes that map to the same description count as the same condition.
                String desc = WidgetUtils.getWeatherDescription(RenderHelpers.currentWeather(itemWeather, 0).getId(), context);

                // Use the first custom background matching both day/night and the weather condition
                for (ItemBgWeather item : widget.getBgWeather()) {
                    // The loop stops at the first entry matching both night flag and description,
                    // so list order decides which of several matching images wins.
                    if (night == item.isNight() && desc.equals(WidgetUtils.getWeatherDescription(item.getCode(), context))) {
                        // BitmapFactory.decodeFile returns null when the file is missing or cannot
                        // be decoded. The loop still breaks, so later entries are not tried and
                        // the gradient is used instead.
                        bitmap = BitmapFactory.decodeFile(WidgetUtils.getStorageDir(context) + "/" + item.getName());
                        break;
                    }
                }
            }
        }
        // The rounded outline covers the full target area, from (0, 0) to (width, height).
        Path path = new Path();
        path.addRoundRect(new RectF(0.0f, 0.0f, width, height), radius, radius, Path.Direction.CW);
        // The clip is applied without save(), which is why it stays active for the caller after
        // this method returns.
        canvas.clipPath(path);
        // A null bitmap covers three cases: no settings, no matching entry, or a failed decode.
        if (bitmap == null) {
            // The gradient runs straight up from y = width to y = 0 with CLAMP, so on a canvas
            // shorter than it is wide the start colour lies below the visible bottom edge.
            // drawPaint fills everything inside the clip.
            paint.setShader(new LinearGradient(0.0f, width, 0.0f, 0.0f, WidgetUtils.getGradientColors(RenderHelpers.currentWeather(itemWeather, 0)), null, Shader.TileMode.CLAMP));
            canvas.drawPaint(paint);
            paint.setShader(null);
            return;
        }
        // Height of the source band with the same aspect ratio as the target, using integer
        // arithmetic. For a 1080 x 1920 image and a 1000 x 468 target: 1080 * 468 / 1000 = 505
        // rows.
        int cropHeight = bitmap.getWidth() * height / width;
        // Takes the vertically centred band of that height and scales it to the whole target. In
        // the 1080 x 1920 example these are rows 707 to 1212. FILTER_BITMAP_FLAG smooths the
        // scaling.
        canvas.drawBitmap(bitmap, new Rect(0, (bitmap.getHeight() - cropHeight) / 2, bitmap.getWidth(), (bitmap.getHeight() + cropHeight) / 2), new RectF(0.0f, 0.0f, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        // The decoded image is created inside this method and not returned, so it is recycled as
        // soon as it has been drawn.
        bitmap.recycle();
    }

    /**
     * Returns a new bitmap for widget types 1 to 25. Any other value, including 0, falls to the
     * default layout. config is used for the font before any data check, so it must not be null,
     * while weatherData may be null and then yields the grey placeholder.
     */
    public static Bitmap renderWidget(Context context, ItemWeather weatherData, int widgetType, ItemRemiWidget config) {
        // Most types delegate to a named method. Types 16, 22, 24 and 25 and the default are drawn
        // inline, each with variables suffixed by the case number so that the blocks do not
        // collide.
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

            // Square layout on a 150-unit grid: large icon at the top, current temperature below
            // it, and the condition text at the bottom.
            case 16: {
                // The side length comes from SizeUtil.getWidgetSize, and every coordinate below is
                // a fraction of it.
                final int size16 = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                Bitmap bmp16 = Bitmap.createBitmap(size16, size16, Bitmap.Config.ARGB_8888);
                Canvas canvas16 = new Canvas(bmp16);
                // The font paint is created before the data check because the placeholder path
                // also draws with it.
                Paint paint16 = TextPaintUtils.createFontPaint(context, config.getFontAt(0));
                // Every later step reads current weather, daily.get(0) or the hourly list without
                // checking them again, so all of these must hold before any drawing starts.
                if (weatherData == null || weatherData.getCurrent() == null || weatherData.getCurrent().getWeather() == null
                        || WidgetHelper.countWeatherDays(weatherData) == 0
                        || weatherData.getDaily() == null || weatherData.getDaily().size() == 0
                        || weatherData.getHourly() == null || weatherData.getHourly().size() == 0) {
                    // The placeholder is a light grey rounded square with radius side/16. At side
                    // 1000 that is 62.5 px.
                    int fill16 = Color.parseColor("#efefef");
                    paint16.setColor(fill16);
                    float round16 = size16 / 16.0F;
                    canvas16.drawRoundRect(new RectF(0.0F, 0.0F, size16, size16), round16, round16, paint16);
                    return bmp16;
                }

                // The background clips the canvas to the rounded outline. The widget's first
                // colour then serves for all text.
                drawWidgetBackground(context, canvas16, paint16, size16, size16, weatherData, config);
                paint16.setColor(config.getColorAt(0));

                // Icon is 100/150 of the side wide and starts 2/150 from the top. At side 1000 it
                // spans x 166.7 to 833.3 and y 13.3 to 680.
                float iconW16 = size16 * 100 / 150.0F;
                float iconTop16 = size16 * 2 / 150.0F;
                float iconCenterX16 = size16 / 2.0F;
                RectF iconDst16 = new RectF(iconCenterX16 - iconW16 / 2.0F, iconTop16, iconCenterX16 + iconW16 / 2.0F, iconTop16 + iconW16);
                // Passing a null source rect scales the whole icon into iconDst16.
                canvas16.drawBitmap(loadWeatherIcon(context, config, RenderHelpers.currentWeather(weatherData, 0)), null, iconDst16, new Paint(Paint.FILTER_BITMAP_FLAG));

                // The temperature gets a leading space and is centred in the band from 103/150 to
                // 123/150 of the side. size16 - size16 * 27 / 150 works out to 123/150.
                String tempDisplay16 = " " + WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp());
                WeatherBorderDrawer.drawCenteredText(canvas16, paint16, tempDisplay16, 0.0F, size16 * 103 / 150.0F, size16, size16 - size16 * 27 / 150.0F);

                String main16 = RenderHelpers.currentWeather(weatherData, 0).getMain();
                // The condition text goes in the band from 130/150 to 140/150 of the side.
                WeatherBorderDrawer.drawCenteredText(canvas16, paint16, main16, 0.0F, size16 * 130 / 150.0F, size16, size16 - size16 * 10 / 150.0F);
                return bmp16;
            }

            case 17: return drawTimeCardWidget(context, weatherData, config);
            case 18: return drawBlurredWidget(context, weatherData, config);
            case 19: return drawForecastWidget2(context, weatherData, config);
            case 20: return drawWeatherSquare2(context, weatherData, config);
            case 21: return renderWeatherStrip(context, weatherData, config);

            // Square layout on a 240-unit grid, with everything left-aligned at 24/240 and a
            // matching right margin: location, temperature, small icon, condition, then the day's
            // high and low.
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
                // An empty or missing location name falls back to the timezone string, as in every
                // layout here.
                String locName22 = (name22 == null || name22.isEmpty()) ? weatherData.getTimezone() : name22;
                // The location text box spans 22/240 to 42/240 vertically and 24/240 to 216/240
                // across.
                WeatherBorderDrawer.drawTextInRect(canvas22, paint22, Paint.Align.LEFT, locName22,
                        size22 * 24 / 240.0F, size22 * 22 / 240.0F, size22 - size22 * 24 / 240.0F, size22 - size22 * 198 / 240.0F);

                String temp22 = WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp());
                WeatherBorderDrawer.drawTextInRect(canvas22, paint22, Paint.Align.LEFT, temp22,
                        size22 * 24 / 240.0F, size22 * 55 / 240.0F, size22 - size22 * 24 / 240.0F, size22 - size22 * 138 / 240.0F);

                Bitmap icon22 = loadWeatherIcon(context, config, RenderHelpers.currentWeather(weatherData, 0));
                // Small icon box 24/240 square, at x 24 to 48 and y 146 to 170 on the 240 grid. At
                // side 1000 that is 100 to 200 by 608.3 to 708.3.
                BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas22, icon22, null, new RectF(size22 * 24 / 240.0F, size22 * 146 / 240.0F, size22 * 48 / 240.0F, size22 - size22 * 70 / 240.0F));

                String main22 = RenderHelpers.currentWeather(weatherData, 0).getMain();
                WeatherBorderDrawer.drawTextInRect(canvas22, paint22, Paint.Align.LEFT, main22,
                        size22 * 24 / 240.0F, size22 * 178 / 240.0F, size22 - size22 * 24 / 240.0F, size22 - size22 * 48 / 240.0F);

                StringBuilder range22 = new StringBuilder();
                // High and low are taken from the first daily entry, which the data check
                // guarantees exists.
                range22.append("H: ").append(WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMax()));
                range22.append("  L: ").append(WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMin()));
                WeatherBorderDrawer.drawTextInRect(canvas22, paint22, Paint.Align.LEFT, range22.toString(),
                        size22 * 24 / 240.0F, size22 * 203 / 240.0F, size22 - size22 * 24 / 240.0F, size22 - size22 * 23 / 240.0F);
                return bmp22;
            }

            // Types 23 to 25 use 512 x 240 wide layouts.
            case 23: return renderWeatherChart(context, weatherData, config);

            // Wide layout with today's date, location, condition, current temperature, a UV,
            // humidity and wind list, and a four-day row. It draws its own background rather than
            // calling drawWidgetBackground.
            case 24: {
                final int size24 = SizeUtil.getWidgetSize(context, 4, 5, 1000);
                // Height is 240/512 of the width, truncated. Width 1000 gives 468.
                final int height24 = size24 * 240 / 512;
                // Corner radius is getRound percent of the width here, whereas
                // drawWidgetBackground uses a percentage of the height.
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

                // The outline is clipped without save() and stays in force for the rest of the
                // block, so the left panel and all later text are trimmed to the rounded
                // rectangle.
                Path roundPath24 = new Path();
                roundPath24.addRoundRect(new RectF(0.0F, 0.0F, size24, height24), round24, round24, Path.Direction.CW);
                canvas24.clipPath(roundPath24);

                // Same upward gradient as drawWidgetBackground, but its colours come from
                // getWeatherColorsFor.
                LinearGradient gradient24 = new LinearGradient(0.0F, size24, 0.0F, 0.0F,
                        WidgetUtils.getWeatherColorsFor(RenderHelpers.currentWeather(weatherData, 0)), null, Shader.TileMode.CLAMP);
                paint24.setShader(gradient24);
                canvas24.drawPaint(paint24);
                paint24.setShader(null);

                // Look for a user background that matches the current condition and day/night
                Bitmap bgBmp24 = null;
                // The optional user image is searched the same way as in drawWidgetBackground, but
                // in the getWeatherBgDir folder, and it only replaces the translucent left panel,
                // not the gradient.
                if (config.getBgWeather() != null && config.getBgWeather().size() > 0) {
                    boolean isNight24 = RenderHelpers.currentWeather(weatherData, 0).getIcon().contains("n");
                    String desc24 = WidgetUtils.getWeatherDescription(RenderHelpers.currentWeather(weatherData, 0).getId(), context);
                    ArrayList<ItemBgWeather> items24 = config.getBgWeather();
                    int count24 = items24.size();
                    int index24 = 0;
                    // Index-based search that stops at the first entry matching both the night
                    // flag and the condition description.
                    while (true) {
                        if (index24 >= count24) {
                            break;
                        }
                        ItemBgWeather item24 = items24.get(index24);
                        if (isNight24 == item24.isNight() && desc24.equals(WidgetUtils.getWeatherDescription(item24.getCode(), context))) {
                            // A failed decode leaves bgBmp24 null, so the translucent panel is
                            // drawn instead.
                            bgBmp24 = BitmapFactory.decodeFile(WidgetUtils.getWeatherBgDir(context) + "/" + item24.getName());
                            break;
                        }
                        index24++;
                    }
                }

                // The image is copied into a new bitmap of the same size through a rounded clip,
                // which gives it rounded corners before it is scaled into place.
                if (bgBmp24 != null) {
                    Bitmap maskBmp24 = Bitmap.createBitmap(bgBmp24.getWidth(), bgBmp24.getHeight(), Bitmap.Config.ARGB_8888);
                    // Mask corner radius is 15/240 of the image's own height, the same proportion
                    // the fallback panel uses relative to the widget height.
                    float maskRound24 = (bgBmp24.getHeight() * 15) / 240.0F;
                    Paint maskPaint24 = new Paint(Paint.FILTER_BITMAP_FLAG);
                    Path maskPath24 = new Path();
                    maskPath24.addRoundRect(new RectF(0.0F, 0.0F, bgBmp24.getWidth(), bgBmp24.getHeight()), maskRound24, maskRound24, Path.Direction.CW);
                    Canvas maskCanvas24 = new Canvas(maskBmp24);
                    maskCanvas24.clipPath(maskPath24);
                    maskCanvas24.drawBitmap(bgBmp24, 0.0F, 0.0F, maskPaint24);
                    // The source image is no longer needed once it has been copied into the masked
                    // bitmap.
                    bgBmp24.recycle();
                    // Target panel spans x from -40/240 to 200/240 of the widget height. At height
                    // 468 that is -78 to 390, so its left corners fall outside the bitmap and only
                    // the right corners show rounded.
                    canvas24.drawBitmap(maskBmp24, null, new RectF(-height24 * 40 / 240.0F, 0.0F, height24 * 200 / 240.0F, height24), maskPaint24);
                } else {
                    // Fallback panel: the same rectangle drawn at alpha 50 in the paint's current
                    // colour. Alpha goes back to 255 so that later text is opaque.
                    paint24.setAlpha(50);
                    canvas24.drawRoundRect(-height24 * 40 / 240.0F, 0.0F, height24 * 200 / 240.0F, height24, (height24 * 15) / 240.0F, (height24 * 15) / 240.0F, paint24);
                    paint24.setAlpha(255);
                }

                // From here on, text uses the widget's first colour.
                paint24.setColor(config.getColorAt(0));

                // Calendar.getInstance uses the device's default time zone, so this date is the
                // device's today and not the location's.
                Calendar cal24 = Calendar.getInstance();
                String dayName24 = WeekdayNames.getDayName(cal24.get(Calendar.DAY_OF_WEEK), context);
                WeatherBorderDrawer.drawTextInRect(canvas24, paint24, Paint.Align.LEFT, dayName24,
                        size24 * 17 / 512.0F, height24 * 17 / 240.0F, size24 - size24 * 325 / 512.0F, height24 - height24 * 202 / 240.0F);

                // Formats as "<day of month>, <month name>". WeekdayNames.getMonthName receives
                // the zero-based Calendar.MONTH value.
                String dateStr24 = cal24.get(Calendar.DAY_OF_MONTH) + ", " + WeekdayNames.getMonthName(cal24.get(Calendar.MONTH), context);
                WeatherBorderDrawer.drawTextInRect(canvas24, paint24, Paint.Align.LEFT, dateStr24,
                        size24 * 17 / 512.0F, height24 * 44 / 240.0F, size24 - size24 * 325 / 512.0F, height24 - height24 * 180 / 240.0F);

                String locStr24 = weatherData.getName();
                if (locStr24 == null || locStr24.isEmpty()) locStr24 = weatherData.getTimezone();
                // Drawn with plain drawText at the paint's current size and alignment, unlike the
                // fitted boxes above.
                canvas24.drawText(locStr24, size24 * 17 / 512.0F, height24 * 81 / 240.0F, paint24);

                String main24 = RenderHelpers.currentWeather(weatherData, 0).getMain();
                canvas24.drawText(main24, size24 * 17 / 512.0F, height24 * 224 / 240.0F, paint24);

                // One filtering paint is reused for the current icon and for all forecast icons.
                Paint iconPaint24 = new Paint(Paint.FILTER_BITMAP_FLAG);
                Bitmap icon24 = loadWeatherIcon(context, config, RenderHelpers.currentWeather(weatherData, 0));
                // Current icon box spans x 16/512 to 52/512 of the width and y 117/240 to 153/240
                // of the height.
                RectF iconDst24 = new RectF(size24 * 16 / 512.0F, height24 * 117 / 240.0F, size24 - size24 * 460 / 512.0F, height24 - height24 * 87 / 240.0F);
                canvas24.drawBitmap(icon24, null, iconDst24, iconPaint24);

                String temp24 = WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp());
                WeatherBorderDrawer.drawTextInRect(canvas24, paint24, Paint.Align.LEFT, temp24,
                        size24 * 17 / 512.0F, height24 * 162 / 240.0F, size24 - size24 * 325 / 512.0F, height24 - height24 * 42 / 240.0F);

                // The three labels are uppercased before measuring, so the fitted size matches the
                // text that is actually drawn.
                String[] labels24 = new String[]{context.getString(R.string.uv_index).toUpperCase(), context.getString(R.string.humidity).toUpperCase(), context.getString(R.string.wind).toUpperCase()};
                // One text size is fitted over all three labels together, so they come out the
                // same size.
                paint24.setTextSize(WidgetRenderer.computeFittingTextSizeArray(size24, height24 / 24, paint24, labels24));
                canvas24.drawText(labels24[0], size24 * 222 / 512.0F, height24 * 37 / 240.0F, paint24);
                canvas24.drawText(labels24[1], size24 * 222 / 512.0F, height24 * 56 / 240.0F, paint24);
                canvas24.drawText(labels24[2], size24 * 222 / 512.0F, height24 * 75 / 240.0F, paint24);
                // Values are drawn at 95% of the label size and right-aligned to width - 18/512,
                // on the same baselines as their labels.
                float valueSize24 = paint24.getTextSize() * 0.95F;
                paint24.setTextSize(valueSize24);
                paint24.setTextAlign(Paint.Align.RIGHT);

                // UV index comes from the first hourly entry, rounded to a whole number.
                String uvi24 = "" + Math.round(weatherData.getHourly().get(0).getUvi());
                canvas24.drawText(uvi24, size24 - size24 * 18 / 512.0F, height24 * 37 / 240.0F, paint24);

                String humidity24 = weatherData.getCurrent().getHumidity() + "%";
                canvas24.drawText(humidity24, size24 - size24 * 18 / 512.0F, height24 * 56 / 240.0F, paint24);

                // Speed unit setting: 0 = km/h, 1 = m/s, otherwise mph
                int speedUnit24 = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getInt("wind_speed", 0);
                // The unit label comes from the same preference value that selects the conversion
                // below, so number and unit stay consistent.
                String unitLabel24 = PrefsStorage.getSpeedUnit(speedUnit24);
                String wind24;
                // The conversion factors imply that getWindSpeed is in m/s.
                switch (speedUnit24) {
                    // Example: 5 m/s * 3.6 = 18, shown as "18 km/h" plus whatever label
                    // getSpeedUnit returns.
                    case 0: wind24 = Math.round(weatherData.getCurrent().getWindSpeed() * 3.6F) + " " + unitLabel24; break;
                    case 1: wind24 = Math.round(weatherData.getCurrent().getWindSpeed()) + " " + unitLabel24; break;
                    // Example: 5 m/s * 2.2369363 = 11.18, which rounds to 11.
                    default: wind24 = Math.round(weatherData.getCurrent().getWindSpeed() * 2.2369363F) + " " + unitLabel24; break;
                }
                canvas24.drawText(wind24, size24 - size24 * 18 / 512.0F, height24 * 75 / 240.0F, paint24);
                // Divides out the 0.95 so the paint returns to the label size, because the centred
                // forecast text below uses that size.
                paint24.setTextSize(valueSize24 / 0.95F);

                // A translucent rounded box is drawn at alpha 50 behind the forecast area. CENTER
                // alignment is set here for the column text that follows.
                paint24.setAlpha(50);
                paint24.setTextAlign(Paint.Align.CENTER);
                canvas24.drawRoundRect(size24 * 221 / 512.0F, height24 * 101 / 240.0F, size24 - size24 * 239 / 512.0F, height24 - height24 * 23 / 240.0F,
                        (height24 * 8) / 240.0F, (height24 * 8) / 240.0F, paint24);
                paint24.setAlpha(255);

                // Forecast columns are 78/512 of the width apart, and each icon is 30/512 square.
                float widthStep24 = (size24 * 78) / 512.0F;
                float iconSize24 = (size24 * 30) / 512.0F;

                // At most four days are drawn, because the loop breaks after index 3. With width
                // 1000 the column centres are 482.4, 634.8, 787.1 and 939.5.
                for (int day24 = 0; day24 < weatherData.getDaily().size(); day24++) {
                    float x24 = day24 * widthStep24 + size24 * 247 / 512.0F;
                    Daily daily24 = weatherData.getDaily().get(day24);
                    long timeLong24 = daily24.getDt();
                    // getDt is in seconds, while Calendar needs milliseconds. cal24 is reused
                    // here, so after the loop it no longer holds today's date.
                    cal24.setTimeInMillis(timeLong24 * 1000L);
                    String dayShort24 = WeekdayNames.getShortDayName(cal24.get(Calendar.DAY_OF_WEEK), context);
                    canvas24.drawText(dayShort24, x24, height24 * 125 / 240.0F, paint24);
                    String tempStr24 = WidgetUtils.formatTemperature(context, daily24.getTemp().getDay());
                    canvas24.drawText(" " + tempStr24, x24, height24 * 202 / 240.0F, paint24);

                    // Each day uses the first Weather of its own entry.
                    Bitmap dayIcon24 = loadWeatherIcon(context, config, daily24.getWeather().get(0));
                    // Icon box centred on the column, with its top at 144/240 of the height.
                    RectF dayIconDst24 = new RectF(x24 - iconSize24 / 2.0F, height24 * 144 / 240.0F, x24 + iconSize24 / 2.0F, height24 * 144 / 240.0F + iconSize24);
                    canvas24.drawBitmap(dayIcon24, null, dayIconDst24, iconPaint24);
                    // The break after the fourth column caps the row at four days, however long
                    // the daily list is.
                    if (day24 == 3) break;
                }
                return bmp24;
            }

            // Wide layout with a current-temperature gauge, a humidity gauge, a five-day
            // temperature curve with a filled area under it, and the current hour.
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
                // Temperature box starts at 205/512 across and spans 33/240 to 68/240 vertically.
                WeatherBorderDrawer.drawTextInRect(canvas25, paint25, Paint.Align.LEFT, temp25,
                        (size25 * 205) / 512.0F, (height25 * 33) / 240.0F, size25, height25 - height25 * 172 / 240.0F);

                String name25 = weatherData.getName();
                String locName25 = (name25 == null || name25.isEmpty()) ? weatherData.getTimezone() : name25;
                // Location is right-aligned so that it ends 32/512 of the width before the right
                // edge.
                WeatherBorderDrawer.drawTextInRect(canvas25, paint25, Paint.Align.RIGHT, locName25,
                        0.0F, (height25 * 31) / 240.0F, size25 - (size25 * 32) / 512.0F, height25 - height25 * 194 / 240.0F);

                paint25.setTextAlign(Paint.Align.CENTER);
                // The condition text is centred under the gauges at x 98/512, baseline 219/240.
                String main25 = weatherData.getCurrent().getWeather().get(0).getMain();
                canvas25.drawText(main25, (size25 * 98) / 512.0F, (height25 * 219) / 240.0F, paint25);

                // Vertical extent of the curve: a day at the period's maximum sits 59/240 of the
                // height above the baseline.
                float dataTop25 = (height25 * 59) / 240.0F;
                // The scan covers the same first five daily entries that the curve plots, so every
                // plotted point lies within the range.
                float minVal25 = 1000.0F;
                float maxVal25 = 0.0F;

                for (int dayIndex = 0; dayIndex < weatherData.getDaily().size(); dayIndex++) {
                    Daily daily25 = weatherData.getDaily().get(dayIndex);
                    if (maxVal25 < daily25.getTemp().getMax()) maxVal25 = daily25.getTemp().getMax();
                    if (minVal25 > daily25.getTemp().getMin()) minVal25 = daily25.getTemp().getMin();
                    // Stops after index 4, matching the five columns drawn below.
                    if (dayIndex == 4) break;
                }

                // This path first holds the temperature curve. Later it is reset and reused for
                // the SVG drop icon.
                Path topPath25 = new Path();
                paint25.setStrokeCap(Paint.Cap.ROUND);
                paint25.setStrokeCap(Paint.Cap.ROUND);

                // Text size is fitted to the sample "Mon" at 1/24 of the height, which sets the
                // size for the day names and temperatures in the columns.
                paint25.setTextSize(WidgetRenderer.computeFittingTextSizeArray(size25, height25 / 24, paint25, new String[]{"Mon"}));
                float strokeW25 = size25 / 512.0F;
                // Stroke width is 1/512 of the width, but never less than 1 px, so the curve stays
                // visible on small bitmaps.
                paint25.setStrokeWidth(strokeW25 < 1.0F ? 1.0F : strokeW25);

                // cal25 is reused below for each day's timestamp.
                Calendar cal25 = Calendar.getInstance();
                float lastX25 = 0.0F;
                float axisX25 = 0.0F;
                // Columns are 64/512 of the width apart.
                float colWidth25 = (size25 * 64) / 512.0F;

                // With width 1000 the five column centres are 421.9, 546.9, 671.9, 796.9 and
                // 921.9.
                for (int dayIndex = 0; dayIndex < weatherData.getDaily().size(); dayIndex++) {
                    float cx25 = dayIndex * colWidth25 + size25 * 216 / 512.0F;
                    Daily day25 = weatherData.getDaily().get(dayIndex);
                    cal25.setTimeInMillis(day25.getDt() * 1000L);
                    canvas25.drawText(WeekdayNames.getShortDayName(cal25.get(Calendar.DAY_OF_WEEK), context), cx25, (height25 * 117) / 240.0F, paint25);
                    // Daily high and low are drawn at alpha 100. Full opacity is restored before
                    // the next day name.
                    paint25.setAlpha(100);
                    canvas25.drawText(" " + WidgetUtils.formatTemperature(context, day25.getTemp().getMax()), cx25, (height25 * 145) / 240.0F, paint25);
                    canvas25.drawText(" " + WidgetUtils.formatTemperature(context, day25.getTemp().getMin()), cx25, (height25 * 231) / 240.0F, paint25);
                    paint25.setAlpha(255);

                    // y = baseline - (dayTemp - min) * dataTop / (max - min). With height 468, min
                    // 10, max 20 and dayTemp 15: 415.35 - 5 * 115.05 / 10 = 357.8.
                    float cy25 = ((height25 * 213) / 240.0F) - (((day25.getTemp().getDay() - minVal25) * dataTop25) / (maxVal25 - minVal25));
                    // The first point starts the path, and its x is remembered so the filled area
                    // can be closed back to it.
                    if (dayIndex == 0) {
                        topPath25.moveTo(cx25, cy25);
                        axisX25 = cx25;
                    } else {
                        topPath25.lineTo(cx25, cy25);
                    }
                    // On the fifth day the last x is recorded for closing the fill, and the loop
                    // ends.
                    if (dayIndex == 4) {
                        topPath25.lineTo(cx25, cy25);
                        lastX25 = cx25;
                        break;
                    }
                }

                // The curve itself is stroked in white.
                paint25.setStyle(Paint.Style.STROKE);
                // CornerPathEffect rounds the polyline joints with a radius of
                // 40/512 of the width.
                paint25.setColor(Color.WHITE);
                // The path effect stays set through the fill below, so the filled area's top edge
                // follows the same rounded corners as the stroked line.
                paint25.setPathEffect(new CornerPathEffect((size25 * 40) / 512.0F));
                // The open curve is stroked before it is closed, so the closing segments never
                // appear as lines.
                canvas25.drawPath(topPath25, paint25);

                // Close the curve down to the baseline to fill the area below it
                float bottomY25 = (height25 * 213) / 240.0F;
                // Closes the shape: down from the last point to the baseline, then across to the
                // first x. The fill therefore covers the region under the curve.
                topPath25.lineTo(lastX25, bottomY25);
                topPath25.lineTo(lastX25, bottomY25);
                topPath25.lineTo(axisX25, bottomY25);

                // The paint switches to FILL with a shader for the area. Its colour was set to
                // white above.
                paint25.setStyle(Paint.Style.FILL);
                // The fill fades from translucent white to fully transparent toward the
                // baseline.
                LinearGradient chartGrad25 = new LinearGradient(0.0F, (height25 * 154) / 240.0F, 0.0F, bottomY25,
                        new int[]{Color.parseColor("#8affffff"), Color.TRANSPARENT}, null, Shader.TileMode.MIRROR);
                paint25.setShader(chartGrad25);
                // Same path, now closed, filled with the fading gradient.
                canvas25.drawPath(topPath25, paint25);

                Bitmap icon25 = loadWeatherIcon(context, config, weatherData.getCurrent().getWeather().get(0));
                // Current icon box spans 58/512 to 138/512 across and 75/240 to 155/240 down,
                // inside the gauges.
                RectF iconDst25 = new RectF(size25 * 58 / 512.0F, (height25 * 75) / 240.0F, (size25 * 138) / 512.0F, (height25 * 155) / 240.0F);
                BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas25, icon25, null, iconDst25);

                // Shader and corner effect are cleared so the gauge arcs are plain strokes.
                paint25.setShader(null);
                paint25.setPathEffect(null);
                // Gauge strokes are 6/512 of the width.
                paint25.setStrokeWidth((size25 * 6) / 512.0F);
                // BUTT caps keep each arc exactly its sweep long, so the gaps between segments
                // stay visible.
                paint25.setStrokeCap(Paint.Cap.BUTT);
                paint25.setStrokeJoin(Paint.Join.BEVEL);
                paint25.setStyle(Paint.Style.STROKE);

                // Inner gauge bounds. At width 1000 and height 468 this is x 64.5 to 318.4 and y
                // 97.5 to 351, close to a square.
                RectF arcRect25 = new RectF(size25 * 33 / 512.0F, (height25 * 50) / 240.0F, (size25 * 163) / 512.0F, (height25 * 180) / 240.0F);

                // Humidity gauge segments
                for (int segment = 0; segment < 20; segment++) {
                    // Only segments 1 to 17 are drawn. Segment 0 and segments 18 and 19 are
                    // skipped.
                    if (segment == 0 || segment >= 18) continue;
                    // Each segment stands for a humidity threshold of segment * 100 / 17 percent.
                    // Segment 8 is 47.1 and segment 9 is 52.9.
                    float angle25 = (segment * 100) / 17.0F;
                    // A segment is lit when its threshold is at or below the current humidity. At
                    // 50% humidity, segments 1 to 8 are lit and 9 to 17 are black.
                    if (angle25 <= weatherData.getCurrent().getHumidity()) {
                        paint25.setColor(Color.parseColor("#37D0FF"));
                    } else {
                        paint25.setColor(Color.BLACK);
                    }
                    // Segments start at 118 degrees and advance by 18 degrees, each sweeping 16
                    // and leaving a 2-degree gap. Segment 17 starts at 406, which is 46 degrees.
                    canvas25.drawArc(arcRect25, segment * 18 + 100, 16.0F, false, paint25);
                }

                // Outer gauge bounds, a larger square at about the same centre. At width 1000 and
                // height 468 it spans x 41 to 345.7 and y 74.1 to 378.4.
                arcRect25.set(size25 * 21 / 512.0F, (height25 * 38) / 240.0F, size25 - (size25 * 335) / 512.0F, height25 - (height25 * 46) / 240.0F);
                // The outer ring uses thinner 2/512 strokes.
                paint25.setStrokeWidth((size25 * 2) / 512.0F);

                // Temperature gauge segments, relative to the forecast range
                for (int segment = 0; segment < 11; segment++) {
                    // Each of the 11 segments stands for a position of segment * 100 / 11 percent
                    // within the period's temperature range.
                    float pos25 = (segment * 100) / 11.0F;
                    // Current temperature as a percentage of the five-day range. With min 10, max
                    // 20 and current 15 this is 50.
                    float range25 = ((weatherData.getCurrent().getTemp() - minVal25) * 100.0F) / (maxVal25 - minVal25);
                    // Lit when the current percentage reaches the segment's position. At 50,
                    // segments 0 to 5 are lit (0 to 45.5) and 6 to 10 are black.
                    if (range25 >= pos25) {
                        paint25.setColor(Color.parseColor("#FFA841"));
                    } else {
                        paint25.setColor(Color.BLACK);
                    }
                    // Segments start at -75 degrees and step 30 degrees with a 26-degree sweep, so
                    // the last one starts at 225.
                    canvas25.drawArc(arcRect25, segment * 30 - 75, 26.0F, false, paint25);
                }

                // Clears the curve path so the same Path object can hold the SVG icon built from
                // the following path strings.
                topPath25.reset();
                topPath25.addPath(SvgPathParser.parse("M7.52 14.52c2.66 0 4.81-2.16 4.81-4.81 0-0.82-0.37-1.61-0.76-2.35l-0.2-0.38c-0.64-1.21-1.24-2.36-1.5-3.7C9.7 2.32 9.65 1.5 9.72 0.76c0-0.12-0.08-0.23-0.2-0.24-0.1 0-0.18 0.04-0.22 0.12C9.21 0.72 8.9 0.9 8.75 0.97l-0.17 0.1C7.9 1.54 7.27 2.02 6.68 2.5c-1.19 1-3.970 3.7-3.97 7.2 0 2.66 2.16 4.82 4.81 4.82ZM6.97 2.84c0.57-0.48 1.2-0.95 1.86-1.4l0.14-0.09 0.28-0.15C9.23 1.85 9.3 2.56 9.45 3.36c0.26 1.4 0.88 2.58 1.53 3.82l0.2 0.39c0.37 0.68 0.72 1.42 0.72 2.14 0 2.41-1.97 4.37-4.38 4.37s-4.37-1.96-4.37-4.37c0-3.32 2.67-5.910 3.82-6.87Z".replace("3.970 ", "3.97 ").replace("5.910 ", "5.91 ")));
                topPath25.addPath(SvgPathParser.parse("M12.12 5.99c0.6 0 1.1-0.5 1.1-1.1 0-0.2-0.08-0.39-0.16-0.54l-0.04-0.08c-0.12-0.22-0.23-0.43-0.28-0.66-0.03-0.17-0.04-0.32-0.03-0.44 0.01-0.13-0.08-0.23-0.2-0.24-0.07 0-0.13 0.02-0.18 0.07l-0.06 0.04-0.05 0.03c-0.14 0.09-0.26 0.18-0.38 0.28-0.25 0.21-0.83 0.78-0.83 1.53C11 5.5 11.5 6 12.1 6Z"));
                topPath25.addPath(SvgPathParser.parse("M7.52 13.65c2.17 0 3.94-1.77 3.94-3.94 0-0.6-0.31-1.26-0.6-1.83-0.03-0.06-0.08-0.1-0.14-0.11-0.06-0.02-0.13 0-0.18 0.02-0.17 0.11-0.33 0.24-0.49 0.38-0.18 0.17-0.46 0.21-0.69 0.1C8.84 8 8.6 7.45 8.6 7.44 8.57 7.36 8.49 7.3 8.4 7.3c-0.73 0-1.06 0.43-1.3 0.74C6.92 8.27 6.82 8.4 6.65 8.4c-0.53 0-0.91-0.56-0.92-0.56C5.7 7.77 5.6 7.73 5.52 7.74 5.04 7.82 4.45 8.11 3.75 8.61 3.7 8.65 3.67 8.7 3.66 8.75 3.61 9.07 3.58 9.4 3.58 9.71c0 2.17 1.77 3.94 3.94 3.94Z"));
                topPath25.addPath(SvgPathParser.parse("M6.5 6.58c0.03 0.04 0.1 0.07 0.15 0.07 0.05 0 0.1-0.03 0.15-0.07l1.64-1.64c0.09-0.08 0.09-0.22 0-0.3-0.08-0.1-0.22-0.1-0.3 0L6.48 6.26c-0.08 0.09-0.08 0.23 0 0.31Z"));
                topPath25.addPath(SvgPathParser.parse("M6.76 5.33c0.3 0 0.54-0.24 0.54-0.54 0-0.3-0.24-0.55-0.54-0.55-0.3 0-0.55 0.25-0.55 0.55 0 0.3 0.24 0.54 0.55 0.54Zm0-0.65c0.06 0 0.1 0.05 0.1 0.1 0 0.07-0.04 0.12-0.1 0.12-0.06 0-0.11-0.05-0.11-0.11s0.05-0.11 0.1-0.11Z"));
                topPath25.addPath(SvgPathParser.parse("M7.74 6.32c0 0.3 0.25 0.55 0.55 0.55 0.3 0 0.54-0.25 0.54-0.55 0-0.3-0.24-0.55-0.54-0.55-0.3 0-0.55 0.25-0.55 0.55Zm0.66 0c0 0.06-0.05 0.1-0.11 0.1s-0.11-0.04-0.11-0.1c0-0.06 0.05-0.11 0.1-0.11 0.07 0 0.12 0.05 0.12 0.1Z"));

                // The icon is filled in the same colour as the lit humidity segments.
                paint25.setColor(Color.parseColor("#37D0FF"));
                paint25.setStyle(Paint.Style.FILL);
                IconDrawer.drawPath(canvas25, topPath25, paint25, (size25 * 14) / 512.0F, (size25 * 73) / 512.0F, (height25 * 166) / 240.0F);

                // The humidity value is drawn in the widget's text colour next to the icon.
                String humid25 = weatherData.getCurrent().getHumidity() + "%";
                paint25.setColor(config.getColorAt(0));
                Paint.Align align25 = Paint.Align.LEFT;
                WeatherBorderDrawer.drawTextInRect(canvas25, paint25, align25, humid25,
                        (size25 * 95) / 512.0F, (height25 * 169) / 240.0F, size25, height25 - height25 * 59 / 240.0F);

                String hour25 = WidgetUtils.formatTwoDigits(cal25.get(Calendar.HOUR_OF_DAY)) + "h";
                paint25.setTextAlign(Paint.Align.CENTER);
                canvas25.drawText(hour25, (size25 * 98) / 512.0F, (height25 * 40) / 240.0F, paint25);
                return bmp25;
            }

            // Square layout on a 240-unit grid, all left-aligned: location, current temperature,
            // condition, the day's min~max range, and an icon at the right.
            default: {
                final int size0 = SizeUtil.getWidgetSize(context, 7, 10, 1000);
                Bitmap bmp0 = Bitmap.createBitmap(size0, size0, Bitmap.Config.ARGB_8888);
                Canvas canvas0 = new Canvas(bmp0);
                Paint paint0 = TextPaintUtils.createFontPaint(context, config.getFontAt(0));

                // The same completeness check as the other layouts.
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

                // Unlike case 22, nothing is drawn when both name and timezone are empty or null.
                if (locName0 != null && !locName0.isEmpty()) {
                    WeatherBorderDrawer.drawTextInRect(canvas0, paint0, Paint.Align.LEFT, locName0,
                            size0 * 19.0F / 240.0F, size0 * 19.0F / 240.0F, size0 * 221.0F / 240.0F, size0 * 37.0F / 240.0F);
                }

                String temp0 = WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp());
                WeatherBorderDrawer.drawTextInRect(canvas0, paint0, Paint.Align.LEFT, temp0,
                        size0 * 19.0F / 240.0F, size0 * 60.0F / 240.0F, size0 * 221.0F / 240.0F, size0 * 121.0F / 240.0F);

                // The condition text is dimmed to alpha 180, and alpha is restored immediately
                // afterwards.
                paint0.setAlpha(180);
                String main0 = weatherData.getCurrent().getWeather().get(0).getMain();
                WeatherBorderDrawer.drawTextInRect(canvas0, paint0, Paint.Align.LEFT, main0,
                        size0 * 19 / 240.0F, size0 * 144 / 240.0F, size0 * 160 / 240.0F, size0 * 160 / 240.0F);

                paint0.setAlpha(255);

                // Range text is "min~max" from the first daily entry.
                StringBuilder temp1Str = new StringBuilder();
                temp1Str.append(WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMin())).append("~");
                temp1Str.append(WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMax()));
                WeatherBorderDrawer.drawTextInRect(canvas0, paint0, Paint.Align.LEFT, temp1Str.toString(),
                        size0 * 19 / 240.0F, size0 * 185 / 240.0F, size0 * 221 / 240.0F, size0 * 211 / 240.0F);

                Bitmap icon0 = loadWeatherIcon(context, config, RenderHelpers.currentWeather(weatherData, 0));
                // Icon box spans 161 to 222 across and 110 to 171 down on the 240 grid, right of
                // the condition text.
                RectF iconDst0 = new RectF(size0 * 161 / 240.0F, size0 * 110 / 240.0F, size0 * 222 / 240.0F, size0 * 171 / 240.0F);
                BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas0, icon0, null, iconDst0);

                return bmp0;
            }
        }
    }

    /**
     * Returns a bitmap for one Weather. It first tries a file in the icon folder, chosen by the
     * widget's string value, and falls back to the bundled asset chosen with "weather_big".
     * Nothing is cached, so each call decodes again.
     */
    public static Bitmap loadWeatherIcon(Context context, ItemRemiWidget itemRemiWidget, Weather weather) {
        Bitmap bitmap = null;

        // The file lookup only runs when the settings object and its string value are present and
        // non-empty.
        if (itemRemiWidget != null &&
                itemRemiWidget.getStrValue() != null && !itemRemiWidget.getStrValue().isEmpty()) {
            String fileName = WidgetUtils.getWeatherIconPath(itemRemiWidget.getStrValue(), weather);
            String filePath = WidgetUtils.getIconWeatherDir(context) + "/" + fileName;
            bitmap = BitmapFactory.decodeFile(filePath);
        }

        // A failed decode (null) falls through to the asset, so an unreadable or missing file is
        // not an error.
        if (bitmap != null) return bitmap;

        // The asset file name is derived from the same Weather, so the fallback shows the same
        // condition.
        String fileName = WidgetUtils.getWeatherIconPath("weather_big", weather);
        return WidgetUtils.loadAssetBitmap(context, fileName);
    }

    /**
     * Returns a new list: the hourly entries, plus up to four marker entries (sunrise and sunset
     * for daily[0] and daily[1]). Each marker is inserted right after the hourly entry in the same
     * day of year and hour. Example: hourly 05:00, 06:00, 07:00 with sunrise at 06:12 becomes
     * 05:00, 06:00, the 06:12 marker, 07:00. daily must hold at least two entries because index 1
     * is read.
     */
    public static ArrayList<Hourly> insertSunEvents(ItemWeather itemWeather) {
        // Copies the hourly list so the inserts never modify the list held by itemWeather.
        ArrayList<Hourly> insertArr = new ArrayList<>(itemWeather.getHourly());
        // Sun times are in seconds, like getDt, and are multiplied by 1000 before use.
        long sunrise0 = itemWeather.getDaily().get(0).getSunrise();
        long sunrise1 = itemWeather.getDaily().get(1).getSunrise();
        long sunset0 = itemWeather.getDaily().get(0).getSunset();
        long sunset1 = itemWeather.getDaily().get(1).getSunset();

        // Matching uses the device's default time zone. No per-location offset is applied here.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sunrise0 * 1000L);
        int dOfYear0 = calendar.get(Calendar.DAY_OF_YEAR);
        int hOfDay0 = calendar.get(Calendar.HOUR_OF_DAY);
        // The first search needs no marker check, because no marker has been inserted yet.
        for (Hourly data : insertArr) {
            calendar.setTimeInMillis(data.getDt() * 1000L);
            int dOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            int hOfDay = calendar.get(Calendar.HOUR_OF_DAY);

            // Only entries in the same day of year and the same hour as the event qualify. If
            // there is none, that event is simply not inserted.
            if (dOfYear0 != dOfYear || hOfDay0 != hOfDay) continue;

            // 일출/일몰 항목은 온도 대신 이 표식 값을 가진다.
            insertArr.add(insertArr.indexOf(data) + 1,
                    new Hourly(sunrise0, new Weather("ic_sunrise", "Sunrise"), 3.010202E7f));
            // Adding to an ArrayList while a for-each is running over it makes the next iteration
            // throw ConcurrentModificationException. Stopping right after the insert avoids that
            // and limits each event to one marker.
            break;
        }
        // The calendar is reused for the second sunrise. The same compare-insert-break pattern
        // follows for each remaining event.
        calendar.setTimeInMillis(sunrise1 * 1000L);
        dOfYear0 = calendar.get(Calendar.DAY_OF_YEAR);
        hOfDay0 = calendar.get(Calendar.HOUR_OF_DAY);
        for (Hourly data : insertArr) {
            // Markers are skipped so that only real hourly entries act as anchors. A new marker
            // never lands directly after another marker.
            if (data.getTemp() == 3.010202E7f) continue;

            calendar.setTimeInMillis(data.getDt() * 1000L);
            int dOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            int hOfDay = calendar.get(Calendar.HOUR_OF_DAY);

            if (dOfYear0 != dOfYear || hOfDay0 != hOfDay) continue;

            // indexOf finds the anchor's current position, which already accounts for any markers
            // inserted earlier in the list.
            insertArr.add(insertArr.indexOf(data) + 1,
                    new Hourly(sunrise1, new Weather("ic_sunrise", "Sunrise"), 3.010202E7f));
            break;
        }

        // Sunset of the first day. It may land right after the sunrise markers if the times share
        // an hour.
        calendar.setTimeInMillis(sunset0 * 1000L);
        dOfYear0 = calendar.get(Calendar.DAY_OF_YEAR);
        hOfDay0 = calendar.get(Calendar.HOUR_OF_DAY);
        for (Hourly data : insertArr) {
            if (data.getTemp() == 3.010202E7f) continue;

            calendar.setTimeInMillis(data.getDt() * 1000L);
            int dOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            int hOfDay = calendar.get(Calendar.HOUR_OF_DAY);

            if (dOfYear0 != dOfYear || hOfDay0 != hOfDay) continue;

            // The marker temperature both flags the entry and replaces its temperature. Renderers
            // show a time with minutes and a text instead of a number for it.
            insertArr.add(insertArr.indexOf(data) + 1,
                    new Hourly(sunset0, new Weather("ic_sunset", "Sunset"), 3.010202E7f));
            break;
        }
        // Sunset of the second day, the last of the four events.
        calendar.setTimeInMillis(sunset1 * 1000L);
        dOfYear0 = calendar.get(Calendar.DAY_OF_YEAR);
        hOfDay0 = calendar.get(Calendar.HOUR_OF_DAY);
        for (Hourly data : insertArr) {
            if (data.getTemp() == 3.010202E7f) continue;

            calendar.setTimeInMillis(data.getDt() * 1000L);
            int dOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            int hOfDay = calendar.get(Calendar.HOUR_OF_DAY);

            if (dOfYear0 != dOfYear || hOfDay0 != hOfDay) continue;

            insertArr.add(insertArr.indexOf(data) + 1,
                    new Hourly(sunset1, new Weather("ic_sunset", "Sunset"), 3.010202E7f));
            break;
        }
        // The result keeps the hourly order, with each marker placed right after its hour.
        return insertArr;
    }

    /**
     * Square layout on a 240-unit grid: an inset outline, two small vector icons drawn from SVG
     * path data, location at the top, a large condition icon in the middle, condition text, and
     * humidity and temperature along the bottom.
     */
    public static Bitmap drawCompactWeather(final Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap basic = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(basic);
        Paint paint = TextPaintUtils.createFontPaint(context, itemRemiWidget.getFontAt(0));

        // The same completeness check as the other layouts, returning the grey rounded square.
        if (itemWeather == null || itemWeather.getCurrent() == null || itemWeather.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(itemWeather) == 0 ||
                itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0 ||
                itemWeather.getHourly() == null || itemWeather.getHourly().size() == 0) {
            paint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0, 0, size, size), size / 16f, size / 16f, paint);
            return basic;
        }

        // After this call the canvas stays clipped to the rounded outline.
        drawWidgetBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);

        // The border is stroked in the widget's text colour.
        paint.setColor(itemRemiWidget.getColorAt(0));
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is 5/240 of the side, inset 15/240 from each edge with a 23/240 corner
        // radius.
        paint.setStrokeWidth(size * 5 / 240f);
        canvas.drawRoundRect(size * 15 / 240f, size * 15 / 240f, size * 225 / 240f, size * 225 / 240f,
                size * 23 / 240f, size * 23 / 240f, paint);

        // Fill style is restored before the icons and text, which would otherwise be outlined.
        paint.setStyle(Paint.Style.FILL);

        // One Path is reused for both vector icons. It is cleared with reset() between them so the
        // second icon does not include the first.
        Path path = new Path();
        path.addPath(SvgPathParser.parse("M16.32 4.43c-0.56-1.1-1.39-2.06-2.41-2.76-1.03-0.7-2.2-1.13-3.44-1.26-0.56-0.05-1.13-0.05-1.68 0-1.24 0.13-2.42 0.56-3.45 1.26-1.02 0.7-1.85 1.65-2.41 2.76-0.71 1.41-0.98 3-0.79 4.57 0.2 1.57 0.85 3.04 1.88 4.24l5.03 6.11c0.07 0.09 0.16 0.15 0.26 0.2 0.1 0.05 0.2 0.07 0.32 0.07 0.1 0 0.21-0.02 0.31-0.07s0.19-0.11 0.26-0.2l5.03-6.11c1.03-1.2 1.68-2.67 1.88-4.24 0.2-1.57-0.08-3.16-0.79-4.57Zm-2.24 7.87l-4.45 5.42-4.46-5.42c-0.84-0.98-1.37-2.18-1.54-3.45-0.16-1.28 0.05-2.57 0.6-3.73C4.7 4.23 5.36 3.47 6.18 2.9 7 2.34 7.94 2 8.94 1.88l0.69-0.03c0.23 0 0.46 0.01 0.69 0.04 0.99 0.1 1.94 0.45 2.76 1.01 0.82 0.57 1.49 1.33 1.93 2.22 0.56 1.16 0.77 2.45 0.6 3.73-0.16 1.27-0.7 2.47-1.53 3.45Z"));
        path.addPath(SvgPathParser.parse("M9.63 4.07c-0.74 0-1.45 0.22-2.06 0.63C6.96 5.1 6.49 5.68 6.2 6.36 5.93 7.03 5.85 7.78 5.99 8.5c0.15 0.71 0.5 1.37 1.02 1.9 0.52 0.51 1.18 0.86 1.9 1 0.71 0.15 1.460.07 2.13-0.2 0.68-0.29 1.26-0.76 1.66-1.37 0.41-0.6 0.63-1.32 0.63-2.06 0-0.98-0.4-1.92-1.09-2.61-0.7-0.7-1.63-1.09-2.61-1.09Zm0 5.93c-0.44 0-0.87-0.13-1.24-0.38-0.36-0.24-0.65-0.59-0.82-1-0.16-0.4-0.2-0.85-0.12-1.28 0.08-0.43 0.3-0.83 0.6-1.14 0.32-0.3 0.71-0.52 1.14-0.6 0.43-0.09 0.88-0.05 1.29 0.12 0.4 0.17 0.75 0.45 1 0.82 0.24 0.37 0.37 0.8 0.37 1.23 0 0.6-0.24 1.16-0.65 1.57C10.78 9.76 10.22 10 9.63 10Z"));
        // The first icon is placed near the top-left corner, ahead of the location text.
        IconDrawer.drawIcon(canvas, path, paint, size * 15 / 240f, size * 31 / 240f, size * 31 / 240f);

        String cityName = itemWeather.getName();
        if (cityName == null || cityName.isEmpty()) cityName = itemWeather.getTimezone();
        // The location is skipped entirely when both name and timezone are empty or null.
        if (cityName != null && !cityName.isEmpty()) {
            WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.LEFT, cityName,
                    size * 55 / 240f, size * 29 / 240f, size * 210 / 240f, size * 46 / 240f);
        }

        // Clearing the path here keeps the first icon's outlines out of the second one.
        path.reset();
        path.addPath(SvgPathParser.parse("M12.84 5.38c0-1.55-2.18-4.06-2.62-4.54C9.91 0.5 9.38 0.5 9.05 0.8L9.03 0.84C8.59 1.32 6.42 3.83 6.42 5.38c0 1.78 1.43 3.22 3.2 3.22 1.78 0 3.22-1.44 3.22-3.22ZM9.63 7c-0.89 0-1.6-0.72-1.61-1.6 0-0.52 0.75-1.71 1.6-2.78 0.86 1.07 1.61 2.28 1.61 2.77 0 0.9-0.72 1.6-1.6 1.61Z"));
        path.addPath(SvgPathParser.parse("M15.04 8.06c-0.32-0.33-0.84-0.34-1.17-0.02l-0.03 0.02c-0.43 0.49-2.61 3-2.61 4.55 0 1.77 1.44 3.21 3.21 3.21s3.21-1.44 3.21-3.21c0-1.56-2.17-4.06-2.61-4.55Zm-0.6 6.15c-0.88 0-1.6-0.71-1.6-1.6 0-0.51 0.75-1.7 1.6-2.77 0.85 1.07 1.6 2.27 1.6 2.77 0 0.89-0.71 1.6-1.6 1.6Z"));
        path.addPath(SvgPathParser.parse("M5 9.69c-0.57 0.68-3.4 4.17-3.4 6.13 0 2.22 1.8 4.01 4.01 4.01 2.22 0 4.02-1.8 4.02-4.01 0-1.96-2.83-5.45-3.4-6.13-0.3-0.34-0.83-0.37-1.17-0.06L5 9.69Zm0.61 8.54c-1.33 0-2.4-1.08-2.4-2.41 0-0.86 1.25-2.83 2.4-4.33 1.15 1.5 2.41 3.47 2.41 4.33 0 1.33-1.08 2.4-2.4 2.4Z"));
        // The second icon sits at the bottom-left, next to the humidity value.
        IconDrawer.drawIcon(canvas, path, paint, size * 15 / 240f, size * 31 / 240f, size * 194 / 240f);

        // Humidity is drawn with plain drawText at the paint's current size, baseline 209/240.
        canvas.drawText(itemWeather.getCurrent().getHumidity() + "%", size * 55 / 240f, size * 209 / 240f, paint);

        String currentTemperature = WidgetUtils.formatTemperature(context, itemWeather.getCurrent().getTemp());
        // The temperature is right-aligned in the box spanning 88 to 205 across and 175 to 211
        // down on the 240 grid.
        WeatherBorderDrawer.drawTextInRect(canvas, paint, Paint.Align.RIGHT, currentTemperature,
                size * 88 / 240f, size * 175 / 240f, size * 205 / 240f, size * 211 / 240f);

        // The condition icon is 80/240 square, centred horizontally and spanning 55/240 to 135/240
        // down.
        com.google.android.gms.measurement.internal.BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG,
                canvas,
                loadWeatherIcon(context, itemRemiWidget, RenderHelpers.currentWeather(itemWeather, 0)),
                null,
                new RectF((size - size * 80 / 240f) / 2f, size * 55 / 240f,
                        (size + size * 80 / 240f) / 2f, size * 135 / 240f));

        // Alpha 180 is left in place because this is the last draw on this paint.
        paint.setAlpha(180);
        WeatherBorderDrawer.drawCenteredText(canvas, paint, itemWeather.getCurrent().getWeather().get(0).getMain(),
                size * 33 / 240f, size * 144 / 240f, size * 207 / 240f, size * 158 / 240f);
        return basic;
    }

    /**
     * 시간대 날씨와 5일 예보를 함께 보여주는 작은 날씨 위젯을 렌더링한다.
     */
    public static Bitmap drawForecastWidget(final Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        // Square layout on a 200-unit grid: a header with location, temperatures and icon, then
        // six hourly columns that include sunrise and sunset markers, then up to five daily rows
        // with coloured temperature bars.
        int size = SizeUtil.getWidgetSize(context, 4, 5, 1000);
        Bitmap basic = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(basic);
        Paint paint = TextPaintUtils.createFontPaint(context, itemRemiWidget.getFontAt(0));

        // The same completeness check as the other layouts.
        if (itemWeather == null || itemWeather.getCurrent() == null || itemWeather.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(itemWeather) == 0 ||
                itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0 ||
                itemWeather.getHourly() == null || itemWeather.getHourly().size() == 0) {
            paint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0, 0, size, size), size / 16f, size / 16f, paint);
            return basic;
        }

        drawWidgetBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);

        // The bitmap is square, so both scales are equal.
        float scaleX = size / 200f;
        float scaleY = size / 200f;
        String cityName = itemWeather.getName();
        if (cityName == null || cityName.isEmpty()) cityName = itemWeather.getTimezone();

        paint.setColor(itemRemiWidget.getColorAt(0));
        // The location falls back to the timezone but is drawn even if both are empty.
        TextPaintUtils.drawTextWithAlign(canvas, paint, cityName, size * 3 / 100f, scaleY * 12, scaleY * 15, Paint.Align.LEFT);
        TextPaintUtils.drawTextWithAlign(canvas, paint,
                WidgetUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()),
                scaleX * 31, scaleY * 11, scaleY * 45, Paint.Align.LEFT);

        // The header range is today's "min~max", right-aligned at 188/200.
        String titleTemp = WidgetUtils.formatTemperature(context, itemWeather.getDaily().get(0).getTemp().getMin()) + "~" +
                WidgetUtils.formatTemperature(context, itemWeather.getDaily().get(0).getTemp().getMax());
        TextPaintUtils.drawTextWithAlign(canvas, paint, titleTemp, size * 3.3f / 100f, scaleY * 188, scaleY * 44, Paint.Align.RIGHT);
        TextPaintUtils.drawTextWithAlign(canvas, paint, RenderHelpers.currentWeather(itemWeather, 0).getMain(),
                scaleX * 9, scaleY * 188, scaleY * 34, Paint.Align.RIGHT);
        // The header icon is a 21.5/200 square with its right edge at 188/200 and its bottom at
        // 25/200.
        com.google.android.gms.measurement.internal.BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG,
                canvas,
                loadWeatherIcon(context, itemRemiWidget, RenderHelpers.currentWeather(itemWeather, 0)),
                null,
                new RectF(scaleX * 188 - scaleY * 21.5f, scaleY * 25 - scaleY * 21.5f,
                        scaleX * 188, scaleY * 25));

        // insertSunEvents needs at least two daily entries, one more than the completeness check
        // guarantees.
        ArrayList<Hourly> insertArr = insertSunEvents(itemWeather);

        // Six equal columns fill the width minus a 1/50 margin on each side. At size 1000: padding
        // 20, columns 160 wide, centres 100, 260, ..., 900.
        float edgePadding = size / 50f;
        float weatherWidth = (size - edgePadding * 2) / 6f;

        // Labels use a calendar whose raw offset is the location's timezoneOffset (seconds times
        // 1000), so the hours follow the location's clock.
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        timeZone.setRawOffset(itemWeather.getTimezoneOffset() * 1000);
        calendar.setTimeZone(timeZone);

        // Rows of the hourly strip: time baseline at 61/200, icon bottom 50/500 below it,
        // temperature baseline 75/500 below it. At size 1000 these are 305, 405 and 455.
        float yTime = size * 61 / 200f;
        float yIcon = yTime + size * 50 / 500f;
        float yTemp = yTime + size * 75 / 500f;
        // Icons are 45% of the column width. At size 1000 that is 72 px.
        float weatherHalfWidth = weatherWidth * 45 / 100f;
        // Covers at most six entries of the merged list, markers included, because of the break at
        // index 5.
        for (int i = 0; i < insertArr.size(); i++) {
            Hourly hourly = insertArr.get(i);
            calendar.setTimeInMillis(hourly.getDt() * 1000L);

            StringBuilder timeStringBuffer = new StringBuilder();
            timeStringBuffer.append(WidgetUtils.formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)));
            // Marker entries show hours and minutes. Regular entries show only the two-digit hour.
            if (hourly.getTemp() == 3.010202E7f) {
                timeStringBuffer.append(":");
                timeStringBuffer.append(WidgetUtils.formatTwoDigits(calendar.get(Calendar.MINUTE)));
            }

            // Time labels at alpha 200, with full alpha restored for the icon and value.
            paint.setAlpha(200);
            TextPaintUtils.drawTextWithAlign(canvas, paint, timeStringBuffer.toString(),
                    scaleX * 6.5f, edgePadding + weatherWidth / 2 + weatherWidth * i, yTime, Paint.Align.CENTER);

            paint.setAlpha(255);
            // The rect reduces to a square of side weatherHalfWidth centred on the column, with
            // its bottom at yIcon. For column 0 at size 1000 that is x 64 to 136 and y 333 to 405.
            com.google.android.gms.measurement.internal.BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG,
                    canvas,
                    loadWeatherIcon(context, itemRemiWidget, hourly.getWeather().get(0)),
                    null,
                    new RectF(edgePadding + weatherWidth / 2 + weatherWidth * i + weatherHalfWidth / 2 - weatherHalfWidth,
                            yIcon - weatherHalfWidth / 2 - weatherHalfWidth / 2,
                            edgePadding + weatherWidth / 2 + weatherWidth * i + weatherHalfWidth / 2,
                            yIcon + weatherHalfWidth / 2 - weatherHalfWidth / 2));

            // Marker entries show their weather's main text in place of a temperature.
            TextPaintUtils.drawTextWithAlign(canvas, paint,
                    hourly.getTemp() == 3.010202E7f ? hourly.getWeather().get(0).getMain() : WidgetUtils.formatTemperature(context, hourly.getTemp()),
                    scaleX * 7.2f, edgePadding + weatherWidth / 2 + weatherWidth * i, yTemp, Paint.Align.CENTER);

            // Stops after the sixth column so entries never overflow the width.
            if (i == 5) break;
        }

        // Daily rows start 25/500 below the hourly temperatures. Each row is 46/500 tall with a
        // 33/500 icon whose right edge is at 108/400.
        float dailyTop = yTemp + size * 25 / 500f;
        float weatherHeight = size * 46 / 500f;
        float iconWidth = size * 33 / 500f;
        // iconMarginLeft is the right edge of the daily icons, since the rect below ends there.
        float iconMarginLeft = size * 108 / 400f;

        // Stroke width is 4.1/300 of the size but at least 2 px. It serves both the grey track and
        // the coloured bar.
        float strokeWidth = size * 4.1f / 300f;
        paint.setStrokeWidth(strokeWidth < 2 ? 2 : strokeWidth);
        // Only the colour stops around this forecast's range are kept, so the gradient stretches
        // over the actual temperatures.
        ArrayList<ColorStop> shownStops = new ArrayList<>();
        ArrayList<ColorStop> colorList = WidgetUtils.getTemperatureColorList();

        // Overall range across up to five daily entries that have temperatures. Entries without
        // temperatures are skipped and not counted.
        float minTemp = 1000;
        float maxTemp = 0;
        int realDays = 0;

        for (Daily data : itemWeather.getDaily()) {
            // Entries with null temperatures do not take part in the range.
            if (data.getTemp() == null) continue;

            realDays += 1;
            if (minTemp > data.getTemp().getMin()) {
                minTemp = data.getTemp().getMin();
            }
            if (maxTemp < data.getTemp().getMax()) {
                maxTemp = data.getTemp().getMax();
            }
            // Counts only entries that have temperatures, so the range covers five real days when
            // that many exist.
            if (realDays == 5) break;
        }

        // downIdx starts one past the last stop, so with no removals the inclusive test below
        // keeps every stop up to the end.
        int downIdx = colorList.size();
        int upIdx = 0;

        // Counts the leading stops that lie entirely below the minimum. Those are dropped.
        for (ColorStop data : colorList) {
            if (data.temp < minTemp) {
                upIdx += 1;
            } else break;
        }

        // Walks down from the hottest stop, dropping each stop above the maximum, but stops when
        // only upIdx..upIdx+2 would remain. Example: stops -10, 0, 10, 20, 30, 40 with range 5..18
        // gives upIdx 2; 40 and 30 are dropped and downIdx reaches 4, so 10, 20 and 30 are kept.
        for (int i = colorList.size() - 1; i >= 0; i--) {
            if (colorList.get(i).temp > maxTemp) {
                downIdx -= 1;
                // This guard keeps at least three stops, so LinearGradient always gets several
                // colours even for a narrow range.
                if (downIdx == upIdx + 2) break;
            } else break;
        }

        // Keeps stops with index in upIdx..downIdx inclusive, in their original order.
        for (int i = 0; i < colorList.size(); i++) {
            if (i >= upIdx && i <= downIdx) {
                shownStops.add(colorList.get(i));
            }
        }

        // The ColorStop colour strings go through Color.parseColor, so each must be a valid colour
        // string or parsing throws.
        int[] colorArr = new int[shownStops.size()];
        for (int i = 0; i < shownStops.size(); i++) {
            colorArr[i] = Color.parseColor(shownStops.get(i).color);
        }

        // The names are swapped relative to position: lineEnd (124/300) is the left end of the
        // track and lineStart (169/200) is the right end. At size 1000 the track runs from 413.3
        // to 845, a length of 431.7.
        float lineStart = size * 169 / 200f;
        float lineEnd = size * 124 / 300f;
        float dateWidth = lineStart - lineEnd;
        // Draws rows for up to five daily entries, breaking at index 4, in list order.
        for (int i = 0; i < itemWeather.getDaily().size(); i++) {
            Daily data = itemWeather.getDaily().get(i);
            // Each row's top edge. The date baseline sits 29.5/500 below it.
            float rowTop = weatherHeight * i + dailyTop;
            float yDate = size * 29.5f / 500f + rowTop;
            // Icon bottom, centred vertically in the row: the row's bottom minus half of the spare
            // height (46 - 33)/500.
            float yIconBottom = weatherHeight * (i + 1) + dailyTop - (weatherHeight - iconWidth) / 2f;

            paint.setColor(itemRemiWidget.getColorAt(0));
            // Each row reuses the location-offset calendar, with the day's timestamp converted
            // from seconds.
            calendar.setTimeInMillis(data.getDt() * 1000L);

            String dayOfWeek = WeekdayNames.getDayName(calendar.get(Calendar.DAY_OF_WEEK), context);
            TextPaintUtils.drawTextWithAlign(canvas, paint, dayOfWeek, scaleX * 7.2f, scaleY * 12, yDate, Paint.Align.LEFT);
            // The icon square ends at iconMarginLeft and yIconBottom.
            com.google.android.gms.measurement.internal.BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG,
                    canvas,
                    loadWeatherIcon(context, itemRemiWidget, data.getWeather().get(0)),
                    null,
                    new RectF(iconMarginLeft - iconWidth, yIconBottom - iconWidth,
                            iconMarginLeft, yIconBottom));

            // The minimum is dimmed to alpha 200, and the maximum is right-aligned at 188/200 at
            // full alpha.
            paint.setAlpha(200);
            TextPaintUtils.drawTextWithAlign(canvas, paint, WidgetUtils.formatTemperature(context, data.getTemp().getMin()),
                    scaleX * 7.2f, size * 98 / 300f, yDate, Paint.Align.LEFT);
            paint.setAlpha(255);
            TextPaintUtils.drawTextWithAlign(canvas, paint, WidgetUtils.formatTemperature(context, data.getTemp().getMax()),
                    scaleX * 7.2f, scaleY * 188, yDate, Paint.Align.RIGHT);

            // The full-length track is drawn first in translucent black so the coloured bar sits
            // on top of it.
            paint.setColor(Color.parseColor("#20000000"));
            // Both the track and the bar sit at the vertical middle of the row.
            float yLine = weatherHeight / 2f + rowTop;
            canvas.drawLine(lineEnd, yLine, lineStart, yLine, paint);

            // The gradient spans the whole track, not just this day's bar, so a bar's colour
            // reflects where its temperatures sit in the overall range.
            paint.setShader(new LinearGradient(lineEnd, 0, lineStart, 0, colorArr, null, Shader.TileMode.CLAMP));
            // setAlpha changes only the alpha of the paint colour, leaving the gradient in place.
            paint.setAlpha(235);
            // The bar runs from the day's min to its max, mapped onto the track. With range 10..20
            // and a day of 12..18 at size 1000, x goes from 499.7 to 758.7.
            canvas.drawLine(dateWidth * (data.getTemp().getMin() - minTemp) / (maxTemp - minTemp) + lineEnd,
                    yLine,
                    dateWidth * (data.getTemp().getMax() - minTemp) / (maxTemp - minTemp) + lineEnd,
                    yLine, paint);

            // Alpha and shader are reset so the next row's text is drawn plain.
            paint.setAlpha(255);
            paint.setShader(null);

            // Stops after the fifth row.
            if (i == 4) break;
        }

        return basic;
    }

    /**
     * Wide layout on a 200-unit grid. Only a centred horizontal band carries the background, while
     * a large icon and several text lines extend above and below it onto the transparent bitmap.
     */
    public static Bitmap drawWeatherBackground(Context context, ItemWeather weatherData, ItemRemiWidget widget) {
        int widthPx = SizeUtil.getWidgetSize(context, 4, 5, 1000);

        // Height is 47/100 of the width. Width 1000 gives 470.
        int heightPx = (int) ((float) widthPx * 47 / 100);

        // The band's corner radius is a percentage of the width.
        float radius = (float) widthPx * widget.getRound() / 100;
        Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));

        // The same completeness check as the other layouts, expressed as a flag.
        boolean hasMissingBackground = (weatherData == null || weatherData.getCurrent() == null ||
                weatherData.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(weatherData) == 0 ||
                weatherData.getDaily() == null ||
                weatherData.getDaily().size() == 0 ||
                weatherData.getHourly() == null ||
                weatherData.getHourly().size() == 0);

        // Placeholder with radius width/16 over the full bitmap.
        if (hasMissingBackground) {
            paint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0, 0, widthPx, heightPx), (float) widthPx / 16, (float) widthPx / 16, paint);

        } else {

            Path rectP = new Path();
            // The band is 2/5 of the height, centred vertically. At height 470 it runs from y 141
            // to 329.
            rectP.addRoundRect(new RectF(0, ((float) heightPx - (float) heightPx * 2 / 5) / 2,
                            (float) widthPx, ((float) heightPx + (float) heightPx * 2 / 5) / 2),
                    radius, radius, Path.Direction.CW);

            // save() lets the clip be removed again below, so the icon and text drawn afterwards
            // are not confined to the band.
            canvas.save();

            // Only the band receives the background, even though the image and gradient below are
            // sized to the whole bitmap.
            canvas.clipPath(rectP);

            Bitmap bitmapBackground;

            // Optional user image, chosen like in drawWidgetBackground: first entry matching both
            // the night flag and the condition description.
            if (widget.getBgWeather() != null && widget.getBgWeather().size() > 0) {
                boolean night = RenderHelpers.currentWeather(weatherData, 0).getIcon().contains("n");
                String icon = WidgetUtils.getWeatherDescription(RenderHelpers.currentWeather(weatherData, 0).getId(), context);

                // Starts at null so that a list without a match leads to the gradient.
                bitmapBackground = null;

                // use the first custom background matching day/night and weather kind
                for (ItemBgWeather bgWeather : widget.getBgWeather()) {
                    // Night means the current icon string contains "n". The description comparison
                    // makes codes with the same description interchangeable.
                    if (night == bgWeather.isNight() && icon.equals(WidgetUtils.getWeatherDescription(bgWeather.getCode(), context))) {
                        // A failed decode leaves null and the gradient is used.
                        bitmapBackground = BitmapFactory.decodeFile(WidgetUtils.getWeatherBgDir(context) + "/" + bgWeather.getName());
                        break;
                    }
                }
            } else
                bitmapBackground = null;

            // The gradient runs from y = width up to 0, and the clip limits it to the band.
            if (bitmapBackground == null) {
                paint.setShader(new LinearGradient(
                        0, widthPx, 0, 0,
                        WidgetUtils.getWeatherColorsFor(RenderHelpers.currentWeather(weatherData, 0)),
                        null, Shader.TileMode.CLAMP));
                canvas.drawPaint(paint);
                paint.setShader(null);

            } else {
                // Centre band of the source image with the bitmap's aspect ratio, computed the
                // same way as in drawWidgetBackground.
                int bgCropHeightPx = bitmapBackground.getWidth() * heightPx / widthPx;

                canvas.drawBitmap(bitmapBackground,
                        new Rect(0,
                                (bitmapBackground.getHeight() - bgCropHeightPx) / 2,
                                bitmapBackground.getWidth(),
                                (bitmapBackground.getHeight() + bgCropHeightPx) / 2),
                        new RectF(0, 0, widthPx, heightPx),
                        new Paint(Paint.FILTER_BITMAP_FLAG));

                // The decoded image is drawn once and then released.
                bitmapBackground.recycle();
            }

            // Removes the band clip. Without it the icon and text outside the band would be cut
            // off.
            canvas.restore();

            // All text below starts in the widget's first colour.
            paint.setColor(widget.getColorAt(0));

            float iconWidth, iconHeight;
            float iconLeft, iconTop;

            // The icon is a 61/200 square at x 20/200 and top 2/200. At width 1000 it spans y 10
            // to 315, rising above the band.
            iconWidth = (float) widthPx * 61 / 200;
            iconHeight = iconWidth;

            iconLeft = (float) widthPx * 20 / 200;
            iconTop = (float) widthPx * 2 / 200;

            BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, widget, RenderHelpers.currentWeather(weatherData, 0)),
                    null, new RectF(iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconHeight));

            // Current temperature, left-aligned at 95/200 across.
            TextPaintUtils.drawTextWithAlign(canvas, paint, WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp()),
                    (float) widthPx * 43 / 300, (float) widthPx * 95 / 200, (float) widthPx * 57.5f / 200,
                    Paint.Align.LEFT);

            // The description comes from the same weather that chose the icon.
            TextPaintUtils.drawTextWithAlign(canvas, paint, RenderHelpers.currentWeather(weatherData, 0).getDescription(),
                    (float) widthPx * 13 / 400, (float) widthPx * 150 / 200, (float) widthPx * 46 / 200,
                    Paint.Align.LEFT);

            String townName = weatherData.getName();

            if (townName == null || townName.isEmpty())
                townName = weatherData.getTimezone();

            // Location and date are drawn at alpha 190 and stay dimmed to the end.
            paint.setAlpha(190);
            TextPaintUtils.drawTextWithAlign(canvas, paint, townName,
                    (float) widthPx * 9 / 400,
                    (float) widthPx * 150 / 200, (float) widthPx * 52 / 200,
                    Paint.Align.LEFT);


            // The date is shown in the location's time via the raw offset from timezoneOffset,
            // given in seconds.
            Calendar cal = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            tz.setRawOffset(weatherData.getTimezoneOffset() * 1000);
            cal.setTimeZone(tz);

            // Built as "<day name> dd, MM".
            String r = WeekdayNames.getDayName(cal.get(Calendar.DAY_OF_WEEK), context);
            r += " " + WidgetUtils.formatTwoDigits(cal.get(Calendar.DAY_OF_MONTH)) + ", ";
            // Calendar.MONTH is zero-based, so 1 is added. January shows as "01".
            r += WidgetUtils.formatTwoDigits(cal.get(Calendar.MONTH) + 1);

            TextPaintUtils.drawTextWithAlign(canvas, paint, r,
                    (float) widthPx * 9 / 400,
                    (float) widthPx * 150 / 200, (float) widthPx * 58 / 200,
                    Paint.Align.LEFT);

        }

        return bitmap;
    }

    /**
     * Square layout on a 200-unit grid: temperature and range on the left, location, date and
     * clock right-aligned, and a large icon in the bottom-right corner.
     */
    public static Bitmap drawWeatherSquare(Context context, ItemWeather weatherData, ItemRemiWidget widget) {
        // The side is half the smaller screen dimension but never less than 1000 px.
        int widthHeightPx = Math.max(1000, WidgetUtils.getMinScreenSize(context) / 2);

        Bitmap bitmap = Bitmap.createBitmap(widthHeightPx, widthHeightPx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));

        // The same completeness check as the other layouts.
        boolean hasMissingData = (weatherData == null || weatherData.getCurrent() == null ||
                weatherData.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(weatherData) == 0 ||
                weatherData.getDaily() == null ||
                weatherData.getDaily().size() == 0 ||
                weatherData.getHourly() == null ||
                weatherData.getHourly().size() == 0);

        if (hasMissingData) {
            paint.setColor(Color.parseColor("#efefef"));

            // Placeholder radius is 1/16 of the side.
            canvas.drawRoundRect(new RectF(0, 0, widthHeightPx, widthHeightPx), (float) widthHeightPx / 16, (float) widthHeightPx / 16, paint);

        } else {
            // After this call the canvas is clipped to the rounded outline.
            drawWidgetBackground(context, canvas, paint, widthHeightPx, widthHeightPx, weatherData, widget);

            paint.setColor(widget.getColorAt(0));

            String temperature = WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp());
            // The range is today's "min~max" from the first daily entry.
            String temperatureMinMax = WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMin()) +
                    "~" + WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMax());


            // The large current temperature is left-aligned at 15/200 across.
            TextPaintUtils.drawTextWithAlign(canvas, paint, temperature,
                    (float) widthHeightPx * 44 / 200, (float) widthHeightPx * 15 / 200, (float) widthHeightPx * 157 / 200,
                    Paint.Align.LEFT);
            // Alpha 190 covers the range, location and date. It is restored only before the clock.
            paint.setAlpha(190);
            TextPaintUtils.drawTextWithAlign(canvas, paint, temperatureMinMax,
                    (float) widthHeightPx * 19 / 300, (float) widthHeightPx * 15 / 200, (float) widthHeightPx * 177 / 200,
                    Paint.Align.LEFT);

            String townName = weatherData.getName();

            if (townName == null || townName.isEmpty())
                townName = weatherData.getTimezone();

            // The location is right-aligned at 188/200, the right-hand column edge.
            TextPaintUtils.drawTextWithAlign(canvas, paint, townName,
                    (float) widthHeightPx * 12 / 300,
                    (float) widthHeightPx * 188 / 200, (float) widthHeightPx * 83 / 200,
                    Paint.Align.RIGHT);

            // Date and clock follow the location's time through the raw offset, converted from
            // seconds.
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

            // 24-hour "HH:mm" clock. No 12-hour preference is read here.
            String clock = WidgetUtils.formatTwoDigits(cal.get(Calendar.HOUR_OF_DAY)) + ":" + WidgetUtils.formatTwoDigits(cal.get(Calendar.MINUTE));

            // The clock returns to full opacity after the dimmed lines.
            paint.setAlpha(255);
            TextPaintUtils.drawTextWithAlign(canvas, paint, clock,
                    (float) widthHeightPx * 53 / 300,
                    (float) widthHeightPx * 188.5f / 200, (float) widthHeightPx * 56 / 200,
                    Paint.Align.RIGHT);

            float iconWidth;
            float iconRightBottom;

            // Large icon, 94/200 of the side.
            iconWidth = (float) widthHeightPx * 94 / 200;

            // Its right and bottom edges both sit at 189/200, so the icon fills the corner square
            // from 95/200 to 189/200.
            iconRightBottom = (float) widthHeightPx * 189 / 200;

            // The rect is built from the shared corner point minus the side on both axes.
            BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, widget, RenderHelpers.currentWeather(weatherData, 0)),
                    null, new RectF(iconRightBottom - iconWidth, iconRightBottom - iconWidth, iconRightBottom, iconRightBottom));
        }


        return bitmap;
    }

    /**
     * Wide layout on a 200-unit grid: location, date, clock and description at the top left, a
     * translucent box with wind, humidity and precipitation, the temperature at the right, and an
     * icon in the top-right corner.
     */
    public static Bitmap drawWeatherDetail(Context context, ItemWeather weatherData, ItemRemiWidget widget) {
        int widthPx = SizeUtil.getWidgetSize(context, 4, 5, 1000);

        // Height is 47/100 of the width, truncated. Width 1000 gives 470.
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

            // After this call the canvas is clipped to the rounded outline.
            drawWidgetBackground(context, canvas, paint, widthPx, heightPx, weatherData, widget);

            paint.setColor(widget.getColorAt(0));
            // The location and date lines are dimmed to alpha 190.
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

            // The clock and description are drawn at full opacity.
            paint.setAlpha(255);
            // The clock reads the calendar with the location offset. Hours and minutes are two
            // digits each.
            TextPaintUtils.drawTextWithAlign(canvas, paint, WidgetUtils.formatTwoDigits(cal.get(Calendar.HOUR_OF_DAY)) + ":" + WidgetUtils.formatTwoDigits(cal.get(Calendar.MINUTE)),
                    (float) widthPx * 24 / 200,
                    (float) widthPx * 10 / 200, (float) widthPx * 36 / 200,
                    Paint.Align.LEFT);

            // The description is taken from the same current weather as the icon.
            TextPaintUtils.drawTextWithAlign(canvas, paint, RenderHelpers.currentWeather(weatherData, 0).getDescription(),
                    (float) widthPx * 7.5f / 200,
                    (float) widthPx * 12 / 200, (float) widthPx * 62 / 200,
                    Paint.Align.LEFT);

            // Alpha 50 for a translucent box behind the three readings.
            paint.setAlpha(50);

            // The box starts at (12/200, 66/200) and measures 158/300 by 43/400 of the width, with
            // corners of 1/50 of the width.
            canvas.drawRoundRect(new RectF((float) widthPx * 12 / 200, (float) widthPx * 66 / 200,
                            (float) widthPx * 12 / 200 + (float) widthPx * 158 / 300, (float) widthPx * 66 / 200 + (float) widthPx * 43 / 400),
                    (float) widthPx / 50, (float) widthPx / 50, paint);

            // The three labels are dimmed to 200, centred at 27/200, 56/200 and 93/200, on a
            // shared baseline at 72/200.
            paint.setAlpha(200);
            // The labels are fixed English strings, not resource strings.
            TextPaintUtils.drawTextWithAlign(canvas, paint, "Wind", (float) widthPx * 5 / 200, (float) widthPx * 27 / 200, (float) widthPx * 72 / 200, Paint.Align.CENTER);
            TextPaintUtils.drawTextWithAlign(canvas, paint, "Humidity", (float) widthPx * 5 / 200, (float) widthPx * 56 / 200, (float) widthPx * 72 / 200, Paint.Align.CENTER);
            TextPaintUtils.drawTextWithAlign(canvas, paint, "Precipitation", (float) widthPx * 5 / 200, (float) widthPx * 93 / 200, (float) widthPx * 72 / 200, Paint.Align.CENTER);

            paint.setAlpha(255);
            // The unit preference decides both the conversion and the label drawn next to the
            // number.
            int windType = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getInt("wind_speed", 0);
            int windSpeed;
            String windUnitText = PrefsStorage.getSpeedUnit(windType);

            // 0: km/h, 1: m/s, otherwise mph
            switch (windType) {
                // The factors imply speeds in m/s: 3.6 gives km/h, and for example 4 m/s shows as
                // 14.
                case 0:
                    // Math.round on a float returns an int, so the fraction is rounded away before
                    // display.
                    windSpeed = Math.round(weatherData.getCurrent().getWindSpeed() * 3.6F);
                    break;
                case 1:
                    windSpeed = Math.round(weatherData.getCurrent().getWindSpeed());
                    break;
                default:
                    // Any value other than 0 or 1 uses the mph factor. For example 4 m/s *
                    // 2.2369363 = 8.9, shown as 9.
                    windSpeed = Math.round(weatherData.getCurrent().getWindSpeed() * 2.2369363F);
            }
            // Numbers are right-aligned at a column x and their units are left-aligned just after
            // it. Both share the baseline 83/200.
            TextPaintUtils.drawTextWithAlign(canvas, paint, "" + windSpeed, (float) widthPx * 17 / 400, (float) widthPx * 27 / 200, (float) widthPx * 83 / 200, Paint.Align.RIGHT);
            TextPaintUtils.drawTextWithAlign(canvas, paint, windUnitText, (float) widthPx * 8 / 400, (float) widthPx * 27.5f / 200, (float) widthPx * 83 / 200, Paint.Align.LEFT);
            // Humidity is drawn as a number with a separate "%" in the same number-and-unit
            // pattern.
            TextPaintUtils.drawTextWithAlign(canvas, paint, "" + weatherData.getCurrent().getHumidity(), (float) widthPx * 17 / 400, (float) widthPx * 59 / 200, (float) widthPx * 83 / 200, Paint.Align.RIGHT);
            TextPaintUtils.drawTextWithAlign(canvas, paint, "%", (float) widthPx * 8.7f / 400, (float) widthPx * 59.5f / 200, (float) widthPx * 83 / 200, Paint.Align.LEFT);
            // The precipitation chance of the first daily entry is scaled from 0..1 to a
            // percentage. For example 0.35 shows as 35.
            TextPaintUtils.drawTextWithAlign(canvas, paint, "" + Math.round(weatherData.getDaily().get(0).getPop() * 100), (float) widthPx * 17 / 400, (float) widthPx * 96 / 200, (float) widthPx * 83 / 200, Paint.Align.RIGHT);
            TextPaintUtils.drawTextWithAlign(canvas, paint, "%", (float) widthPx * 8.7f / 400, (float) widthPx * 96.5f / 200, (float) widthPx * 83 / 200, Paint.Align.LEFT);

            String temperatureMinMax = WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMin()) +
                    "~" + WidgetUtils.formatTemperature(context, weatherData.getDaily().get(0).getTemp().getMax());
            // The range "min~max" is dimmed to 190. The large current temperature after it is
            // opaque.
            paint.setAlpha(190);
            TextPaintUtils.drawTextWithAlign(canvas, paint, temperatureMinMax, (float) widthPx * 16 / 400, (float) widthPx * 132 / 200, (float) widthPx * 174 / 400, Paint.Align.LEFT);
            paint.setAlpha(255);
            // The current temperature is larger than the range and shares its left edge at
            // 132/200.
            TextPaintUtils.drawTextWithAlign(canvas, paint, WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp()), (float) widthPx * 59 / 400, (float) widthPx * 132 / 200, (float) widthPx * 153 / 400, Paint.Align.LEFT);

            float iconWidth, iconHeight;
            float iconTop;

            // Icon side is 49/200 of the width, starting at 132/200 across and 3/200 from the top.
            iconWidth = (float) widthPx * 49 / 200;
            iconHeight = iconWidth;

            iconTop = (float) widthPx * 3 / 200;

            // Icon top-left at (132/200, 3/200), above the temperature column.
            BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, widget, RenderHelpers.currentWeather(weatherData, 0)),
                    null, new RectF((float) widthPx * 132 / 200, iconTop, (float) widthPx * 132 / 200 + iconWidth, iconTop + iconHeight));

        }

        return bitmap;
    }


    /**
     * Wide layout on a 200-unit grid: location, current temperature and icon at the top, then six
     * hourly columns that include sunrise and sunset markers.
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

            // The location is dimmed to alpha 190, and alpha is restored before the temperature.
            paint.setAlpha(190);
            TextPaintUtils.drawTextWithAlign(canvas, paint, townName,
                    (float) widthPx * 9 / 300,
                    (float) widthPx * 12 / 200, (float) widthPx * 13 / 200,
                    Paint.Align.LEFT);

            paint.setAlpha(255);

            // The current temperature is left-aligned at 12/200 across.
            TextPaintUtils.drawTextWithAlign(canvas, paint, WidgetUtils.formatTemperature(context, weatherData.getCurrent().getTemp()),
                    (float) widthPx * 43 / 300,
                    (float) widthPx * 10 / 200, (float) widthPx * 40 / 200,
                    Paint.Align.LEFT);

            float iconWidth, iconHeight;
            float iconTop;

            // Icon side is 35/200 of the width, at x 152/200 and top 5/200.
            iconWidth = (float) widthPx * 35 / 200;
            iconHeight = iconWidth;

            iconTop = (float) widthPx * 5 / 200;

            BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, widget, RenderHelpers.currentWeather(weatherData, 0)),
                    null, new RectF((float) widthPx * 152 / 200, iconTop, (float) widthPx * 152 / 200 + iconWidth, iconTop + iconHeight));

            // The merged list needs at least two daily entries for insertSunEvents.
            ArrayList<Hourly> hourly = insertSunEvents(weatherData);

            // A margin of 1/50 of the width on each side.
            float margin = (float) widthPx / 50;

            // Six equal column widths. At width 1000: w = 160, centres 100, 260, ..., 900.
            float w = ((float) widthPx - margin * 2) / 6;

            // Hour labels follow the location's clock through the raw offset, converted from
            // seconds.
            Calendar cal = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            tz.setRawOffset(weatherData.getTimezoneOffset() * 1000);
            cal.setTimeZone(tz);

            float baseLineY, imageSize, imageY, tempY;

            // Time baseline at 55/200 of the width. The temperature row sits 77/500 below it.
            baseLineY = (float) widthPx * 55 / 200;
            // Icons are 45% of a column. At width 1000 that is 72 px.
            imageSize = 45 * w / 100;
            imageY = baseLineY + (float) widthPx * 50 / 500; // icon bottom
            tempY = baseLineY + (float) widthPx * 77 / 500;

            // Draws at most six entries of the merged list, including markers.
            for (int i = 0; i < hourly.size(); i++) {
                Hourly forecast = hourly.get(i);
                // getDt is in seconds, so it is multiplied by 1000 for Calendar.
                cal.setTimeInMillis((long) forecast.getDt() * 1000);
                StringBuilder hourLabel = new StringBuilder();
                hourLabel.append(WidgetUtils.formatTwoDigits(cal.get(Calendar.HOUR_OF_DAY)));

                // this temperature value marks an inserted sunrise/sunset entry
                if (forecast.getTemp() == 3.010202E07F) {
                    // Marker entries add ":mm" so the exact sunrise or sunset minute is shown.
                    hourLabel.append(":").append(WidgetUtils.formatTwoDigits(cal.get(Calendar.MINUTE)));
                }

                // Time labels are dimmed to 200 and the icon and value return to full opacity.
                paint.setAlpha(200);
                TextPaintUtils.drawTextWithAlign(canvas, paint, hourLabel.toString(),
                        6.5f * widthPx / 200, margin + w * i + w / 2, baseLineY,
                        Paint.Align.CENTER);
                paint.setAlpha(255);

                // A square of side imageSize, centred on the column with its bottom edge at
                // imageY.
                BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, widget,
                                forecast.getWeather().get(0)), null,
                        new RectF(margin + w * i + w / 2 - imageSize / 2, imageY - imageSize,
                                margin + w * i + w / 2 + imageSize / 2, imageY));

                // Marker entries show their weather description instead of a temperature.
                String temp = forecast.getTemp() == 3.010202E07F ? forecast.getWeather().get(0).getDescription() : WidgetUtils.formatTemperature(context, forecast.getTemp());

                TextPaintUtils.drawTextWithAlign(canvas, paint, temp,
                        7.2f * widthPx / 200, margin + w * i + w / 2, tempY,
                        Paint.Align.CENTER);

                // Stops after the sixth column.
                if (i == 5)
                    break;
            }
        }

        return bitmap;
    }

    /**
     * Square layout on a 200-unit grid: icon, current temperature flanked by the day's min and
     * max, condition, clock, location and date, inside a 270-degree track whose highlighted part
     * shows where the current temperature lies in today's range.
     */
    public static Bitmap drawArcWidget(Context context, ItemWeather weather, ItemRemiWidget config) {
        // The side comes from SizeUtil.getWidgetSize with different arguments from the other
        // square layouts.
        int h = SizeUtil.getWidgetSize(context, 3, 5, 1000);
        Bitmap drawBitmap = Bitmap.createBitmap(h, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawBitmap);
        Paint fontPaint = TextPaintUtils.createFontPaint(context, config.getFontAt(0));
        // The same completeness check as the other layouts.
        if (weather == null || weather.getCurrent() == null || weather.getCurrent().getWeather() == null || WidgetHelper.countWeatherDays(weather) == 0 || weather.getDaily() == null || weather.getDaily().size() == 0 || weather.getHourly() == null || weather.getHourly().size() == 0) {
            fontPaint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, h, h), h / 16.0f, h / 16.0f, fontPaint);
            return drawBitmap;
        }
        drawWidgetBackground(context, canvas, fontPaint, h, h, weather, config);
        fontPaint.setColor(config.getColorAt(0));
        // Icon square 73/200 of the side, centred horizontally, 6/200 from the top. At side 1000
        // it spans x 317.5 to 682.5.
        RectF icRect = new RectF(((h - (h * 73) / 200.0f) / 2.0f), (h * 6) / 200.0f, ((h + (h * 73) / 200.0f) / 2.0f), (h * 73) / 200.0f + (h * 6) / 200.0f);
        canvas.drawBitmap(loadWeatherIcon(context, config, RenderHelpers.currentWeather(weather, 0)), (Rect) null, icRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Leading space before the temperature, as in the other centred temperature layouts.
        String currentTemp = " " + WidgetUtils.formatTemperature(context, weather.getCurrent().getTemp());
        float centerX = h / 2.0f;
        Paint.Align align = Paint.Align.CENTER;
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, currentTemp, (h * 30) / 300.0f, centerX, (h * 98) / 200.0f, align);
        // The min and max are drawn in fixed colours instead of the widget colour, left and right
        // of centre.
        fontPaint.setColor(Color.parseColor("#3160DA"));
        String minTempText = " " + WidgetUtils.formatTemperature(context, weather.getDaily().get(0).getTemp().getMin());
        // The min and max share a size of 26/300 and a baseline of 103/200, centred at x 62/200
        // and 137/200.
        float rangeTextSize = (h * 26) / 300.0f;
        float rangeY = (h * 103) / 200.0f;
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, minTempText, rangeTextSize, (h * 62) / 200.0f, rangeY, align);
        fontPaint.setColor(Color.parseColor("#CD2424"));
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, " " + WidgetUtils.formatTemperature(context, weather.getDaily().get(0).getTemp().getMax()), rangeTextSize, (h * 137) / 200.0f, rangeY, align);
        fontPaint.setColor(config.getColorAt(0));
        // The widget colour is restored for the condition text under the temperature.
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, weather.getCurrent().getWeather().get(0).getMain(), (h * 12) / 300.0f, centerX, (h * 114) / 200.0f, align);
        // The clock and date follow the location's time through the raw offset.
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        timeZone.setRawOffset(weather.getTimezoneOffset() * 1000);
        calendar.setTimeZone(timeZone);
        String hourText = WidgetUtils.formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY));
        String minuteText = WidgetUtils.formatTwoDigits(calendar.get(Calendar.MINUTE));
        // arcSize is both the clock baseline (148/200) and the side of the track's bounding
        // square.
        float arcSize = (h * 148) / 200.0f;
        // The clock is "HH:mm" in 24-hour form, centred.
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, hourText + ":" + minuteText, (h * 40) / 300.0f, centerX, arcSize, align);
        String name = weather.getName();
        // The location falls back to the timezone and is drawn even if both are empty.
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, (name == null || name.isEmpty()) ? weather.getTimezone() : name, (h * 11) / 300.0f, centerX, (h * 163) / 200.0f, align);
        // Calendar.MONTH is zero-based, hence the +1.
        String dateText = WeekdayNames.getDayName(calendar.get(Calendar.DAY_OF_WEEK), context) + " " + WidgetUtils.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + ", " + WidgetUtils.formatTwoDigits(calendar.get(Calendar.MONTH) + 1);
        // Alpha 190 for the date only. It is replaced when the track colour and alpha are set
        // below.
        fontPaint.setAlpha(190);
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, dateText, (h * 10) / 300.0f, centerX, (h * 174) / 200.0f, align);
        // Track stroke is 1/50 of the side, at least 3 px.
        float strokeWidth = h / 50.0f;
        // Below 150 px the minimum of 3 px takes over.
        fontPaint.setStrokeWidth(strokeWidth < 3.0f ? 3.0f : strokeWidth);
        fontPaint.setStyle(Paint.Style.STROKE);
        // One Path holds the track first and is then reset for the highlight, which shares the
        // same bounds and start angle.
        Path path = new Path();
        float arcTop = (h * 44) / 200.0f;
        // The arc's bounding square reuses arcSize (148/200 h) as its side, centred horizontally with
        // its top at 44/200 h. For h = 1000 that is 130..870 across and 220..960 down. It starts
        // at -45°, upper right, and sweeps 270° clockwise through the bottom, leaving the top
        // quarter open.
        path.arcTo(new RectF((h - arcSize) / 2.0f, arcTop, (h + arcSize) / 2.0f, arcTop + arcSize), -45.0f, 270.0f);
        // The background track is white at alpha 100, drawn at its full 270 degrees.
        fontPaint.setColor(Color.WHITE);
        fontPaint.setAlpha(100);
        canvas.drawPath(path, fontPaint);
        fontPaint.setAlpha(255);
        // The highlight is drawn in a fixed colour, not the widget colour.
        fontPaint.setColor(Color.parseColor("#FFC328"));
        // reset() clears the track geometry so the highlight contains only its own arc.
        path.reset();
        // Sweep shows where the current temperature lies between the day's min and max, clamped to the arc
        float minTemp = weather.getDaily().get(0).getTemp().getMin();
        // Range of the first daily entry, the same values shown as min and max above.
        float maxTemp = weather.getDaily().get(0).getTemp().getMax();
        // Example: min 10, max 20, current 15 gives (5 * 270) / 10 = 135 degrees.
        float sweep = ((weather.getCurrent().getTemp() - minTemp) * 270.0f) / (maxTemp - minTemp);
        // Clamping keeps the highlight within the track: current 8 gives -54, which becomes 0, and
        // current 22 gives 324, which becomes 270.
        if (sweep < 0.0f) {
            sweep = 0.0f;
        } else if (sweep > 270.0f) {
            sweep = 270.0f;
        }
        // Same bounds and start as the track, so the highlight starts exactly at its end at -45
        // degrees.
        path.arcTo(new RectF((h - arcSize) / 2.0f, arcTop, (h + arcSize) / 2.0f, arcSize + arcTop), -45.0f, sweep);
        canvas.drawPath(path, fontPaint);
        return drawBitmap;
    }

    /**
     * Short wide card: a large clock at the left with location and date under it, and temperature,
     * condition and a small icon right-aligned.
     */
    public static Bitmap drawTimeCardWidget(Context context, ItemWeather weather, ItemRemiWidget config) {
        int h = SizeUtil.getWidgetSize(context, 4, 5, 1000);
        // Height is 346/1000 of the width. Width 1000 gives 346.
        int height = (h * 346) / 1000;
        Bitmap drawBitmap = Bitmap.createBitmap(h, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawBitmap);
        Paint fontPaint = TextPaintUtils.createFontPaint(context, config.getFontAt(0));
        if (weather == null || weather.getCurrent() == null || weather.getCurrent().getWeather() == null || WidgetHelper.countWeatherDays(weather) == 0 || weather.getDaily() == null || weather.getDaily().size() == 0 || weather.getHourly() == null || weather.getHourly().size() == 0) {
            fontPaint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, h, height), h / 16.0f, h / 16.0f, fontPaint);
            return drawBitmap;
        }
        drawWidgetBackground(context, canvas, fontPaint, h, height, weather, config);
        fontPaint.setColor(config.getColorAt(0));
        // All time fields use the location's offset, applied as a raw offset in milliseconds.
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        timeZone.setRawOffset(weather.getTimezoneOffset() * 1000);
        calendar.setTimeZone(timeZone);
        String hourText = WidgetUtils.formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY));
        String minuteText = WidgetUtils.formatTwoDigits(calendar.get(Calendar.MINUTE));
        // timeY is the clock baseline and also the bottom of the icon, so the two line up.
        float timeY = (h * 33) / 200.0f;
        Paint.Align align = Paint.Align.LEFT;
        // 24-hour "HH:mm", left-aligned at 7/200 across.
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, hourText + ":" + minuteText, (h * 48) / 300.0f, (h * 7) / 200.0f, timeY, align);
        String name = weather.getName();
        if (name == null || name.isEmpty()) {
            name = weather.getTimezone();
        }
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, name, (h * 13) / 300.0f, (h * 8) / 200.0f, (h * 51) / 200.0f, align);
        // Date as "<day name> dd, MM", with the month incremented because it is zero-based.
        String dateText = WeekdayNames.getDayName(calendar.get(Calendar.DAY_OF_WEEK), context) + " " + WidgetUtils.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + ", " + WidgetUtils.formatTwoDigits(calendar.get(Calendar.MONTH) + 1);
        // Alpha 190 for the date only, restored right after.
        fontPaint.setAlpha(190);
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, dateText, (h * 9) / 300.0f, (h * 8) / 200.0f, (h * 60) / 200.0f, align);
        fontPaint.setAlpha(255);
        // Temperature and condition are right-aligned at 187/200, the same edge as the icon.
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, WidgetUtils.formatTemperature(context, weather.getCurrent().getTemp()), (h * 25) / 300.0f, (h * 187) / 200.0f, (h * 59) / 200.0f, Paint.Align.RIGHT);
        // The condition is 12/300 in size, above the temperature at 42/200.
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, RenderHelpers.currentWeather(weather, 0).getMain(), (h * 12) / 300.0f, (h * 187) / 200.0f, (h * 42) / 200.0f, Paint.Align.RIGHT);
        // Icon side is 29/200 of the width.
        float iconSize = (h * 29) / 200.0f;
        // The icon is a square of side 29/200 h. Its right edge sits at 187/200 h, aligned with
        // the right-aligned text, and its bottom is on the time baseline timeY.
        BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, config, RenderHelpers.currentWeather(weather, 0)), null, new RectF((h * 187) / 200.0f - iconSize, timeY - iconSize, (h * 187) / 200.0f, timeY));
        return drawBitmap;
    }

    /**
     * Wide layout: two blurred rounded boxes at the top hold hour and minute digits, and below
     * them a background band carries icon, condition, location, date and temperatures.
     */
    public static Bitmap drawBlurredWidget(Context context, ItemWeather weather, ItemRemiWidget config) {
        Bitmap bitmap;
        int h = SizeUtil.getWidgetSize(context, 4, 5, 1000);
        // Height is 488/1000 of the width. Width 1000 gives 488.
        int height = (h * 488) / 1000;
        // Corner radius is getRound percent of the width.
        float round = (config.getRound() * (float) h) / 100.0f;
        Bitmap drawBitmap = Bitmap.createBitmap(h, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawBitmap);
        Paint fontPaint = TextPaintUtils.createFontPaint(context, config.getFontAt(0));
        if (weather == null || weather.getCurrent() == null || weather.getCurrent().getWeather() == null || WidgetHelper.countWeatherDays(weather) == 0 || weather.getDaily() == null || weather.getDaily().size() == 0 || weather.getHourly() == null || weather.getHourly().size() == 0) {
            fontPaint.setColor(Color.parseColor("#efefef"));
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, h, height), h / 16.0f, h / 16.0f, fontPaint);
            return drawBitmap;
        }
        // The background band starts 9.7% of the width down, leaving the strip above transparent.
        Path path = new Path();
        // At width 1000 the band spans y 97 to 488.
        path.addRoundRect(new RectF(0.0f, (h * 9.7f) / 100.0f, h, height), round, round, Path.Direction.CW);
        // save() lets the band clip be removed after the background, so the digit boxes above it
        // can be drawn.
        canvas.save();
        canvas.clipPath(path);
        // Use the user's background image for the current condition and day/night, else a gradient
        if (config.getBgWeather() == null || config.getBgWeather().size() <= 0) {
            // With no background list, bitmap is null and the gradient is used.
            bitmap = null;
        } else {
            // Night and condition are matched as in the other background searches.
            boolean isNight = RenderHelpers.currentWeather(weather, 0).getIcon().contains("n");
            String weatherDescription = WidgetUtils.getWeatherDescription(RenderHelpers.currentWeather(weather, 0).getId(), context);
            Iterator<ItemBgWeather> it = config.getBgWeather().iterator();
            // Iterates until the first entry matching both checks, or sets null when the list is
            // exhausted.
            while (true) {
                if (!it.hasNext()) {
                    bitmap = null;
                    break;
                }
                ItemBgWeather bgWeather = it.next();
                if (isNight == bgWeather.isNight() && weatherDescription.equals(WidgetUtils.getWeatherDescription(bgWeather.getCode(), context))) {
                    // A failed decode leaves null and falls back to the gradient.
                    bitmap = BitmapFactory.decodeFile(WidgetUtils.getWeatherBgDir(context) + "/" + bgWeather.getName());
                    break;
                }
            }
        }
        if (bitmap == null) {
            // Gradient from y = width up to 0, clamped at both ends.
            fontPaint.setShader(new LinearGradient(0.0f, h, 0.0f, 0.0f, WidgetUtils.getWeatherColorsFor(RenderHelpers.currentWeather(weather, 0)), (float[]) null, Shader.TileMode.CLAMP));
            canvas.drawPaint(fontPaint);
            fontPaint.setShader(null);
        } else {
            // Takes a centred band of the source with the widget's height:h aspect ratio. A 1000 x 1000
            // image with h = 1000 and height = 488 uses rows 256..744.
            canvas.drawBitmap(bitmap, new Rect(0, (bitmap.getHeight() - ((bitmap.getWidth() * height) / h)) / 2, bitmap.getWidth(), (bitmap.getHeight() + ((bitmap.getWidth() * height) / h)) / 2), new RectF(0.0f, 0.0f, h, height), new Paint(Paint.FILTER_BITMAP_FLAG));
            // The decoded image is used only once here.
            bitmap.recycle();
        }
        // Removes the band clip so the boxes, which start at y = 2, are not cut.
        canvas.restore();
        // Each box is 24.7% of the width. The left box ends at 48% and the right one starts at
        // 52%, leaving a 4% gap for the colon.
        float boxWidth = (24.7f * h) / 100.0f;
        float boxRadius = (h * 9) / 200.0f;
        // INNER blur softens each box inward from its edge by a radius of 3/300 of the width, in
        // the paint's current colour.
        fontPaint.setMaskFilter(new BlurMaskFilter((h * 3) / 300.0f, BlurMaskFilter.Blur.INNER));
        // Left box: x 233 to 480 and y 2 to 283 at width 1000.
        canvas.drawRoundRect(new RectF(((48.0f * h) / 100.0f) - boxWidth, 2.0f, (h * 48) / 100.0f, ((28.1f * h) / 100.0f) + 2.0f), boxRadius, boxRadius, fontPaint);
        // Right box: x 520 to 767 at width 1000.
        canvas.drawRoundRect(new RectF((52.0f * h) / 100.0f, 2.0f, ((52.0f * h) / 100.0f) + boxWidth, ((28.1f * h) / 100.0f) + 2.0f), boxRadius, boxRadius, fontPaint);
        // The mask filter is cleared so the digits and text below are sharp.
        fontPaint.setMaskFilter(null);
        // The colon and digits use a fixed grey rather than the widget colour.
        fontPaint.setColor(Color.parseColor("#6C6C6C"));
        // The colon is centred horizontally between the boxes.
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, ":", (h * 37) / 300.0f, h / 2.0f, (h * 37) / 200.0f, Paint.Align.CENTER);
        // The digits follow the location's clock through the raw offset.
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        timeZone.setRawOffset(weather.getTimezoneOffset() * 1000);
        calendar.setTimeZone(timeZone);
        // The hour is centred in the left box (x = 48% - boxWidth/2, which is 356.5 at width 1000)
        // and the minute in the right box (643.5).
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, WidgetUtils.formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)), (h * 48) / 300.0f, ((48.0f * h) / 100.0f) - (boxWidth / 2.0f), (40.5f * h) / 200.0f, Paint.Align.CENTER);
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, WidgetUtils.formatTwoDigits(calendar.get(Calendar.MINUTE)), (h * 48) / 300.0f, ((52.0f * h) / 100.0f) + (boxWidth / 2.0f), (40.5f * h) / 200.0f, Paint.Align.CENTER);
        // Icon side 14% of the width, centred, with its top at 32%.
        float iconSize = (h * 14) / 100.0f;
        float iconTop = (h * 32) / 100.0f;
        // Everything after the digits uses the widget colour.
        fontPaint.setColor(config.getColorAt(0));
        // The icon comes from the first entry of the current weather list.
        BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, config, weather.getCurrent().getWeather().get(0)), null, new RectF((h - iconSize) / 2.0f, iconTop, (h + iconSize) / 2.0f, iconTop + iconSize));
        String main = RenderHelpers.currentWeather(weather, 0).getMain();
        // Shared baseline at 44% for the condition on the left and the range on the right.
        float textY = (h * 44) / 100.0f;
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, main, (h * 9) / 300.0f, (h * 12) / 200.0f, textY, Paint.Align.LEFT);
        String name = weather.getName();
        if (name == null || name.isEmpty()) {
            name = weather.getTimezone();
        }
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, name, (h * 9) / 300.0f, (h * 12) / 200.0f, (h * 39) / 100.0f, Paint.Align.LEFT);
        String dateText = WeekdayNames.getDayName(calendar.get(Calendar.DAY_OF_WEEK), context) + " " + WidgetUtils.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + ", " + WidgetUtils.formatTwoDigits(calendar.get(Calendar.MONTH) + 1);
        // Alpha 190 for the date and range, restored for the current temperature.
        fontPaint.setAlpha(190);
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, dateText, (h * 8) / 300.0f, (h * 12) / 200.0f, (h * 35) / 100.0f, Paint.Align.LEFT);
        // The range is "min~max" from the first daily entry.
        String rangeText = WidgetUtils.formatTemperature(context, weather.getDaily().get(0).getTemp().getMin()) + "~" + WidgetUtils.formatTemperature(context, weather.getDaily().get(0).getTemp().getMax());
        Paint.Align align = Paint.Align.RIGHT;
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, rangeText, (h * 9) / 300.0f, (h * 187) / 200.0f, textY, align);
        // The current temperature is larger, right-aligned at 187/200, above the range.
        fontPaint.setAlpha(255);
        // Baseline 77/200 of the width sits above the range's 44/100.
        TextPaintUtils.drawTextWithAlign(canvas, fontPaint, WidgetUtils.formatTemperature(context, weather.getCurrent().getTemp()), (h * 19) / 300.0f, (h * 187) / 200.0f, (h * 77.0f) / 200.0f, align);
        return drawBitmap;
    }

    /**
     * Square layout on a 150-unit grid: current icon on the right, temperature, condition and
     * location on the left, then up to three forecast columns, each a third of the width.
     */
    public static Bitmap drawForecastWidget2(Context context, ItemWeather weather, ItemRemiWidget config) {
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
        // One filtering paint is shared by all icon draws.
        Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Current icon box from x 70/150 to 140/150, y 13/150 to 83/150.
        canvas.drawBitmap(loadWeatherIcon(context, config, RenderHelpers.currentWeather(weather, 0)), (Rect) null, new RectF((h * 70) / 150.0f, (h * 13) / 150.0f, (h * 140) / 150.0f, (h * 83) / 150.0f), bitmapPaint);
        String currentTemp = WidgetUtils.formatTemperature(context, weather.getCurrent().getTemp());
        // All left text starts at 3/105 of the side and is centred in boxes whose right edge is
        // 69/150 (h - 81/150).
        float textLeft = (h * 3) / 105.0f;
        // The temperature band spans 20/150 to 41/150 vertically.
        WeatherBorderDrawer.drawCenteredText(canvas, fontPaint, currentTemp, textLeft, (h * 20) / 150.0f, h - ((h * 81) / 150.0f), h - ((h * 109) / 150.0f));
        WeatherBorderDrawer.drawCenteredText(canvas, fontPaint, RenderHelpers.currentWeather(weather, 0).getMain(), textLeft, (h * 49) / 150.0f, h - ((h * 81) / 150.0f), h - ((h * 92) / 150.0f));
        String name = weather.getName();
        String locationName = (name == null || name.isEmpty()) ? weather.getTimezone() : name;
        // Location band from 61/150 to 68/150.
        float nameTop = (h * 61) / 150.0f;
        float nameBottom = h - ((h * 82) / 150.0f);
        WeatherBorderDrawer.drawCenteredText(canvas, fontPaint, locationName, textLeft, nameTop, h - ((h * 81) / 150.0f), nameBottom);
        Calendar calendar = Calendar.getInstance();
        // Forecast icons are 25/150 square.
        float iconSize = (h * 25) / 150.0f;
        // Each column is guarded by the list length, so one or two entries produce only the first
        // columns.
        if (weather.getDaily().size() > 0) {
            // Timestamps in seconds, converted for the device-zone calendar.
            calendar.setTimeInMillis(weather.getDaily().get(0).getDt() * 1000L);
            // Day labels come from WeekdayNames.getForecastDayName, not the getDayName used
            // elsewhere.
            String dayName = WeekdayNames.getForecastDayName(calendar.get(Calendar.DAY_OF_WEEK), context);
            // The first column covers the left third, 0 to h/3.
            float columnRight = h / 3.0f;
            // Day label band from 94/150 to 103/150.
            WeatherBorderDrawer.drawCenteredText(canvas, fontPaint, dayName, 0.0f, (h * 94) / 150.0f, columnRight, h - ((h * 47) / 150.0f));
            // The icon is a square of side iconSize = 25/150 h, centred in the first column. For h =
            // 1500 that spans 125..375 across.
            canvas.drawBitmap(loadWeatherIcon(context, config, weather.getDaily().get(0).getWeather().get(0)), (Rect) null, new RectF((columnRight - iconSize) / 2.0f, (h * 111) / 150.0f, (columnRight + iconSize) / 2.0f, h - ((h * 14) / 150.0f)), bitmapPaint);
        }
        // The second column covers h/3 to 2h/3.
        if (weather.getDaily().size() > 1) {
            calendar.setTimeInMillis(weather.getDaily().get(1).getDt() * 1000L);
            String dayName = WeekdayNames.getForecastDayName(calendar.get(Calendar.DAY_OF_WEEK), context);
            // The icon edges come from CenterAlign.start and TextFitHelpers.sumOver, given this
            // column's left edge, icon size and 2.
            float columnLeft = h / 3.0f;
            float columnRight = (h * 2) / 3.0f;
            WeatherBorderDrawer.drawCenteredText(canvas, fontPaint, dayName, columnLeft, (h * 94) / 150.0f, columnRight, h - ((h * 47) / 150.0f));
            canvas.drawBitmap(loadWeatherIcon(context, config, weather.getDaily().get(1).getWeather().get(0)), (Rect) null, new RectF(CenterAlign.start(columnLeft, iconSize, 2.0f, columnLeft), (h * 111) / 150.0f, TextFitHelpers.sumOver(columnLeft, iconSize, 2.0f, columnLeft), h - ((h * 14) / 150.0f)), bitmapPaint);
        }
        // The third column covers 2h/3 to h.
        if (weather.getDaily().size() > 2) {
            calendar.setTimeInMillis(weather.getDaily().get(2).getDt() * 1000L);
            String dayName = WeekdayNames.getForecastDayName(calendar.get(Calendar.DAY_OF_WEEK), context);
            float columnLeft = (h * 2) / 3.0f;
            float columnWidth = h / 3.0f;
            // The label box reaches the full right edge h.
            WeatherBorderDrawer.drawCenteredText(canvas, fontPaint, dayName, columnLeft, (h * 94) / 150.0f, h, h - ((h * 47) / 150.0f));
            canvas.drawBitmap(loadWeatherIcon(context, config, weather.getDaily().get(2).getWeather().get(0)), (Rect) null, new RectF(CenterAlign.start(columnWidth, iconSize, 2.0f, columnLeft), (h * 111) / 150.0f, TextFitHelpers.sumOver(columnWidth, iconSize, 2.0f, columnLeft), h - ((h * 14) / 150.0f)), bitmapPaint);
        }
        return drawBitmap;
    }

    /**
     * Renders weather widgets.
     */
    public static Bitmap drawWeatherPanel(Context context, ItemWeather weather, ItemRemiWidget widget) {

        // Wide panel on a 512-unit grid: four vector icons down the left with location, date, wind
        // and humidity, a condition icon and text at the top right, and a large centred
        // temperature. Positions scale with the panel width only.
        int panelWidth = SizeUtil.scaledScreenSize(context, 7, 10, 1000);
        // Height is 240/512 of the width. Width 1000 gives 468.
        int panelHeight = panelWidth * 240 / 512;

        Bitmap resultBitmap = Bitmap.createBitmap(panelWidth, panelHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint textPaint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0 ));

        // The same completeness check as the other layouts.
        if (weather == null ||
                weather.getCurrent() == null ||
                weather.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(weather) == 0 ||
                weather.getDaily() == null ||
                weather.getDaily().size() == 0 ||
                weather.getHourly() == null ||
                weather.getHourly().size() == 0) {
            textPaint.setColor(Color.parseColor("#efefef"));
            RectF bounds = new RectF(0 , 0 , panelWidth, panelHeight);
            // Placeholder radius is 1/16 of the height, not of the width.
            float radius = (float) (panelHeight) / 16;
            canvas.drawRoundRect(bounds, radius, radius, textPaint);

            return resultBitmap;
        }

        // After this call the canvas is clipped to the rounded outline.
        drawWidgetBackground(context, canvas, textPaint, panelWidth,panelHeight, weather,  widget);

        textPaint.setColor(widget.getColorAt(0 ));
        // One Path holds each vector icon in turn. It is reset before each new set of path
        // strings.
        Path pathC = new Path();


        pathC.addPath(SvgPathParser.parse("M16.32 4.43c-0.56-1.1-1.39-2.06-2.41-2.76-1.03-0.7-2.2-1.13-3.44-1.26-0.56-0.05-1.13-0.05-1.68 0-1.24 0.13-2.42 0.56-3.45 1.26-1.02 0.7-1.85 1.65-2.41 2.76-0.71 1.41-0.98 3-0.79 4.57 0.2 1.57 0.85 3.04 1.88 4.24l5.03 6.11c0.07 0.09 0.16 0.15 0.26 0.2 0.1 0.05 0.2 0.07 0.32 0.07 0.1 0 0.21-0.02 0.31-0.07s0.19-0.11 0.26-0.2l5.03-6.11c1.03-1.2 1.68-2.67 1.88-4.24 0.2-1.57-0.08-3.16-0.79-4.57Zm-2.24 7.87l-4.450 5.42-4.46-5.42c-0.84-0.98-1.37-2.18-1.54-3.45-0.16-1.28 0.05-2.57 0.6-3.73C4.7 4.23 5.36 3.47 6.18 2.9 7 2.34 7.94 2 8.94 1.88l0.69-0.03c0.23 0 0.46 0.01 0.69 0.04 0.99 0.1 1.94 0.45 2.76 1.01 0.82 0.57 1.49 1.33 1.930 2.22 0.56 1.16 0.77 2.45 0.6 3.73-0.16 1.27-0.7 2.47-1.53 3.45Z".replace("4.450 ", "4.45 ").replace("1.930 ", "1.93 ")));
        pathC.addPath(SvgPathParser.parse("M9.63 4.07c-0.74 0-1.45 0.22-2.06 0.63C6.96 5.1 6.49 5.68 6.2 6.36 5.93 7.03 5.85 7.78 5.99 8.5c0.15 0.71 0.5 1.37 1.02 1.9 0.52 0.51 1.18 0.86 1.9 1 0.71 0.15 1.46 0.07 2.13-0.2 0.68-0.29 1.26-0.76 1.66-1.37 0.41-0.6 0.63-1.32 0.63-2.06 0-0.98-0.4-1.92-1.09-2.61-0.7-0.7-1.63-1.09-2.61-1.09Zm0 5.93c-0.44 0-0.87-0.13-1.24-0.38-0.36-0.24-0.65-0.59-0.82-1-0.16-0.4-0.2-0.85-0.12-1.28 0.08-0.43 0.3-0.83 0.6-1.14 0.32-0.3 0.71-0.52 1.14-0.6 0.43-0.09 0.88-0.05 1.29 0.12 0.4 0.17 0.75 0.45 1 0.82 0.24 0.37 0.37 0.8 0.37 1.23 0 0.6-0.24 1.16-0.65 1.57C10.78 9.76 10.22 10 9.63 10Z"));

        // First icon, top-left at y 18/512 of the width, next to the location.
        IconDrawer.drawIcon(canvas, pathC, textPaint,
                (float) (panelWidth) * 17 / 512f,
                (float) (panelWidth) * 19 / 512f,
                (float) (panelWidth) * 18 / 512f);

        // Clearing is needed because addPath appends, and without it each icon would contain the
        // previous ones.
        pathC.reset();

        pathC.addPath(SvgPathParser.parse("M16.5 2.31h-0.78c-0.38-1.46-1.87-2.35-3.33-1.98-0.97 0.25-1.73 1-1.98 1.98H8.84C8.47 0.85 6.98-0.04 5.51 0.33c-0.97 0.25-1.73 1-1.97 1.98H2.75C1.23 2.31 0 3.54 0 5.06v11.69c0 1.52 1.23 2.75 2.75 2.75H16.5c1.52 0 2.75-1.23 2.75-2.75V5.06c0-1.52-1.23-2.75-2.75-2.75ZM2.75 3.7h0.79c0.3 1.2 1.4 2.06 2.65 2.06 0.38 0 0.69-0.3 0.69-0.69 0-0.38-0.31-0.69-0.7-0.69-0.75 0-1.37-0.6-1.37-1.36 0-0.76 0.6-1.38 1.36-1.39 0.5 0 0.95 0.26 1.2 0.7H6.2C5.8 2.31 5.5 2.61 5.5 3c0 0.38 0.3 0.69 0.69 0.69h4.22c0.31 1.2 1.4 2.06 2.65 2.06 0.38 0 0.7-0.3 0.7-0.69 0-0.38-0.32-0.69-0.7-0.69-0.76 0-1.37-0.6-1.38-1.36 0-0.76 0.61-1.38 1.37-1.39 0.5 0 0.95 0.26 1.2 0.7h-1.19c-0.38 0-0.68 0.3-0.68 0.68 0 0.38 0.3 0.69 0.68 0.69h3.44c0.76 0 1.38 0.61 1.38 1.37v2.06H1.38V5.06c0-0.76 0.61-1.37 1.37-1.37ZM16.5 18.12H2.75c-0.76 0-1.37-0.61-1.37-1.37V8.5h16.5v8.25c0 0.76-0.62 1.37-1.38 1.37Z"));
        pathC.addPath(SvgPathParser.parse("M8.45 14.49c0.27 0.26 0.7 0.26 0.97 0l1.38-1.38c0.26-0.27 0.26-0.7-0.02-0.97-0.26-0.26-0.69-0.26-0.95 0L8.45 13.5c-0.23 0.26-0.2 0.69 0 0.98Z"));
        pathC.addPath(SvgPathParser.parse("M12.38 9.87c-4.51 0-6.2 1.68-6.2 6.2 0 0.37 0.32 0.68 0.7 0.68 4.5 0 6.18-1.68 6.18-6.19 0-0.38-0.3-0.69-0.68-0.69Zm-4.8 5.5c0.12-3 1.11-3.98 4.1-4.1-0.13 2.98-1.12 3.97-4.1 4.1Z"));

        // Second icon at y 48/512, beside the date line.
        IconDrawer.drawIcon(canvas, pathC, textPaint,
                (float) (panelWidth) * 18 / 512.0f,
                (float) (panelWidth) * 21 / 512.0f,
                (float) (panelWidth) * 48 / 512.0f);

        pathC.reset();

        pathC.addPath(SvgPathParser.parse("M4.13 8.95h8.25c1.52 0 2.75-1.23 2.75-2.75s-1.23-2.75-2.75-2.75S9.63 4.68 9.63 6.2c0 0.38 0.3 0.7 0.68 0.7 0.38 0 0.7-0.32 0.7-0.7 0-0.76 0.6-1.37 1.37-1.37 0.76 0 1.37 0.61 1.37 1.37 0 0.76-0.61 1.38-1.37 1.38H4.13c-0.38 0-0.7 0.3-0.7 0.69 0 0.38 0.32 0.68 0.7 0.68Z"));
        pathC.addPath(SvgPathParser.parse("M10.31 11.7H4.13c-0.38 0-0.7 0.31-0.7 0.7 0 0.37 0.32 0.68 0.7 0.68h6.18c0.76 0 1.38 0.62 1.38 1.37 0 0.76-0.62 1.38-1.38 1.38-0.76 0-1.37-0.62-1.37-1.38 0-0.38-0.3-0.68-0.69-0.68-0.38 0-0.69 0.3-0.69 0.68 0 1.52 1.24 2.76 2.75 2.76 1.52 0 2.75-1.24 2.75-2.76 0-1.51-1.23-2.75-2.75-2.75Z"));
        pathC.addPath(SvgPathParser.parse("M16.5 9.64H0.7C0.3 9.64 0 9.95 0 10.33c0 0.38 0.3 0.69 0.69 0.69H16.5c0.76 0 1.38 0.61 1.38 1.37 0 0.76-0.62 1.38-1.38 1.38-0.76 0-1.37-0.62-1.37-1.38 0-0.38-0.31-0.69-0.7-0.69-0.37 0-0.68 0.31-0.68 0.7 0 1.51 1.23 2.74 2.75 2.74s2.75-1.23 2.75-2.75-1.23-2.75-2.75-2.75Z"));
        pathC.addPath(SvgPathParser.parse("M0.69 8.95h1.37c0.38 0 0.69-0.3 0.69-0.68 0-0.38-0.3-0.7-0.69-0.7H0.7C0.3 7.58 0 7.9 0 8.28c0 0.38 0.3 0.68 0.69 0.68Z"));
        pathC.addPath(SvgPathParser.parse("M2.06 11.7H0.7c-0.4 0-0.7 0.31-0.7 0.7 0 0.37 0.3 0.68 0.69 0.68h1.37c0.38 0 0.69-0.3 0.69-0.69 0-0.38-0.3-0.69-0.69-0.69Z"));

        // Third icon at y 178/512, beside the wind line.
        IconDrawer.drawIcon(canvas, pathC, textPaint,
                (float) (panelWidth) * 19 / 512.0f,
                (float) (panelWidth) * 21 / 512.0f,
                (float) (panelWidth) * 178 / 512.0f);


        pathC.reset();

        pathC.addPath(SvgPathParser.parse("M12.84 5.38c0-1.55-2.18-4.06-2.62-4.54C9.91 0.5 9.38 0.5 9.05 0.8L9.03 0.84C8.59 1.32 6.42 3.83 6.42 5.38c0 1.78 1.43 3.22 3.2 3.22 1.78 0 3.22-1.44 3.22-3.22ZM9.63 7c-0.89 0-1.6-0.72-1.61-1.6 0-0.52 0.75-1.71 1.6-2.78 0.86 1.07 1.61 2.28 1.61 2.77 0 0.9-0.72 1.6-1.6 1.61Z"));
        pathC.addPath(SvgPathParser.parse("M15.04 8.06c-0.32-0.33-0.84-0.34-1.17-0.02l-0.03 0.02c-0.43 0.49-2.61 3-2.61 4.55 0 1.77 1.44 3.21 3.21 3.21s3.21-1.44 3.21-3.21c0-1.56-2.17-4.06-2.61-4.55Zm-0.6 6.15c-0.88 0-1.6-0.71-1.6-1.6 0-0.51 0.75-1.7 1.6-2.77 0.85 1.07 1.6 2.27 1.6 2.77 0 0.89-0.71 1.6-1.6 1.6Z"));
        pathC.addPath(SvgPathParser.parse("M5 9.69c-0.57 0.68-3.4 4.17-3.4 6.13 0 2.22 1.8 4.01 4.01 4.01 2.22 0 4.02-1.8 4.02-4.01 0-1.96-2.83-5.45-3.4-6.13-0.3-0.34-0.83-0.37-1.17-0.06L5 9.69Zm0.61 8.54c-1.33 0-2.4-1.08-2.4-2.41 0-0.86 1.25-2.83 2.4-4.33 1.15 1.5 2.41 3.47 2.41 4.33 0 1.33-1.08 2.4-2.4 2.4Z"));

        // Fourth icon at y 206/512, beside the humidity line.
        IconDrawer.drawIcon(canvas, pathC, textPaint,
                (float) (panelWidth) * 17 / 512.0f,
                (float) (panelWidth) * 21 / 512.0f,
                (float) (panelWidth) * 206 / 512.0f);

        // Location with the usual timezone fallback. Nothing is drawn when both are empty or null.
        String title = weather.getName();
        if (title == null || title.isEmpty())
            title = weather.getTimezone();
       // The location box spans 47/512 to 347/512 across.
       if (title != null && !title.isEmpty()){
           WeatherBorderDrawer.drawTextInRect(canvas,textPaint, Paint.Align.LEFT, title,
                   (float) (panelWidth) * 47 / 512.0f,
                   (float) (panelWidth) * 17 / 512.0f,
                   (float) (panelWidth) * 347 / 512f,
                   (float) (panelWidth) * 35 / 512f);
       }

        // Device-zone calendar, so "Today" is the device's date.
        Calendar cal = java.util.Calendar.getInstance();
        // "Today <day> <month name>", with the zero-based month passed to getMonthName.
        String line2 = "Today " + cal.get(Calendar.DAY_OF_MONTH) + " " + WeekdayNames.getMonthName(cal.get(Calendar.MONTH), context);
        // Plain drawText at the paint's current size, baseline 65/512 of the width.
        canvas.drawText(line2, (float) (panelWidth) * 47 / 512.0f, (float) (panelWidth) * 65 / 512f, textPaint);
        // The preference also picks the unit label below.
        int speedUnits = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getInt("wind_speed", 0);

        // The label is appended directly after the number, without a space.
        String speedUnit = PrefsStorage.getSpeedUnit(speedUnits);

        // Unit 0 scales by 3.6, unit 1 keeps the raw value, any other unit scales by 2.2369363
        if (speedUnits == 0) {
            // Example: 5 m/s * 3.6 = 18.
            int windSpeed = Math.round(weather.getCurrent().getWindSpeed() * 3.6f);
            // line2 is reused for the wind text once the date has been drawn.
            line2 = MiscUtils.concat("Wind  ", windSpeed + speedUnit);
        } else if (speedUnits == 1) {
            int windSpeed = Math.round(weather.getCurrent().getWindSpeed());
            line2 = MiscUtils.concat("Wind  ", windSpeed + speedUnit);
        } else {
            int windSpeed = Math.round(weather.getCurrent().getWindSpeed() * 2.2369363f);
            line2 = MiscUtils.concat("Wind  ", windSpeed + speedUnit);
        }
        // Wind baseline at 195/512 of the width, humidity at 224/512.
        canvas.drawText(line2, (float) (panelWidth) * 47 / 512.0f, (float) (panelWidth) * 195 / 512f, textPaint);

        // Humidity comes straight from current data as an integer followed by "%".
        canvas.drawText("HUM  " + weather.getCurrent().getHumidity() + "%", (float) (panelWidth) * 47 / 512.0f, (float) (panelWidth) * 224 / 512f, textPaint);

        // Draw weather icon
        Bitmap icon = loadWeatherIcon(context, widget, com.applovin.impl.sdk.ad.RenderHelpers.currentWeather(weather, 0));
        // Condition icon, about 44/512 square, near the top-right corner.
        com.google.android.gms.measurement.internal.BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG,
                canvas, icon,
                null,
                new RectF(
                        (float) (panelWidth) * 433.87f / 512f,
                        (float) (panelWidth) * 8 / 512f,
                        (float) (panelWidth) * 478.23f / 512f,
                        (float) (panelWidth) * 52.36f / 512f )
        );

        // The condition text is dimmed to 180 and centred under the icon.
        textPaint.setAlpha(180);
        String desc = weather.getCurrent().getWeather().get(0).getMain();
        // Centred in the box from 409/512 to 500/512 across and 57/512 to 68/512 down.
        WeatherBorderDrawer.drawCenteredText(canvas, textPaint, desc,
                (float) (panelWidth) * (409) / 512f,
                (float) (panelWidth) * 57 / 512f,
                (float) (panelWidth) * 500 / 512f,
                (float) (panelWidth) * 68 / 512f);

        // Full opacity for the large temperature.
        textPaint.setAlpha(255);

        // The temperature, with a leading space, is centred in the wide band from 12/512 to
        // 500/512 across and 80/512 to 154/512 down.
        WeatherBorderDrawer.drawCenteredText(canvas, textPaint,
                " " + WidgetUtils.formatTemperature(context, weather.getCurrent().getTemp()),
                (float) (panelWidth) * 12 / 512f,
                (float) (panelWidth) * 80 / 512f,
                (float) (panelWidth) * 500 / 512f,
                (float) (panelWidth) * 154 / 512f);
        return resultBitmap;
    }


    /**
     * Square layout on a 240-unit grid: a large icon top-left, high and low right-aligned at the
     * top right, then the condition, the temperature and the location down the left.
     */
    public static Bitmap drawWeatherSquare2(Context context, ItemWeather weather, ItemRemiWidget widget) {
        // Same size source as drawWeatherPanel, SizeUtil.scaledScreenSize.
        int windowSize = SizeUtil.scaledScreenSize(context, 7, 10, 1000);
        Bitmap widgetBitmap = Bitmap.createBitmap(windowSize, windowSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(widgetBitmap);

        Paint textPaint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));
        if (weather == null ||
                weather.getCurrent() == null ||
                weather.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(weather) == 0 ||
                weather.getDaily() == null ||
                weather.getDaily().size() == 0 ||
                weather.getHourly() == null ||
                weather.getHourly().size() == 0) {
            textPaint.setColor(Color.parseColor("#efefef"));
            RectF bounds = new RectF(0 , 0 , windowSize, windowSize);
            float radius = (float) (windowSize) / 16;
            canvas.drawRoundRect(bounds,radius,radius, textPaint);
            return widgetBitmap;
        }

        drawWidgetBackground(context, canvas, textPaint, windowSize, windowSize, weather,  widget);
        textPaint.setColor(widget.getColorAt(0 ));

        // Draw big icon
        Bitmap icon = loadWeatherIcon(context, widget, weather.getCurrent().getWeather().get(0));
        // Icon box from 16/240 to 96/240 on both axes.
        com.google.android.gms.measurement.internal.BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG,
                canvas,icon,
                null,
                new RectF((float) (windowSize) * 16 / 240.0f, (float) (windowSize) * 16 / 240.0f, (float) (windowSize) - (float) (windowSize) * 144 / 240.0f, (float) (windowSize) - (float) (windowSize) * 144 / 240.0f)
                );

        // Temperature band from 153/240 to 190/240.
        WeatherBorderDrawer.drawTextInRect(canvas, textPaint, Paint.Align.LEFT,
                WidgetUtils.formatTemperature(context, weather.getCurrent().getTemp()),
                16 * (float) (windowSize) / 240.0f, (float) (windowSize) * 153 / 240.0f,
                (float) (windowSize) - 16 * (float) (windowSize) / 240.0f, (float) (windowSize) - (float) (windowSize) * 50 / 240.0f );

        // Condition band from 103/240 to 124/240.
        WeatherBorderDrawer.drawTextInRect(canvas, textPaint, Paint.Align.LEFT,
                (com.applovin.impl.sdk.ad.RenderHelpers.currentWeather(weather, 0).getMain()),
                (float) (windowSize) * 16 / 240.0f, (float) (windowSize) * 103 / 240.0f,
                (float) (windowSize) - (float) (windowSize) * 16 / 240.0f, (float) (windowSize) - (float) (windowSize) * 116 / 240.0f);

        String cityName = weather.getName();
        if (cityName == null || cityName.isEmpty())
            cityName = weather.getTimezone();

        // Location band from 202/240 to 220/240.
        WeatherBorderDrawer.drawTextInRect(canvas, textPaint, Paint.Align.LEFT,
                (cityName),
                (float) (windowSize) * 16 / 240.0f, (float) (windowSize) * 202 / 240.0f,
                (float) (windowSize) - (float) (windowSize) * 16 / 240.0f, (float) (windowSize) - (float) (windowSize) * 20 / 240.0f );

        // High / Low strings
        String[] days = {"H: " + WidgetUtils.formatTemperature(context, weather.getDaily().get(0).getTemp().getMax()),
                "L: " + WidgetUtils.formatTemperature(context, weather.getDaily().get(0).getTemp().getMin())};

        // One size is fitted for both the "H:" and "L:" strings within 9/10 of the side and 13/240
        // of height, so they match.
        textPaint.setTextSize(WidgetRenderer.computeFittingTextSizeArray(windowSize * 9 / 10, windowSize * 13 / 240, textPaint, days));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Right-aligned 16/240 from the right edge. The baselines work out to 49/240 (size -
        // 191/240) and 73/240.
        canvas.drawText(days[0],
                (float) windowSize - 16 * (float) (windowSize) / 240.0f, (float) (windowSize) - (float) (windowSize) * 191 / 240.0f, textPaint);
        canvas.drawText(days[1],
                (float) windowSize - 16 * (float) (windowSize) / 240.0f, (float) (windowSize) - (float) (windowSize) * 167 / 240.0f, textPaint);

        return widgetBitmap;
    }

    // Renders the bitmaps of the weather widgets.
    public static Bitmap renderWeatherCard(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        // Wide card on a 320 x 150 grid: clock and temperature on either side of a centred icon,
        // location and description under them, and a seven-day row along the bottom.
        int width = SizeUtil.getWidgetSize(context, 4, 5, 1000);
        // Height is 150/320 of the width. Width 1000 gives 468.
        int height = (width * 150) / 320;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Uses createTextPaint, a different paint factory from the layouts above.
        Paint textPaint = TextPaintUtils.createTextPaint(context, itemRemiWidget.getFontAt(0));
        // The same completeness check as the other layouts.
        if (itemWeather == null || itemWeather.getCurrent() == null || itemWeather.getCurrent().getWeather() == null || WidgetHelper.countWeatherDays(itemWeather) == 0 || itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0 || itemWeather.getHourly() == null || itemWeather.getHourly().size() == 0) {
            textPaint.setColor(Color.parseColor("#efefef"));
            RectF rectF = new RectF(0.0f, 0.0f, width, height);
            // Placeholder radius is 1/16 of the width.
            float radius = width / 16.0f;
            canvas.drawRoundRect(rectF, radius, radius, textPaint);
            return bitmap;
        }
        drawWidgetBackground(context, canvas, textPaint, width, height, itemWeather, itemRemiWidget);
        textPaint.setColor(itemRemiWidget.getColorAt(0));
        // Filtering paint shared by the centre icon and the daily icons.
        Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Centre icon from x 135/320 to 185/320 and y 11/150 to 61/150. At width 1000 that is x
        // 421.9 to 578.1.
        canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, RenderHelpers.currentWeather(itemWeather, 0)), null, new RectF((width * 135) / 320.0f, (height * 11) / 150.0f, width - ((width * 135) / 320.0f), height - ((height * 89) / 150.0f)), bitmapPaint);
        // Device-zone calendar, so the clock shows device time.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The 24-hour preference defaults to true when it has never been set.
        if (!context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getBoolean("time_format_24h", true)) {
            hour = calendar.get(Calendar.HOUR);
            // Calendar.HOUR is 0 for both noon and midnight, and both show as 12.
            if (hour == 0) {
                hour = 12;
            }
        }
        // "HH:mm" using the possibly converted hour.
        String timeText = WidgetUtils.formatTwoDigits(hour) + ":" + WidgetUtils.formatTwoDigits(calendar.get(Calendar.MINUTE));
        // The temperature gets a leading space.
        String temperatureText = " " + WidgetUtils.formatTemperature(context, itemWeather.getCurrent().getTemp());
        // Text is fitted to 104/320 of the width, the width of each side column.
        int textWidth = (width * 104) / 320;
        // One size for both clock and temperature so they match.
        float timeTextSize = WidgetRenderer.computeFittingTextSizeArray(textWidth, (height * 15) / 150, textPaint, new String[]{timeText, temperatureText});
        textPaint.setTextSize(timeTextSize);
        // CENTER alignment makes the x values below column centres.
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Clock centred at 56/320 and temperature at 264/320, on a shared baseline of 40/150.
        canvas.drawText(timeText, (width * 56) / 320.0f, (height * 40) / 150.0f, textPaint);
        canvas.drawText(temperatureText, width - ((width * 56) / 320.0f), (height * 40) / 150.0f, textPaint);
        String locationName = itemWeather.getName();
        if (locationName == null || locationName.isEmpty()) {
            locationName = itemWeather.getTimezone();
        }
        // The description comes from the same current weather as the icon.
        String description = RenderHelpers.currentWeather(itemWeather, 0).getDescription();
        // One size for both the location and the description, fitted at 9/150 of height.
        float nameTextSize = WidgetRenderer.computeFittingTextSizeArray(textWidth, (height * 9) / 150, textPaint, new String[]{locationName, description});
        textPaint.setTextSize(nameTextSize);
        canvas.drawText(locationName, (width * 56) / 320.0f, (height * 53) / 150.0f, textPaint);
        canvas.drawText(description, width - ((width * 56) / 320.0f), (height * 53) / 150.0f, textPaint);
        // Day labels and temperatures get one size fitted to a seventh of the width.
        textPaint.setTextSize(CalendarWidgetRenderer.fitTextSizeWithContext(width / 7.0f, (height * 9) / 150.0f, textPaint, context));
        // Draws up to seven days, fewer if the daily list is shorter.
        for (int day = 0; day < 7 && day < itemWeather.getDaily().size(); day++) {
            Daily daily = itemWeather.getDaily().get(day);
            // Each day gets a seventh of the width. At width 1000 the centres are 71.4, 214.3,
            // ..., 928.6.
            float columnStart = (width * day) / 7.0f;
            float centerX = ((width / 7.0f) / 2.0f) + columnStart;
            calendar.setTimeInMillis(daily.getDt() * 1000L);
            canvas.drawText(WeekdayNames.getDayName(calendar.get(Calendar.DAY_OF_WEEK), context), centerX, (height * 87) / 150.0f, textPaint);
            // The daytime temperature, with a leading space, at baseline 138/150.
            canvas.drawText(" " + WidgetUtils.formatTemperature(context, daily.getTemp().getDay()), centerX, (height * 138) / 150.0f, textPaint);
            // Daily icons are 25/320 of the width. At width 1000 that is 78.1.
            float iconSize = (width * 25) / 320.0f;
            // The icon spans 95/150 to 120/150 vertically, centred on the column.
            canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, daily.getWeather().get(0)), null, new RectF(centerX - (iconSize / 2.0f), (95 * height) / 150.0f, centerX + (iconSize / 2.0f), height - ((30 * height) / 150.0f)), bitmapPaint);
        }
        return bitmap;
    }

    /**
     * Wide layout on a 512 x 240 grid: temperature, location, description and icon at the top,
     * eight hourly columns with ticks, and a track whose coloured part grows from the left edge to
     * the current temperature's place in the five-day range.
     */
    public static Bitmap renderWeatherChart(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = SizeUtil.getWidgetSize(context, 4, 5, 1000);
        // Height is 240/512 of the width. Width 1000 gives 468.
        int height = (width * 240) / 512;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Uses the createTextPaint factory.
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
        // Temperature box from 36/240 to 75/240 down, with 27/512 margins.
        WeatherBorderDrawer.drawTextInRect(canvas, textPaint, align, WidgetUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), (width * 27) / 512.0f, (height * 36) / 240.0f, width - ((width * 27) / 512.0f), height - ((height * 165) / 240.0f));
        String locationName = itemWeather.getName();
        if (locationName == null || locationName.isEmpty()) {
            locationName = itemWeather.getTimezone();
        }
        String description = RenderHelpers.currentWeather(itemWeather, 0).getDescription();
        // Location and description share one size, fitted to the full width at 17/240 of the
        // height.
        float nameTextSize = WidgetRenderer.computeFittingTextSizeArray(width, (height * 17) / 240, textPaint, new String[]{locationName, description});
        textPaint.setTextSize(nameTextSize);
        // Location is left-aligned and description right-aligned on the same baseline 103/240.
        float nameY = (height * 103) / 240.0f;
        canvas.drawText(locationName, (width * 27) / 512.0f, nameY, textPaint);
        // The paint stays RIGHT-aligned until CENTER is set for the hour labels.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, width - ((width * 27) / 512.0f), nameY, textPaint);
        Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Icon box from x 421/512 to 485/512 and y 16/240 to 80/240.
        canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, RenderHelpers.currentWeather(itemWeather, 0)), null, new RectF((width * 421) / 512.0f, (height * 16) / 240.0f, width - ((width * 27) / 512.0f), height - ((height * 160) / 240.0f)), bitmapPaint);
        // These labels ("00h" through "24h") are used only to fit the hour label size, so the
        // widest two-digit hour fits. They are never drawn.
        ArrayList hourLabels = new ArrayList();
        int hour = 0;
        // Produces 25 labels, for hours 0 to 24.
        while (hour < 25) {
            hourLabels.add(WidgetUtils.formatTwoDigits(hour) + "h");
            hour++;
        }
        // The fitted size is computed once and applies to every hour and value label in the loop.
        float labelTextSize = WidgetRenderer.computeFittingTextSize(0, 0, width, (height * 12) / 240, textPaint, hourLabels);
        textPaint.setTextSize(labelTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The merged list includes sunrise and sunset markers and needs at least two daily
        // entries.
        ArrayList hourlyList = insertSunEvents(itemWeather);
        // Round joins and caps give the ticks and the track rounded ends.
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        // Base stroke width is 2/512 of the width. The track below reuses it.
        textPaint.setStrokeWidth((width * 2) / 512.0f);
        // Device-zone calendar, so the hours are in device time.
        Calendar calendar = Calendar.getInstance();
        int index = 0;
        // Index-based loop that stops at the end of the list or after the eighth entry.
        while (true) {
            if (index >= hourlyList.size()) {
                break;
            }
            Hourly hourly = (Hourly) hourlyList.get(index);
            // Timestamps in seconds, converted to milliseconds.
            calendar.setTimeInMillis(hourly.getDt() * 1000L);
            StringBuilder timeLabel = new StringBuilder();
            timeLabel.append(WidgetUtils.formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)));
            // Entries carrying this marker temperature show the exact time and the weather description.
            if (hourly.getTemp() == 3.010202E7f) {
                // Markers show ":mm". Regular entries get an "h" suffix instead.
                timeLabel.append(":");
                timeLabel.append(WidgetUtils.formatTwoDigits(calendar.get(Calendar.MINUTE)));
            } else {
                // For example 07:00 shows as "07h".
                timeLabel.append("h");
            }
            // Eight columns, each an eighth of the width. At width 1000 the centres are 62.5,
            // 187.5, ..., 937.5.
            float columnStart = (index * width) / 8.0f;
            float columnWidth = width / 8.0f;
            float centerX = (columnWidth / 2.0f) + columnStart;
            // Time label baseline at 141/240.
            canvas.drawText(timeLabel.toString(), centerX, (141 * height) / 240.0f, textPaint);
            StringBuilder valueLabel = new StringBuilder();
            // Markers show their description instead of a temperature.
            valueLabel.append(hourly.getTemp() == 3.010202E7f ? hourly.getWeather().get(0).getDescription() : WidgetUtils.formatTemperature(context, hourly.getTemp()));
            canvas.drawText(valueLabel.toString(), centerX, (height * 220) / 240.0f, textPaint);
            // Icons are 26/512 square, with their top at 169/240.
            float iconSize = (26 * width) / 512.0f;
            // The icon sits between the tick's lower end and the value baseline at 220/240.
            RectF iconRect = new RectF(centerX - (iconSize / 2.0f), (height * 169) / 240.0f, centerX + (iconSize / 2.0f), ((height * 169) / 240.0f) + iconSize);
            canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, hourly.getWeather().get(0)), null, iconRect, bitmapPaint);
            // The ticks are drawn as stroked lines.
            textPaint.setStyle(Paint.Style.STROKE);
            // Opaque white for the vertical tick. Color and style are restored afterwards so
            // the next entry's text draws filled in the widget color.
            textPaint.setColor(Color.WHITE);
            // The tick runs from 150/240 down to the top of the track line. At width 1000 and
            // height 468 that is y 292.5 to 304.2.
            canvas.drawLine(centerX, (height * 150) / 240.0f, centerX, (height - ((height * 83) / 240.0f)) - (((width * 2) / 512.0f) / 2.0f), textPaint);
            // The widget colour is restored for the next column's text.
            textPaint.setColor(itemRemiWidget.getColorAt(0));
            textPaint.setStyle(Paint.Style.FILL);
            // Stops after the eighth column.
            if (index == 7) {
                break;
            }
            index++;
        }
        // The colour stops around this forecast's range are selected as in drawForecastWidget.
        ArrayList colorStops = new ArrayList();
        ArrayList temperatureColorList = WidgetUtils.getTemperatureColorList();
        // Range over up to five daily entries that have temperatures.
        float minTemp = 1000.0f;
        float maxTemp = 0.0f;
        int countedDays = 0;
        // Entries without temperatures are skipped and do not count toward the five.
        for (Daily daily : itemWeather.getDaily()) {
            // The null check guards the getMin and getMax calls below.
            if (daily.getTemp() != null) {
                countedDays++;
                if (minTemp > daily.getTemp().getMin()) {
                    minTemp = daily.getTemp().getMin();
                }
                if (maxTemp < daily.getTemp().getMax()) {
                    maxTemp = daily.getTemp().getMax();
                }
                // Stops once five valid days have been read.
                if (countedDays == 5) {
                    break;
                }
            }
        }
        // Keep only the color stops that cover the forecast's temperature range.
        int lastIndex = temperatureColorList.size();
        // The first stop at or above the minimum becomes the first kept stop.
        Iterator it = temperatureColorList.iterator();
        // firstIndex counts the leading stops that lie below the minimum.
        int firstIndex = 0;
        // The condition is checked before each advance, so counting ends at the first stop not
        // below the minimum.
        while (it.hasNext() && ((ColorStop) it.next()).threshold < minTemp) {
            firstIndex++;
        }
        // Walks down from the last stop.
        int stopIndex = temperatureColorList.size() - 1;
        // Ends when a stop at or below the maximum is reached, or when only three stops would
        // remain.
        while (true) {
            if (stopIndex < 0) {
                break;
            }
            // The stop at or below the maximum is kept as the upper bound.
            if (((ColorStop) temperatureColorList.get(stopIndex)).threshold <= maxTemp) {
                break;
            }
            // Each stop above the maximum lowers the inclusive upper bound.
            lastIndex--;
            // This guard keeps at least firstIndex..firstIndex+2, three stops, for the gradient.
            if (lastIndex == firstIndex + 2) {
                break;
            }
            stopIndex--;
        }
        // Keeps the stops in firstIndex..lastIndex inclusive.
        for (int stop = 0; stop < temperatureColorList.size(); stop++) {
            if (stop >= firstIndex && stop <= lastIndex) {
                colorStops.add((ColorStop) temperatureColorList.get(stop));
            }
        }
        // Color.parseColor throws on a malformed string, so every stop must hold a valid colour.
        int[] colors = new int[colorStops.size()];
        for (int stop = 0; stop < colorStops.size(); stop++) {
            colors[stop] = Color.parseColor(((ColorStop) colorStops.get(stop)).hexColor);
        }
        // The track is stroked.
        textPaint.setStyle(Paint.Style.STROKE);
        // Opaque black, drawn first as the full-length track under the colored bar.
        textPaint.setColor(Color.BLACK);
        // A full-width track from 20/512 to 492/512 across, at y = height - 83/240 minus half the
        // stroke. At width 1000 and height 468 that is y 304.2.
        canvas.drawLine((width * 20) / 512.0f, (height - ((height * 83) / 240.0f)) - (((width * 2) / 512.0f) / 2.0f), width - ((width * 20) / 512.0f), (height - ((height * 83) / 240.0f)) - (((width * 2) / 512.0f) / 2.0f), textPaint);
        // The coloured bar is 10% thicker so it fully covers the black track beneath.
        textPaint.setStrokeWidth(((width * 2) / 512.0f) * 1.1f);
        // The gradient spans the whole track, so the bar's colours follow absolute positions in
        // the range.
        textPaint.setShader(new LinearGradient((width * 20) / 512.0f, 0.0f, width - ((width * 20) / 512.0f), 0.0f, colors, (float[]) null, Shader.TileMode.CLAMP));
        // Numerator of the bar length: (current - min) times the usable track width, which is
        // width minus 40/512 of it.
        float scaledTemp = (itemWeather.getCurrent().getTemp() - minTemp) * (width - ((width * 40) / 512.0f));
        // Example at width 1000 with min 10, max 20 and current 15: 5 * 921.9 / 10 = 460.9, so the
        // bar ends at x 500.
        float tempRange = maxTemp - minTemp;
        // The bar is drawn at the same vertical position as the track, adjusted for its thicker
        // stroke.
        canvas.drawLine((width * 20) / 512.0f, (height - ((height * 83) / 240.0f)) - ((((width * 2) / 512.0f) * 1.1f) / 2.0f), ((width * 20) / 512.0f) + (scaledTemp / tempRange), (height - ((height * 83) / 240.0f)) - ((((width * 2) / 512.0f) * 1.1f) / 2.0f), textPaint);
        // The shadow radius is 1/512 of the width.
        float shadowRadius = width / 512.0f;
        // The marker circle gets a soft dark shadow. The shader also applies to it.
        textPaint.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.parseColor("#90000000"));
        textPaint.setStyle(Paint.Style.FILL);
        // Circle of radius 5/512 at the bar's end marks the current temperature.
        canvas.drawCircle(((width * 20) / 512.0f) + (scaledTemp / tempRange), (height - ((height * 83) / 240.0f)) - ((((width * 2) / 512.0f) * 1.1f) / 2.0f), (width * 5) / 512.0f, textPaint);
        return bitmap;
    }

    /**
     * Wide layout on a 512-unit grid: current icon, temperature, location and description on top,
     * then five hourly columns (hours 1 to 5 of the list) above a separator row.
     */
    public static Bitmap renderWeatherStrip(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        // Height is 240/512 of the width, but every position below is scaled by the width.
        int height = (width * 240) / 512;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint textPaint = TextPaintUtils.createTextPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather == null || itemWeather.getCurrent() == null || itemWeather.getCurrent().getWeather() == null || WidgetHelper.countWeatherDays(itemWeather) == 0 || itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0 || itemWeather.getHourly() == null || itemWeather.getHourly().size() == 0) {
            textPaint.setColor(Color.parseColor("#efefef"));
            RectF rectF = new RectF(0.0f, 0.0f, width, height);
            // Placeholder radius is 1/16 of the height.
            float radius = height / 16.0f;
            canvas.drawRoundRect(rectF, radius, radius, textPaint);
            return bitmap;
        }
        drawWidgetBackground(context, canvas, textPaint, width, height, itemWeather, itemRemiWidget);
        textPaint.setColor(itemRemiWidget.getColorAt(0));
        // Icon box from 26/512 to 118/512 across and 11/512 to 103/512 down.
        com.google.android.gms.measurement.internal.BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) itemWeather.getCurrent().getWeather().get(0)), null, new RectF((width * 26) / 512.0f, (width * 11) / 512.0f, (width * 118) / 512.0f, (width * 103) / 512.0f));
        // Temperature box from 143/512 to 283/512 across.
        WeatherBorderDrawer.drawTextInRect(canvas, textPaint, Paint.Align.LEFT, WidgetUtils.formatTemperature(context, (itemWeather.getCurrent().getTemp())), (width * 143) / 512.0f, (width * 33) / 512.0f, (width * 283) / 512.0f, (width * 94) / 512.0f);
        String locationName = itemWeather.getName();
        if (locationName == null || locationName.isEmpty()) {
            locationName = itemWeather.getTimezone();
        }
        // The location is skipped when both name and timezone are empty or null.
        if (locationName != null && !locationName.isEmpty()) {
            WeatherBorderDrawer.drawTextInRect(canvas, textPaint, Paint.Align.RIGHT, locationName, (width * 295) / 512.0f, (width * 41) / 512.0f, (width * 486) / 512.0f, (width * 59) / 512.0f);
        }
        // The description is dimmed to 180, and opacity is restored for the hourly columns.
        textPaint.setAlpha(180);
        WeatherBorderDrawer.drawTextInRect(canvas, textPaint, Paint.Align.RIGHT, RenderHelpers.currentWeather(itemWeather, 0).getDescription(), (width * 295) / 512.0f, (width * 69) / 512.0f, (width * 486) / 512.0f, (width * 85) / 512.0f);
        textPaint.setAlpha(255);
        // Integer spacing and start. At width 1000, spacing is 195 and the first centre is 109.
        int columnSpacing = (width * 100) / 512;
        // The first column centre is at 56/512 of the width, truncated to an int.
        int firstColumnX = (width * 56) / 512;
        Calendar calendar = Calendar.getInstance();
        // The 24-hour preference is read through PrefsStorage.getPrefs and defaults to true.
        boolean use24HourFormat = PrefsStorage.getPrefs(context).getBoolean("time_format_24h", true);
        int index = 0;
        // Index-based loop over the hourly list.
        while (true) {
            if (index >= itemWeather.getHourly().size()) {
                break;
            }
            // Index 0 is skipped, so the strip starts with the next entry.
            if (index != 0) {
                // Stops before index 6, which gives at most five columns.
                if (index >= 6) {
                    break;
                }
                Hourly hourly = itemWeather.getHourly().get(index);
                calendar.setTimeInMillis(hourly.getDt() * 1000L);
                // 24-hour label without zero padding, for example "7h".
                String label = calendar.get(Calendar.HOUR_OF_DAY) + "h";
                // In 12-hour mode Calendar.HOUR gives 0 for both 12 o'clock hours, so it is mapped
                // to 12.
                if (!use24HourFormat) {
                    int hour12 = calendar.get(Calendar.HOUR);
                    if (hour12 == 0) {
                        hour12 = 12;
                    }
                    // AM_PM 0 is AM and 1 is PM. For example 15:00 shows as "3 PM".
                    if (calendar.get(Calendar.AM_PM) == 0) {
                        label = WidgetHelper.appendAndBuild(new StringBuilder(), hour12, " AM");
                    } else {
                        label = WidgetHelper.appendAndBuild(new StringBuilder(), hour12, " PM");
                    }
                }
                // Column centres at width 1000 are 109, 304, 499, 694 and 889.
                int columnOffset = (index - 1) * columnSpacing;
                float centerX = columnOffset + firstColumnX;
                // Label and value boxes are 25/512 of the width to each side of the centre.
                float halfColumn = (width * 25) / 512.0f;
                float left = centerX - halfColumn;
                float labelTop = (width * 124) / 512.0f;
                float right = halfColumn + centerX;
                float labelBottom = (width * 135) / 512.0f;
                WeatherBorderDrawer.drawCenteredText(canvas, textPaint, label, left, labelTop, right, labelBottom);
                // Icons are 36/512 square, from 147/512 to 183/512 down.
                float iconHalfSize = (width * 18) / 512.0f;
                com.google.android.gms.measurement.internal.BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) hourly.getWeather().get(0)), null, new RectF(centerX - iconHalfSize, (width * 147) / 512.0f, iconHalfSize + centerX, (width * 183) / 512.0f));
                // The value uses the hourly temperature directly, since this strip has no sun
                // markers.
                WeatherBorderDrawer.drawCenteredText(canvas, textPaint, WidgetUtils.formatTemperature(context, hourly.getTemp()), left, (width * 199) / 512.0f, right, (218 * width) / 512.0f);
            }
            index++;
        }
        // Short separators at y 129/512, drawn in the gaps between hour labels.
        textPaint.setStyle(Paint.Style.STROKE);
        // Stroke width is 1/512 of the width.
        textPaint.setStrokeWidth(width / 512.0f);
        // Segment 0 runs from the left edge to 28/512, segment 5 from 484/512 to the right edge,
        // and segments 1 to 4 end at segment * 99/512 + 28/512 with a length of 41/512.
        for (int segment = 0; segment < 6; segment++) {
            if (segment == 0) {
                float lineY = (129 * width) / 512.0f;
                canvas.drawLine(0.0f, lineY, (28 * width) / 512.0f, lineY, textPaint);
            } else if (segment == 5) {
                // At width 1000 this last segment runs from 945.3 to 1000, after the fifth label
                // box ends at 937.8.
                float lineStart = (484 * width) / 512.0f;
                float lineY = (129 * width) / 512.0f;
                canvas.drawLine(lineStart, lineY, width, lineY, textPaint);
            } else {
                // At width 1000, segment 1 ends at 248 and starts at 168, between the first box
                // (to 157.8) and the second (from 255.2).
                float lineEnd = ((segment * width * 99) / 512.0f) + ((width * 28) / 512.0f);
                // The start is 41/512 before the end, on the same y.
                canvas.drawLine(lineEnd - ((width * 41) / 512.0f), (width * 129) / 512.0f, lineEnd, (129 * width) / 512.0f, textPaint);
            }
        }
        return bitmap;
    }

    // Builds square weather widget bitmaps: the detailed and the compact layouts draw icons and text onto a canvas.
    public static Bitmap renderWeatherDetail(Context context, final ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        // Square layout on a 240-unit grid: four vector icons with location, date, wind and
        // humidity down the left, a large temperature, and a condition icon and description at the
        // top right. The size comes from SizeUtil.scaledSize.
        int size = SizeUtil.scaledSize(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Uses the createPaint factory.
        Paint paint = TextPaintUtils.createPaint(context, itemRemiWidget.getFontAt(0));
        // The check is inverted here: drawing happens when all data is present, and the
        // placeholder follows this block. The day count comes from WidgetHelper.itemCount.
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null && WidgetHelper.itemCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0 && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            // After this call the canvas is clipped to the rounded outline.
            WeatherWidgetRenderer.drawWidgetBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);
            paint.setColor(itemRemiWidget.getColorAt(0));
            // One Path holds each icon in turn and is reset between icons.
            Path path = new Path();
            path.addPath(SvgPathParser.parse("M16.32 4.43c-0.56-1.1-1.39-2.06-2.41-2.76-1.03-0.7-2.2-1.13-3.44-1.26-0.56-0.05-1.13-0.05-1.68 0-1.24 0.13-2.42 0.56-3.45 1.26-1.02 0.7-1.85 1.65-2.41 2.76-0.71 1.41-0.98 3-0.79 4.57 0.2 1.57 0.85 3.04 1.88 4.24l5.03 6.11c0.07 0.09 0.16 0.15 0.26 0.2 0.1 0.05 0.2 0.07 0.32 0.07 0.1 0 0.21-0.02 0.31-0.07s0.19-0.11 0.26-0.2l5.03-6.11c1.03-1.2 1.68-2.67 1.88-4.24 0.2-1.57-0.08-3.16-0.79-4.57Zm-2.24 7.87l-4.45 5.42-4.46-5.42c-0.84-0.98-1.37-2.18-1.54-3.45-0.16-1.28 0.05-2.57 0.6-3.73C4.7 4.23 5.36 3.47 6.18 2.9 7 2.34 7.94 2 8.94 1.88l0.69-0.03c0.23 0 0.46 0.01 0.69 0.04 0.99 0.1 1.94 0.45 2.76 1.01 0.82 0.57 1.49 1.33 1.93 2.22 0.56 1.16 0.77 2.45 0.6 3.73-0.16 1.27-0.7 2.47-1.53 3.45Z"));
            path.addPath(SvgPathParser.parse("M9.63 4.07c-0.74 0-1.45 0.22-2.06 0.63C6.96 5.1 6.49 5.68 6.2 6.36 5.93 7.03 5.85 7.78 5.99 8.5c0.15 0.71 0.5 1.37 1.02 1.9 0.52 0.51 1.18 0.86 1.9 1 0.71 0.15 1.46 0.07 2.13-0.2 0.68-0.29 1.26-0.76 1.66-1.37 0.41-0.6 0.63-1.32 0.63-2.06 0-0.98-0.4-1.92-1.09-2.61-0.7-0.7-1.63-1.09-2.61-1.09Zm0 5.93c-0.44 0-0.87-0.13-1.24-0.38-0.36-0.24-0.65-0.59-0.82-1-0.16-0.4-0.2-0.85-0.12-1.28 0.08-0.43 0.3-0.83 0.6-1.14 0.32-0.3 0.71-0.52 1.14-0.6 0.43-0.09 0.88-0.05 1.29 0.12 0.4 0.17 0.75 0.45 1 0.82 0.24 0.37 0.37 0.8 0.37 1.23 0 0.6-0.24 1.16-0.65 1.57C10.78 9.76 10.22 10 9.63 10Z"));
            // The first and last icons use 15/240, the middle two 16/240.
            float smallIconSize = size * 15.0f / 240.0f;
            float headerLeft = size * 17.0f / 240.0f;
            // The first icon sits at 17/240 on both axes.
            float headerTop = headerLeft;
            // The first icon goes beside the location line.
            IconDrawer.drawIcon(canvas, path, paint, smallIconSize, headerLeft, headerTop);
            // Clearing the path stops the next icon from including the previous outlines.
            path.reset();
            path.addPath(SvgPathParser.parse("M16.5 2.31h-0.78c-0.38-1.46-1.87-2.35-3.330-1.98-0.97 0.25-1.73 1-1.98 1.98H8.84C8.47 0.85 6.98-0.04 5.51 0.33c-0.97 0.25-1.73 1-1.97 1.98H2.75C1.23 2.31 0 3.54 0 5.06v11.69c0 1.52 1.23 2.75 2.75 2.75H16.5c1.52 0 2.75-1.23 2.75-2.75V5.06c0-1.52-1.23-2.75-2.75-2.75ZM2.75 3.7h0.79c0.3 1.2 1.4 2.06 2.65 2.06 0.38 0 0.69-0.3 0.69-0.69 0-0.38-0.31-0.69-0.7-0.69-0.75 0-1.37-0.6-1.37-1.36 0-0.76 0.6-1.38 1.36-1.39 0.5 0 0.95 0.26 1.2 0.7H6.2C5.8 2.31 5.5 2.61 5.5 3c0 0.38 0.3 0.69 0.69 0.69h4.22c0.31 1.2 1.4 2.06 2.65 2.06 0.38 0 0.7-0.3 0.7-0.69 0-0.38-0.32-0.69-0.7-0.69-0.76 0-1.37-0.6-1.38-1.36 0-0.76 0.61-1.38 1.37-1.39 0.5 0 0.95 0.26 1.2 0.7h-1.19c-0.38 0-0.68 0.3-0.68 0.68 0 0.38 0.3 0.69 0.68 0.69h3.44c0.76 0 1.38 0.61 1.38 1.37v2.06H1.38V5.06c0-0.76 0.61-1.37 1.37-1.37ZM16.5 18.12H2.75c-0.76 0-1.37-0.61-1.37-1.37V8.5h16.5v8.25c0 0.76-0.62 1.37-1.38 1.37Z".replace("3.330", "3.33")));
            path.addPath(SvgPathParser.parse("M8.45 14.49c0.27 0.26 0.7 0.26 0.97 0l1.38-1.38c0.26-0.27 0.26-0.7-0.02-0.97-0.26-0.26-0.69-0.26-0.95 0L8.45 13.5c-0.23 0.26-0.2 0.69 0 0.98Z"));
            path.addPath(SvgPathParser.parse("M12.38 9.87c-4.51 0-6.2 1.68-6.2 6.2 0 0.37 0.32 0.68 0.7 0.68 4.5 0 6.18-1.68 6.18-6.19 0-0.38-0.3-0.69-0.68-0.69Zm-4.8 5.5c0.12-3 1.11-3.980 4.1-4.1-0.13 2.98-1.12 3.97-4.1 4.1Z".replace("3.980", "3.98")));
            // The following icons share x = 18/240.
            float iconSize = size * 16.0f / 240.0f;
            float iconLeft = size * 18.0f / 240.0f;
            // The second icon sits at 45/240, beside the date.
            IconDrawer.drawIcon(canvas, path, paint, iconSize, iconLeft, size * 45.0f / 240.0f);
            path.reset();
            path.addPath(SvgPathParser.parse("M4.13 8.95h8.25c1.52 0 2.75-1.23 2.75-2.75s-1.23-2.75-2.75-2.75S9.63 4.68 9.63 6.2c0 0.38 0.3 0.7 0.68 0.7 0.38 0 0.7-0.32 0.7-0.7 0-0.76 0.6-1.37 1.37-1.37 0.76 0 1.37 0.61 1.37 1.37 0 0.76-0.61 1.38-1.37 1.38H4.13c-0.38 0-0.7 0.3-0.7 0.69 0 0.38 0.32 0.68 0.7 0.68Z"));
            path.addPath(SvgPathParser.parse("M10.31 11.7H4.13c-0.38 0-0.7 0.31-0.7 0.7 0 0.37 0.32 0.68 0.7 0.68h6.18c0.76 0 1.38 0.62 1.38 1.37 0 0.76-0.62 1.38-1.38 1.38-0.76 0-1.37-0.62-1.37-1.38 0-0.38-0.3-0.68-0.69-0.68-0.38 0-0.69 0.3-0.69 0.68 0 1.52 1.24 2.76 2.75 2.76 1.52 0 2.75-1.24 2.75-2.76 0-1.51-1.23-2.75-2.75-2.75Z"));
            path.addPath(SvgPathParser.parse("M16.5 9.64H0.7C0.3 9.64 0 9.95 0 10.33c0 0.38 0.3 0.69 0.69 0.69H16.5c0.76 0 1.38 0.61 1.38 1.37 0 0.76-0.62 1.38-1.38 1.38-0.76 0-1.37-0.62-1.37-1.38 0-0.38-0.31-0.69-0.7-0.69-0.37 0-0.68 0.31-0.68 0.7 0 1.51 1.23 2.74 2.75 2.74s2.75-1.23 2.75-2.75-1.23-2.75-2.75-2.75Z"));
            path.addPath(SvgPathParser.parse("M0.69 8.95h1.37c0.38 0 0.69-0.3 0.69-0.68 0-0.38-0.3-0.7-0.69-0.7H0.7C0.3 7.58 0 7.9 0 8.28c0 0.38 0.3 0.68 0.69 0.68Z"));
            path.addPath(SvgPathParser.parse("M2.06 11.7H0.7c-0.4 0-0.7 0.31-0.7 0.7 0 0.37 0.3 0.68 0.69 0.68h1.37c0.38 0 0.69-0.3 0.69-0.69 0-0.38-0.3-0.69-0.69-0.69Z"));
            // The third icon sits at 185/240, beside the wind line.
            IconDrawer.drawIcon(canvas, path, paint, iconSize, iconLeft, size * 185.0f / 240.0f);
            path.reset();
            path.addPath(SvgPathParser.parse("M12.84 5.38c0-1.55-2.18-4.06-2.62-4.54C9.91 0.5 9.38 0.5 9.05 0.8L9.03 0.84C8.59 1.32 6.42 3.83 6.42 5.38c0 1.78 1.43 3.22 3.2 3.22 1.78 0 3.22-1.44 3.22-3.22ZM9.63 7c-0.89 0-1.6-0.72-1.61-1.6 0-0.52 0.75-1.71 1.6-2.78 0.86 1.07 1.61 2.28 1.61 2.77 0 0.9-0.72 1.6-1.6 1.61Z"));
            path.addPath(SvgPathParser.parse("M15.04 8.06c-0.32-0.33-0.84-0.34-1.17-0.02l-0.03 0.02c-0.43 0.49-2.61 3-2.61 4.55 0 1.77 1.44 3.21 3.21 3.21s3.21-1.44 3.21-3.21c0-1.56-2.17-4.06-2.61-4.55Zm-0.6 6.15c-0.88 0-1.6-0.71-1.6-1.6 0-0.51 0.75-1.7 1.6-2.77 0.85 1.07 1.6 2.27 1.6 2.77 0 0.89-0.71 1.6-1.6 1.6Z"));
            path.addPath(SvgPathParser.parse("M5 9.69c-0.57 0.68-3.4 4.17-3.4 6.13 0 2.22 1.8 4.01 4.01 4.01 2.22 0 4.02-1.8 4.02-4.01 0-1.96-2.83-5.45-3.4-6.13-0.3-0.34-0.83-0.37-1.17-0.06L5 9.69Zm0.61 8.54c-1.33 0-2.4-1.08-2.4-2.41 0-0.86 1.25-2.83 2.4-4.33 1.15 1.5 2.41 3.47 2.41 4.33 0 1.33-1.08 2.4-2.4 2.4Z"));
            // The fourth icon sits at 209/240, beside the humidity line.
            IconDrawer.drawIcon(canvas, path, paint, smallIconSize, iconLeft, size * 209.0f / 240.0f);
            String locationName = itemWeather.getName();
            if (locationName == null || locationName.isEmpty()) {
                locationName = itemWeather.getTimezone();
            }
            // The location is skipped when both name and timezone are empty or null.
            if (locationName != null && !locationName.isEmpty()) {
                // Drawn with WeatherBorderDrawer.drawTextFitted, starting at 42/240 across.
                WeatherBorderDrawer.drawTextFitted(canvas, paint, Paint.Align.LEFT, locationName, size * 42.0f / 240.0f, headerLeft, size * 162.0f / 240.0f, size * 32.0f / 240.0f);
            }
            // Device-zone calendar, so "Today" is the device's date.
            Calendar calendar = Calendar.getInstance();
            // Uses WeekdayNames.monthName with the zero-based month.
            String date = "Today " + calendar.get(Calendar.DAY_OF_MONTH) + " " + WeekdayNames.monthName(calendar.get(Calendar.MONTH), context);
            canvas.drawText(date, size * 42.0f / 240.0f, size * 58.0f / 240.0f, paint);
            // The same preference file and key as the other wind displays.
            SharedPreferences prefs = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
            // 0 selects km/h, 1 m/s, and anything else mph, as the existing note says. The value
            // defaults to 0.
            int unitSys = prefs.getInt("wind_speed", 0);
            String unitLabel = PrefsStorage.getSpeedUnit(unitSys);
            // Wind speed comes in m/s: 0 converts to km/h, 1 keeps m/s, anything else converts to mph
            String windStr = String.valueOf(unitSys != 0 ? (unitSys != 1 ? Math.round(itemWeather.getCurrent().getWindSpeed() * 2.2369363f) + unitLabel : Math.round(itemWeather.getCurrent().getWindSpeed()) + unitLabel) : Math.round(itemWeather.getCurrent().getWindSpeed() * 3.6f) + unitLabel);
            // "Wind  " followed by the number and label, with no space between them. For example 5
            // m/s in km/h gives "Wind  18" plus the label.
            canvas.drawText(MiscUtils.concat("Wind  ", windStr), size * 42.0f / 240.0f, size * 200.0f / 240.0f, paint);
            // Humidity line at baseline 224/240.
            String humid = "HUM  " + itemWeather.getCurrent().getHumidity() + "%";
            canvas.drawText(humid, size * 42.0f / 240.0f, size * 224.0f / 240.0f, paint);
            String temp = WidgetUtils.formatTemperature(context, itemWeather.getCurrent().getTemp());
            // The temperature is fitted into the large box from 91/240 to 152/240 down.
            WeatherBorderDrawer.drawTextFitted(canvas, paint, Paint.Align.LEFT, temp, iconLeft, size * 91.0f / 240.0f, size * 222.0f / 240.0f, size * 152.0f / 240.0f);
            Bitmap weatherIcon = WeatherWidgetRenderer.loadWeatherIcon(context, itemRemiWidget, RenderHelpers.currentWeather(itemWeather, 0));
            // Condition icon, 40/240 square, in the top-right corner.
            com.google.android.gms.measurement.internal.BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, weatherIcon, null, new RectF(size * 177.0f / 240.0f, size * 8.0f / 240.0f, size * 217.0f / 240.0f, size * 48.0f / 240.0f));
            // Alpha 180 is left in place since this is the last draw.
            paint.setAlpha(180);
            // Description box from 157/240 to 237/240 across, under the icon.
            WeatherBorderDrawer.drawTextInRect(canvas, paint, itemWeather.getCurrent().getWeather().get(0).getDescription(), size * 157.0f / 240.0f, size * 53.0f / 240.0f, size * 237.0f / 240.0f, size * 63.0f / 240.0f);
            return bitmap;
        }
        // Reached only when some data is missing: grey rounded square with radius side/16.
        paint.setColor(Color.parseColor("#efefef"));
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, size, size), size / 16.0f, size / 16.0f, paint);
        return bitmap;
    }

    /**
     * Square layout on a 240-unit grid: icon top-left, location and description beside it, large
     * temperature in the middle, and the day's range at the bottom. It uses the same inverted
     * check as renderWeatherDetail.
     */
    public static Bitmap renderWeatherCompact(Context context, final ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int size = SizeUtil.scaledSize(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = TextPaintUtils.createPaint(context, itemRemiWidget.getFontAt(0));
        // Drawing happens only when every check passes. Otherwise control falls through to the
        // placeholder below.
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null && WidgetHelper.itemCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0 && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            WeatherWidgetRenderer.drawWidgetBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);
            paint.setColor(itemRemiWidget.getColorAt(0));
            // The icon comes from the first entry of the current weather list.
            Bitmap weatherIcon = WeatherWidgetRenderer.loadWeatherIcon(context, itemRemiWidget, itemWeather.getCurrent().getWeather().get(0));
            // Icon box from 16/240 to 86/240 across and 9/240 to 79/240 down.
            com.google.android.gms.measurement.internal.BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, weatherIcon, null, new RectF(size * 16.0f / 240.0f, size * 9.0f / 240.0f, size * 86.0f / 240.0f, size * 79.0f / 240.0f));
            String locationName = itemWeather.getName();
            if (locationName == null || locationName.isEmpty()) {
                locationName = itemWeather.getTimezone();
            }
            // The location is skipped when both name and timezone are empty or null.
            if (locationName != null && !locationName.isEmpty()) {
                WeatherBorderDrawer.drawTextFitted(canvas, paint, Paint.Align.LEFT, locationName, size * 95.0f / 240.0f, size * 30.0f / 240.0f, size * 231.0f / 240.0f, size * 45.0f / 240.0f);
            }
            // The description is dimmed to 180 and restored before the temperature.
            paint.setAlpha(180);
            String weatherCondition = RenderHelpers.currentWeather(itemWeather, 0).getDescription();
            WeatherBorderDrawer.drawTextFitted(canvas, paint, Paint.Align.LEFT, weatherCondition, size * 95.0f / 240.0f, size * 53.0f / 240.0f, size * 231.0f / 240.0f, size * 65.0f / 240.0f);
            // The temperature and range are fully opaque.
            paint.setAlpha(255);
            String temp = WidgetUtils.formatTemperature(context, itemWeather.getCurrent().getTemp());
            // Temperature box from 91/240 to 142/240 down.
            WeatherBorderDrawer.drawTextFitted(canvas, paint, Paint.Align.LEFT, temp, size * 16.0f / 240.0f, size * 91.0f / 240.0f, size * 224.0f / 240.0f, size * 142.0f / 240.0f);
            // The data check guarantees a first daily entry.
            Daily weatherDaily = itemWeather.getDaily().get(0);
            // For example min 12 and max 20 give "12~20", each formatted by
            // WidgetUtils.formatTemperature.
            String rangeText = WidgetUtils.formatTemperature(context, weatherDaily.getTemp().getMin()) + "~" + WidgetUtils.formatTemperature(context, weatherDaily.getTemp().getMax());
            // The range box runs from 185/240 to 212/240 down.
            WeatherBorderDrawer.drawTextFitted(canvas, paint, Paint.Align.LEFT, rangeText, size * 16.0f / 240.0f, size * 185.0f / 240.0f, size * 224.0f / 240.0f, size * 212.0f / 240.0f);
            return bitmap;
        }
        // Placeholder radius is 1/16 of the side.
        paint.setColor(Color.parseColor("#efefef"));
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, size, size), size / 16.0f, size / 16.0f, paint);
        return bitmap;
    }

    /**
     * Static renderers that draw each weather widget into a new ARGB_8888 bitmap. Coordinates are
     * fractions of the bitmap width on a fixed design grid, so the layout scales with the widget size.
     */
    // ========================================================================
    // Public widget renderers
    // ========================================================================

    public static Bitmap drawHumidityWidget(Context context, ItemWeather item, ItemRemiWidget widget) {
        // Wide layout on a 512-unit grid (height 240/512 of the width): an inset outline, location
        // and humidity rows with vector icons, a centred condition icon and condition text, and a
        // right-aligned temperature.
        int width = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        // Width 1000 gives height 468.
        int height = width * 240 / 512;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));

        // The same completeness check as the other layouts.
        if (item == null || item.getCurrent() == null ||
                item.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(item) == 0 ||
                item.getDaily() == null || item.getDaily().size() == 0 ||
                item.getHourly() == null || item.getHourly().size() == 0) {
            paint.setColor(Color.parseColor("#efefef"));
            // Placeholder radius is 1/16 of the height.
            canvas.drawRoundRect(new RectF(0, 0, width, height), height / 16f, height / 16f, paint);
            return bitmap;
        }

        // Draw background
        drawWidgetBackground(context, canvas, paint, width, height, item, widget);

        // Draw border
        paint.setColor(widget.getColorAt(0));
        // The outline is stroked and the paint returns to FILL afterwards.
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is 5/512 of the width.
        paint.setStrokeWidth(5f * width / 512f);
        // Inset and corner radius are also fractions of the width. At width 1000 they are 29.3 and
        // 44.9.
        float borderInset = 15f * width / 512f;
        float borderRadius = 23f * width / 512f;
        // The right edge is at 497/512 of the width, matching the left inset, and the bottom is
        // the height minus the inset. At 1000 x 468 the rect is 29.3 to 970.7 by 29.3 to 438.7.
        canvas.drawRoundRect(
                borderInset, borderInset, width * (497f / 512f), height - borderInset,
                borderRadius, borderRadius, paint
        );
        // FILL is needed for the icons and text that follow.
        paint.setStyle(Paint.Style.FILL);

        // Draw location icon
        Path path = new Path();
        path.addPath(SvgPathParser.parse("M16.32 4.43c-0.56-1.1-1.39-2.06-2.41-2.76-1.03-0.7-2.2-1.13-3.44-1.26-0.56-0.05-1.13-0.05-1.68 0-1.24 0.13-2.42 0.56-3.45 1.26-1.02 0.7-1.85 1.65-2.41 2.76-0.71 1.41-0.98 3-0.79 4.57 0.2 1.57 0.85 3.04 1.88 4.24l5.03 6.11c0.07 0.09 0.16 0.15 0.26 0.2 0.1 0.05 0.2 0.07 0.32 0.07 0.1 0 0.21-0.02 0.31-0.07s0.19-0.11 0.26-0.2l5.03-6.11c1.03-1.2 1.68-2.67 1.88-4.24 0.2-1.57-0.08-3.16-0.79-4.57Zm-2.24 7.870l-4.45 5.42-4.46-5.42c-0.84-0.98-1.37-2.18-1.54-3.45-0.16-1.28 0.05-2.57 0.6-3.73C4.7 4.23 5.36 3.47 6.18 2.9 7 2.34 7.94 2 8.94 1.88l0.69-0.03c0.23 0 0.46 0.01 0.69 0.04 0.99 0.1 1.94 0.45 2.76 1.01 0.82 0.57 1.49 1.33 1.930 2.22 0.56 1.16 0.77 2.45 0.6 3.73-0.16 1.27-0.7 2.47-1.53 3.45Z".replace("7.870l", "7.87l").replace("1.930 2.22", "1.93 2.22")));
        path.addPath(SvgPathParser.parse("M9.63 4.07c-0.74 0-1.45 0.22-2.06 0.63C6.96 5.1 6.49 5.68 6.2 6.36 5.93 7.03 5.85 7.78 5.99 8.5c0.15 0.71 0.5 1.37 1.02 1.9 0.52 0.51 1.18 0.86 1.9 1 0.71 0.15 1.46 0.07 2.13-0.2 0.68-0.29 1.26-0.76 1.66-1.37 0.41-0.6 0.63-1.32 0.63-2.06 0-0.98-0.4-1.92-1.09-2.61-0.7-0.7-1.63-1.09-2.61-1.09Zm0 5.93c-0.44 0-0.87-0.13-1.24-0.38-0.36-0.24-0.65-0.59-0.82-1-0.16-0.4-0.2-0.85-0.12-1.28 0.08-0.43 0.3-0.83 0.6-1.14 0.32-0.3 0.71-0.52 1.14-0.6 0.43-0.09 0.88-0.05 1.29 0.12 0.4 0.17 0.75 0.45 1 0.82 0.24 0.37 0.37 0.8 0.37 1.23 0 0.6-0.24 1.16-0.65 1.57C10.78 9.76 10.22 10 9.63 10Z"));
        // Both icons share x = 17/512 and a size of 31/512.
        float iconX = 17f * width / 512f;
        float smallIconSize = 31f * width / 512f;
        // The third and fourth numbers are both smallIconSize. The second icon call passes a
        // different last value.
        IconDrawer.drawPath(canvas, path, paint, iconX, smallIconSize, smallIconSize);

        // Draw location name
        String cityName = item.getName();
        // The location falls back to the timezone.
        if (cityName == null || cityName.isEmpty()) cityName = item.getTimezone();
        // The location is skipped when both name and timezone are empty or null.
        if (cityName != null && !cityName.isEmpty()) {
            // Location box from 60/512 to 452/512 across and 29/512 to 48/512 down.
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
        // Positioned from the bottom: height minus 50/512 of the width.
        IconDrawer.drawPath(canvas, path, paint, iconX, smallIconSize, height - 50f * width / 512f);

        // Draw humidity percentage
        String humidityText = item.getCurrent().getHumidity() + "%";
        // Humidity text starts at 60/512, aligned with the location text.
        float humidityX = 60f * width / 512f;
        // The same value later serves as the description's left edge.
        float bottomMargin = 33f * width / 512f;
        // Baseline 33/512 of the width above the bottom edge.
        canvas.drawText(humidityText, humidityX, height - bottomMargin, paint);

        // Draw temperature
        String temp = WidgetUtils.formatTemperature(context, item.getCurrent().getTemp());
        // Temperature box from 88/512 to 481/512 across and 163/512 to 209/512 down.
        float tempLeft = 88f * width / 512f;
        float tempTop = 163f * width / 512f;
        float tempRight = 481f * width / 512f;
        float tempBottom = 209f * width / 512f;
        // Right-aligned, so it ends near the right border.
        WeatherBorderDrawer.drawTextInRect(canvas, paint,
                Paint.Align.RIGHT, temp, tempLeft, tempTop, tempRight, tempBottom);

        // Draw weather icon
        Bitmap iconBmp = loadWeatherIcon(context, widget, RenderHelpers.currentWeather(item, 0));
        // Icon side is 90/512 of the width.
        float iconSize = 90f * width / 512f;
        // Centred horizontally. At width 1000 it spans x 412.1 to 587.9.
        float iconLeft = ((float) width - iconSize) / 2f;
        float iconRight = ((float) width + iconSize) / 2f;
        // Icon top at 45/512, below the location row.
        float iconTop = 45f * width / 512f;
        // The icon spans 45/512 to 135/512 down.
        BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, iconBmp, null,
                new RectF(iconLeft, iconTop, iconRight, iconSize + iconTop));

        // Draw weather description
        String description = item.getCurrent().getWeather().get(0).getMain();
        // The condition text is dimmed to 180 and left that way, since it is the last draw.
        paint.setAlpha(180);
        // bottomMargin (33/512 of the width) doubles as the left edge of the condition box.
        float descLeft = bottomMargin;
        float descTop = 143f * width / 512f;
        float descRight = 479f * width / 512f;
        float descBottom = 161f * width / 512f;
        // Centred in the box from 143/512 to 161/512 down, between icon and temperature.
        WeatherBorderDrawer.drawCenteredText(canvas, paint, description, descLeft, descTop, descRight, descBottom);

        return bitmap;
    }

    /**
     * Wide layout on a 512-unit grid: temperature and condition icon on top with location and
     * condition between them, then five hourly columns (hours 1 to 5 of the list) with label, icon
     * and temperature.
     */
    public static Bitmap drawHourlyWidget(Context context, ItemWeather item, ItemRemiWidget widget) {
        int width = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        // Height is 240/512 of the width, but every position below is scaled by the width.
        int height = width * 240 / 512;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = TextPaintUtils.createFontPaint(context, widget.getFontAt(0));

        // The same completeness check as the other layouts.
        if (item == null || item.getCurrent() == null ||
                item.getCurrent().getWeather() == null ||
                WidgetHelper.countWeatherDays(item) == 0 ||
                item.getDaily() == null || item.getDaily().size() == 0 ||
                item.getHourly() == null || item.getHourly().size() == 0) {
            paint.setColor(Color.parseColor("#efefef"));
            // Placeholder radius is 1/16 of the height.
            canvas.drawRoundRect(new RectF(0, 0, width, height), height / 16f, height / 16f, paint);
            return bitmap;
        }

        // Draw background
        drawWidgetBackground(context, canvas, paint, width, height, item, widget);

        // Draw current weather icon
        paint.setColor(widget.getColorAt(0));
        // The icon comes from the first entry of the current weather list.
        Bitmap iconBmp = loadWeatherIcon(context, widget, item.getCurrent().getWeather().get(0));
        // Icon box from 415/512 to 485/512 across and 25/512 to 95/512 down.
        float iconLeft = 415f * width / 512f;
        float iconTop = 25f * width / 512f;
        float iconRight = 485f * width / 512f;
        float iconBottom = 95f * width / 512f;
        BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, iconBmp, null,
                new RectF(iconLeft, iconTop, iconRight, iconBottom));

        // Draw temperature
        String temp = WidgetUtils.formatTemperature(context, item.getCurrent().getTemp());
        float tempLeft = 35f * width / 512f;
        float tempTop = 33f * width / 512f;
        float tempRight = 220f * width / 512f;
        float tempBottom = 94f * width / 512f;
        // Temperature box from 35/512 to 220/512 across and 33/512 to 94/512 down.
        WeatherBorderDrawer.drawTextInRect(canvas, paint,
                Paint.Align.LEFT, temp, tempLeft, tempTop, tempRight, tempBottom);

        // Draw city name
        String cityName = item.getName();
        if (cityName == null || cityName.isEmpty()) cityName = item.getTimezone();
        // The location is skipped when both name and timezone are empty or null.
        if (cityName != null && !cityName.isEmpty()) {
            WeatherBorderDrawer.drawTextInRect(canvas, paint,
                    Paint.Align.RIGHT, cityName, 212f * width / 512f, 40f * width / 512f,
                    400f * width / 512f, 58f * width / 512f);
        }

        // Draw description
        paint.setAlpha(180);
        // The condition text is dimmed to 180, right-aligned in the same column as the location.
        String description = item.getCurrent().getWeather().get(0).getMain();
        float descLeft = 212f * width / 512f;
        float descTop = 69f * width / 512f;
        float descRight = 400f * width / 512f;
        float descBottom = 84f * width / 512f;
        // Condition box from 212/512 to 400/512 across and 69/512 to 84/512 down.
        WeatherBorderDrawer.drawTextInRect(canvas, paint,
                Paint.Align.RIGHT, description, descLeft, descTop, descRight, descBottom);

        // Draw hourly forecast
        paint.setAlpha(255);
        // Integer spacing and start. At width 1000, spacing is 195 and the start is 109.
        int hourSpacing = 100 * width / 512;
        // The first column centre is at 56/512 of the width.
        int hourStartX = 56 * width / 512;
        // Device-zone calendar reused for each hour.
        Calendar rightNow = Calendar.getInstance();
        // The 24-hour preference defaults to true.
        boolean is24Hour = PrefsStorage.getPrefs(context).getBoolean("time_format_24h", true);

        // Loops over the hourly list but only indexes 1 to 5 produce columns.
        for (int i = 0; i < item.getHourly().size(); i++) {
            // The first entry is skipped, so the row starts at the next one.
            if (i == 0) continue;
            // Stops at index 6, so at most five columns are drawn.
            if (i >= 6) break;

            Hourly hourData = item.getHourly().get(i);
            // Timestamps in seconds, converted to milliseconds.
            rightNow.setTimeInMillis(hourData.getDt() * 1000L);

            // 24-hour label without padding, for example "14h".
            String hourLabel = rightNow.get(Calendar.HOUR_OF_DAY) + "h";
            if (!is24Hour) {
                int hour12 = rightNow.get(Calendar.HOUR);
                // Calendar.HOUR returns 0 for 12 o'clock, which is shown as 12.
                if (hour12 == 0) hour12 = 12;
                // AM_PM 0 means AM. For example 09:00 shows "9 AM".
                hourLabel = rightNow.get(Calendar.AM_PM) == 0 ?
                        WidgetHelper.appendAndBuild(new StringBuilder(), hour12, " AM") :
                        WidgetHelper.appendAndBuild(new StringBuilder(), hour12, " PM");
            }

            // Column center and text bounds of this hour
            float hourTextX = (float) (hourStartX + (i - 1) * hourSpacing);
            // iconTop (25/512 of the width) doubles as the half-width of each column's text box.
            // At width 1000 the first column spans 60.2 to 157.8.
            float hourTextLeft = hourTextX - iconTop;
            float hourTextRight = hourTextX + iconTop;
            // The label band runs from 124/512 to 135/512 down.
            WeatherBorderDrawer.drawCenteredText(canvas, paint, hourLabel,
                    hourTextLeft, 124f * width / 512f, hourTextRight, 135f * width / 512f);

            // Draw hour icon
            Bitmap hourIcon = loadWeatherIcon(context, widget, hourData.getWeather().get(0));
            // Hour icons are 36/512 square, from 147/512 to 183/512 down.
            float iconHalfSize = 18f * width / 512f;
            // Centred on the column.
            BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, hourIcon, null,
                    new RectF(
                            hourTextX - iconHalfSize, 147f * width / 512f,
                            iconHalfSize + hourTextX, 183f * width / 512f
                    ));

            // Draw hour temp
            String hourTemp = WidgetUtils.formatTemperature(context, hourData.getTemp());
            // The hour temperature band runs from 199/512 to 218/512 down.
            WeatherBorderDrawer.drawCenteredText(canvas, paint, hourTemp,
                    hourTextLeft, 199f * width / 512f, hourTextRight, 218f * width / 512f);
        }

        return bitmap;
    }

    /**
     * Short wide card: an icon centred vertically on the left, and temperature, location and date
     * on the right.
     */
    public static Bitmap drawDateWidget(Context context, ItemWeather item, ItemRemiWidget widget) {
        int width = SizeUtil.getWidgetSize(context, 4, 5, 1000);
        // Height is 346/1000 of the width. Width 1000 gives 346.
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
            // Placeholder radius is 1/16 of the width.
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
        // Icon side is 61/200 of the width.
        float iconSize = 61f * width / 200f;
        Bitmap iconBmp = loadWeatherIcon(context, widget, RenderHelpers.currentWeather(item, 0));
        float iconLeft = 24f * width / 200f;
        // Centred vertically. At width 1000 and height 346 the icon spans y 20.5 to 325.5,
        // starting 24/200 across.
        float iconTop = ((float) height - iconSize) / 2f;
        float iconRight = iconLeft + iconSize;
        float iconBottom = ((float) height + iconSize) / 2f;
        BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, iconBmp, null,
                new RectF(iconLeft, iconTop, iconRight, iconBottom));

        // Draw temperature
        String temp = WidgetUtils.formatTemperature(context, item.getCurrent().getTemp());
        // The temperature is 45/300 in size, left-aligned at 104/200 with baseline 56/200.
        float tempSize = 45f * width / 300f;
        float tempX = 104f * width / 200f;
        float tempY = 56f * width / 200f;
        // Drawn with TextPaintUtils.drawText, not drawTextWithAlign.
        TextPaintUtils.drawText(canvas, paint, temp, tempSize, tempX, tempY, Paint.Align.LEFT);

        // Draw city name
        String cityName = item.getName();
        if (cityName == null || cityName.isEmpty()) cityName = item.getTimezone();
        // Location at 11/300 in size, with baseline 17/200.
        float citySize = 11f * width / 300f;
        float textX = 105f * width / 200f;
        float cityY = 17f * width / 200f;
        // The location falls back to the timezone and is drawn even if both are empty.
        TextPaintUtils.drawText(canvas, paint, cityName, citySize, textX, cityY, Paint.Align.LEFT);

        // Draw date
        paint.setAlpha(190);
        // The date follows the location's time through the raw offset.
        Calendar dateCal = Calendar.getInstance();
        TimeZone tz = TimeZone.getDefault();
        // timezoneOffset is in seconds, converted to milliseconds.
        tz.setRawOffset(item.getTimezoneOffset() * 1000);
        dateCal.setTimeZone(tz);

        // Built as "<name> dd, MM" with the zero-based month incremented. The day name comes from
        // WeekdayNames.getName.
        String dateText = WeekdayNames.getName(
                dateCal.get(Calendar.DAY_OF_WEEK), context) + " " +
                WidgetUtils.formatTwoDigits(dateCal.get(Calendar.DAY_OF_MONTH)) +
                ", " + WidgetUtils.formatTwoDigits(dateCal.get(Calendar.MONTH) + 1);

        // The date is dimmed to 190, at baseline 25.4/200, between the location and the
        // temperature.
        TextPaintUtils.drawText(canvas, paint, dateText, 9f * width / 300f, textX, width * 25.4f / 200f, Paint.Align.LEFT);

        return bitmap;
    }

    /**
     * Square layout on a 200-unit grid: a large centred icon, then the temperature, condition and
     * location centred below it.
     */
    public static Bitmap drawLocationWidget(Context context, ItemWeather item, ItemRemiWidget widget) {
        int width = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        // The bitmap is square.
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
        // Icon side is 103/200 of the side.
        float iconSize = 103f * width / 200f;
        Bitmap iconBmp = loadWeatherIcon(context, widget, RenderHelpers.currentWeather(item, 0));
        // Centred horizontally, with its top at 7/200. At side 1000 it spans x 242.5 to 757.5 and
        // y 35 to 550.
        float iconLeft = ((float) width - iconSize) / 2f;
        // The icon's top, 7/200 of the side.
        float iconTop = 7f * width / 200f;
        float iconRight = ((float) width + iconSize) / 2f;
        float iconBottom = iconSize + iconTop;
        // Draws the whole icon into the rect with filtering.
        canvas.drawBitmap(iconBmp, null,
                new RectF(iconLeft, iconTop, iconRight, iconBottom),
                new Paint(Paint.FILTER_BITMAP_FLAG));

        // Draw temperature
        float tempSize = 74f * width / 300f;
        // The temperature gets a leading space and is 74/300 in size.
        String temp = " " + WidgetUtils.formatTemperature(context, item.getCurrent().getTemp());
        float centerX = (float) width / 2f;
        // Baseline 153/200, below the icon.
        float textY = 153f * width / 200f;
        TextPaintUtils.drawText(canvas, paint, temp, tempSize, centerX, textY, Paint.Align.CENTER);

        // Draw description
        paint.setAlpha(220);
        // The condition text uses alpha 220, which also remains for the location.
        String description = item.getCurrent().getWeather().get(0).getMain();
        // tempSize is reused as the size of the condition text, 17/300.
        tempSize = 17f * width / 300f;
        textY = 178f * width / 200f;
        TextPaintUtils.drawText(canvas, paint, description, tempSize, centerX, textY, Paint.Align.CENTER);

        // Draw city name
        String cityName = item.getName();
        if (cityName == null || cityName.isEmpty()) cityName = item.getTimezone();
        // The location is 11/300 in size, at baseline 189/200.
        tempSize = 11f * width / 300f;
        textY = 189f * width / 200f;
        // The location falls back to the timezone and is centred at the bottom.
        TextPaintUtils.drawText(canvas, paint, cityName, tempSize, centerX, textY, Paint.Align.CENTER);

        // The bitmap returned is the one created at the start.
        return bitmap;
    }
}
