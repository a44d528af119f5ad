// Stands in for an ad SDK internal (AppLovin) that project code refers to under the name com.applovin.impl.j3_2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.applovin.impl;

public class j3_2 {
    public static Object c(Long a, Long b) {
        return null;
    }
}
