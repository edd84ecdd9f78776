/*
 * Stand-in for play-services-location (com.google.android.gms.location), which needs the Google
 * Play services app. It holds only the members that property_geo_tagging/PropertyImagesCapture
 * calls and hands on to android.location.LocationManager.
 * What updates a client asks for; the defaults are the fused client's (an hour apart, balanced power).
 */
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval = 3600000L;
    long fastestInterval = 600000L;
    int priority = 102;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
