package androidx.datastore.preferences.protobuf;

/**
 * Project string helper that R8 placed in this package.
 */
public final class StringPrefix {

    /** prefix followed by everything in sb. */
    public static String prefix(StringBuilder sb, String prefix) {
        return prefix + sb;
    }
}
