/*
 * Runs the launcher start with fresh preferences and expects the intro activity. It taps Continue
 * twice and checks that the intro then starts MainActivity. A second launcher start ends directly
 * on MainActivity, which shows that finishing the intro is remembered.
 */
package com.fendedor.newwidget.magicwidgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.fendedor.newwidget.magicwidgets.guild.ActivityFist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The intro shows on a first launcher start; Continue twice finishes it, and the next start goes to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    @Test
    public void introOnFirstStartOnly() throws Exception {
        Activity first = AppStartTest.start();
        assertEquals(ActivityFist.class, first.getClass());
        // The intro layout is reached as the first child of the content frame and cast, not found
        // by id, so a change in that nesting breaks this line.
        ActivityFist.IntroLayout intro = (ActivityFist.IntroLayout) ((android.view.ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        intro.continueButton.performClick();
        intro.continueButton.performClick();
        Intent next = Shadows.shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.class, AppStartTest.start().getClass());
    }
}
