package com.applovin.impl.sdk.ad;

/**
 * Project code that R8 placed in this package: carries the editor that owns an adapter.
 */
public final class IconAdapterOwner {
    public final Object owner;

    public IconAdapterOwner(Object owner) {
        this.owner = owner;
    }
}
