// Stands in for the monetization library's configuration keys (read through mg.b_2.get).
package core;

public final class ConfigKeys {
    public static final Key<String> PH_SUPPORT_EMAIL = new Key<>("support_email", "");
    public static final Key<String> PH_SUPPORT_VIP_EMAIL = new Key<>("support_vip_email", "");
    public static final Key<String> PH_TERMS_URL = new Key<>("terms_url", "");

    public static final class Key<T> {
        public final String name;
        public final T def;

        Key(String name, T def) {
            this.name = name;
            this.def = def;
        }
    }
}
