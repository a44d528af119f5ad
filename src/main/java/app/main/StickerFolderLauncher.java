package app.main;

import com.applovin.impl.mediation.ads.i_2;
import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;

import app.draw.WidgetUtils;

/**
 * Runs i_2 with argument 7 on packDir/folderName. It runs on a new thread, so the caller never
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
        Runnable r = new i_2(path, 7);
        new Thread(r).start();
    }
}
