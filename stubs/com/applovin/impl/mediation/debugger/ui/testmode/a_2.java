// Stands in for an ad SDK internal (AppLovin) that project code refers to under the name com.applovin.impl.mediation.debugger.ui.testmode.a_2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public class a_2 {
    public static void b(a_2 target, View view) {
    }

    public static void c(a_2 target, View view) {
    }

    public static void d(a_2 target, View view) {
    }
}
