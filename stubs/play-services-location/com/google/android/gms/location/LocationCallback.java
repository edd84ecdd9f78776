/*
 * Stand-in for play-services-location (com.google.android.gms.location), which needs the Google
 * Play services app. It holds only the members that property_geo_tagging/PropertyImagesCapture
 * calls and hands on to android.location.LocationManager.
 * Receives the updates asked for with requestLocationUpdates.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
