// Stands in for the monetization library's Toto (remote offers) manager: nothing to fetch.
package com.zipoapps.premiumhelper.toto;

public final class TotoManager {
    public static Object b(TotoManager manager) {
        return null;
    }
}
