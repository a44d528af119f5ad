/*
 * Static helpers for the widget app that create storage folders, build drawables and colour
 * palettes, map weather condition codes to text, gradient colours and icon files, schedule the
 * per-minute refresh, and do small file, asset and network reads. The class has no fields, so
 * every method works only from its arguments and the Context it is given. Every folder getter
 * appends a subfolder to getExternalDataDir and creates it on demand. getWeatherColorsFor turns a
 * Weather, or its null default, into arguments for getWeatherColors. Several methods are thin
 * aliases that forward to another helper here.
 */
package app.draw;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.Weather;
import com.fendedor.newwidget.magicwidgets.service.MyService;
import com.fendedor.newwidget.magicwidgets.service.MyTimerBroadcast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import svg.SvgPathAppender;

import app.widget.render.WidgetBitmapRenderer;
import app.widget.render4.CalendarWidgetRenderer;
import app.model.ColorItem;
import app.widget.clock.ClockFaceRenderer;
import app.widget.icon.NoteStyleRenderer;
import app.weather.draw.WeatherWidgetRenderer;
import widget.preview.WidgetPreviews;

import model.ColorStop;
import model.FontItem;

/** @noinspection ResultOfMethodCallIgnored*/
public final class WidgetUtils
{
    /**
     * Appends bg_weather to the app data directory and creates it, with any parents, when it is
     * missing. The mkdirs result is ignored, so the path is returned even if creation failed. The
     * other folder getters follow the same pattern, each with its own subfolder name.
     */
    public static String getWeatherBgDir(Context context){
        String path = getExternalDataDir(context) + "/bg_weather";
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        return path;
    }

    /**
     * Same create-on-demand pattern as getWeatherBgDir, for the packsticker subfolder.
     */
    public static String getPackStickerDir(Context context){
        String path = getExternalDataDir(context) + "/packsticker";
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        return path;
    }

    /**
     * Same create-on-demand pattern, for the photo subfolder. The path has no trailing slash, so
     * callers must add "/" before a file name.
     */
    public static String getPhotoDir(Context context){
        String path = getExternalDataDir(context) + "/photo";
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        return path;
    }

    /**
     * Same create-on-demand pattern, for the sticker subfolder.
     */
    public static String getStickerDir(Context context){
        String path = getExternalDataDir(context) + "/sticker";
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        return path;
    }

    /**
     * Same create-on-demand pattern, for the icon_weather subfolder.
     */
    public static String getIconWeatherDir(Context context){
        String path = getExternalDataDir(context) + "/icon_weather";
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        return path;
    }


    /**
     * Alias that returns the bg_weather folder and creates it as a side effect.
     */
    public static String getStorageDir(Context context){
        return getWeatherBgDir(context);
    }

    /**
     * Alias for getBackgroundDir, so it yields the background folder, not the bg_weather folder
     * that getStorageDir returns.
     */
    public static String getStoragePath(Context context){
        return getBackgroundDir(context);
    }

    /**
     * Forwards to launchImagePicker; the picked image arrives through the callback registered with
     * the launcher.
     */
    public static void launchPicker(ActivityResultLauncher<Intent> launcher) {
        launchImagePicker(launcher);
    }

    /**
     * recreate tears the activity down and builds it again through the full lifecycle, so the
     * screen reloads whatever the activity reads when it is created.
     */
    public static void onResultOk(android.app.Activity activity) {
        activity.recreate();
    }

