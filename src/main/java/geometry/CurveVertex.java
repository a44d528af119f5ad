package geometry;

import android.graphics.PointF;

/**
 * A vertex of a cubic path with the control points on either side of it.
 */
public final class CurveVertex {
    public final PointF vertex = new PointF();
    public final PointF inControl = new PointF();
    public final PointF outControl = new PointF();
}
