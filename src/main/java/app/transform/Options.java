package app.transform;

import java.security.MessageDigest;

public final class Options implements Key {
    public final v4.b_2 values = new v4.b_2<>();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public final <T> T get(Option<T> option) {
        u.j_2 map = this.values;
        // containsKey is checked first so a stored null is returned instead of the option's
        // default.
        return map.containsKey(option) ? (T) map.getOrDefault(option, null) : option.value;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int index = 0;
        while (true) {
            u.j_2 map = this.values;
            if (index < map.d) {
                Option option = (Option) map.h(index);
                Object value = this.values.n(index);
                Option.Updater updater = option.updater;
                // Key bytes are encoded once per option. Concurrent callers may each compute them,
                // which yields equal arrays.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key.CHARSET);
                }
                // Each option's updater decides how its key and value reach the digest.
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
