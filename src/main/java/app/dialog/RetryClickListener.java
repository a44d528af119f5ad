package app.dialog;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

    public final WidgetPreviewDialog dialog;

    public RetryClickListener(WidgetPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is closed before onRetry, so the retry starts with it gone.
        dialog.cancel();
        this.dialog.listener.onCancelPreview();
    }
}
