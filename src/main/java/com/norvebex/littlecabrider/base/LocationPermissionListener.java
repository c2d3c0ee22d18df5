/*
 * Callback pair for a location-permission decision, each passing a Location along.
 */
package com.norvebex.littlecabrider.base;

import android.location.Location;

public interface LocationPermissionListener {
    void onLocationPermissionAllowed(Location location);

    void onLocationPermissionDenied(Location location);
}
