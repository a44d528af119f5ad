package shape.content;

import shape.model.ShapeData;

/**
 * An interface for contents that are said to affect {@link ShapeData}.
 */
public interface ShapeModifier extends Content {
    /**
     * Returns the shape to draw. It may be the input itself.
     */
    ShapeData modify(ShapeData shapeData);
}
