/*
 * Launches the secret settings check in the host activity's lifecycle scope on the IO dispatcher.
 */
package settings

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.settings.PhSettingsFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetupAppVersionJob(val fragment: PhSettingsFragment) {

    fun setupAppVersion() {
        val activity = fragment.requireActivity()
        // OpenSecretSettingsJob needs an AppCompatActivity, so any other host returns without
        // launching anything.
        if (activity !is AppCompatActivity) return

        val preferencesHelper = PremiumHelper.Companion.a().C

        val scope = activity.lifecycleScope
        val dispatcher = Dispatchers.IO
        // The launched work is cancelled when the activity's lifecycle ends.
        scope.launch(dispatcher) {
            OpenSecretSettingsJob(activity).openSecretSettings()
        }
    }
}
