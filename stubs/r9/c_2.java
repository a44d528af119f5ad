// Stands in for a Firebase Crashlytics internal that project code refers to under the name r9.c_2; no
// registry serves it, so it keeps only the members used and does nothing.
package r9;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
