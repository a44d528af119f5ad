// Stands in for the monetization library's settings fragment (R8 name a_2; PhSettingsFragment is
// the same fragment under its readable name).
package com.zipoapps.premiumhelper.ui.settings;

import androidx.fragment.app.Fragment;

import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity;

public class a_2 extends Fragment {
    /** The settings' configuration; none is given unless set. */
    public b_2 j;
    public final PhDeleteAccountActivity.b_2 k = new PhDeleteAccountActivity.b_2(this);
}
