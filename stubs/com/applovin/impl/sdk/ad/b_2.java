// Stands in for an AppLovin SDK ad class (R8 name com.applovin.impl.sdk.ad.b_2): no ads here, so it maps to nothing.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4_2;

public class b_2 {
    public static Object y(v4_2 value) {
        return null;
    }

    public static Object w(b_2 target, v4_2 value) {
        return null;
    }

    public static Object h(b_2 target, v4_2 value) {
        return null;
    }

    public static Object z(Object target, v4_2 value) {
        return null;
    }

    public static Object B(b_2 target, org.json.JSONArray value) {
        return null;
    }
}
