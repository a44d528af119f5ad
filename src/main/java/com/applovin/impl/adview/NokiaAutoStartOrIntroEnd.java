package com.applovin.impl.adview;

import app.draw.AutoStartHelper;

import com.fendedor.newwidget.magicwidgets.MainActivity;
import com.fendedor.newwidget.magicwidgets.guild.ActivityFist;

/**
 * Project code that R8 placed in this package, with two roles: MainActivity's opener of the Nokia
 * auto-start screen, and the end of the intro's fade-out, which finishes the intro.
 */
public final class NokiaAutoStartOrIntroEnd implements Runnable {
    public final AutoStartHelper helper;
    public final MainActivity activity;
    public final ActivityFist.IntroLayout introLayout;

    public NokiaAutoStartOrIntroEnd(AutoStartHelper helper, MainActivity activity) {
        this.helper = helper;
        this.activity = activity;
        this.introLayout = null;
    }

    public NokiaAutoStartOrIntroEnd(ActivityFist.IntroLayout introLayout, int kind) {
        this.helper = null;
        this.activity = null;
        this.introLayout = introLayout;
    }

    @Override
    public void run() {
        if (introLayout != null) {
            introLayout.finishIntro();
            return;
        }
        helper.open(activity, "com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity");
    }
}
