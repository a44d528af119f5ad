// Stands in for a Yandex Mobile Ads internal (R8 name nr0): only its mapping interface a_2.
package com.yandex.mobile.ads.impl;

public class nr0 {
    public interface a_2 {
        Object apply(Object input);
    }
}
