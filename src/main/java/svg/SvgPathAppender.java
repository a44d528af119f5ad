package svg;

/** String building helper: newBuilder starts a builder with two parts. */
public final class SvgPathAppender {
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
