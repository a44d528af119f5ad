package app.listener;

import android.view.View;

import app.dialog.ConfirmDialog;

/**
 * ConfirmDialog's two buttons: the dialog closes, then the action button (id 123) reports onDone
 * and the cancel button (id 124) onCancel.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final int kind;

    public DialogButtonListener(ConfirmDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        if (v.getId() == 123) {
            dialog.listener.onDone();
        } else {
            dialog.listener.onCancel();
        }
    }
}
