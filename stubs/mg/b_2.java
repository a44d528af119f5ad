// Stands in for the monetization library's remote config (R8 name mg.b_2). Each key answers the
// caller's default unless the run sets the system property "ph.<key>".
package mg;

import core.ConfigKeys;

public final class b_2 {
    public final Options options = new Options();

    @SuppressWarnings("unchecked")
    public static <T> T b(b_2 config, String key, T def) {
        String value = System.getProperty("ph." + key);
        if (value == null) {
            return def;
        }
        return (T) (def instanceof Long ? (Object) Long.valueOf(value) : value);
    }

    public <T> T get(ConfigKeys.Key<T> key) {
        return b(this, key.name, key.def);
    }

    public static final class Options {
        public boolean isDebugMode;
    }
}
