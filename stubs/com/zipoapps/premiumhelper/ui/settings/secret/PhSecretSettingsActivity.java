// Stands in for the monetization library's secret settings screen: a plain empty screen.
package com.zipoapps.premiumhelper.ui.settings.secret;

import android.app.Activity;

public class PhSecretSettingsActivity extends Activity {
}
