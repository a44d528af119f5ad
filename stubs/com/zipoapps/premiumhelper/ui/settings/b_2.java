// Stands in for the monetization library's settings configuration (R8 name b_2).
package com.zipoapps.premiumhelper.ui.settings;

public final class b_2 {
    /** The delete-account address. */
    public String B;
}
