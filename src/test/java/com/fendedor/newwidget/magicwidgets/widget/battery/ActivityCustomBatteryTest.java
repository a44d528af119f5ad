/*
 * Robolectric test of the battery widget editor. `open` sends a sticky, discharging battery
 * broadcast at the given level and opens `ActivityCustomBattery` through `TestViews.open` with a
 * new type-6, style-2 widget. The test compares preview bitmaps across levels, then picks a
 * different entry in the editor's colour list and checks both the preview and the saved gradient.
 * The preview, list, click and save helpers come from `ActivityCustomNoteTest`.
 */
package com.fendedor.newwidget.magicwidgets.widget.battery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BatteryManager;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNoteTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.adapters.ColorListAdapter;
import app.model.ColorItem;

/** The battery editor's preview follows the device's battery; the battery-colour list sets the fill. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCustomBatteryTest {

    @Test
    public void previewShowsBatteryLevelAndColourSetsGradient() throws Exception {
        // Two editors opened at the same level must draw identical previews, so a later difference
        // comes from the changed input, not from rendering noise.
        Bitmap low = ActivityCustomNoteTest.preview(open(30));
        Bitmap high = ActivityCustomNoteTest.preview(open(30));
        assertTrue(low.sameAs(high));
        ActivityCustomBattery battery = open(80);
        high = ActivityCustomNoteTest.preview(battery);
        assertFalse(low.sameAs(high));

        RecyclerView list = ActivityCustomNoteTest.list(battery, ColorListAdapter.class);
        ColorListAdapter colors = (ColorListAdapter) list.getAdapter();
        int pick = 0;
        while (colors.colors.get(pick).isSameColor(battery.item.getGradient())) pick++;
        ColorItem picked = colors.colors.get(pick);
        ActivityCustomNoteTest.click(battery, list, pick);
        // The preview must change from the level-80 picture once the new colour is applied.
        assertFalse(high.sameAs(ActivityCustomNoteTest.preview(battery)));
        // The saved item's gradient must carry exactly the picked entry's colours.
        assertArrayEquals(picked.getColors(), ActivityCustomNoteTest.save(battery).getGradient().getColors());
    }

    /** A new battery widget of style 2 (free) as MainActivity.openWidgetEditor sends it, with the battery at level percent. */
    static ActivityCustomBattery open(int level) {
        // Sticky, so this level stays available after the broadcast is sent and before the editor
        // opens; scale 100 makes the level a percentage.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(6);
        widget.setStyle(2);
        return TestViews.open(ActivityCustomBattery.class, widget);
    }
}
