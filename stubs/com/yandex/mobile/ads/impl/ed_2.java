// Stands in for a Yandex Mobile Ads internal type (R8 name ed_2) and its holder a_2, only passed through.
package com.yandex.mobile.ads.impl;

public class ed_2 {
    public static class a_2 {
    }
}