    /**
     * id must be a string resource id; the int overload of makeText looks up the text and throws
     * if the id does not exist.
     */
    public static void showToast(int id, Context context) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
    }

    public static void launchImagePicker(ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        // The chooser makes the system show an app picker with this title instead of going
        // straight to a default handler.
        launcher.launch(Intent.createChooser(intent, "Remi Widget"));
    }

    public static void setFontFromAsset(Context context, Paint paint, String font_name) {
        // A null or empty name gets the plain sans-serif face, so no asset lookup for a bare
        // "fonts/" path is attempted.
        if (font_name == null || font_name.isEmpty()) {
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
            return;
        }
        try {
            // Fonts are read from assets/fonts, so "a.ttf" loads "fonts/a.ttf". createFromAsset
            // throws a RuntimeException when the file is missing or unreadable, and the catch
            // below falls back to sans-serif.
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/".concat(font_name)));
        }catch (RuntimeException e){
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        }
    }

    /**
     * Pads only by adding a leading zero: 7 gives "07", 12 gives "12" and 123 stays "123". Any
     * value under 10, negatives included, gets the prefix.
     */
    public static String formatTwoDigits(int value) {
        if(value < 10) return "0" + value;
        return "" + value;
    }

    // Reschedules the timer broadcast for the next minute and starts the service
    public static void scheduleWidgetAlarm(Context context){
        {
            // Builds a PendingIntent equal to the one armed below (same request code and target)
            // and cancels it, which removes any earlier pending alarm first. FLAG_IMMUTABLE is
            // required for PendingIntents on Android 12 and later.
            int ALARM_CODE = 12222;
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_CODE, new Intent(context, MyTimerBroadcast.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // This request code must match the one cancelled above; a different code would create a
        // separate PendingIntent, and both alarms would stay pending.
        int ALARM_CODE = 12222;
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, ALARM_CODE, new Intent(context, MyTimerBroadcast.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        // Within the first five seconds of a minute, the alarm fires exactly 60 s later, e.g.
        // 10:15:03 becomes 10:16:03. Otherwise it moves to the start of the next minute, e.g.
        // 10:15:30 becomes 10:16:00. Milliseconds are not cleared in either case.
        if (calendar.get(Calendar.SECOND) <= 4) {
            calendar.add(Calendar.SECOND, 60);
        } else {
            calendar.add(Calendar.MINUTE, 1);
            calendar.set(Calendar.SECOND, 0);
        }
        // RTC uses wall-clock time and does not wake a sleeping device. set is inexact on modern
        // Android, so the system may deliver the broadcast somewhat later.
        alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
        // Starting a service from the background can throw on newer Android versions. The
        // exception is swallowed so the periodic work below is still enqueued.
        try {
            context.startService(new Intent(context, MyService.class));
        } catch (Exception ignored) {}
        // Unique periodic work named "MyWorker" with the KEEP policy leaves an already enqueued
        // request untouched, so repeated calls do not restart its period. 15 minutes is the
        // shortest interval WorkManager accepts for periodic work.
        androidx.work.WorkManager.getInstance(context).enqueueUniquePeriodicWork("MyWorker", androidx.work.ExistingPeriodicWorkPolicy.KEEP, new androidx.work.PeriodicWorkRequest.Builder(com.fendedor.newwidget.magicwidgets.service.MyWorker.class, 15, java.util.concurrent.TimeUnit.MINUTES).build());
    }


    /**
     * The corner radius scales with screen width, not view size: radius = width × round / 80. A
     * 1080 px wide screen with round 4 gives 54 px.
     */
    public static GradientDrawable createRoundedRect(Context context, @ColorInt int color, float round){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        gradientDrawable.setCornerRadius((float) screenWidth*round/80);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }
    /**
     * An OVAL fills the drawable bounds, so it only renders as a circle when the view is square.
     */
    public static GradientDrawable createCircle(@ColorInt int color){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * Alias that returns the same filled oval as createCircle.
     */
    public static GradientDrawable createBackground(@ColorInt int color){
        return createCircle(color);
    }

    /**
     * Both states share a corner radius of width × 11 / 45, so width 90 gives 22. The pressed
     * state keeps the colour's RGB but sets alpha to 200 of 255.
     */
    public static StateListDrawable createPressedSelector(float width, @ColorInt int color){
        GradientDrawable pressed = new GradientDrawable();
        pressed.setShape(GradientDrawable.RECTANGLE);
        pressed.setCornerRadius(width*11/45);
        pressed.setColor(Color.argb(200, Color.red(color), Color.green(color), Color.blue(color)));

        GradientDrawable free = new GradientDrawable();
        free.setShape(GradientDrawable.RECTANGLE);
        free.setCornerRadius(width*11/45);
        free.setColor(color);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // A 150 ms fade when leaving a state softens the change back after a press ends.
        stateListDrawable.setExitFadeDuration(150);
        // StateListDrawable picks the first entry whose states match. The empty catch-all set must
        // come after the pressed entry, or it would match every time.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{}, free);
        return stateListDrawable;
    }

    public static GradientDrawable createTransparentBackground(@ColorInt int color, Context context, boolean isBorder) {
        // Sizes come from the shorter screen side. The radius is 5% of it, and the stroke is min /
        // 200 in integer division, so 1080 gives radius 54 and a 5 px stroke. Below 200 px the
        // stroke width becomes 0.
        int min = getMinScreenSize(context);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(min*5f/100);
        // The fill keeps the colour's RGB with alpha fixed at 95 of 255, while the optional border
        // uses the colour exactly as passed, alpha included.
        gradientDrawable.setColor(Color.argb(95, Color.red(color), Color.green(color), Color.blue(color)));
        if(isBorder) gradientDrawable.setStroke(min /200, color);
        return gradientDrawable;
    }


    /**
     * Repeats a two- or three-colour palette into a longer back-and-forth sequence. Two colours
     * a,b become 12 entries a,b,b,a,a,b,…; three colours a,b,c become 14 entries
     * a,b,b,c,c,b,b,a,a,b,b,c,c,a. Any other length, such as a four-colour array, is returned as
     * the same array, unchanged.
     */
    public static int[] expandColors(int[] colors) {
        if (colors.length == 2) return new int[]{colors[0], colors[1], colors[1], colors[0], colors[0], colors[1], colors[1], colors[0], colors[0], colors[1], colors[1], colors[0]};//2
        if (colors.length == 3) return new int[]{colors[0], colors[1], colors[1], colors[2], colors[2], colors[1], colors[1], colors[0], colors[0], colors[1], colors[1], colors[2], colors[2], colors[0]};//3
        return colors;
    }

    // Looks up the widget's style in the preset list of its type
    public static boolean isPremiumWidget(ItemRemiWidget item) {
        // Each case scans one preset list for the first entry whose style equals the widget's
        // style and returns that entry's isPremium flag. A style missing from the list counts as
        // not premium. Types with no case here, such as 3 and 9, are looked up in the
        // WidgetPreviews presets.
        switch (item.getType()) {
            case 1:
                for (ItemMainWidget itemMainWidget : WeatherWidgetRenderer.createMainWidgets()) {
                    if (itemMainWidget.style == item.getStyle()) return itemMainWidget.isPremium;
                }
                return false;
            case 2:
                for (ItemMainWidget itemMainWidget : ClockFaceRenderer.getPreviewItems()) {
                    if (itemMainWidget.style == item.getStyle()) return itemMainWidget.isPremium;
                }
                return false;
            case 4:
                for (ItemMainWidget itemMainWidget : CalendarWidgetRenderer.getWidgetStyles()) {
                    if (itemMainWidget.style == item.getStyle()) return itemMainWidget.isPremium;
                }
                return false;
            case 5:
                for (ItemMainWidget itemMainWidget : NoteStyleRenderer.getPreviewItems()) {
                    if (itemMainWidget.style == item.getStyle()) return itemMainWidget.isPremium;
                }
                return false;
            case 6:
                // render, app.contact and reminder each have their own WidgetRenderer class, so
                // their full package names are needed to tell them apart.
                for (ItemMainWidget itemMainWidget : render.WidgetRenderer.getMainWidgets()) {
                    if (itemMainWidget.style == item.getStyle()) return itemMainWidget.isPremium;
                }
                return false;
            case 7:
                for (ItemMainWidget itemMainWidget : app.contact.WidgetRenderer.buildStyleList()) {
                    if (itemMainWidget.style == item.getStyle()) return itemMainWidget.isPremium;
                }
                return false;
            case 8:
                for (ItemMainWidget itemMainWidget : WidgetBitmapRenderer.getPreviewItems()) {
                    if (itemMainWidget.style == item.getStyle()) return itemMainWidget.isPremium;
                }
                return false;
            case 10:
                for (ItemMainWidget itemMainWidget : reminder.WidgetRenderer.getPresetWidgets()) {
                    if (itemMainWidget.style == item.getStyle()) return itemMainWidget.isPremium;
                }
                return false;
            default:
                for (ItemMainWidget itemMainWidget : WidgetPreviews.getPresetWidgets()) {
                    if (itemMainWidget.style == item.getStyle()) return itemMainWidget.isPremium;
                }
                return false;
        }
    }


    /**
     * Compares the double's text form. 0.0 prints as "0.0" and matches, while -0.0 prints as
     * "-0.0" and a tiny value such as 1.0E-9 prints differently, so neither matches.
     */
    public static boolean isZeroValue(double value){
        return "0.0".equals(value+"") || "0".equals(value+"");
    }

    public static String getWeatherDescription(int weatherId, Context context) {
        // Groups codes by hundreds through integer division, so 502 / 100 = 5 gives rain. In group
        // 8 only exactly 800 is sun, so 801 to 804 give cloud. Groups 1, 4 and 7, and any result
        // outside 1 to 8, give atmosphere.
        switch (weatherId / 100) {
            case 1:
            case 4:
                return context.getString(R.string.atmosphere);
            case 2:
                return context.getString(R.string.thunderstorm);
            case 3:
                return context.getString(R.string.drizzle);
            case 5:
                return context.getString(R.string.rain);
            case 6:
                return context.getString(R.string.snow);
            case 7:
                return context.getString(R.string.atmosphere);
            case 8:
                if (weatherId == 800) return context.getString(R.string.sun);
                return context.getString(R.string.cloud);
            default:
                return context.getString(R.string.atmosphere);

        }
    }

    public static void startBackgroundTask(String url) {
        // Starts a new thread on each call and returns at once. No handle is kept, so the caller
        // cannot wait for or cancel the task; url and 2 are passed to ReadUrlTask unchanged.
        new Thread(new com.applovin.impl.sdk.nativeAd.ReadUrlTask(url, 2)).start();
    }

    /**
     * Deletes everything inside path depth-first, but leaves the directory at path itself in
     * place.
     */
    public static void deleteRecursively(String path) {
        // listFiles returns null when the path does not exist or is not a directory, and then
        // nothing happens.
        File[] children = new File(path).listFiles();
        if (children != null && children.length > 0) {
            for (File file : children) {
                // Subfolders are emptied first because File.delete fails on a non-empty directory.
                // Delete results are ignored, so a file that cannot be removed stays without any
                // error.
                if (file.isDirectory()) deleteRecursively(file.getPath());
                file.delete();
            }
        }
    }

    /**
     * Builds a new list on each call, in the order given here. Entries with a literal 0 as the
     * second argument carry two parsed colours; the others carry three.
     */
    public static ArrayList<ColorItem> getGradientColorList(){
        ArrayList<ColorItem> list = new ArrayList<>();
        list.add(new ColorItem(Color.parseColor("#1CD6FF"),0,Color.parseColor("#26E3AB")));
        list.add(new ColorItem(Color.parseColor("#1CFF69"),0,Color.parseColor("#26E372")));
        list.add(new ColorItem(Color.parseColor("#fe5f75"),0,Color.parseColor("#fc9842")));
        list.add(new ColorItem(Color.parseColor("#f5e3e6"),0,Color.parseColor("#d9e4f5")));
        list.add(new ColorItem(Color.parseColor("#f67062"),0,Color.parseColor("#fc5296")));
        list.add(new ColorItem(Color.parseColor("#d5d0e5"),0,Color.parseColor("#f3e6e8")));
        list.add(new ColorItem(Color.parseColor("#55d284"),0,Color.parseColor("#f2cf07")));
        list.add(new ColorItem(Color.parseColor("#eb6b9d"),0,Color.parseColor("#ee8c68")));
        list.add(new ColorItem(Color.parseColor("#e975a8"),0,Color.parseColor("#726cf8")));
        list.add(new ColorItem(Color.parseColor("#E73333"),0,Color.parseColor("#FF9A9A")));
        list.add(new ColorItem(Color.parseColor("#fcfa67"),Color.parseColor("#8cfc6b"),Color.parseColor("#54d169")));
        list.add(new ColorItem(Color.parseColor("#feb16d"),Color.parseColor("#e33981"),Color.parseColor("#ba3a69")));
        list.add(new ColorItem(Color.parseColor("#ffa3d5"),Color.parseColor("#d76aff"),Color.parseColor("#7d17a2")));
        list.add(new ColorItem(Color.parseColor("#5ff9ff"),Color.parseColor("#34e3af"),Color.parseColor("#29b58b")));
        list.add(new ColorItem(Color.parseColor("#b9c3ff"),Color.parseColor("#14c1e0"),Color.parseColor("#009fd5")));
        list.add(new ColorItem(Color.parseColor("#e1ff7e"),Color.parseColor("#ff9d00"),Color.parseColor("#e58f52")));
        list.add(new ColorItem(Color.parseColor("#74276c"),Color.parseColor("#c53364"),Color.parseColor("#fd8263")));
        list.add(new ColorItem(Color.parseColor("#274b74"),Color.parseColor("#8233c5"),Color.parseColor("#e863fd")));
        list.add(new ColorItem(Color.parseColor("#6CC6F3"),0,Color.parseColor("#F29BF5")));
        list.add(new ColorItem(Color.parseColor("#80ff72"),0,Color.parseColor("#7ee8fa")));
        list.add(new ColorItem(Color.parseColor("#b279a7"),0,Color.parseColor("#d387ab")));
        list.add(new ColorItem(Color.parseColor("#d387ab"),0,Color.parseColor("#e899dc")));
        list.add(new ColorItem(Color.parseColor("#a7acd9"),0,Color.parseColor("#9e8fb2")));
        list.add(new ColorItem(Color.parseColor("#e7a977"),0,Color.parseColor("#ebbe9b")));
        list.add(new ColorItem(Color.parseColor("#ff928b"),0,Color.parseColor("#ffac81")));
        list.add(new ColorItem(Color.parseColor("#233329"),0,Color.parseColor("#63d471")));
        list.add(new ColorItem(Color.parseColor("#fc575e"),0,Color.parseColor("#90d5ec")));
        list.add(new ColorItem(Color.parseColor("#fb8085"),0,Color.parseColor("#f9c1b1")));
        list.add(new ColorItem(Color.parseColor("#3eadcf"),0,Color.parseColor("#abe9cd")));
        list.add(new ColorItem(Color.parseColor("#a88beb"),0,Color.parseColor("#f8ceec")));
        list.add(new ColorItem(Color.parseColor("#f1a7f1"),0,Color.parseColor("#fad0c4")));
        list.add(new ColorItem(Color.parseColor("#ff8489"),0,Color.parseColor("#d5adc8")));
        list.add(new ColorItem(Color.parseColor("#f9d976"),0,Color.parseColor("#f39f86")));
        list.add(new ColorItem(Color.parseColor("#fb7ba2"),0,Color.parseColor("#fce043")));
        list.add(new ColorItem(Color.parseColor("#b58ecc"),0,Color.parseColor("#5de6de")));
        list.add(new ColorItem(Color.parseColor("#d99ec9"),0,Color.parseColor("#f6f0c4")));
        list.add(new ColorItem(Color.parseColor("#0bab64"),0,Color.parseColor("#3bb78f")));
        list.add(new ColorItem(Color.parseColor("#6782b4"),0,Color.parseColor("#b1bfd8")));
        list.add(new ColorItem(Color.parseColor("#9795ef"),0,Color.parseColor("#f9c5d1")));
        list.add(new ColorItem(Color.parseColor("#f53803"),0,Color.parseColor("#f5d020")));
        list.add(new ColorItem(Color.parseColor("#dad2f3"),0,Color.parseColor("#fba8a4")));
        list.add(new ColorItem(Color.parseColor("#574bcd"),Color.parseColor("#2999ad"),Color.parseColor("#41e975")));
        list.add(new ColorItem(Color.parseColor("#363553"),Color.parseColor("#903775"),Color.parseColor("#e8458b")));
        list.add(new ColorItem(Color.parseColor("#5c2774"),Color.parseColor("#335cc5"),Color.parseColor("#637ffd")));
        list.add(new ColorItem(Color.parseColor("#ea5a6f"),Color.parseColor("#de791e"),Color.parseColor("#fccf3a")));
        list.add(new ColorItem(Color.parseColor("#f17b41"),Color.parseColor("#e05ba2"),Color.parseColor("#cd4bc9")));
        list.add(new ColorItem(Color.parseColor("#8929ad"),Color.parseColor("#436aac"),Color.parseColor("#43b7b8")));
        list.add(new ColorItem(Color.parseColor("#276174"),Color.parseColor("#33c58e"),Color.parseColor("#63fd88")));
        list.add(new ColorItem(Color.parseColor("#274b74"),Color.parseColor("#8233c5"),Color.parseColor("#e963fd")));
        list.add(new ColorItem(Color.parseColor("#879af2"),Color.parseColor("#d3208b"),Color.parseColor("#fda000")));
        list.add(new ColorItem(Color.parseColor("#07a3b2"),0,Color.parseColor("#d9ecc7")));
        list.add(new ColorItem(Color.parseColor("#849b5c"),0,Color.parseColor("#bfffc7")));
        list.add(new ColorItem(Color.parseColor("#eae5c9"),0,Color.parseColor("#6cc6cb")));
        list.add(new ColorItem(Color.parseColor("#eef3d2"),0,Color.parseColor("#fc8884")));
        list.add(new ColorItem(Color.parseColor("#50d5b7"),0,Color.parseColor("#067d68")));
        list.add(new ColorItem(Color.parseColor("#b51f1a"),0,Color.parseColor("#f98ef6")));
        list.add(new ColorItem(Color.parseColor("#9fa5d5"),0,Color.parseColor("#e8f5c8")));
        list.add(new ColorItem(Color.parseColor("#014871"),0,Color.parseColor("#a0ebcf")));
        return list;
    }

    /**
     * Each ColorStop pairs a hex colour with a temperature value, built in ascending order from
     * -70 to 46. Steps are 5 up to -35, then one step of 3, then 2. Some neighbouring stops repeat
     * a colour, e.g. the same colour covers -45 to -35.
     */
    public static ArrayList<ColorStop> getTemperatureColorList() {
        ArrayList<ColorStop> colorStops = new ArrayList<>();
        colorStops.add(new ColorStop("#83c9d8", -70));
        colorStops.add(new ColorStop("#69c0d1", -65));
        colorStops.add(new ColorStop("#69c0d1", -60));
        colorStops.add(new ColorStop("#5f9cb6", -55));
        colorStops.add(new ColorStop("#5e8caa", -50));
        colorStops.add(new ColorStop("#5a7a9e", -45));
        colorStops.add(new ColorStop("#5a7a9e", -40));
        colorStops.add(new ColorStop("#5a7a9e", -35));
        colorStops.add(new ColorStop("#593e6e", -32));
        colorStops.add(new ColorStop("#593e6e", -30));
        colorStops.add(new ColorStop("#884593", -28));
        colorStops.add(new ColorStop("#985198", -26));
        colorStops.add(new ColorStop("#a05a9d", -24));
        colorStops.add(new ColorStop("#8e579d", -22));
        colorStops.add(new ColorStop("#7d569d", -20));
        colorStops.add(new ColorStop("#6b549e", -18));
        colorStops.add(new ColorStop("#51559f", -16));
        colorStops.add(new ColorStop("#5562a8", -14));
        colorStops.add(new ColorStop("#617bb8", -12));
        colorStops.add(new ColorStop("#759fd1", -10));
        colorStops.add(new ColorStop("#84bde6", -8));
        colorStops.add(new ColorStop("#8dd0f3", -6));
        colorStops.add(new ColorStop("#addbef", -4));
        colorStops.add(new ColorStop("#c0e2f0", -2));
        colorStops.add(new ColorStop("#83c18c", 0));
        colorStops.add(new ColorStop("#7dbc74", 2));
        colorStops.add(new ColorStop("#71b973", 4));
        colorStops.add(new ColorStop("#6dbb95", 6));
        colorStops.add(new ColorStop("#65947f", 8));
        colorStops.add(new ColorStop("#4e8d59", 10));
        colorStops.add(new ColorStop("#75b360", 12));
        colorStops.add(new ColorStop("#a2c96b", 14));
        colorStops.add(new ColorStop("#c9d968", 16));
        colorStops.add(new ColorStop("#e1eab8", 18));
        colorStops.add(new ColorStop("#f5ee61", 20));
        colorStops.add(new ColorStop("#f4e75f", 22));
        colorStops.add(new ColorStop("#f4e75f", 24));
        colorStops.add(new ColorStop("#f3bf54", 26));
        colorStops.add(new ColorStop("#eda84f", 28));
        colorStops.add(new ColorStop("#e68b4b", 30));
        colorStops.add(new ColorStop("#e37947", 32));
        colorStops.add(new ColorStop("#dc4b42", 34));
        colorStops.add(new ColorStop("#dd573f", 36));
        colorStops.add(new ColorStop("#dc5581", 38));
        colorStops.add(new ColorStop("#c0609e", 40));
        colorStops.add(new ColorStop("#c75197", 42));
        colorStops.add(new ColorStop("#b54479", 44));
        colorStops.add(new ColorStop("#9d3e4f", 46));
        return colorStops;
    }

    /**
     * A missing or unreadable asset falls back to the bundled icon_preview drawable. decodeStream
     * returns null instead of throwing when the bytes are not an image, and that null is returned
     * as is.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetPath) {
        Bitmap bitmap;
        AssetManager assets = context.getAssets();
        try {
            InputStream inputStream = assets.open(assetPath);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException unused) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_preview);
        }
        return bitmap;
    }

    public static int[] getWeatherColors(int weatherId, boolean isNight) {
        // 721 is checked before the hundreds groups below; otherwise it would get the generic 7xx
        // colours. It returns two colours.
        if (weatherId == 721) {
            // Sương mù
            int[] fog721 = isNight
                    ? new int[]{Color.parseColor("#171614"), Color.parseColor("#2d2b28")}
                    : new int[]{Color.parseColor("#4c4a44"), Color.parseColor("#7b7871")};
            return fog721;
        }


        // Xử lý các mã thời tiết khác
        // 801, 802 and 600 share the clear sky colors
        if (weatherId == 800 || weatherId == 801 || weatherId == 802 || weatherId == 600) {
            // Depending on the branch, the result has two, three or four colours, so callers must
            // not assume a fixed length. For example, 801 at night gives three colours, and the
            // final daytime branch gives four.
            if (isNight) {
                // Ban đêm
                return new int[]{Color.parseColor("#173150"), Color.parseColor("#23263e"), Color.parseColor("#080718")};
            } else {
                // Ban ngày
                return new int[]{Color.parseColor("#5895e3"), Color.parseColor("#60a2f7"), Color.parseColor("#76b2ff")};
            }
        } else if (weatherId / 100 == 8 || weatherId == 601) {
            // Các thời tiết mây
            if (isNight) {
                // Ban đêm
                return new int[]{Color.parseColor("#515151"), Color.parseColor("#343d47"), Color.parseColor("#232e3a")};
            } else {
                // Ban ngày
                return new int[]{Color.parseColor("#5e6671"), Color.parseColor("#6d7683"), Color.parseColor("#747f8e")};
            }
        } else if (weatherId / 100 == 7) {
            // Covers 7xx codes other than 721, which returned above; each case has two colours.
            if (isNight) {
                // Ban đêm
                return new int[]{Color.parseColor("#373a3c"), Color.parseColor("#1a1d1f")};
            } else {
                // Ban ngày
                return new int[]{Color.parseColor("#637481"), Color.parseColor("#505d6b")};
            }

        } else if (weatherId / 100 == 6) {
            // Covers 6xx codes except 600 and 601, which the clear and cloudy branches caught
            // first.
            if (isNight) {
                // Ban đêm
                return new int[]{Color.parseColor("#1c2429"), Color.parseColor("#424452")};
            } else {
                // Ban ngày
                return new int[]{Color.parseColor("#6d94b7"), Color.parseColor("#79aed5")};
            }

        } else if (weatherId / 100 == 5) {
            if (isNight) {
                // Ban đêm
                return new int[]{Color.parseColor("#36393c"), Color.parseColor("#37414c"), Color.parseColor("#333c47")};
            } else {
                // Ban ngày
                return new int[]{Color.parseColor("#626f7e"), Color.parseColor("#606c79"), Color.parseColor("#808c9a")};
            }

        } else if (weatherId / 100 == 3) {
            if (isNight) {
                // Ban đêm
                return new int[]{Color.parseColor("#25364b"), Color.parseColor("#22374f"), Color.parseColor("#344f6e")};
            } else {
                // Ban ngày
                return new int[]{Color.parseColor("#5C89BF"), Color.parseColor("#5383BB"), Color.parseColor("#5C8BC2")};
            }

        } else if (weatherId / 100 == 2) {
            // Covers 2xx codes. Any code no branch matches, such as 100, 950 or a negative id,
            // reaches the final branch.
            if (isNight) {
                // Ban đêm
                return new int[]{Color.parseColor("#1e2e42"), Color.parseColor("#3a4859"), Color.parseColor("#3a4859")};
            } else {
                // Ban ngày
                return new int[]{Color.parseColor("#324D6D"), Color.parseColor("#3C5370"), Color.parseColor("#5D738D")};
            }

        } else {
            // Màu mặc định cho các mã thời tiết khác
            if (isNight) {
                // Ban đêm
                return new int[]{Color.parseColor("#1C3B5F"), Color.parseColor("#3B5777"), Color.parseColor("#173150")};
            } else {
                // Ban ngày
                return new int[]{Color.parseColor("#89C6FF"), Color.parseColor("#4FB5FF"), Color.parseColor("#61BCFE"), Color.parseColor("#C1E5FF")};
            }

        }
    }

    /**
     * A null weather gets the daytime clear-sky palette, as if the id were 800. Otherwise it is
     * night when the icon code contains "n" anywhere, so "10n" is night and "10d" is day. A
     * non-null Weather must therefore also have a non-null icon.
     */
    public static int[] getWeatherColorsFor(Weather weather) {
        int id;
        boolean isNight;
        if(weather == null){
            id = 800;
            isNight = false;
        }else{
            id = weather.getId();
            isNight = weather.getIcon().contains("n");
        }
        return getWeatherColors(id, isNight);
    }

    public static int[] getGradientColors(Weather weather) {
        // Alias of getWeatherColorsFor, with the same null handling.
        return getWeatherColorsFor(weather);
    }

    /**
     * Splits on single spaces and takes the first letter of up to two non-empty words, upper-cased
     * with the default locale. "ada  king lovelace" gives "AK", because the empty word between the
     * two spaces is skipped.
     */
    public static String getInitials(String name) {
        if (name == null || name.isEmpty()) return "#";
        String[] words = name.split(" ");
        // split drops trailing empty strings, so a name made only of spaces, e.g. "   ", gives an
        // empty array and returns "#".
        if (words.length == 0) return "#";
        StringBuilder initials = new StringBuilder();
        for(String word:words){
            if (word != null && !word.isEmpty()) {
                initials.append(word.charAt(0));
            }
            if(initials.length() == 2){
                break;
            }
        }
        if (initials.length() == 0) return "#";
        return initials.toString().toUpperCase();
    }

    public static String getWeatherIconPath(String folderPath, Weather weather) {
        // weather must be non-null, because its id is read first. Some ids pick a shared file
        // before the icon code is checked: 200–202 and 230–232 map to 11dn.png, 612, 613, 615, 616
        // and 620 map to 13dn.png, and 731, 751, 761, 762 and 781 map to 51d.png.
        switch (weather.getId()) {
            case 200:
            case 201:
            case 202: // Thunderstorm with light rain, rain, heavy rain
                return folderPath + "/11dn.png";
            case 500:
            case 501: // Light rain, moderate rain
                try {
                    // For 500 and 501, the icon code is followed by its own characters from index
                    // 2 on, so icon "10d" in folder "/w" gives "/w/10dd.png". An icon shorter than
                    // two characters makes substring throw, and control then breaks out to the
                    // icon-code switch.
                    String weatherIconPath = folderPath + "/" + weather.getIcon() + weather.getIcon().substring(2) + ".png";
                    return weatherIconPath;
                } catch (Exception ignored) {
                }
                // falls back to the icon code below
                break;
            case 230:
            case 231:
            case 232: // Thunderstorm with light drizzle, drizzle, heavy drizzle
                return folderPath + "/11dn.png";
            case 612:
            case 613:
            case 620:
                return folderPath + "/13dn.png";
            case 615:
            case 616: // Rain and snow, light rain and snow
                return folderPath + "/13dn.png";
            case 731:
            case 751:
            case 761:
            case 762: // Dust, sand, volcanic ash
                return folderPath + "/51d.png";
            case 781: // Tornado
                return folderPath + "/51d.png";
        }

        // Nếu không phải mã thời tiết đặc biệt, chọn biểu tượng dựa trên mã biểu tượng
        switch (weather.getIcon()) {
            // Day and night codes share the day file, so "03n" resolves to "03d.png". A null icon
            // code throws here, because switching on a null String raises NullPointerException.
            case "04d":
            case "04n": // Broken clouds, overcast clouds
                return folderPath + "/04d.png";
            case "50d":
            case "50n": // Mist, smoke, haze, sand, dust, fog, sand, dust
                return folderPath + "/50d.png";
            case "10d":
            case "10n": // Rain
                return folderPath + "/10d.png";
            case "09d":
            case "09n": // Shower rain
                return folderPath + "/09d.png";
            case "03d":
            case "03n": // Scattered clouds
                return folderPath + "/03d.png";
            case "11d":
            case "11n": // Thunderstorm
                return folderPath + "/11d.png";
            case "13d":
            case "13n": // Snow
                return folderPath + "/13d.png";
            default:
                // Any other code, such as "01d" or "02n", is handed with the folder, a "/"
                // separator and ".png" to SvgPathAppender, which builds the returned path.
                return SvgPathAppender.newBuilder(folderPath, "/").append(weather.getIcon()).append(".png").toString();
        }

    }

    public static String getExternalDataDir(Context context) {
        String path;
        // On Android 10 and later the app-specific external files directory is used, which needs
        // no storage permission. getExternalFilesDir(null) gives a path ending in /files, while
        // both fallbacks name the package folder itself, so files land in different places
        // depending on which branch ran.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File externalDir = context.getExternalFilesDir(null);

            // getExternalFilesDir returns null when shared storage is not available, which is when
            // the fixed path under the primary emulated volume is used.
            if (externalDir != null) {
                path = externalDir.getAbsolutePath();
            } else {
                path = "/storage/emulated/0/Android/data/" + context.getPackageName();
            }
        } else {
            // Before Android 10, the path is built from the root of external storage.
            path = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName();
        }

        return path;
    }

    /**
     * Creates background_online on demand, in the same way as the folder getters above.
     */
    public static String getOnlineBackgroundDir(Context context) {
        String path = getExternalDataDir(context) + "/background_online";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    /**
     * Creates background on demand; getStoragePath returns this same folder.
     */
    public static String getBackgroundDir(Context context) {
        String path = getExternalDataDir(context) + "/background";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }


    public static String formatTemperature(Context context, float temp){
        // The "temp_value" preference, true by default, keeps the value as given; false converts
        // Celsius to Fahrenheit as C × 1.8 + 32. Math.round rounds halves up, so 21.5 gives "22°",
        // and 21.6 in Fahrenheit gives 70.88, shown as "71°".
        if(PrefsStorage.getPrefs(context).getBoolean("temp_value", true)){
            return Math.round(temp) +"\u00B0";
        }
        else{
            return Math.round(temp*1.8f+32) +"\u00B0";
        }
    }


    /**
     * Does blocking network I/O on the calling thread, so it must not run on the main thread,
     * where Android throws NetworkOnMainThreadException. Lines are joined with no separator, so
     * line breaks in the body are lost. The reader uses the platform default charset.
     */
    public static String readUrlText(String url){
        StringBuilder stringBuilder = new StringBuilder();
        try {
            URL address = new URL(url);
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(address.openStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (Exception ignored){
            // Any failure, including a malformed URL, returns "", which looks the same as an empty
            // response.
            return "";
        }
        return stringBuilder.toString();
    }


    /**
     * Sizes the buffer from available(), fills it with one read() call, then decodes it with the
     * platform default charset. A missing or unreadable asset returns "".
     */
    public static String readAssetText(Context context, String path){
        String json;
        try {
            InputStream is = context.getAssets().open(path);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer);
        } catch (IOException ex) {
            return "";
        }
        return json;
    }


    /**
     * Returns the shorter screen side in pixels, which does not change with orientation; a 1080 ×
     * 2400 display gives 1080.
     */
    public static int getMinScreenSize(Context context){
        return Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
    }


    /**
     * Returns the width in the current orientation, so the value changes when the device rotates.
     */
    public static int getScreenWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    public static void applyWindowInsets(AppCompatActivity appCompatActivity) {
        // Works on the first child of the activity's content view, the root of the layout set with
        // setContentView. If there is no content view or no child, no listener is attached.
        ViewGroup content = (ViewGroup) appCompatActivity.findViewById(android.R.id.content);
        if (content != null) {
            View frameLayout = content.getChildAt(0);
            if (frameLayout != null) {
                // The view's padding and margins are read once, before any insets arrive, and
                // passed to InsetsPaddingListener. The same view is passed as both of its first
                // two arguments.
                final int initialPaddingLeft = frameLayout.getPaddingLeft();
                final int initialPaddingTop = frameLayout.getPaddingTop();
                final int initialPaddingRight = frameLayout.getPaddingRight();
                final int initialPaddingBottom = frameLayout.getPaddingBottom();

                final ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                // Margins count as zero when the layout params do not carry margins.
                final ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                final int initialMarginLeft = marginParams != null ? marginParams.leftMargin : 0;
                final int initialMarginTop = marginParams != null ? marginParams.topMargin : 0;
                final int initialMarginRight = marginParams != null ? marginParams.rightMargin : 0;
                final int initialMarginBottom = marginParams != null ? marginParams.bottomMargin : 0;

                InsetsPaddingListener listener = new InsetsPaddingListener(frameLayout, frameLayout,
                        initialPaddingLeft, initialPaddingTop, initialPaddingRight, initialPaddingBottom,
                        initialMarginLeft, initialMarginTop, initialMarginRight, initialMarginBottom);
                ViewCompat.setOnApplyWindowInsetsListener(frameLayout, listener);
                // Requesting insets triggers a new dispatch, so the listener runs even if the
                // window delivered insets before it was attached.
                ViewCompat.requestApplyInsets(frameLayout);
            }
        }
    }


    public static ArrayList<FontItem> getPagerItems() {
        // Builds a new list of ten entries on each call, in the order listed here. Each entry
        // pairs a title string resource with an icon drawable.
        ArrayList<FontItem> pagerItems = new ArrayList<>();
        pagerItems.add(new FontItem(R.string.weather, R.drawable.ic_pager_weather));
        pagerItems.add(new FontItem(R.string.clock, R.drawable.ic_pager_clock));
        pagerItems.add(new FontItem(R.string.photo, R.drawable.ic_pager_photo));
        pagerItems.add(new FontItem(R.string.calendar, R.drawable.ic_pager_calendar));
        pagerItems.add(new FontItem(R.string.note, R.drawable.ic_pager_note));
        pagerItems.add(new FontItem(R.string.battery, R.drawable.ic_pager_battery));
        pagerItems.add(new FontItem(R.string.contact, R.drawable.ic_pager_contact));
        pagerItems.add(new FontItem(R.string.countdown, R.drawable.ic_pager_coundownt));
        pagerItems.add(new FontItem(R.string.quotes, R.drawable.ic_pager_quotes));
        pagerItems.add(new FontItem(R.string.day_counter, R.drawable.ic_pager_day_counter));
        return pagerItems;
    }


}
