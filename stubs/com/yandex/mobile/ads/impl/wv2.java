// Stands in for an ad SDK internal (Yandex Mobile Ads) that project code refers to under the name com.yandex.mobile.ads.impl.wv2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.yandex.mobile.ads.impl;

import android.content.DialogInterface;

public class wv2 implements DialogInterface.OnClickListener {
    public wv2(int kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
