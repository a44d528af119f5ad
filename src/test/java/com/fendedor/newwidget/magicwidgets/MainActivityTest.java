/*
 * Exercises MainActivity's catalog pages, its handling of an editor's result and the notification
 * permission flow, with native graphics so previews are real bitmaps. showPage, also used by
 * PremiumGateTest, switches the pager without animation and runs the main looper for 100 ms. It
 * then returns the page's grid from the adapter's slot. The tests read view holders by adapter
 * position, click them and inspect the intents the shadow recorded.
 */
package com.fendedor.newwidget.magicwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.widget.battery.ActivityCustomBattery;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import app.adapters.ProItemHolder;
import app.dialog.ConfirmDialog;
import app.draw.PrefsStorage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** Shows the tab of the given page and returns the page's catalog grid, laid out. */
    public static RecyclerView showPage(MainActivity activity, int page) {
        ((ViewPager2) activity.findViewById(R.id.vp)).setCurrentItem(page, false);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The 100 ms idle above is what gives the pager time to create the page whose view is read
        // from its slot here.
        return (RecyclerView) activity.pagerAdapter.slots[page].getView();
    }

    @Test
    public void pickingABatteryStyleOpensTheBatteryEditorAndTheResultIsSaved() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = showPage(activity, 5);
        // The battery catalog lists style 11 (free) first and style 8 (premium) third.
        ProItemHolder free = (ProItemHolder) grid.findViewHolderForAdapterPosition(0);
        ProItemHolder premium = (ProItemHolder) grid.findViewHolderForAdapterPosition(2);
        assertEquals(View.GONE, free.proIcon.getVisibility());
        assertEquals(View.VISIBLE, premium.proIcon.getVisibility());
        assertNotNull(premium.icon.getDrawable());

        // Clicking the premium entry still opens the editor for a result; the paywall is only met
        // at Save, as PremiumGateTest shows.
        premium.icon.performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityCustomBattery.class.getName(), started.intent.getComponent().getClassName());
        ItemRemiWidget sent = new Gson().fromJson(started.intent.getStringExtra("data_widget"), ItemRemiWidget.class);
        // The widget sent to the editor carries type 6 for the battery page and the style of the
        // clicked entry, 8 for the third position.
        assertEquals(6, sent.getType());
        assertEquals(8, sent.getStyle());

        // Returning the editor's result through receiveResult makes MainActivity store the widget;
        // as the first widget stored, it gets id 1.
        Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("data_widget", new Gson().toJson(sent)));
        ItemRemiWidget saved = PrefsStorage.getWidgetList(activity).get(0);
        assertEquals(6, saved.getType());
        assertEquals(8, saved.getStyle());
        assertEquals(1, saved.getId());
    }

    @Test
    public void weatherPreviewsDrawTheDefaultWeatherNotTheEmptyPlaceholder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProItemHolder first = (ProItemHolder) showPage(activity, 0).findViewHolderForAdapterPosition(0);
        Bitmap preview = ((BitmapDrawable) first.icon.getDrawable()).getBitmap();
        // With no stored weather, an empty preview is a plain #efefef rounded square.
        assertNotEquals(0xFFEFEFEF, preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2));
    }

    @Test
    public void clockStylesShowTheirOwnImages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = showPage(activity, 1);
        Bitmap first = ((BitmapDrawable) ((ProItemHolder) grid.findViewHolderForAdapterPosition(0)).icon.getDrawable()).getBitmap();
        Bitmap second = ((BitmapDrawable) ((ProItemHolder) grid.findViewHolderForAdapterPosition(1)).icon.getDrawable()).getBitmap();
        // sameAs compares size, config and every pixel, so two clock styles drawing identical
        // previews fail this test.
        assertFalse(first.sameAs(second));
    }

    @Test
    public void grantedPermissionSchedulesTheAlarmWithoutTheDialog() {
        // The permission is granted before setup so that the activity already holds it when it
        // starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(MainActivity.class).setup();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // An alarm is scheduled and no dialog was shown, so with the permission held the
        // explanation step is skipped entirely.
        assertNotNull(Shadows.shadowOf(alarms).getNextScheduledAlarm());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void missingPermissionExplainsThenAsksAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Without the permission nothing is scheduled at start, and a ConfirmDialog is showing
        // instead.
        assertNull(Shadows.shadowOf(alarms).getNextScheduledAlarm());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        // Clicking the dialog's view with id 123 leads to the permission request. The 300 ms idle
        // lets posted work run before the last requested permission is read.
        dialog.findViewById(123).performClick();
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
