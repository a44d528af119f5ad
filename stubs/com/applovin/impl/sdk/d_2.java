// Stands in for an ad SDK internal (AppLovin) that project code refers to under the name com.applovin.impl.sdk.d_2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.applovin.impl.sdk;

public class d_2 {
    public static void b(d_2 target, c_2.a_2 reward) {
    }
}
