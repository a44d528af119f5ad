// Stands in for an ad SDK internal (AppLovin) that project code refers to under the name com.applovin.impl.sdk.c_2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.applovin.impl.sdk;

public class c_2 {
    public static class a_2 {
    }

    public interface b_2 {
        void a(a_2 reward);
    }
}
