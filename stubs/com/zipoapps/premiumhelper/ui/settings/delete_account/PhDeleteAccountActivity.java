// Stands in for the monetization library's delete-account screen: a plain empty screen; its
// launcher b_2 opens it with the address.
package com.zipoapps.premiumhelper.ui.settings.delete_account;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class PhDeleteAccountActivity extends Activity {
    public static final class b_2 {
        private final Fragment fragment;

        public b_2(Fragment fragment) {
            this.fragment = fragment;
        }

        public void c(String url) {
            fragment.startActivity(new Intent(fragment.requireContext(), PhDeleteAccountActivity.class).putExtra("url", url));
        }
    }
}
