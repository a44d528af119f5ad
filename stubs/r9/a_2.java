// Stands in for a Firebase Crashlytics internal that project code refers to under the name r9.a_2; no
// registry serves it, so it keeps only the members used and does nothing.
package r9;

public interface a_2 {
}
