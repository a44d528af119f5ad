package layout;

/**
 * Small placement sums the renderers share, under the names they call them.
 */
public final class CenterAlign {
    /**
     * (a - b) / c + d: with c = 2, where a box of size b starts when centred in a span a that
     * starts at d; with a = left, b = right, the middle of the gap between two boxes.
     */
    public static float centerOffset(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }

    public static float centerX(float a, float b, float c, float d) {
        return centerOffset(a, b, c, d);
    }

    public static float between(float a, float b, float c, float d) {
        return centerOffset(a, b, c, d);
    }

    public static float midpoint(float a, float b, float c, float d) {
        return centerOffset(a, b, c, d);
    }

    public static float centeredTop(float a, float b, float c, float d) {
        return centerOffset(a, b, c, d);
    }

    public static float start(float a, float b, float c, float d) {
        return centerOffset(a, b, c, d);
    }

    /**
     * a * b / c + d in integers, e.g. (size, 5, 100, y) is 5% of size below y.
     */
    public static int offset(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int computeCenter(int a, int b, int c, int d) {
        return offset(a, b, c, d);
    }

    public static int percentPlus(int a, int b, int c, int d) {
        return offset(a, b, c, d);
    }
}
