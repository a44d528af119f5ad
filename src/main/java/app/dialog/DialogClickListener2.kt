/*
 * Dispatches a click by kind, casting target to the type each branch needs. The branches confirm a
 * config dialog, pass the view to a static helper, open a text editor for a note, or call a helper
 * with the settings activity's fragment manager.
 */
package app.dialog

import android.view.KeyEvent
import android.view.View

import com.fendedor.newwidget.magicwidgets.setting.ActivitySetting
import com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNote

class DialogClickListener2(
    private val target: KeyEvent.Callback,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as ConfigDialog
                // The dialog is cancelled before the listener runs, so onConfirmed sees it already
                // closed.
                dialog.cancel()
                dialog.listener.onConfirmed()
            }
            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                view
            )
            2 -> {
                val activity = target as ActivityCustomNote
                // The editor starts from the note's current text, with a callback built from the
                // activity and the value 2.
                EditTextDialog(
                    activity,
                    activity.item.text,
                    com.applovin.impl.sdk.ad.NoteTextCallback(activity, 2)
                ).show()
            }
            else -> {
                // this$0 is the enclosing ActivitySetting that the inner SettingLayout holds.
                val supportFragmentManager = (target as ActivitySetting.SettingLayout).`this$0`
                    .supportFragmentManager
                val premiumHelper = com.zipoapps.premiumhelper.d_2.a_2.a()
                com.zipoapps.premiumhelper.d_2.j(premiumHelper, supportFragmentManager, 14)
            }
        }
    }
}
