// Stands in for an ad SDK internal (Vungle) that project code refers to under the name com.vungle.ads.internal.b_2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.vungle.ads.internal;

public class b_2 {
}
