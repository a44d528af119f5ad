/*
 * Handler callback that, once its message arrives, starts downloading a sticker pack zip into the
 * pack sticker directory, unless the store activity is going away. The download task gets a
 * main-looper handler and a StickerDownloadListener for the same sticker and folder.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.draw.WidgetUtils;

import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;
import com.fendedor.newwidget.magicwidgets.item.ItemSticker;
import com.fendedor.newwidget.magicwidgets.service.FileDownloadService;

public final class StickerDownloadHandler implements Handler.Callback {
    public final ActivityStickerStore store;
    public final ItemSticker sticker;

    public StickerDownloadHandler(ActivityStickerStore store, ItemSticker sticker) {
        this.store = store;
        this.sticker = sticker;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (store.isDestroyed() || store.isFinishing() || store.isChangingConfigurations())
            return true;

        String saveDir = WidgetUtils.getPackStickerDir(store);
        FileDownloadService.DownloadRequest request = new FileDownloadService.DownloadRequest(sticker.url.replace("www.dropbox", "dl.dropboxusercontent"), saveDir + "/" + sticker.name + ".zip");
        request.overwrite = true;
        request.showNotification = true;
        // The folder is passed along with the zip path so the task knows where the pack directory
        // is.
        request.folder = saveDir;

        FileDownloadService.DownloadCallback callback = new StickerDownloadListener(store, sticker, saveDir);
        Handler handler = new Handler(Looper.getMainLooper());
        FileDownloadService.DownloadTask task = new FileDownloadService.DownloadTask(handler);
        task.request = request;
        task.listener = callback;
        task.start(store);

        return true;
    }
}
