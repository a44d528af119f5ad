package app.sheet;

import android.view.View;

import java.util.List;

import anim.Interpolation;
import insets.InsetsAnimation;
import insets.InsetsSnapshot;

/**
 * Shifts the view vertically while a matching inset animation runs, interpolating between
 * insetBottom and 0 by its fraction.
 */
public final class InsetsTranslationListener extends InsetsAnimation.Callback {

    public final View view;
    public final int[] location = new int[2];
    public int insetTop;
    public int insetBottom;

    public InsetsTranslationListener(View view) {
        this.view = view;
    }

    @Override
    public InsetsSnapshot onApplyInsets(InsetsSnapshot insets, List<InsetsAnimation> runningAnimations) {
        // Only the first running animation whose type mask contains bit 8 moves the view
        for (InsetsAnimation runningAnimation : runningAnimations) {
            int typeMaskOfAnimatedInset = runningAnimation.impl.getTypeMask() & 8;
            if (typeMaskOfAnimatedInset == 0) continue;
            float fraction = runningAnimation.impl.getFraction();
            float translation = Interpolation.interpolate(fraction, this.insetBottom, 0);
            view.setTranslationY(translation);
            break;
        }
        // The insets are passed through unchanged; only the view's translation changes.
        return insets;
    }
}
