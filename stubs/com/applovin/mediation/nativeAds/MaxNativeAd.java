// Stands in for the AppLovin MAX SDK's native ad type, not served by any registry.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
