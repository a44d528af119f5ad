package com.applovin.impl.sdk.nativeAd;

import app.draw.WidgetUtils;

/**
 * Project Runnable that R8 placed in this package (kind 2: WidgetUtils.startBackgroundTask): reads
 * the URL off the main thread and drops the answer.
 */
public final class ReadUrlTask implements Runnable {
    public final String url;
    public final int kind;

    public ReadUrlTask(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        WidgetUtils.readUrlText(url);
    }
}
