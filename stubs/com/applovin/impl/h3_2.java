// Stands in for an ad SDK internal (AppLovin) that project code refers to under the name com.applovin.impl.h3_2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.applovin.impl;

public class h3_2 {
    public interface a_2 {
        Object a(Object o);
    }
}
