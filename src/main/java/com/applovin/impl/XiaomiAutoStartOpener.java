package com.applovin.impl;

import app.draw.AutoStartHelper;

import com.fendedor.newwidget.magicwidgets.MainActivity;

/**
 * Project code that R8 placed in this package: MainActivity's opener of the Xiaomi auto-start screen.
 */
public final class XiaomiAutoStartOpener implements Runnable {
    public final AutoStartHelper helper;
    public final MainActivity activity;

    public XiaomiAutoStartOpener(AutoStartHelper helper, MainActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void run() {
        helper.open(activity, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
    }
}
