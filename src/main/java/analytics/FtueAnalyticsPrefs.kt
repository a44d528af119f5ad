/*
 * Holds a private SharedPreferences file named "ftue_analytics", opened from the application
 * object.
 */
package analytics

import android.content.Context

import com.fendedor.newwidget.magicwidgets.MyApp

/** key-value store backed by SharedPreferences */
class FtueAnalyticsPrefs(app: MyApp) {

    val preferences = app.getSharedPreferences(
        "ftue_analytics",
        Context.MODE_PRIVATE,
    )
}
