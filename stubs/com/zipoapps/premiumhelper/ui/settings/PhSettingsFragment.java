// Stands in for the monetization library's settings fragment under its readable name.
package com.zipoapps.premiumhelper.ui.settings;

public class PhSettingsFragment extends a_2 {
}
