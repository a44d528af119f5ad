// Stands in for a Yandex Mobile Ads callback interface (R8 name zd0).
package com.yandex.mobile.ads.impl;

public interface zd0 {
    void invoke(Object value);
}
