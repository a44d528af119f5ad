package app.draw;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fendedor.newwidget.magicwidgets.MainActivity;

/**
 * Opens the maker's auto-start screen, so the widget alarm keeps running on phones that stop
 * background apps.
 */
public final class AutoStartHelper {

    /**
     * Marks auto_start_click, so MainActivity offers the screen only once, then runs the brand's
     * opener.
     */
    public static void launch(MainActivity activity, Runnable opener) {
        activity.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("auto_start_click", true).apply();
        opener.run();
    }

    /**
     * Starts the given settings screen; a phone without it is left alone.
     */
    public void open(Context context, String packageName, String className) {
        Intent intent = new Intent().setComponent(new ComponentName(packageName, className));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
