// Stands in for a Yandex Mobile Ads internal (R8 name yw): no ads here, so it gives nothing.
package com.yandex.mobile.ads.impl;

public class yw {
    public static vg2 E(yw target) {
        return null;
    }
}
