/*
 * Stores one photo widget tied to a fake home-screen widget, backdates the last change, and runs
 * the timer receiver once. It checks that the widget moved on to its next photo and that the home
 * widget shows the preview rendered for the saved widget. It also checks that another alarm was
 * scheduled. Native graphics make the rendered bitmaps comparable pixel by pixel.
 */
package com.fendedor.newwidget.magicwidgets.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.utils.BaseProvider;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;

import app.draw.PrefsStorage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTimerBroadcastTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Replaces the whole stored widget list with the single widget parsed from json.
     */
    private void save(String json) {
        ArrayList<ItemRemiWidget> list = new ArrayList<>();
        list.add(new Gson().fromJson(json, ItemRemiWidget.class));
        PrefsStorage.saveWidgetList(app, list);
    }

    private String photo(String name, int color) throws Exception {
        // Writes a 20x20 PNG of one colour into the cache directory and returns its path for the
        // widget's photo list.
        return TestViews.png(color, 20, 20, new File(app.getCacheDir(), name).getPath()).getPath();
    }

    @Test
    public void alarmAdvancesAPhotoWidgetAndRedrawsItsHomeWidget() throws Exception {
        int id = Shadows.shadowOf(AppWidgetManager.getInstance(app)).createWidget(BaseProvider.class, R.layout.widget_layout);
        // Type 3 with two photos at step 0. arrIdWidget holds the created home widget id, so the
        // receiver's redraw reaches that home widget.
        save("{\"id\":1,\"type\":3,\"style\":0,\"stepPhoto\":0,\"arrIdWidget\":[" + id + "],\"arrPhoto\":[\""
                + photo("red.png", Color.RED) + "\",\"" + photo("blue.png", Color.BLUE) + "\"]}");
        // The step-0 preview is kept so the test can show below that the redraw changed the
        // picture.
        Bitmap before = BaseProvider.renderPreview(app, PrefsStorage.getWidgetList(app).get(0));
        // The last change was two minutes ago; the interval (change_photo) is one minute.
        PrefsStorage.getPrefs(app).edit().putLong("time_old", System.currentTimeMillis() - 120_000).commit();

        new MyTimerBroadcast().onReceive(app, new Intent(app, MyTimerBroadcast.class));

        ItemRemiWidget saved = PrefsStorage.getWidgetList(app).get(0);
        // Two minutes elapsed against a one-minute interval moves the step by exactly one, from 0
        // to 1, which selects the blue photo.
        assertEquals(1, saved.getStepPhoto());
        ImageView home = (ImageView) Shadows.shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        Bitmap shown = ((BitmapDrawable) home.getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BaseProvider.renderPreview(app, saved)));
        assertFalse(shown.sameAs(before));
        assertNotNull(Shadows.shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }
}
