/*
 * Passes a style download's progress, title, success and failure back to the weather customisation
 * activity and its loading dialog. Progress, completion and failure return early once the activity
 * is destroyed, finishing or changing configuration. The title update only checks that the
 * dialog's message view exists and the dialog is showing. On success the selected style's entry is
 * replaced by one pointing at the download folder, with the same name and position.
 */
package app.ui.weather;

import android.widget.Toast;

import app.dialog.LoadingDialog;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.service.FileDownloadService;
import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather;
import com.fendedor.newwidget.magicwidgets.widget.weather.item.ItemStyle;

public final class DownloadCallback implements FileDownloadService.DownloadCallback {
    /**
     * Folder the download was saved into; it becomes the replacement entry's folder in onComplete.
     */
    public final String folder;
    public final ActivityCustomWeather activity;

    public DownloadCallback(ActivityCustomWeather activity, String folder) {
        this.activity = activity;
        this.folder = folder;
    }

    @Override
    public final void onProgress(int progress) {
        ActivityCustomWeather b = activity;
        if (
                b.isDestroyed() || b.isFinishing()
                        || b.isChangingConfigurations()
        ) return;
        b.loadingDialog.setProgress(progress);
    }

    @Override
    public final void onTitleUpdate() {
        ActivityCustomWeather b = activity;
        final LoadingDialog dialog = b.loadingDialog;
        final String name = b.selectedStyle.getName();
        if (dialog.messageView != null && dialog.isShowing()) {
            dialog.messageView.setText(name);
        }
    }

    @Override
    public final void onComplete() {
        ActivityCustomWeather b = activity;
        if (b.isDestroyed() || b.isFinishing()
                || b.isChangingConfigurations()) {
            return;
        }
        if (b.loadingDialog.isShowing())
            b.loadingDialog.cancel();
        // Removing and inserting at the same index keeps the row's position. For example, a
        // selected style at index 3 is swapped in place, so only row 3 is rebound.
        final int index = b.styles.indexOf(b.selectedStyle);
        b.styles.remove(index);
        b.styles.add(index, new ItemStyle(folder,
                b.selectedStyle.getName()));
        b.styleAdapter.notifyItemChanged(index);
    }

    @Override
    public final void onFailed() {
        ActivityCustomWeather b = activity;
        if (b.isDestroyed() || b.isFinishing()
                || b.isChangingConfigurations()) {
            return;
        }
        // The dialog is cancelled only if it is showing, and this happens before the error toast
        // appears.
        if (b.loadingDialog.isShowing())
            b.loadingDialog.cancel();
        Toast.makeText(b, R.string.error, Toast.LENGTH_SHORT).show();
    }
}
