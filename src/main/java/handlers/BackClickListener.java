package handlers;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the contact chooser (kind 1): leaves without a result.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
