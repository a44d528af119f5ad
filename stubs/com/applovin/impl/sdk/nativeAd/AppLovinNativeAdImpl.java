// Stands in for an ad SDK internal (AppLovin) that project code refers to under the name com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl; no
// registry serves it, so it keeps only the members used and does nothing.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.v4_2;

public class AppLovinNativeAdImpl {
    public static Object a(AppLovinNativeAdImpl target, v4_2 value) {
        return null;
    }
}
