/*
 * The override m starts MainActivity. It copies the "data_widget" int extra and the
 * "go_to_activity_store" boolean extra only when the launching intent carries them, which lets
 * MainActivity go on to open the store.
 */
package com.fendedor.newwidget.magicwidgets;

import android.content.Intent;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

public class SplashActivity extends PHSplashActivity {
    @Override
    public final void m() {
        Intent intent = new Intent(this, MainActivity.class);

        if (getIntent().hasExtra("data_widget")) {
            intent.putExtra("data_widget", getIntent().getIntExtra("data_widget", -1));
        }
        if (getIntent().hasExtra("go_to_activity_store")) {
            intent.putExtra("go_to_activity_store", getIntent().getBooleanExtra("go_to_activity_store", false));
        }

        startActivity(intent);
    }
}
