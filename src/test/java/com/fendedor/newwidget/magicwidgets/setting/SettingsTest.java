/*
 * Opens the settings screen and clicks each row whose title is a key in the expected map. It
 * checks that each click starts the listed activity, or, for Share app, an intent whose action is
 * the chooser. The closing count ensures that every expected row was found and clicked, not just
 * the ones present.
 */
package com.fendedor.newwidget.magicwidgets.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendedor.newwidget.magicwidgets.help.ActivityHelp;
import com.zipoapps.premium.start_like_pro.StartLikeProActivity;
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

/** Each settings row starts what its code starts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void rowsStartTheirScreens() throws Exception {
        ActivitySetting activity = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("Go premium", StartLikeProActivity.class.getName());
        expected.put("Help", ActivityHelp.class.getName());
        expected.put("Share app", Intent.ACTION_CHOOSER);
        expected.put("App version", PhSecretSettingsActivity.class.getName());
        // The rows are the children of the first child of the content root's first child. Children
        // that are not TextViews, or whose titles are not in the map, are passed over.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        int checked = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (!(rows.getChildAt(i) instanceof TextView)) continue;
            String title = ((TextView) rows.getChildAt(i)).getText().toString();
            if (!expected.containsKey(title)) continue;
            rows.getChildAt(i).performClick();
            Intent started = shadow.getNextStartedActivity();
            for (int n = 0; started == null && n < 100; n++) { // the version row opens it from a background job
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                started = shadow.getNextStartedActivity();
            }
            // An intent with a component is compared by class name, otherwise by its action, which
            // is how the share chooser matches. The row's title serves as the failure message.
            assertEquals(title, expected.get(title), started.getComponent() != null ? started.getComponent().getClassName() : started.getAction());
            checked++;
        }
        assertEquals(expected.size(), checked);
    }
}
