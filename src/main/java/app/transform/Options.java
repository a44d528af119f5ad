package app.transform;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Maps Option to value for a request and serves as a Glide cache Key. Equality and hashing follow
 * the map, and the disk-cache key is built from every stored option's key bytes and value.
 */
public final class Options implements Key {
    public final com.bumptech.glide.util.CachedHashCodeArrayMap values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public final <T> T get(Option<T> option) {
        androidx.collection.SimpleArrayMap map = this.values;
        // An option that was never set returns its own default. An option explicitly set to null
        // returns null, because containsKey is checked first.
        return map.containsKey(option) ? (T) map.getOrDefault(option, null) : option.value;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Pairs are walked by index in map order.
        int index = 0;
        while (true) {
            androidx.collection.SimpleArrayMap map = this.values;
            if (index < map.size()) {
                Option option = (Option) map.keyAt(index);
                Object value = this.values.valueAt(index);
                Option.Updater updater = option.updater;
                // Key bytes are computed once per Option and stored on it, so later updates reuse
                // them.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key.CHARSET);
                }
                // Each pair goes through its option's updater. Options made with Option.of add
                // nothing to the digest.
                updater.update(option.keyBytes, value, messageDigest);
                index++;
            } else {
                return;
            }
        }
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
