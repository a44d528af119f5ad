/*
 * Click listener that forwards any click to the activity's refresh method, whichever view was
 * clicked.
 */
package app.ui.custom;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public RefreshClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.refresh();
    }
}
