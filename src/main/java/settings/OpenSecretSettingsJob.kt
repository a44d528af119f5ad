/*
 * Starts the secret settings activity only when the check on the activity passes; otherwise it
 * does nothing.
 */
package settings

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity

import pg.f_2

class OpenSecretSettingsJob(val activity: AppCompatActivity) {
    suspend fun openSecretSettings() {
        if (f_2.a(activity)) {
            activity.startActivity(
                Intent(activity, PhSecretSettingsActivity::class.java)
            )
        }
    }
}
