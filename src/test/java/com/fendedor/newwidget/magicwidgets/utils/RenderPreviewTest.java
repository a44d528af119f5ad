/*
 * Robolectric tests that render widgets through `BaseProvider.renderPreview`. `render` builds an
 * `ItemRemiWidget` with a type, style, fixed step photo and colours, lets a consumer add data, and
 * returns the bitmap. `assertDrawsData` renders twice with different data and requires the two
 * bitmaps to differ. Data from outside the item reaches the renderers through shared state:
 * weather stored in `PrefsStorage`, a sticky battery broadcast, and the static title of the
 * `Events` provider. Further tests check the wide and square bitmap shapes and the day and
 * countdown arithmetic of `WidgetRenderer` and `WidgetBitmapRenderer`.
 */
package com.fendedor.newwidget.magicwidgets.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.BatteryManager;

import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemTimeShow;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Consumer;

import app.draw.PrefsStorage;
import app.draw.WidgetUtils;
import app.widget.render.WidgetBitmapRenderer;
import model.ContactItem;
import reminder.WidgetRenderer;

/**
 * Each renderer family, reached through BaseProvider.renderPreview, draws the widget's own data:
 * the same style with two different data values gives two different pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderPreviewTest {
    /**
     * Milliseconds in one hour and one day, used to place dates relative to now.
     */
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The consumer runs after the defaults are set, so it can override them. It may also change
     * outside state instead of the widget, as the calendar and battery tests do.
     */
    private Bitmap render(int type, int style, Consumer<ItemRemiWidget> data) {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(type);
        widget.setStyle(style);
        widget.setStepPhoto(24);
        widget.setColors(Color.BLACK, Color.WHITE);
        data.accept(widget);
        return BaseProvider.renderPreview(context, widget);
    }

    private void assertDrawsData(int type, int style, Consumer<ItemRemiWidget> one, Consumer<ItemRemiWidget> other) {
        // Only inequality is checked: any pixel difference passes. This proves the data reaches
        // the picture, not what exactly is drawn.
        assertFalse(render(type, style, one).sameAs(render(type, style, other)));
    }

    @Test
    public void weatherDrawsTheStoredTemperature() {
        // The asset is read once, and the second weather is the same text with the temperature
        // swapped, so only that value differs. If the text lacks that exact substring, `replace`
        // changes nothing, the bitmaps match and the test fails.
        String json = WidgetUtils.readAssetText(context, "weather_default.json");
        PrefsStorage.saveWeather(context, new Gson().fromJson(json, ItemWeather.class));
        // Type 1 takes its weather from storage rather than from the item, so the consumer does
        // nothing.
        Bitmap mild = render(1, 0, w -> { });
        PrefsStorage.saveWeather(context, new Gson().fromJson(json.replace("\"temp\":18.4", "\"temp\":31.6"), ItemWeather.class));
        assertFalse(mild.sameAs(render(1, 0, w -> { })));
    }

    @Test
    public void clockDrawsTheTimeOfItsZone() {
        // Tokyo at +09:00 and New York at -05:00 are 14 hours apart, so the two clocks show
        // different times.
        assertDrawsData(2, 2, w -> w.setClock(new ItemTimeShow("JPN", "Japan", "Asia/Tokyo", "+09:00", "City")),
                w -> w.setClock(new ItemTimeShow("USA", "USA", "America/New_York", "-05:00", "City")));
    }

    @Test
    public void photoDrawsItsPictureInsideTheMask() throws Exception {
        File file = TestViews.png(Color.RED, 40, 40, new File(context.getFilesDir(), "red.png").getPath());
        Bitmap bitmap = render(3, 0, w -> {
            w.getPhoto().add(file.getPath());
            // The path touches the midpoint of each edge of a 100-unit box. For a point (5,5),
            // |5-50|+|5-50| = 90 exceeds the half-diagonal 48, so the corners lie outside while
            // the centre lies inside.
            w.setArrMask(new ArrayList<>(Collections.singletonList("M50,2L98,50L50,98L2,50Z"))); // diamond
        });
        // The centre pixel is inside the diamond and must be the photo's red. The pixel at one
        // twentieth of width and height lies near the top-left corner, outside the mask, so it
        // must not be red.
        assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        assertNotEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 20, bitmap.getHeight() / 20));
    }

    /** The device calendar: every query answers one event with the current title. */
    public static class Events extends ContentProvider {
        /**
         * Static, so a test's consumer can set it before rendering, and whichever provider
         * instance Robolectric created reads it on every query.
         */
        static String title;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Values are matched to the caller's projection by position only: title, an empty
            // string, start now, end one hour later, then two zeros. `MatrixCursor` rejects a row
            // whose length differs from the projection's column count.
            cursor.addRow(new Object[]{title, "", System.currentTimeMillis(), System.currentTimeMillis() + HOUR, 0, 0});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void calendarDrawsTodaysEventTitle() {
        // Registered under the calendar authority, so calendar queries during rendering reach
        // `Events`.
        Robolectric.setupContentProvider(Events.class, "com.android.calendar");
        assertDrawsData(4, 0, w -> Events.title = "Dentist", w -> Events.title = "Team lunch");
    }

    @Test
    public void noteDrawsItsText() {
        assertDrawsData(5, 0, w -> w.setNote("Buy milk"), w -> w.setNote("Call mom"));
    }

    @Test
    public void batteryDrawsTheDeviceLevel() {
        // Style 16 of type 6 is rendered after sticky broadcasts at 20 and then 80 percent; the
        // consumer changes device state, not the widget.
        assertDrawsData(6, 16, w -> setBattery(20), w -> setBattery(80));
    }

    private void setBattery(int level) {
        // Sticky, so the last level stays available to later readers of `ACTION_BATTERY_CHANGED`;
        // scale 100 makes the level a percentage.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    @Test
    public void contactDrawsTheContactName() {
        assertDrawsData(7, 0, w -> w.setContacts(contact("Anna")), w -> w.setContacts(contact("Bob")));
    }

    private static ArrayList<ContactItem> contact(String name) {
        ContactItem contact = new ContactItem(0);
        contact.label = name; // ContactLoader puts the contact's name in label
        return new ArrayList<>(Collections.singletonList(contact));
    }

    @Test
    public void countdownDrawsTheTimeLeft() {
        // Targets 3 and 9 days ahead give different time left.
        assertDrawsData(8, 0, w -> w.setTime(System.currentTimeMillis() + 3 * DAY),
                w -> w.setTime(System.currentTimeMillis() + 9 * DAY));
    }

    @Test
    public void quoteDrawsItsText() {
        assertDrawsData(9, 1, w -> w.setNote("Stay hungry"), w -> w.setNote("Less is more"));
    }

    @Test
    public void dayCounterDrawsTheDaysSinceItsDate() {
        // Dates 3 and 40 days back give different day counts.
        assertDrawsData(10, 0, w -> w.setTime(System.currentTimeMillis() - 3 * DAY),
                w -> w.setTime(System.currentTimeMillis() - 40 * DAY));
    }

    @Test
    public void wideStylesDrawAtFifteenThirtySecondsOfTheWidth() {
        Bitmap wide = render(10, 0, w -> { }); // catalog: not small
        Bitmap square = render(10, 1, w -> { }); // catalog: small
        // A wide style's height is width × 15 / 32 in integer arithmetic; a small style is square.
        assertEquals(wide.getWidth() * 15 / 32, wide.getHeight());
        assertEquals(square.getWidth(), square.getHeight());
    }

    @Test
    public void daysCountWholeDaysAndNeverGoBelowZero() {
        // 36 hours ago is one whole day plus 12 hours and counts as 1. An hour ahead is negative
        // elapsed time and is clamped to 0.
        assertEquals(1, WidgetRenderer.daysSince(System.currentTimeMillis() - 36 * HOUR));
        assertEquals(0, WidgetRenderer.daysSince(System.currentTimeMillis() + HOUR));
    }

    @Test
    public void countdownSplitsTheTimeLeftIntoYearsMonthsDaysHoursMinutes() {
        // The target is 2 days, 3 hours, 30 minutes and 30 seconds ahead. The extra 30 seconds
        // keep the minutes at 30 despite the milliseconds that pass before each call.
        long target = System.currentTimeMillis() + 2 * DAY + 3 * HOUR + 30 * 60_000L + 30_000L;
        // `calendarParts` gives years, months, days, hours and minutes; `remainingParts` gives
        // only days, hours and minutes.
        assertArrayEquals(new int[]{0, 0, 2, 3, 30}, WidgetBitmapRenderer.calendarParts(target));
        assertArrayEquals(new int[]{2, 3, 30}, WidgetBitmapRenderer.remainingParts(target));
    }
}
