/*
 * A named, typed setting with a default value, identified by its key alone, plus an Updater that
 * writes it into a disk-cache digest. Options looks values up by Option and falls back to value as
 * the default. When building the cache key, Options passes the cached key bytes to updater.
 * Options made with of() use an updater that adds nothing.
 */
package app.transform;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    /**
     * Filled lazily by Options from key using Key.CHARSET. It is volatile so bytes written on one
     * thread are visible on others, and a race only recomputes the same bytes.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final T value;
    public final Updater<T> updater;

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two options with the same key are equal even when their values or updaters differ.
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return com.applovin.impl.sdk.ad.RenderHelpers.appendBoth(new StringBuilder("Option{key='"), this.key, "'}");
    }

    public Option(String key, T value, Updater<T> updater) {
        // A null or empty key is rejected because the key is the option's whole identity.
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.value = value;
            this.updater = updater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    /**
     * The value comes first and the key second, the reverse of the constructor's order.
     */
    public static Option of(Object value, String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }
}
