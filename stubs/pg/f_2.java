// Stands in for the monetization library's secret-settings gate (R8 name pg.f_2): always open.
package pg;

import android.app.Activity;

public final class f_2 {
    public static boolean a(Activity activity) {
        return true;
    }
}
