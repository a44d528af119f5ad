// Stands in for the monetization library's PremiumHelper (com.zipoapps.premiumhelper, no registry
// serves it) under its R8 name d_2; PremiumHelper.Companion hands out this same object.
// Purchase state is always unpaid: only test code may set activePurchase.
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public final class d_2 {
    /** Set only by tests; no key, setting or date of the app sets it. */
    static boolean activePurchase;

    public static final a_2 D = new a_2();
    private static final d_2 instance = new d_2();

    public final Preferences i = new Preferences();
    public final mg.b_2 j = new mg.b_2();
    public final Analytics k = new Analytics();
    public final Support z = new Support(j);
    public final Support d = z;
    /** Read and discarded by the share action. */
    public final Analytics A = k;
    public final Preferences C = i;

    public boolean hasActivePurchase() {
        return activePurchase;
    }

    /** The rate dialog (default-args call, mask 14): not offered by the stand-in. */
    public static void j(d_2 premiumHelper, FragmentManager fragmentManager, int mask) {
    }

    /** The companion object. */
    public static final class a_2 {
        public static d_2 a() {
            return instance;
        }
    }

    public static final class Preferences {
        public static final String NAME = "premium_helper_data";
        SharedPreferences prefs;

        public void k(Object value, String key) {
            prefs.edit().putBoolean(key, (Boolean) value).apply();
        }
    }

    /** Analytics: events go nowhere. */
    public static final class Analytics {
        public String purchaseSource;

        public void logEvent(String name, Bundle params) {
        }
    }

    public static final class Support {
        public final mg.b_2 settings;

        Support(mg.b_2 settings) {
            this.settings = settings;
        }

        public void contactSupport(Activity activity, String email, String vipEmail) {
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)), null));
        }

        public void openUrl(Activity activity, String url) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
