package com.applovin.impl;

import java.io.File;
import java.util.ArrayList;

/**
 * Project code that R8 placed in this package: kind 3 deletes the photo editor's files (full
 * paths) off the main thread.
 */
public final class DeleteFilesTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final ArrayList<String> paths;

    public DeleteFilesTask(int kind, Object owner, ArrayList<String> paths) {
        this.kind = kind;
        this.owner = owner;
        this.paths = paths;
    }

    @Override
    public void run() {
        for (String path : paths) {
            new File(path).delete();
        }
    }
}
