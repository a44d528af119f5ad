// Stands in for an ad SDK internal (Vungle) that project code refers to under the name com.vungle.ads.internal.h_2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.vungle.ads.internal;

import android.view.View;

public class h_2 {
    public interface b_2 {
        void onImpression(View view);
    }
}
