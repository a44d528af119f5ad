// Stands in for Firebase Crashlytics' rollout variant (R8 name w9.w0_2), not served by any registry.
package w9;

public final class w0_2 {
    public final String rolloutId;
    public final String variantId;

    public w0_2(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
