package app.draw;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps the view clear of the system bars: its initial padding plus the bar insets. The initial
 * margins are taken as given by WidgetUtils.applyWindowInsets but only the padding is applied.
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final View paddingView;
    public final int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public InsetsPaddingListener(View paddingView, View marginView, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                                 int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.paddingView = paddingView;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        paddingView.setPadding(paddingLeft + bars.left, paddingTop + bars.top, paddingRight + bars.right, paddingBottom + bars.bottom);
        return insets;
    }
}
