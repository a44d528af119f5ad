// Stands in for an ad SDK internal (Vungle) that project code refers to under the name com.vungle.ads.i1_2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.vungle.ads;

import android.view.View;

public class i1_2 {
    public static void a(i1_2 target, View view) {
    }
}
