/*
 * Animator listener that copies each animated float into the fraction of the ShapeBackground held
 * in the behavior's field i. Only when the value changes does it mark the drawable dirty and
 * invalidate it so it redraws. Nothing happens if that field is null.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import shape.ShapeBackground;

public final class SheetOffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetOffsetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();

        ShapeBackground materialShapeDrawable = behavior.i;
        if (materialShapeDrawable != null) {
            ShapeBackground.State state = materialShapeDrawable.state;

            if (state.fraction != value) {
                state.fraction = value;
                materialShapeDrawable.dirty = true;
                materialShapeDrawable.invalidateSelf();
            }
        }
    }
}
