// Stands in for a Yandex Mobile Ads internal type (R8 name vg2), only passed through.
package com.yandex.mobile.ads.impl;

public class vg2 {
}
