// Stands in for a Yandex Mobile Ads internal (R8 name bn): only its callback interface a_2.
package com.yandex.mobile.ads.impl;

public class bn {
    public interface a_2 {
        void a(long first, long second, long third);
    }
}
