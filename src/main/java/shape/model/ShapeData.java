package shape.model;

import android.graphics.PointF;

import geometry.CurveVertex;

import java.util.List;

/**
 * A path outline: its start point, its vertices with their control points, and whether it closes.
 */
public final class ShapeData {
    public final List<CurveVertex> vertices;
    public boolean closed;
    public final PointF initialPoint;

    public ShapeData(PointF initialPoint, boolean closed, List<CurveVertex> vertices) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.vertices = vertices;
    }

    public void setInitialPoint(float x, float y) {
        initialPoint.set(x, y);
    }
}
