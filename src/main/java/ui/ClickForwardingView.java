package ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view whose clicks go on to targetView while that view is enabled (app.dialog.ActionClickListener
 * kind 2).
 */
public class ClickForwardingView extends FrameLayout {
    public View targetView;

    public ClickForwardingView(Context context) {
        super(context);
    }
}
