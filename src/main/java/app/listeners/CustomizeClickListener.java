package app.listeners;

import android.view.View;

import app.dialog.PreviewDialog;

/**
 * Kind 1: PreviewDialog's "customize" button. The dialog is cancelled before the listener is told.
 */
public final class CustomizeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CustomizeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PreviewDialog dialog = (PreviewDialog) target;
        dialog.cancel();
        dialog.listener.onReject();
    }
}
