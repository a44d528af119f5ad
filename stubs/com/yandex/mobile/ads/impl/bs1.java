// Stands in for an ad SDK internal (Yandex Mobile Ads) that project code refers to under the name com.yandex.mobile.ads.impl.bs1; no
// registry serves it, so it keeps only the members used and does nothing.
package com.yandex.mobile.ads.impl;

import android.app.Activity;

public class bs1 {
    public static void b(bs1 target, Activity activity) {
    }
}
