/*
 * Great-circle distance helpers: haversine returns the distance in metres between two
 * latitude/longitude pairs given in degrees. Both areEqual overloads treat two points as the same
 * place when that distance falls under a fixed threshold.
 */
package com.norvebex.littlecabrider.utils;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class LocationUtils {

    // Radius of the Earth in meters
    private static final double EARTH_RADIUS = 6371000;

    // Function to calculate the distance between two coordinates using Haversine formula
    public static double haversine(double lat1, double lon1, double lat2, double lon2) {
        // Example: two points 0.001° of latitude apart on one meridian give dLat ≈ 1.745e-5 rad,
        // so the result is about 6371000 × 1.745e-5 ≈ 111 m.
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);

        lat1 = Math.toRadians(lat1);
        lat2 = Math.toRadians(lat2);

        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(lat1) * Math.cos(lat2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return EARTH_RADIUS * c;
    }

    /**
     * A null on either side gives false; otherwise a distance under 1 metre counts as equal.
     */
    public static boolean areEqual(LatLng latLng, Location location) {
        if (latLng != null && location != null) {
            double result = haversine(latLng.latitude, latLng.longitude, location.getLatitude(), location.getLongitude());

            if (result < 1.0) // within 1 meter
                return true;
        }
        return false;
    }

    /**
     * Stricter than the LatLng overload, with a threshold of 0.1 metre; a null on either side
     * gives false.
     */
    public static boolean areEqual(Location location1, Location location2) {
        if (location1 != null && location2 != null) {
            double result2 = haversine(location1.getLatitude(), location1.getLongitude(), location2.getLatitude(), location2.getLongitude());
            if (result2 < 0.1) // within 10cm
                return true;
        }
        return false;
    }
}
