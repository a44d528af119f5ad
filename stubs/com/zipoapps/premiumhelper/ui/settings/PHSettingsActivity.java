// Stands in for the monetization library's settings screen host.
package com.zipoapps.premiumhelper.ui.settings;

import androidx.appcompat.app.AppCompatActivity;

public class PHSettingsActivity extends AppCompatActivity {
    public static int d;
}
