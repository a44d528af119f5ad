package listeners;

import android.app.Activity;
import android.view.View;

/** Kind 1: the manage-space screen's Exit ends the task of the view's activity. */
public final class ActionClickListener implements View.OnClickListener {
    public final View target;
    public final int kind;

    public ActionClickListener(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target.getContext()).finishAndRemoveTask();
    }
}
