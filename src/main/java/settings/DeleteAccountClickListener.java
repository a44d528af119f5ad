/*
 * One object serves two callback interfaces. It holds an untyped target, and each callback casts
 * that target to the type it expects. A preference click passes config.B to the c method of
 * fragment.k when both config and B are non-null, and always reports the click as handled.
 */
package settings;

import androidx.preference.Preference;

import com.applovin.impl.g4_2;
import com.applovin.impl.r1_2;
import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity;

public final class DeleteAccountClickListener implements g4_2.b_2, Preference.OnPreferenceClickListener {
    public final java.lang.Object target;

    public DeleteAccountClickListener(java.lang.Object target) {
        this.target = target;
    }

    @Override
    public void a(boolean z, java.lang.Object obj, java.lang.Object obj2) {
        // Here the target must be an r1_2, and both objects must be null, since a Void cast
        // succeeds only on null; anything else throws ClassCastException.
        r1_2.l((r1_2) target, z, (java.lang.Void) obj, (java.lang.Void) obj2);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // For preference clicks the target must be the settings fragment a_2, or the cast throws
        // ClassCastException.
        com.zipoapps.premiumhelper.ui.settings.a_2 fragment = (com.zipoapps.premiumhelper.ui.settings.a_2) target;
        com.zipoapps.premiumhelper.ui.settings.b_2 config = fragment.j;
        if (config != null) {
            java.lang.String deleteAccountArg = config.B;
            if (deleteAccountArg != null) {
                PhDeleteAccountActivity.b_2 deleteLauncher = fragment.k;
                deleteLauncher.c(deleteAccountArg);
            }
        }
        // Returns true even when nothing was launched, which marks the click as handled.
        return true;
    }
}
