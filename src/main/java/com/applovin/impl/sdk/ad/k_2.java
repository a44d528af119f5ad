package com.applovin.impl.sdk.ad;

/**
 * Project code that R8 placed in this package: carries the editor that owns an adapter.
 */
public final class k_2 {
    public final Object b;

    public k_2(Object b) {
        this.b = b;
    }
}
