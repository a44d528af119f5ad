// Stands in for the monetization library's (com.zipoapps PremiumHelper, no registry serves it)
// paywall offer screen, which project code refers to as paywall.OfferFragment. Billing stand-in:
// a purchase never goes through, so the user stays unpaid.
package paywall;

import androidx.lifecycle.ViewModel;

public class OfferFragment {
    public final OfferViewModel viewModel = new OfferViewModel();

    public static class Offer {
        public String sku = "";
    }

    public static class OfferViewModel extends ViewModel {
        public Offer offer;
        public String source = "";

        public void skipPurchase() {
        }

        public void startPurchase(OfferFragment fragment, Offer offer) {
        }
    }
}
