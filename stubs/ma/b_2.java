// Stands in for a Firebase Crashlytics internal that project code refers to under the name ma.b_2; no
// registry serves it, so it keeps only the members used and does nothing.
package ma;

public interface b_2 {
    Object get();
}
