package com.applovin.impl.adview;

import app.draw.AutoStartHelper;

import com.fendedor.newwidget.magicwidgets.MainActivity;

/**
 * Project code that R8 placed in this package: MainActivity's opener of the Letv auto-start screen.
 */
public final class LetvAutoStartOpener implements Runnable {
    public final AutoStartHelper helper;
    public final MainActivity activity;

    public LetvAutoStartOpener(AutoStartHelper helper, MainActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void run() {
        helper.open(activity, "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
    }
}
