/*
 * Shape-layer model holding one animatable corner radius, kept exactly as passed to the
 * constructor.
 */
package shape.model;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public final class RoundedCornersModel {
    public final AnimatableFloatValue cornerRadius;

    public RoundedCornersModel(AnimatableFloatValue cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
