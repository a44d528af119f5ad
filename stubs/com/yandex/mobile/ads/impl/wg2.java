// Stands in for a Yandex Mobile Ads provider interface (R8 name wg2).
package com.yandex.mobile.ads.impl;

public interface wg2 {
    vg2 a();
}
