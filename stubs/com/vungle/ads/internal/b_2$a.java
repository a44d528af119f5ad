// Stands in for an ad SDK internal (Vungle) that project code imports under the literal name com.vungle.ads.internal.b_2$a;
// no registry serves it, so it keeps only the member used and does nothing.
package com.vungle.ads.internal;

public final class b_2$a {
    public static void a(b_2 owner) {
    }
}
