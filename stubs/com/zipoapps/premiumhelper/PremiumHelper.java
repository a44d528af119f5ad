// Stands in for the monetization library's PremiumHelper under its readable name: the Companion
// hands out the one d_2 object.
package com.zipoapps.premiumhelper;

import android.app.Application;

public final class PremiumHelper {
    public static final class Companion {
        public static d_2 a() {
            return d_2.a_2.a();
        }

        /** The library keeps its preferences (intro_complete, ...) in the app's SharedPreferences. */
        public static void initialize(Application app) {
            a().i.prefs = app.getSharedPreferences(d_2.Preferences.NAME, 0);
        }
    }
}
