/*
 * Handler callback that, on any message, refreshes the image grid of an ImageListDialog if that
 * dialog is still showing.
 */
package app.dialog;

import android.os.Handler;
import android.os.Message;

public final class RefreshHandlerCallback implements Handler.Callback {
    public final ImageListDialog dialog;

    public RefreshHandlerCallback(ImageListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        ImageListDialog d = (ImageListDialog)dialog;
        // Skipped once the dialog is closed.
        if (d.isShowing()) {
            d.adapter.notifyDataSetChanged();
        }
        // Returning true marks every message as handled.
        return true;
    }
}
