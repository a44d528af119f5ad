// Stands in for play-services-location's LocationServices (needs Google Play services on the device):
// only getFusedLocationProviderClient, whose client answers from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
