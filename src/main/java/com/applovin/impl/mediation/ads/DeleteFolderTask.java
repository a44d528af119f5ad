package com.applovin.impl.mediation.ads;

import app.draw.WidgetUtils;

import java.io.File;

/**
 * Project code that R8 placed in this package: deletes a sticker pack folder with its files.
 */
public final class DeleteFolderTask implements Runnable {
    public final String path;

    public DeleteFolderTask(String path, int kind) {
        this.path = path;
    }

    @Override
    public void run() {
        WidgetUtils.deleteRecursively(path);
        new File(path).delete();
    }
}
