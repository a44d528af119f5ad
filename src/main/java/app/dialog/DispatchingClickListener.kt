/*
 * Handles a click by kind, casting target to the branch's type. The branches submit a text
 * dialog's input, forward the view to two static handlers, start or skip a purchase for the
 * current paywall offer, or send back navigation to the enclosing activity.
 */
package app.dialog

import android.view.View
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.fendedor.newwidget.magicwidgets.R
import com.fendedor.newwidget.magicwidgets.SpaceActivity
import com.yandex.mobile.ads.impl.t0_2

import kotlinx.coroutines.launch

import paywall.OfferFragment

class DispatchingClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val dialog = target as EditTextDialog
                val name = dialog.input.text.toString()
                // Empty input only shows a toast and keeps the dialog open. Whitespace-only text
                // is not empty and passes.
                if (name.isEmpty()) {
                    Toast.makeText(dialog.context, R.string.empty, Toast.LENGTH_SHORT).show()
                } else {
                    // Cancelling first means the callback runs with the dialog already closed.
                    dialog.cancel()
                    dialog.callback.onSelected(name)
                }
            }
            1 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            2 -> t0_2.c(target as t0_2, view)
            3 -> {
                val fragment = target as OfferFragment
                val viewModel = fragment.viewModel
                // When the view model holds no offer, the click does nothing.
                viewModel.offer?.let { offer ->
                    // In debug mode an offer without a SKU skips the purchase flow
                    if (com.zipoapps.premiumhelper.d_2.a_2.a().j.options.isDebugMode && offer.sku.isEmpty()) {
                        viewModel.skipPurchase()
                    } else {
                        val analytics = com.zipoapps.premiumhelper.d_2.a_2.a().k
                        val source = viewModel.source
                        val sku = offer.sku
                        // The analytics source is recorded before the Purchase_started event,
                        // which logs the same source and the sku.
                        analytics.purchaseSource = source
                        analytics.logEvent("Purchase_started", bundleOf("offer" to source, "sku" to sku))
                        // viewModelScope cancels the launched purchase if the view model is
                        // cleared.
                        viewModel.viewModelScope.launch {
                            viewModel.startPurchase(fragment, offer)
                        }
                    }
                }
            }
            else -> (target as SpaceActivity.BackButtonHandler).`this$0`.onBackPressed()
        }
    }
}
