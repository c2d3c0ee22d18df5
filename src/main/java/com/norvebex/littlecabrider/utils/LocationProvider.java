/*
 * Base activity that turns GPS fixes into calls on its abstract onLocationChanged and
 * onProviderEnabled hooks. A subclass calls instantiateLocationProvider first, because that fills
 * context, locationManager and locationListener, and the other methods read them.
 * startLocationUpdates walks a chain: if fine-location permission is missing it asks for it; if
 * GPS is off it hands off to AppUtils2.enableGPS; otherwise it registers the inner listener. A
 * granted result for request code 1234, or GPS being switched on, runs startLocationUpdates again,
 * so the chain resumes on its own.
 */
package com.norvebex.littlecabrider.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public abstract class LocationProvider extends AppCompatActivity {


    /**
     * Used only by checkLocationPermission. onRequestPermissionsResult here reacts only to code
     * 1234, so a result for this code reaches just the superclass handler.
     */
    public static final int PERMISSION_REQUEST_CODE = 123;
    public LocationManager locationManager;
    public Context context;
    public LocationListener locationListener;

    public void instantiateLocationProvider() {
        AppUtils2.log("instantiateLocationProvider", ":start:");
        this.context = getApplicationContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationListener = new MyLocationListener();
        startLocationUpdates();
    }

    /**
     * Returns true at once when the permission is granted. Otherwise it starts the system prompt
     * and returns false; the answer arrives later through onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //Location permission is not granted,request it from the user
            ActivityCompat.requestPermissions(LocationProvider.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
            return false;
        } else return true;
    }

    public boolean isLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The last branch runs only with permission held and GPS on, so checkLocationPermission there
     * returns true without prompting. A minimum time of 0 and a distance of 0 ask for every fix
     * the GPS provider produces.
     */
    public void startLocationUpdates() {
        boolean hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        AppUtils2.log("instantiateLocationProvider", "checkLocationPermission:" + hasPermission);
        AppUtils2.log("instantiateLocationProvider", "isLocationEnabled:" + isLocationEnabled());
        if (!hasPermission) {
            //Location permission is not granted,request it from the user
            AppPreferences.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1234, this);
        } else if (!isLocationEnabled())
            AppUtils2.enableGPS(this);
        else if (checkLocationPermission() && isLocationEnabled()) {
            try {
                // Request location updates
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
            } catch (SecurityException e) {
            }
        }
    }

    public void stopLocationUpdates() {
        locationManager.removeUpdates(locationListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the code passed in startLocationUpdates. An empty grantResults array, from a
        // cancelled request, falls through to the denied toast.
        if (requestCode == 1234) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startLocationUpdates();
            } else AppUtils2.showToast(getApplicationContext(), "Location Permission Denied");
        }
    }

    protected abstract void onLocationChanged(Location location);

    protected abstract void onProviderEnabled(String provider);

    public class MyLocationListener implements LocationListener{

        @Override
        public void onLocationChanged(@NonNull Location location) {
            LocationProvider.this.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            AppUtils2.log("instantiateLocationProvider", "onStatusChanged:" + extras);
        }

        /**
         * Running startLocationUpdates after the hook lets updates begin when GPS is turned on
         * after an earlier attempt found it off.
         */
        @Override
        public void onProviderEnabled(String provider) {
            LocationProvider.this.onProviderEnabled(provider);
            startLocationUpdates();
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
}
