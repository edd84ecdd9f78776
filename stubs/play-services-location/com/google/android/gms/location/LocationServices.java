/*
 * Stand-in for play-services-location (com.google.android.gms.location), which needs the Google
 * Play services app. It holds only the members that property_geo_tagging/PropertyImagesCapture
 * calls and hands on to android.location.LocationManager.
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
