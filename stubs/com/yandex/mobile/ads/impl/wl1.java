// Stands in for a Yandex Mobile Ads internal (R8 name wl1): no ads here, so it does nothing.
package com.yandex.mobile.ads.impl;

public class wl1 {
    public static void a(wl1 target, long first, long second, long third) {
    }
}
