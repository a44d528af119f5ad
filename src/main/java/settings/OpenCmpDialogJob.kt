/*
 * Starts a consent dialog coroutine on the main thread, scoped to the activity's lifecycle.
 */
package settings

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.zipoapps.premiumhelper.PremiumHelper

import jg.w_2

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenCmpDialogJob(val context: Context) {
    /**
     * The suppression covers the unchecked cast of the block to a suspend lambda below.
     */
    @Suppress("UNCHECKED_CAST")
    fun openCmpDialog() {
        val premiumHelper = PremiumHelper.Companion.a()
        // The context must be an AppCompatActivity; any other context throws here.
        val activity = context as AppCompatActivity
        // runs the consent dialog coroutine on the main thread
        activity.lifecycleScope.launch(
            context = Dispatchers.Main,
            block = w_2(premiumHelper, activity, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
