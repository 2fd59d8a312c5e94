// Stand-in for com.google.android.gms.location.LocationResult: one batch of fixes, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    public final List<Location> o;

    public LocationResult(List<Location> locations) {
        this.o = locations;
    }
}
