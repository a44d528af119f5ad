/*
 * Closes the WidgetPreviewDialog passed in at construction, then tells that dialog's listener to
 * start customizing.
 */
package app.dialog;

import android.view.View;

public final class CustomizeClickListener implements View.OnClickListener {

    public final WidgetPreviewDialog dialog;

    public CustomizeClickListener(WidgetPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is closed before the editor opens.
        dialog.cancel();
        this.dialog.listener.onCustomize();
    }
}
