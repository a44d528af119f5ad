/*
 * Robolectric tests for `BaseProvider` as a home-widget provider. `placeNote` creates a shadow
 * widget for it, saves a note carrying that widget id, and calls `onUpdate` on the provider the
 * shadow manager holds for the id. The tests then read the widget's view back to compare its
 * bitmap, and click it to check which activity starts and with what mode and widget id.
 */
package com.fendedor.newwidget.magicwidgets.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.store.ActivityStore;
import com.google.gson.Gson;
import com.zipoapps.premiumhelper.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;

import app.draw.PrefsStorage;
import app.draw.WidgetAction;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app widget manager, used to create widgets and to read back the views built
     * for them.
     */
    private final ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));

    /** Saves a note widget bound to a new home widget of this provider and returns that id. */
    private int placeNote() {
        int id = widgets.createWidget(BaseProvider.class, R.layout.widget_layout);
        ItemRemiWidget note = new Gson().fromJson("{\"id\":1,\"type\":5,\"style\":0,\"note\":\"Buy milk\"}", ItemRemiWidget.class);
        // The note records the home widget id before it is saved, so the stored list links the
        // two.
        note.addIdWidget(id);
        ArrayList<ItemRemiWidget> list = new ArrayList<>();
        list.add(note);
        PrefsStorage.saveWidgetList(app, list);
        // `onUpdate` is called on the provider instance registered for this id, so the widget's
        // view reflects the saved note before `placeNote` returns.
        widgets.getAppWidgetProviderFor(id).onUpdate(app, AppWidgetManager.getInstance(app), new int[]{id});
        return id;
    }

    @Test
    public void onUpdateShowsTheWidgetsBitmapOnItsHomeWidget() {
        int id = placeNote();
        // The widget's view root is cast to an `ImageView`; its drawable's bitmap must equal a
        // fresh preview render of the saved note.
        Bitmap shown = ((BitmapDrawable) ((ImageView) widgets.getViewFor(id)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BaseProvider.renderPreview(app, PrefsStorage.getWidgetList(app).get(0))));
    }

    @Test
    public void tappingTheHomeWidgetOpensTheStoreToChangeIt() throws Exception {
        // The `intro_complete` flag is committed synchronously, before the widget is placed and
        // tapped.
        app.getSharedPreferences(d_2.Preferences.NAME, 0).edit().putBoolean("intro_complete", true).commit();
        int id = placeNote();
        widgets.getViewFor(id).performClick();
        // The activity reached from the next started intent must be the store, in `CHANGE_WIDGET`
        // mode, for this widget id.
        Activity activity = TestViews.follow(Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals(ActivityStore.class, activity.getClass());
        assertEquals(WidgetAction.CHANGE_WIDGET, ((ActivityStore) activity).mode);
        assertEquals(id, ((ActivityStore) activity).widgetId);
    }
}
