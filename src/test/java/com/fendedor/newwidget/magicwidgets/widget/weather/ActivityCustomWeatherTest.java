/*
 * Tests the weather editor against a local OneCallServer, with location and connectivity set
 * through Robolectric shadows. inParis starts the server on a free port, points the weather.url
 * system property at it, grants location permission and fixes the last known GPS location.
 * tearDown stops the server and clears both properties, so no setting carries into the next test.
 * waitFor polls a condition while advancing the main looper, because fetches and downloads finish
 * asynchronously.
 */
package com.fendedor.newwidget.magicwidgets.widget.weather;

import static com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNoteTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zipoapps.premium.start_like_pro.StartLikeProActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import adapter.StyleAdapter;
import app.draw.PrefsStorage;
import app.draw.WidgetUtils;
import app.weather.draw.WeatherWidgetRenderer;
import openweathermap.OneCallServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCustomWeatherTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by inParis and null in tests that don't call it, which is why tearDown checks it.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        System.clearProperty("weather.url");
        System.clearProperty("content.base");
    }

    /** The weather server on loopback and a known place (Paris) with location allowed. */
    private void inParis() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back from the server's
        // address.
        server = OneCallServer.start(0);
        System.setProperty("weather.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/data/3.0/onecall");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // These coordinates are checked against the stored weather later.
        Location paris = new Location(LocationManager.GPS_PROVIDER);
        paris.setLatitude(48.85);
        paris.setLongitude(2.35);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, paris);
    }

    @Test
    public void storesAndShowsThePlacesWeather() throws Exception {
        inParis();
        ActivityCustomWeather editor = open(1);
        // The editor fetches weather on opening, and the stored weather appears only after the
        // request completes.
        waitFor(() -> PrefsStorage.getWeather(app) != null);

        ItemWeather stored = PrefsStorage.getWeather(app);
        assertEquals(48.85, stored.getLat(), 0.001);
        assertEquals(2.35, stored.getLon(), 0.001);
        assertNotNull(stored.getCurrent());
        // The preview must differ from a render given null as its second argument, which shows the
        // fetched data was drawn.
        assertFalse(preview(editor).sameAs(WeatherWidgetRenderer.renderWidget(app, null, 1, editor.item)));
    }

    @Test
    public void noNetworkOffersRetry() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so it can be restored before the retry.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the editor report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);

        open(1);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, app.getString(R.string.error_internet)));

        shadowOf(cm).setActiveNetworkInfo(network);
        find(dialog, app.getString(R.string.try_again)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The retry asks for a location again; none is known here, so the location error follows.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.error_location)));
    }

    @Test
    public void saveRowReturnsTheUnchangedFreeStyle() {
        ActivityCustomWeather editor = open(0);
        // The save row is found by its text through a depth-first search of layoutOptions.
        find(editor.layoutOptions, app.getString(R.string.save)).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        ItemRemiWidget saved = new Gson().fromJson(shadowOf(editor).getResultIntent().getStringExtra("data_widget"), ItemRemiWidget.class);
        // The saved widget keeps type 1 and style 0, as it was opened.
        assertEquals(1, saved.getType());
        assertEquals(0, saved.getStyle());
    }

    @Test
    public void freeOnlineStyleDownloadsAndDrawsWhilePaidOneStaysLocked() throws Exception {
        inParis();
        HttpServer content = TestViews.serveContent(new File("stubs/content/files"));
        try {
            ActivityCustomWeather editor = open(1);
            // Waits for the weather and for the style list to hold three entries.
            waitFor(() -> PrefsStorage.getWeather(app) != null && editor.styles.size() == 3);
            Bitmap before = preview(editor);

            style(editor, 1).itemView.performClick();
            // Tapping a style that is not yet downloaded shows a dialog, and its Download button
            // starts the fetch.
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.download)).performClick();
            // The style's link turning null marks the end of the download, after which the icon
            // file is on disk.
            waitFor(() -> editor.styles.get(1).getLink() == null);
            assertTrue(new File(WidgetUtils.getIconWeatherDir(app), "plain/01d.png").isFile());
            // A second tap, on the now-downloaded style, selects it and sets the item's string
            // value to plain.
            style(editor, 1).itemView.performClick();
            assertEquals("plain", editor.item.getStrValue());
            assertFalse(before.sameAs(preview(editor)));

            StyleAdapter.StyleHolder paid = (StyleAdapter.StyleHolder) style(editor, 2);
            // The badge drawable was created from the premium theme resource.
            assertEquals(R.drawable.ic_premium_theme, shadowOf(paid.badge.getDrawable()).getCreatedFromResId());
            paid.itemView.performClick();
            // Tapping the paid style starts StartLikeProActivity and leaves the selection on
            // plain.
            Intent started = shadowOf(editor).getNextStartedActivity();
            assertEquals(StartLikeProActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("plain", editor.item.getStrValue());
        } finally {
            content.stop(0);
        }
    }

    /** The icon-style row's holder at the position, laid out. */
    private static RecyclerView.ViewHolder style(ActivityCustomWeather editor, int position) {
        RecyclerView list = TestViews.findList(editor.getWindow().getDecorView(), editor.styleAdapter);
        // A fixed width of 1000 and a height of up to 400 let the list bind its holders without a
        // window layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    private static Bitmap preview(ActivityCustomWeather editor) {
        return ((BitmapDrawable) editor.preview.getDrawable()).getBitmap();
    }

    private ActivityCustomWeather open(int style) {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(1);
        widget.setStyle(style);
        return TestViews.open(ActivityCustomWeather.class, widget);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each a 50 ms sleep plus 50 ms of looper time, about five seconds; the
        // final assertion fails the test if the condition never holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }
}
