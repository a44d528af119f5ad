/*
 * Rounds the sharp corners of a shape path by an animated radius. The radius animation is
 * registered on the layer, and each change redraws the drawable. modify makes two passes over the
 * input vertices: the first counts the output vertices, the second fills a cached ShapeData of
 * that size. A kept point maps to one output vertex and a rounded corner to two, so both passes
 * must use the same test. The returned ShapeData is the cached object, overwritten on each call.
 */
package shape.content;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import app.widget.render.MiscUtils;
import geometry.CurveVertex;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.LottieDrawable;
import shape.model.RoundedCornersModel;
import shape.model.ShapeData;

import java.util.ArrayList;
import java.util.List;

public final class RoundedCornersContent
        implements ShapeModifier, BaseKeyframeAnimation.AnimationListener {
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<Float, Float> radius;

    /**
     * Reused output of modify; it stays null until a call gets past the early returns.
     */
    public ShapeData cachedShape;

    public RoundedCornersContent(LottieDrawable drawable, BaseLayer layer, RoundedCornersModel model) {
        this.drawable = drawable;
        radius = model.cornerRadius.createAnimation();
        layer.addAnimation(radius);
        // Each radius change reaches onValueChanged, which invalidates the drawable so the shape
        // is rebuilt with the new radius.
        radius.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Do nothing.
    }

    /**
     * Floor modulo: for a positive size the result lies in [0, size). Index -1 with size 4 gives 3
     * (quotient 0 lowered to -1, then -1 + 4), and index 5 gives 1. Size must be non-zero.
     */
    public static int wrapIndex(int index, int size) {
        int quotient = index / size;
        // Round the quotient toward negative infinity so the result takes the sign of size.
        if ((index ^ size) < 0 && quotient * size != index) {
            quotient--;
        }
        return index - quotient * size;
    }

    @Override
    public ShapeData modify(ShapeData shapeData) {
        // Two or fewer vertices form no corner, so the input comes back unchanged, as it does for
        // a zero radius.
        if (shapeData.vertices.size() <= 2) {
            return shapeData;
        }

        float radius = this.radius.getValue();
        if (radius == 0) {
            return shapeData;
        }

        List<CurveVertex> vertices = shapeData.vertices;
        final boolean originalClosed = shapeData.closed;

        // Count the output vertices: every corner that gets rounded becomes two vertices.
        int vertexCount = 0;
        for (int i = vertices.size() - 1; i >= 0; i--) {
            CurveVertex v0 = vertices.get(i);
            CurveVertex v1 = vertices.get(wrapIndex(i - 1, vertices.size()));
            // For vertex 0 of an open path the corner point is the initial point, not the wrapped
            // last vertex.
            final PointF startPoint = i == 0 && !originalClosed ? shapeData.initialPoint : v1.vertex;
            final PointF endPoint = i == 0 && !originalClosed ? startPoint : v1.outControl;
            final PointF vertex = v0.inControl;
            final boolean vertexIsAnEndPoint =
                    !shapeData.closed && (i == 0 || i == vertices.size() - 1);
            // A corner is rounded only when the previous vertex's out control and this vertex's in
            // control both sit on the previous vertex, and the vertex is not an end of an open
            // path.
            if (!(endPoint.equals(startPoint)
                    && vertex.equals(startPoint)
                    && !vertexIsAnEndPoint)) {
                // Keep the point as is.
                vertexCount++;
                continue;
            }
            // Add a rounded corner.
            vertexCount += 2;
        }

        // The cache is rebuilt only when the vertex count changes; otherwise its vertices are
        // overwritten in place.
        if (cachedShape == null || cachedShape.vertices.size() != vertexCount) {
            // The number of vertices might change based on what points are collapsed.
            List<CurveVertex> newVertices = new ArrayList<>(vertexCount);
            for (int i = 0; i < vertexCount; i++) {
                newVertices.add(new CurveVertex());
            }
            cachedShape = new ShapeData(new PointF(), false, newVertices);
        }

        final ShapeData newShapeData = cachedShape;
        newShapeData.closed = originalClosed;
        // This copy of the initial point is replaced below if vertex 0 becomes a rounded corner.
        newShapeData.setInitialPoint(shapeData.initialPoint.x, shapeData.initialPoint.y);
        List<CurveVertex> newVertices = newShapeData.vertices;
        final boolean originalClosed1 = shapeData.closed;
        // vertexIndex4 is the write position in newVertices. It advances by one per kept point and
        // by two per rounded corner, ending at vertexCount.
        int vertexIndex4 = 0;
        for (int vertexIndex0 = 0; vertexIndex0 < vertices.size(); vertexIndex0++) {
            CurveVertex v0 = vertices.get(vertexIndex0);
            CurveVertex v1 = vertices.get(wrapIndex(vertexIndex0 - 1, vertices.size()));
            CurveVertex v2 = vertices.get(wrapIndex(vertexIndex0 - 2, vertices.size()));
            final PointF startPoint = vertexIndex0 == 0 && !originalClosed1 ? shapeData.initialPoint : v1.vertex;
            final PointF endPoint =
                    vertexIndex0 == 0 && !originalClosed1 ? startPoint : v1.outControl;
            final PointF vertex = v0.inControl;
            final PointF previousVertex = v2.vertex;
            final PointF currentVertex = v0.vertex;
            final boolean vertexIsAnEndPoint =
                    !shapeData.closed && (vertexIndex0 == 0 || vertexIndex0 == vertices.size() - 1);
            if (!(endPoint.equals(startPoint)
                    && vertex.equals(startPoint)
                    && !vertexIsAnEndPoint)) {
                // Keep the point as is.
                CurveVertex newVertex1 = newVertices.get(wrapIndex(vertexIndex4 - 1, newVertices.size()));
                CurveVertex newVertex2 = newVertices.get(vertexIndex4);
                // The previous output slot, wrapping to the last one at position 0, takes the
                // previous input vertex's point and out control. The current slot takes this
                // vertex's in control.
                newVertex1.outControl.set(v1.outControl.x, v1.outControl.y);
                newVertex1.vertex.set(v1.vertex.x, v1.vertex.y);
                newVertex2.inControl.set(v0.inControl.x, v0.inControl.y);
                vertexIndex4++;
                continue;
            }

            // Draw a rounded corner between the two line segments.
            float distanceToPreviousPoint = (float) Math.hypot(
                    startPoint.x - previousVertex.x, startPoint.y - previousVertex.y);
            float distanceToNextPoint = (float) Math.hypot(
                    currentVertex.x - startPoint.x, currentVertex.y - startPoint.y);

            float roundedCornerRatio1 = radius;
            float roundedCornerRatio2 = radius;

            // Each ratio is the radius as a fraction of its segment's length, capped at 0.5 so a
            // corner never takes more than half a segment. Radius 10 on segments of 40 and 15
            // gives 0.25 and 0.67, and the second is capped to 0.5.
            roundedCornerRatio1 /= distanceToPreviousPoint;
            roundedCornerRatio2 /= distanceToNextPoint;
            roundedCornerRatio1 = Math.min(roundedCornerRatio1, 0.5f);
            roundedCornerRatio2 = Math.min(roundedCornerRatio2, 0.5f);

            float cpo1X = MiscUtils.lerp(previousVertex.x, startPoint.x, roundedCornerRatio1, startPoint.x);
            float cpo1Y = MiscUtils.lerp(previousVertex.y, startPoint.y, roundedCornerRatio1, startPoint.y);
            float cpi2X = MiscUtils.lerp(currentVertex.x, startPoint.x, roundedCornerRatio2, startPoint.x);
            float cpi2Y = MiscUtils.lerp(currentVertex.y, startPoint.y, roundedCornerRatio2, startPoint.y);
            // Move the control points 0.5519 of the way toward the corner.
            float cpo1PolyX = cpo1X - ((cpo1X - startPoint.x) * 0.5519f);
            float cpo1PolyY = cpo1Y - ((cpo1Y - startPoint.y) * 0.5519f);
            float cpi2PolyX = cpi2X - ((cpi2X - startPoint.x) * 0.5519f);
            float cpi2PolyY = cpi2Y - ((cpi2Y - startPoint.y) * 0.5519f);

            // The rounded corner fills two slots. The previous slot ends at cpo1, the current slot
            // curves from cpo1 to cpi2 through the pulled-in control points, and the next slot's
            // in control is set to cpi2.
            CurveVertex newVertex1 = newVertices.get(wrapIndex(vertexIndex4 - 1, newVertices.size()));
            CurveVertex newVertex2 = newVertices.get(vertexIndex4);

            newVertex1.outControl.set(cpo1X, cpo1Y);
            newVertex1.vertex.set(cpo1X, cpo1Y);

            // For vertex 0 the path now starts at cpo1 instead of the original initial point.
            if (vertexIndex0 == 0) {
                newShapeData.setInitialPoint(cpo1X, cpo1Y);
            }
            newVertex2.inControl.set(cpo1PolyX, cpo1PolyY);

            // vertexIndex4 + 1 stays in range because the counting pass reserved two slots for
            // this corner.
            CurveVertex newVertex3 = newVertices.get(vertexIndex4 + 1);
            newVertex2.outControl.set(cpi2PolyX, cpi2PolyY);
            newVertex2.vertex.set(cpi2X, cpi2Y);
            newVertex3.inControl.set(cpi2X, cpi2Y);
            vertexIndex4 += 2;
        }
        return newShapeData;
    }
}
