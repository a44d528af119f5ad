package com.fendedor.newwidget.magicwidgets;

import android.app.Application;

import com.zipoapps.premiumhelper.PremiumHelper;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // PremiumHelper keeps its preferences (intro_complete, ...) in this app's storage.
        PremiumHelper.Companion.initialize(this);
    }
}
