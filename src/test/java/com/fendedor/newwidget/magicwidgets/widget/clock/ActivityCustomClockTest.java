/*
 * Robolectric test of the clock editor's city picking. It opens `ActivityCustomClock` for a
 * type-2, style-0 widget and clicks the second child of `rl_top`, which starts
 * `ActivityPickLocation` for a result. It then drives that picker through its search and first
 * row. The picker's result intent is fed back to the editor with `receiveResult`, which must
 * update the widget's first clock and redraw the preview. `row` prepares the picker window so the
 * list's first row has a view holder.
 */
package com.fendedor.newwidget.magicwidgets.widget.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemTimeShow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The clock editor's world icon, the city picker and its search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCustomClockTest {

    @Test
    public void searchedCityPickedInPickerGoesIntoWidgetAndPreview() throws Exception {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(2);
        widget.setStyle(0);
        ActivityCustomClock clock = TestViews.open(ActivityCustomClock.class, widget);
        Bitmap before = ((BitmapDrawable) clock.preview.getDrawable()).getBitmap();

        ((ViewGroup) clock.findViewById(R.id.rl_top)).getChildAt(1).performClick();
        Intent pickIntent = Shadows.shadowOf(clock).getNextStartedActivityForResult().intent;
        assertEquals(ActivityPickLocation.class.getName(), pickIntent.getComponent().getClassName());
        ActivityPickLocation pick = Robolectric.buildActivity(ActivityPickLocation.class, pickIntent).setup().get();
        // Cities arrive later, so this waits up to 100 rounds of 20 ms sleep and a main-looper
        // idle until the adapter has items.
        for (int n = 0; pick.cityAdapter.items.isEmpty() && n < 100; n++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The full list size, kept to show that the search narrows it.
        int all = pick.cityAdapter.items.size();

        // Mixed case checks that the filter ignores case. Every remaining city must contain
        // "tokyo" in its lower-cased short name plus country name, and Tokyo must come first.
        pick.searchView.editText.setText("TOKyo");
        assertTrue(pick.cityAdapter.items.size() < all);
        for (ItemTimeShow city : pick.cityAdapter.items) {
            assertTrue((city.shortname + city.nameCountry).toLowerCase().contains("tokyo"));
        }
        assertEquals("Tokyo", pick.cityAdapter.items.get(0).shortname);
        // Tapping the first filtered row picks Tokyo and sets the picker's result.
        row((RecyclerView) pick.findViewById(R.id.rv_city), pick).performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pick).getResultCode());
        Intent result = Shadows.shadowOf(pick).getResultIntent();
        // The picker's result is delivered to the editor by hand, for the same intent the editor
        // started.
        Shadows.shadowOf(clock).receiveResult(pickIntent, Activity.RESULT_OK, result);
        // The editor stores the zone id, not the display name, as the name of its first clock.
        assertEquals("Asia/Tokyo", clock.widget.getClock().get(0).name);
        // The preview must be redrawn for the new zone.
        assertFalse(before.sameAs(((BitmapDrawable) clock.preview.getDrawable()).getBitmap()));
    }

    static View row(RecyclerView list, Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Idles posted work, then runs `TestViews.layout` on the window's root, so that row 0 has
        // a view holder; otherwise the lookup gives null and `itemView` throws.
        ShadowLooper.idleMainLooper();
        TestViews.layout(root);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
