package svg;

/**
 * String building helper: newBuilder starts a builder with two parts. The kind constructor is the
 * form MainActivity hands to the permission request's settings listener.
 */
public final class SvgPathAppender {
    public final int kind;

    public SvgPathAppender(int kind) {
        this.kind = kind;
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
