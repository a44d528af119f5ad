// Stands in for an ad SDK internal (Yandex Mobile Ads) that project code refers to under the name com.yandex.mobile.ads.impl.t0_2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.yandex.mobile.ads.impl;

import android.view.View;

public class t0_2 {
    public static void c(t0_2 target, View view) {
    }
}
