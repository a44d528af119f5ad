/*
 * Parses four SVG path-data strings with PathParser and adds them to one Path in the order first,
 * second, third, fourth. The target Path is the second argument, not the first.
 */
package paths;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * Adds four SVG path strings to one Path.
 */
public final class SvgPathAppender {
    public static void appendPaths(String first, Path path, String second, String third, String fourth) {
        path.addPath(PathParser.createPathFromPathData(first));
        path.addPath(PathParser.createPathFromPathData(second));
        path.addPath(PathParser.createPathFromPathData(third));
        path.addPath(PathParser.createPathFromPathData(fourth));
    }
}
