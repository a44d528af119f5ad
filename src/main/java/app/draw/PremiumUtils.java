package app.draw;

import android.app.Activity;
import android.content.Intent;

import com.zipoapps.premium.start_like_pro.StartLikeProActivity;
import com.zipoapps.premiumhelper.d_2;

/**
 * The app's premium gate: asks PremiumHelper whether premium is bought, and opens its paywall.
 */
public final class PremiumUtils {

    /** Fallback gap between weather fetches, in milliseconds, when remote config gives none. */
    public static final long defaultInterval = 60 * 60 * 1000L;

    public static boolean isPremium() {
        return d_2.a_2.a().hasActivePurchase();
    }

    /**
     * Opens the paywall; source names the screen that asked.
     */
    public static void openPremium(Activity activity, String source) {
        activity.startActivity(new Intent(activity, StartLikeProActivity.class).putExtra("source", source));
    }
}
