package com.fendedor.newwidget.magicwidgets;

import android.app.Application;

import androidx.work.Configuration;

import com.zipoapps.premiumhelper.PremiumHelper;

public class MyApp extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        // PremiumHelper keeps its preferences (intro_complete, ...) in this app's storage.
        PremiumHelper.Companion.initialize(this);
    }

    // The build merges no library manifests, so WorkManager (MyWorker) starts on demand from here.
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
