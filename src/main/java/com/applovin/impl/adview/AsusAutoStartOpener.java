package com.applovin.impl.adview;

import app.draw.AutoStartHelper;

import com.fendedor.newwidget.magicwidgets.MainActivity;

/**
 * Project code that R8 placed in this package: MainActivity's opener of the Asus auto-start screen.
 */
public final class AsusAutoStartOpener implements Runnable {
    public final AutoStartHelper helper;
    public final MainActivity activity;

    public AsusAutoStartOpener(AutoStartHelper helper, MainActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void run() {
        helper.open(activity, "com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity");
    }
}
