// Stands in for Firebase Crashlytics' rollout assignment and its builder (R8 name w9.v0_2), not served by any registry.
package w9;

public final class v0_2 {
    public final w0_2 rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    v0_2(w0_2 rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public static final class a_2 {
        public w0_2 a;
        public String b;
        public String c;
        public long d;
        public int e;

        public v0_2 a() {
            return new v0_2(a, b, c, d);
        }
    }
}
