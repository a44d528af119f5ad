/*
 * Routes many unrelated callback interfaces through one object: every override casts the single
 * target to the type that override expects, then forwards to it or acts on it. Because the cast
 * comes first, a target of the wrong type makes that override throw ClassCastException. The
 * preference click shares the app's store page through a chooser. The color and border callbacks
 * change the widget item of an activity and redraw its preview. The task callback completes a
 * pending result whatever the task's outcome.
 */
package settings

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.preference.Preference

import app.ui.custom.BaseActivity

import app.model.ColorItem

import com.fendedor.newwidget.magicwidgets.R
import com.fendedor.newwidget.magicwidgets.item.ItemBorder
import com.fendedor.newwidget.magicwidgets.widget.contact.ActivityCustomContact
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.yandex.mobile.ads.impl.bn
import com.yandex.mobile.ads.impl.ed_2
import com.yandex.mobile.ads.impl.i52
import com.yandex.mobile.ads.impl.jc0
import com.yandex.mobile.ads.impl.nr0
import com.yandex.mobile.ads.impl.wl1
import com.yandex.mobile.ads.impl.zd0
import com.yandex.mobile.ads.impl.zy
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.settings.PhSettingsFragment
import com.zipoapps.premiumhelper.util.ChooserReceiver

import app.adapters.BorderListAdapter
import app.dialog.GradientPickerDialog

import java.util.concurrent.Executor

import o9.v_2

import app.adapters.ColorListAdapter2

import ta.n0_2

import ye.d_2
import ye.u_2

/** Shared callback implementation; every callback works on [target]. */
class CallbackAdapter(val target: Any) : Preference.OnPreferenceClickListener, u_2.a_2, OnCompleteListener<Any?>,
    bn.a_2, GradientPickerDialog.OnBorderChangeListener, o9.d_2,
    ColorListAdapter2.OnColorSelectedListener, zd0, nr0.a_2 {
    override fun a(first: Long, second: Long, third: Long) {
        wl1.a(target as wl1, first, second, third)
    }

    override fun apply(input: Any?): Any? {
        return (target as jc0).a(input as i52)
    }

    override fun b(container: v_2): Any? {
        val qualified = target as o9.u_2
        // Builds the result from five values pulled from the container; the last one is cast to
        // Executor, so a non-Executor value there throws.
        return ka.d_2(
            container.a(Context::class.java),
            container.a(h9.e_2::class.java).d(),
            container.e(o9.u_2.a(ka.e_2::class.java)),
            container.f(wa.f_2::class.java),
            container.b(qualified) as Executor,
        )
    }

    override fun c(): Int {
        return d_2.e(target as d_2)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as PhSettingsFragment
        val preferencesHelper = PremiumHelper.Companion.a().C
        val context = fragment.requireContext()
        PremiumHelper.Companion.a().A
        val shareText = Intent().apply {
            this.action = Intent.ACTION_SEND
            this.type = "text/plain"
            // The shared text is the store listing address followed by the running package name,
            // so each build shares its own listing.
            val shareLink: String = "https://play.google.com/store/apps/details?id=" + context.packageName
            this.putExtra(Intent.EXTRA_TEXT, shareLink)
        }

        val shareTitle = context.getString(R.string.ph_share_app)
        // The chooser gets an IntentSender for a broadcast to ChooserReceiver, so that receiver
        // hears which target the user picked.
        context.startActivity(
            Intent.createChooser(
                shareText,
                shareTitle,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(context, ChooserReceiver::class.java),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    else PendingIntent.FLAG_UPDATE_CURRENT
                ).intentSender
            )
        )
        // Returning true marks the click as handled, so no default preference action runs.
        return true
    }

    override fun onColorSelected(itemColor: ColorItem) {
        val activity: BaseActivity = target as ActivityCustomContact
        // Only the color at index 0 of the widget item changes, and the preview is refreshed right
        // after.
        activity.widgetItem.setColorAt(0, itemColor.color)
        activity.updatePreview()
    }

    override fun onBorderChanged(itemBorder: ItemBorder) {
        val borderItemHolder = target as BorderListAdapter.BorderItemHolder
        val borderListAdapter = borderItemHolder.outer
        // The adapter's listener owner must be a BaseActivity, or this cast throws.
        val baseActivity = borderListAdapter.adapterListener.owner as BaseActivity
        baseActivity.widgetItem.setBorder(itemBorder)
        baseActivity.updatePreview()
        // index of the previously selected border, -1 if none
        var previousIndex = -1
        // The linear scan skips null entries and stops at the first border whose path equals
        // selectedPath; indexOf then gives that border's first position in the list.
        for (next in borderListAdapter.borders) {
            if (next != null && next.path.equals(borderListAdapter.selectedPath)) {
                previousIndex = borderListAdapter.borders.indexOf(next)
                break
            }
        }
        // Selection moves to the gradient border, so the old row and this row both need rebinding.
        borderListAdapter.selectedPath = "border_gradient"
        // With no earlier match, for example on first use, only the current row is refreshed. If
        // the old selection sat at index 3 and this holder is at layout position 5, both rows 3
        // and 5 are rebound.
        if (previousIndex != -1) {
            borderListAdapter.notifyItemChanged(previousIndex)
        }
        borderListAdapter.notifyItemChanged(borderItemHolder.getLayoutPosition())
    }

    override fun invoke(value: Any?) {
        zy.P(target as ed_2.a_2, value as ed_2)
    }

    /**
     * The task's success or failure is ignored, and trySetResult does not throw if the result was
     * already set.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as n0_2.a_2).b.trySetResult(null)
    }
}
