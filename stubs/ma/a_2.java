// Stands in for a Firebase Crashlytics internal that project code refers to under the name ma.a_2; no
// registry serves it, so it keeps only the members used and does nothing.
package ma;

public class a_2 {
    public interface a_3 {
        void a(b_2 component);
    }
}
