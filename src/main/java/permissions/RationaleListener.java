/*
 * Used when Android still allows explaining a refused permission. It shows a confirm dialog with
 * MainActivity's permission text, and OK hands over to DelayedStartListener.
 */
package permissions;

import app.dialog.ConfirmDialog;
import app.main.DelayedStartListener;

import com.fendedor.newwidget.magicwidgets.MainActivity;
import com.fendedor.newwidget.magicwidgets.R;

/**
 * Explains again with MainActivity's permission dialog, whose OK asks once more.
 */
public final class RationaleListener {
    public final MainActivity activity;

    public RationaleListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onRationale() {
        ConfirmDialog dialog = new ConfirmDialog(activity, R.string.permission,
                R.string.permission_content_main, R.string.ok, new DelayedStartListener(activity));
        // Not cancelable, so a back press or an outside tap does not dismiss the explanation.
        dialog.setCancelable(false);
        dialog.show();
    }
}
