/*
 * Routes a click to one of four actions picked by kind, casting the stored target to the type that
 * action needs. Kind 0 redraws the gradient dialog with rounded borders, 1 opens a support contact
 * using addresses from config, 2 hands the click on to another view, and any other value returns
 * chosen contacts to the caller. A kind that does not match the target's real type throws
 * ClassCastException at click time.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View

import com.fendedor.newwidget.magicwidgets.setting.ActivitySetting
import com.fendedor.newwidget.magicwidgets.widget.contact.ActivityAllContact
import com.google.gson.Gson

import core.ConfigKeys
import ui.ClickForwardingView

class ActionClickListener(
    private val target: KeyEvent.Callback,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val dialog = target as GradientPickerDialog
                // The flag is set before applyGradient so the redraw already uses it.
                dialog.border.radian = true
                dialog.applyGradient()
            }
            1 -> {
                val activity = (target as ActivitySetting.SettingLayout).context as Activity
                val supportHelper = com.zipoapps.premiumhelper.d_2.a_2.a().z
                val settings = supportHelper.settings
                val email: String = settings.get(ConfigKeys.PH_SUPPORT_EMAIL)
                supportHelper.contactSupport(
                    activity, email,
                    settings.get(ConfigKeys.PH_SUPPORT_VIP_EMAIL)
                )
            }
            2 -> {
                val dp = (target as ClickForwardingView).targetView
                // A disabled target view swallows the click instead of performing it.
                if (dp.isEnabled) dp.performClick()
            }
            else -> {
                val activity = target as ActivityAllContact
                // The selection is returned as JSON under "data_contact" only when at least
                // selectedCount contacts are chosen; otherwise the click is ignored.
                if (activity.chosenContacts.size >= activity.selectedCount) {
                    val intent = Intent()
                    // Gson serializes the whole chosenContacts list, so the receiver must parse
                    // the same JSON shape.
                    intent.putExtra("data_contact", Gson().toJson(activity.chosenContacts))
                    // setResult has to come before finish for the result to reach the calling
                    // screen.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }
}
