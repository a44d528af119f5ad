package com.applovin.impl.sdk.ad;

/**
 * Project code that R8 placed in this package: carries the editor that owns an adapter.
 */
public final class l_2 {
    public final Object b;

    public l_2(Object b) {
        this.b = b;
    }
}
