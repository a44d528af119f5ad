// Stands in for the AppLovin MAX SDK's native ad view (its R8-named click helper b), not served by
// any registry; it keeps only the member used and does nothing.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}
