/*
 * Stand-in for play-services-location (com.google.android.gms.location), which needs the Google
 * Play services app. It holds only the members that property_geo_tagging/PropertyImagesCapture
 * calls and hands on to android.location.LocationManager.
 * The locations of one update, oldest first.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
