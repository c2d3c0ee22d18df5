/*
 * Gives the device position, preferring the network provider and asking GPS only when the network
 * has no last known fix. The constructor runs getLocation at once, which registers this object for
 * updates at most every 60 s or 10 m. onLocationChanged then replaces the stored Location, which
 * the latitude and longitude getters read first. Callers should call stopUsingGPS when done so the
 * registration ends.
 */
package com.norvebex.littlecabrider.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Reads the last known position from the GPS or network provider and keeps it up to date while a
 * provider is on.
 */
public class GpsTracker implements LocationListener {
    /**
     * Both thresholds go to requestLocationUpdates: 10 metres, and 1000 * 60 = 60000 milliseconds.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;

    private final Context mContext;
    private boolean canGetLocation = false;
    private Location location;
    private double latitude;
    private double longitude;
    protected LocationManager locationManager;

    public GpsTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    @SuppressLint("MissingPermission")
    public Location getLocation() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With both providers off, canGetLocation keeps its old value and the stored location
            // is returned; that is null on the first call.
            if (!isGPSEnabled && !isNetworkEnabled) {
                return location;
            }
            this.canGetLocation = true;
            if (isNetworkEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // GPS is asked only when the network gave no last fix, so any network fix is used
            // ahead of GPS.
            if (isGPSEnabled && location == null) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        } catch (Exception e) {
            // Failures, such as the SecurityException thrown without location permission, are only
            // logged; the method still returns whatever location it holds.
            AppUtils2.logError("GpsTracker", ":Exception:" + e.getMessage());
        }
        return location;
    }

    public double getLatitude() {
        // Falls back to the saved coordinate, which is 0.0 until a fix has been read.
        return location != null ? location.getLatitude() : latitude;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : longitude;
    }

    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    /** Stops the updates getLocation asked for, so this listener and its context can be freed. */
    public void stopUsingGPS() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
