// Stands in for Firebase Crashlytics' settings value check (R8 name x9.a_2.a_3), not served by any registry.
package x9;

public final class a_2 {
    public interface a_3 {
        boolean e(Object value);
    }
}
