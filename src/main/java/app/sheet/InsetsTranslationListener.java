/*
 * Window insets animation callback that slides a view vertically while a matching inset animates.
 * DISPATCH_MODE_STOP keeps these animation events from reaching the view's children.
 */
package app.sheet;

import android.view.View;

import java.util.List;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

public final class InsetsTranslationListener extends WindowInsetsAnimationCompat.Callback {

    public final View view;
    public final int[] location = new int[2];
    public int insetTop;
    /**
     * insetBottom is read as the starting translation; while it is 0, the view does not move.
     */
    public int insetBottom;

    public InsetsTranslationListener(View view) {
        super(DISPATCH_MODE_STOP);
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        // Only the first running animation whose type mask contains bit 8 moves the view
        for (WindowInsetsAnimationCompat runningAnimation : runningAnimations) {
            int typeMaskOfAnimatedInset = runningAnimation.getTypeMask() & 8;
            if (typeMaskOfAnimatedInset == 0) continue;
            float fraction = runningAnimation.getFraction();
            // Translation moves linearly from insetBottom at fraction 0 to 0 at fraction 1; for
            // example, insetBottom 300 at fraction 0.5 gives 150.
            float translation = AnimationUtils.lerp(this.insetBottom, 0, fraction);
            view.setTranslationY(translation);
            break;
        }
        // Insets are returned unchanged, so the translation does not consume them.
        return insets;
    }
}
