package androidx.datastore.preferences.protobuf;

/**
 * Project string helper that R8 placed in this package.
 */
public final class e_2 {

    /** prefix followed by everything in sb. */
    public static String f(StringBuilder sb, String prefix) {
        return prefix + sb;
    }
}
