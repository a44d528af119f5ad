// Stands in for an ad SDK internal (Yandex Mobile Ads) that project code refers to under the name com.yandex.mobile.ads.impl.wo2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.yandex.mobile.ads.impl;

public class wo2 implements Runnable {
    public wo2(int kind, Object a, Object b) {
    }

    @Override
    public void run() {
    }
}
