package app.model;

import java.util.Arrays;

/**
 * A palette entry: one solid colour, or a gradient of start, optional middle (0 = none) and end.
 * Stored as JSON in the widget's "gradient". The renderers read isSolid and the pickers read
 * solid: both hold the same flag.
 */
public class ColorItem {
    public int color;
    public int colorCenter;
    public int colorEnd;
    public boolean isSolid;
    public boolean solid;

    public ColorItem(int color) {
        this.color = color;
        this.isSolid = this.solid = true;
    }

    public ColorItem(int start, int center, int end) {
        this.color = start;
        this.colorCenter = center;
        this.colorEnd = end;
    }

    /**
     * Kotlin callers read this as color.value.
     */
    public int getValue() {
        return color;
    }

    public int[] getColors() {
        if (isSolid) return new int[]{color, color};
        return colorCenter == 0 ? new int[]{color, colorEnd} : new int[]{color, colorCenter, colorEnd};
    }

    public int[] gradientColors() {
        return getColors();
    }

    /**
     * Same kind (solid or gradient) and the same colours; false for null.
     */
    public boolean isSameColor(ColorItem other) {
        return other != null && other.isSolid == isSolid && Arrays.equals(other.getColors(), getColors());
    }

    public boolean matches(ColorItem other) {
        return isSameColor(other);
    }

    public boolean sameAs(ColorItem other) {
        return isSameColor(other);
    }
}
