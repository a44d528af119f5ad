// Stands in for an ad SDK internal (AppLovin) that project code refers to under the name com.applovin.impl.b7_2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.applovin.impl;

public class b7_2 {
    public static Object n1(b7_2 target, v4_2 value) {
        return null;
    }
}
