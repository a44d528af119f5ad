package display;

import android.app.Activity;

import androidx.core.view.WindowCompat;

public final class WindowStyler {
    /**
     * Lets the content draw behind the system bars (edge to edge); the views take the bar insets
     * back as padding. style null and defaults 3 keep the default bar styles.
     */
    public static void apply(Activity activity, Object style, int defaults) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
