package app.ui.picker;

import android.view.View;

import app.dialog.PermissionDialog;

/**
 * PermissionDialog's close button: the dialog closes, then the request is given up.
 */
public final class TaggedClickListener implements View.OnClickListener {
    public final PermissionDialog dialog;
    public final int kind;

    public TaggedClickListener(PermissionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        dialog.permissionSource.onCancel();
    }
}
