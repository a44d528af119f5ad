// Stands in for the monetization library's splash screen. On a first start (PremiumHelper
// preference intro_complete unset) it shows the app's intro ActivityFist when the build has it;
// otherwise it calls the app's hook m().
package com.zipoapps.premiumhelper.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.d_2;

public class PHSplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intro = new Intent().setClassName(this, "com.fendedor.newwidget.magicwidgets.guild.ActivityFist");
        if (!getSharedPreferences(d_2.Preferences.NAME, 0).getBoolean("intro_complete", false)
                && intro.resolveActivity(getPackageManager()) != null) {
            startActivity(intro);
        } else {
            m();
        }
        finish();
    }

    /** The app's hook; opened directly (from a notification), the splash hands on to the app's launcher. */
    public void m() {
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
    }
}
