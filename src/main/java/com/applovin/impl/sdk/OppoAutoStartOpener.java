package com.applovin.impl.sdk;

import app.draw.AutoStartHelper;

import com.fendedor.newwidget.magicwidgets.MainActivity;

/**
 * Project code that R8 placed in this package: MainActivity's opener of the Oppo auto-start screen.
 */
public final class OppoAutoStartOpener implements Runnable {
    public final AutoStartHelper helper;
    public final MainActivity activity;

    public OppoAutoStartOpener(AutoStartHelper helper, MainActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void run() {
        helper.open(activity, "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
    }
}
