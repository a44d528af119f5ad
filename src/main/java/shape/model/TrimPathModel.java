package shape.model;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

/**
 * A trim of paths from start to end (shifted by offset), applied to all paths together or one by one.
 */
public final class TrimPathModel {
    public enum TrimPathType { SIMULTANEOUSLY, INDIVIDUALLY }

    public final boolean hidden;
    public final TrimPathType type;
    public final AnimatableFloatValue start;
    public final AnimatableFloatValue end;
    public final AnimatableFloatValue offset;

    public TrimPathModel(boolean hidden, TrimPathType type, AnimatableFloatValue start,
            AnimatableFloatValue end, AnimatableFloatValue offset) {
        this.hidden = hidden;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
}
