package svg;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * Turns SVG path data ("M0 18L15 0l-3 15h9...") into an android.graphics.Path.
 */
public final class SvgPathParser {

    public static Path parse(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }
}
