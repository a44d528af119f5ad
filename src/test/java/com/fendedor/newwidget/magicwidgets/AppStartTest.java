/*
 * Starts the app the way the launcher does, following each started activity until none starts
 * another. It checks that a returning user lands on MainActivity, with ten type tabs titled in
 * pager order. show then walks the visible view tree to print every non-empty text. It also
 * renders the decor view into a PNG named after the activity class.
 */
package com.fendedor.newwidget.magicwidgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zipoapps.premiumhelper.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.draw.WidgetUtils;

/**
 * The app's start as Android does it: the manifest's launcher activity, then the activity it
 * starts. Prints the visible texts of that screen and writes a PNG of it under target/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherReachesMainActivityWithTenTypeTabs() throws Exception {
        // A returning user: the intro was finished on an earlier start.
        RuntimeEnvironment.getApplication().getSharedPreferences(d_2.Preferences.NAME, 0).edit()
                .putBoolean("intro_complete", true).commit();
        // The intro flag is committed before start so that it is already stored when the launched
        // activities run. Without it, IntroTest shows the start stopping at ActivityFist instead.
        Activity app = start();
        assertEquals(MainActivity.class, app.getClass());
        TabLayout tabs = app.findViewById(R.id.tab_layout);
        assertEquals(10, tabs.getTabCount());
        // Tab i must carry the title of pager item i, so reordering getPagerItems without
        // reordering the tabs fails here.
        for (int i = 0; i < 10; i++) {
            CharSequence title = app.getString(WidgetUtils.getPagerItems().get(i).titleRes);
            assertEquals(title, tabs.getTabAt(i).getText());
        }
        show(app);
    }

    /** Starts the launcher activity and follows each activity it starts. */
    static Activity start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return TestViews.follow(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(activity.getClass().getSimpleName() + " shows:" + texts);
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or
        // height, which a view that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped together with all its children, so only text a
        // user could actually see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
