package app.listener;

import android.view.View;

import app.dialog.PermissionDialog;

/**
 * PermissionDialog's OK: the dialog closes, then the permission request goes on.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final PermissionDialog dialog;
    public final int kind;

    public DialogActionListener(PermissionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        dialog.permissionSource.onDone();
    }
}
