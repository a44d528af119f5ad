/*
 * Builds the manage-space activity and clicks each direct child of its root layout whose text
 * equals the exit string. It then checks that the activity is finishing.
 */
package com.fendedor.newwidget.magicwidgets;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Manage space: Exit ends the task. */
@RunWith(RobolectricTestRunner.class)
public class SpaceActivityTest {
    @Test
    public void exitEndsTask() {
        SpaceActivity activity = Robolectric.buildActivity(SpaceActivity.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String exit = activity.getString(R.string.exit);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Only direct children of the root layout are searched, so an Exit text nested one
            // level deeper would never be clicked and the assertion would fail.
            if (child instanceof TextView && exit.contentEquals(((TextView) child).getText())) child.performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
