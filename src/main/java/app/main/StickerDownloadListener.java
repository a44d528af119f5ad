/*
 * Download callback for one sticker pack. It updates the store activity's loading dialog with
 * progress and the pack name. On success it replaces the pack's entry in the sticker list with one
 * that points at the local pack folder. On failure it shows an error toast and deletes that folder
 * on a background thread. Each callback returns early once the activity is destroyed, finishing or
 * changing configuration.
 */
package app.main;

import android.widget.Toast;

import app.dialog.LoadingDialog;

import com.applovin.impl.mediation.ads.DeleteFolderTask;
import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemSticker;
import com.fendedor.newwidget.magicwidgets.service.FileDownloadService;

import java.io.File;

public final class StickerDownloadListener implements FileDownloadService.DownloadCallback {
    public final ActivityStickerStore activity;
    public final ItemSticker sticker;
    public final String folderPath;

    public StickerDownloadListener(ActivityStickerStore activity, ItemSticker sticker, String folderPath) {
        this.activity = activity;
        this.sticker = sticker;
        this.folderPath = folderPath;
    }

    @Override
    public void onProgress(int progress) {
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations())
            return;
        activity.loading.setProgress(progress);
    }

    @Override
    public void onTitleUpdate() {
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations())
            return;
        LoadingDialog loader = activity.loading;
        // The name is shown only if the dialog has a message view and is currently showing.
        if (loader.messageView != null && loader.isShowing())
            loader.messageView.setText(sticker.name);
    }

    @Override
    public void onComplete() {
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations())
            return;
        if (activity.loading.isShowing())
            activity.loading.cancel();

        int pos = activity.stickers.indexOf(sticker);
        ItemSticker newItem = new ItemSticker();
        newItem.name = sticker.name;
        // The new entry points at folderPath/name, for example folderPath/cats, with its preview
        // at folderPath/cats/thumb.png.
        newItem.url = folderPath + "/" + sticker.name;
        newItem.preview = newItem.url + "/thumb.png";

        File file1 = new File(newItem.url);
        String[] files = file1.list();

        if (files != null) {
            // The count is the folder's entry count minus one, so 13 entries give "12". If the
            // folder cannot be listed, number stays unset.
            newItem.number = files.length - 1 + "";
        }

        // The original sticker must still be in the list, because indexOf returning -1 would make
        // set throw.
        activity.stickers.set(pos, newItem);
        activity.stickerAdapter.notifyItemChanged(pos);

    }

    @Override
    public void onFailed() {
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations())
            return;
        if (activity.loading.isShowing())
            activity.loading.cancel();
        Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();

        // On failure, DeleteFolderTask runs with argument 7 on the pack folder, off the main thread.
        String path = folderPath + "/" + sticker.name;
        Runnable r = new DeleteFolderTask(path, 7);
        new Thread(r).start();
    }
}
