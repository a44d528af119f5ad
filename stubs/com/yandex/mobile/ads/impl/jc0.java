// Stands in for a Yandex Mobile Ads internal (R8 name jc0): no ads here, so it maps to nothing.
package com.yandex.mobile.ads.impl;

public class jc0 {
    public Object a(i52 input) {
        return null;
    }
}
