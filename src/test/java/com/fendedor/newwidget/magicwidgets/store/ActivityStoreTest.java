/*
 * Robolectric tests for the widget store screen. `open` seeds the saved list with two notes
 * through `PrefsStorage`, launches `ActivityStore` with the given intent and polls until its store
 * view has an adapter. `item` then finds a row's view by adapter position. The tests check listing
 * and preview bitmaps, binding a saved widget to a home widget id passed as `EXTRA_APPWIDGET_ID`,
 * and removal in delete mode. Each test calls `open` first, since it overwrites the saved list
 * that the assertions read back.
 */
package com.fendedor.newwidget.magicwidgets.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNoteTest;
import com.fendedor.newwidget.magicwidgets.utils.BaseProvider;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;

import app.draw.PrefsStorage;
import app.ui.picker.WidgetView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Saves two free note widgets (ids 1 and 2), opens the store and waits for its list. */
    private ActivityStore open(Intent intent) throws Exception {
        ArrayList<ItemRemiWidget> list = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            // Each JSON builds a type-5, style-0 note with id i and text "Note i", so index 0
            // holds id 1 and index 1 holds id 2.
            list.add(new Gson().fromJson("{\"id\":" + i + ",\"type\":5,\"style\":0,\"note\":\"Note " + i + "\"}", ItemRemiWidget.class));
        }
        PrefsStorage.saveWidgetList(app, list);
        // `setup()` drives the activity through create, start and resume, with the given intent,
        // now pointed at `ActivityStore`, as its launch intent.
        ActivityStore store = Robolectric.buildActivity(ActivityStore.class, intent.setClass(app, ActivityStore.class)).setup().get();
        // The adapter appears later, so this waits up to 100 rounds of 20 ms real sleep plus 20 ms
        // of main-looper time, about two seconds in all. On timeout the store is returned anyway,
        // and the test's own assertions fail.
        for (int i = 0; i < 100 && store.storeView.adapter == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return store;
    }

    private static View item(ActivityStore store, int position) {
        // Scans only the direct children of the store view for the first `RecyclerView`. It
        // returns null if there is none, and a position not laid out gives a null holder, so the
        // chained `itemView` would throw.
        for (int i = 0; i < store.storeView.getChildCount(); i++) {
            if (store.storeView.getChildAt(i) instanceof RecyclerView) {
                return ((RecyclerView) store.storeView.getChildAt(i)).findViewHolderForAdapterPosition(position).itemView;
            }
        }
        return null;
    }

    @Test
    public void savedWidgetsAreListed() throws Exception {
        ActivityStore store = open(new Intent());
        assertEquals(2, store.storeView.adapter.getItemCount());
        // Position 1 is the second saved note. Its shown bitmap must match, pixel for pixel, a
        // fresh `BaseProvider.renderPreview` of that same saved item.
        Bitmap shown = ((BitmapDrawable) ((WidgetView) item(store, 1)).widgetImage.getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BaseProvider.renderPreview(app, PrefsStorage.getWidgetList(app).get(1))));
    }

    @Test
    public void pickingASavedWidgetForANewHomeWidgetBindsItsId() throws Exception {
        // A shadow home widget is created first so its id can go into the launch intent, making
        // the store pick for that widget.
        int id = Shadows.shadowOf(AppWidgetManager.getInstance(app)).createWidget(BaseProvider.class, R.layout.widget_layout);
        ActivityStore store = open(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        item(store, 1).performClick();
        // The row click opens a dialog, and its button is found by the `set_widget` string in the
        // dialog window's views.
        ActivityCustomNoteTest.find(store.storeView.dialog.getWindow().getDecorView(), app.getString(R.string.set_widget)).performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(store).getResultCode());
        assertEquals(id, Shadows.shadowOf(store).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // The picked item's saved id list must now hold the home widget id.
        assertTrue(PrefsStorage.getWidgetList(app).get(1).getIdWidgets().contains(id));
        assertTrue(store.isFinishing());
    }

    @Test
    public void deleteModeRemovesAWidget() throws Exception {
        ActivityStore store = open(new Intent());
        // Delete mode is switched on before the row's delete mark is tapped.
        store.storeView.deleteButton.performClick();
        View deleteMark = ((WidgetView) item(store, 0)).deleteButton;
        deleteMark.performClick();
        // A quick second tap, before the list has laid out again, removes nothing more.
        deleteMark.performClick();
        ArrayList<ItemRemiWidget> saved = PrefsStorage.getWidgetList(app);
        // Tapping row 0 removes the widget with id 1, leaving only id 2.
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).getId());
    }
}
