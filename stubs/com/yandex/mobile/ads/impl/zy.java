// Stands in for a Yandex Mobile Ads internal (R8 name zy): no ads here, so it does nothing.
package com.yandex.mobile.ads.impl;

public class zy {
    public static void P(ed_2.a_2 target, ed_2 value) {
    }
}
