// Stands in for an AppLovin SDK internal (R8 name com.applovin.impl.r1_2): no ads here, so its callback does nothing.
package com.applovin.impl;

public class r1_2 {
    public static void l(r1_2 target, boolean z, Void a, Void b) {
    }
}
