// Stands in for play-services-location's Priority: the constant the weather editor passes.
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
}
