// Stands in for an AppMetrica internal (R8 name io.appmetrica.analytics.impl.b6_2): no analytics here, so it does nothing.
package io.appmetrica.analytics.impl;

public class b6_2 {
    public static void a(b6_2 target) {
    }
}
