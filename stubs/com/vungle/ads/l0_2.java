// Stands in for an ad SDK internal (Vungle) that project code refers to under the name com.vungle.ads.l0_2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.vungle.ads;

import android.view.View;

public class l0_2 {
    public static void c(l0_2 target, View view) {
    }

    public static void e(l0_2 target, View view) {
    }
}
