/*
 * Second shared callback object, again casting its single target per override. It builds a
 * database helper from a configuration with a non-empty name, and its preference click launches
 * the app version setup on the fragment's lifecycle scope.
 */
package settings

import android.content.Context

import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference

import com.yandex.mobile.ads.impl.vg2
import com.yandex.mobile.ads.impl.wg2
import com.yandex.mobile.ads.impl.yw
import com.zipoapps.premiumhelper.ui.settings.PhSettingsFragment

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.b6_2

import kotlinx.coroutines.launch

import ye.u_2

class DelegateAdapter(val target: Any) : Preference.OnPreferenceClickListener, wg2, ActivationBarrierCallback,
    f2.c_2.c_3, u_2.b_2 {
    override fun a(): vg2 {
        return yw.E(target as yw)
    }

    override fun b(configuration: f2.c_2.b_2): f2.c_2 {
        val context = target as Context
        val name = configuration.b
        val callback = configuration.c

        // Null and empty names are both rejected before the helper is built.
        if (name.isNullOrEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return g2.c_2(context, name, callback, true, true)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as PhSettingsFragment
        // The coroutine is tied to the fragment's lifecycle, and the click returns true at once,
        // before the launched work runs.
        fragment.lifecycleScope.launch {
            SetupAppVersionJob(fragment).setupAppVersion()
        }
        return true
    }

    override fun onWaitFinished() {
        b6_2.a(target as b6_2)
    }
}
