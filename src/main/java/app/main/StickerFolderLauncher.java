package app.main;

import com.applovin.impl.mediation.ads.DeleteFolderTask;
import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;

import app.draw.WidgetUtils;

/**
 * Runs DeleteFolderTask with argument 7 on packDir/folderName. It runs on a new thread, so the caller never
 * waits on it.
 */
public final class StickerFolderLauncher implements Runnable {
    public final ActivityStickerStore store;
    public final String folderName;

    public StickerFolderLauncher(ActivityStickerStore store, String folderName) {
        this.store = store;
        this.folderName = folderName;
    }

    @Override
    public void run() {
        String packDir = WidgetUtils.getPackStickerDir(store);
        String path = packDir + "/" + folderName;
        Runnable r = new DeleteFolderTask(path, 7);
        new Thread(r).start();
    }
}
