package com.applovin.impl.sdk.ad;

/**
 * Project code that R8 placed in this package: carries the editor that owns an adapter.
 */
public final class AdapterOwner {
    public final Object owner;

    public AdapterOwner(Object owner) {
        this.owner = owner;
    }
}
