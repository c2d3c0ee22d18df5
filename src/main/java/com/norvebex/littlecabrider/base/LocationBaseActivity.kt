/*
 * Finds the device's location in several ways and caches the latest coordinates in AppPreferences
 * for subclasses to read. Each resume runs getBaseLocation, which checks the providers. If the GPS
 * hardware is present but switched off, it asks Play services to turn it on. Otherwise it branches
 * on the fine-location permission: when granted, it registers for LocationManager updates and uses
 * a last known fix, falling back to fused updates; when not granted, it shows a rationale or
 * settings dialog or requests the permission. Fixes from every source pass through
 * onLocationChanged, which geocodes off the main thread and stores the coordinates. onDestroy
 * releases all three update sources.
 */
package com.norvebex.littlecabrider.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import cn.pedant.SweetAlert.SweetAlertDialog

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.utils.GpsTracker
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is itself the LocationListener, so the same instance is passed to
 * requestLocationUpdates and to removeUpdates in onDestroy.
 */
abstract class LocationBaseActivity : BaseActivity(), LocationListener, LocationPermissionListener, ActivityCompat.OnRequestPermissionsResultCallback {
    internal var TAG = "LocationBaseActivity"

    /** The app's stored preferences (last location, permissions asked). */
    fun getAppPreferences(): AppPreferences? = AppPreferences(this)
    private var canGetLocation = false
    /**
     * Both provider flags are refreshed on every getBaseLocation call;
     * processLocationPermissionResult reads isNetworkEnabled to choose which provider to register.
     */
    private var isGPSEnabled = false
    private var isNetworkEnabled = false
    private var gpsTracker: GpsTracker? = null
    private var gpsTrackerCounter: Int = 0
    /**
     * Holds the latest fix in memory, but getLastLatLng overwrites it with the location parsed
     * back from preferences.
     */
    private var location: Location? = null
    private var locationManager: LocationManager? = null
    /**
     * Both values are shared by the LocationManager registration and the fused and settings
     * requests, in milliseconds and metres.
     */
    val LOCATION_UPDATE_INTERVAL: Long = 60 * 1000                         // 60 seconds
    val LOCATION_UPDATE_DISTANCE: Long = 10                                // 10 meters
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var mLocationRequest: LocationRequest? = null
    private var settingsClient: SettingsClient? = null

    /**
     * Because this runs on every return to the foreground, the whole check repeats, so the GPS and
     * permission dialogs can appear again after the user dismisses them.
     */
    override fun onResume() {
        super.onResume()
        location = getBaseLocation()
    }

    /**
     * Only the last-known-fix path sets the field before return; the fused, settings and listener
     * paths fill it later, so the result may be stale or null, and swallowed exceptions also
     * return the current field.
     */
    fun getBaseLocation(): Location? {
        AppUtils2.log(TAG, "getBaseLocation")
        try {
            if (locationManager == null)
                locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            isGPSEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    ?: false
            isNetworkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ?: false
            // A switched-off GPS takes precedence even when the network provider is on; a device
            // without GPS hardware but with network enabled goes straight to the permission
            // branch.
            if (!isGPSEnabled && hasGPSDevice()) {
                createGPSEnableRequest()
            } else if (isGPSEnabled || isNetworkEnabled) {
                this.canGetLocation = true
                when {
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED -> {
                        processLocationPermissionResult(true)
                    }
                    else -> {
                        processLocationPermissionResult(false)
                    }
                }
            } else {
                AppUtils2.logError(TAG, "getBaseLocation:: Can not get location")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return location
    }

    /**
     * Stores coordinates as "lat , lng" with spaces, while startGPSTrackerService writes
     * "lat,lng", so readers of latestLL see both forms.
     */
    override fun onLocationChanged(location: Location) {
        this.location = location
        // Resolve the address off the main thread, then store it on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            val address = AppUtils.getAddressFromLocation(this@LocationBaseActivity, location)
            withContext(Dispatchers.Main) {
                val pref: AppPreferences? = getAppPreferences()
                pref?.putLatestLL("${location.latitude} , ${location.longitude}", address)
                AppUtils2.log(TAG, "onLocationChanged:: $location")
            }
        }
    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    /**
     * Reads from preferences, not from the in-memory field that it logs, so it reflects whatever
     * coordinates were last stored.
     */
    fun getLastLocation(): Location? {
        AppUtils2.log(TAG, "getLastLocation:: $location")
        val pref: AppPreferences? = getAppPreferences()
        return AppUtils2.getLocationFromString(pref?.latestLL)
    }

    /**
     * With nothing stored, this yields LatLng(0.0, 0.0), and it also replaces the field location
     * as a side effect.
     */
    fun getLastLatLng(): LatLng {
        AppUtils2.log(TAG, "getLastLatLng:: $location")
        location = getLastLocation()
        return LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
    }

    fun getLastLatLngString(): String? {
        AppUtils2.log(TAG, "getLastLatLngString:: $location")
        val pref: AppPreferences? = getAppPreferences()
        return pref?.latestLL
    }

    /**
     * Request code 1237 matches requestLocationPermission. A grant starts no updates here; they
     * begin only when getBaseLocation runs again, for example from onResume.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        AppUtils2.log(TAG, "onRequestPermissionsResult")
        when (requestCode) {
            1237 -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    AppUtils2.log(TAG, "onRequestPermissionsResult: Permission granted successfully")
                    Toast.makeText(this, "Permission granted successfully", Toast.LENGTH_LONG).show()
                } else {
                    AppUtils2.log(TAG, "onRequestPermissionsResult: Permission not granted successfully")
                    // Recording the refusal makes a later check that shows no rationale fall into
                    // the permanently denied branch of processLocationPermissionResult.
                    val pref: AppPreferences? = getAppPreferences()
                    pref?.putLocationPermissionAsked(true)
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Checks only that a GPS provider exists in allProviders, whether or not it is enabled.
     */
    private fun hasGPSDevice(): Boolean {
        if (locationManager == null)
            locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = locationManager?.allProviders
        return if (providers != null) {
            providers.contains(LocationManager.GPS_PROVIDER)
        } else false
    }

    /**
     * The success and failure listeners are bound to the activity, so the Task API drops them when
     * the activity stops.
     */
    private fun createGPSEnableRequest() {
        val locationRequest = LocationRequest.create().apply {
            interval = LOCATION_UPDATE_INTERVAL
            // Updates arrive no faster than every 5000 ms, and otherwise at
            // LOCATION_UPDATE_INTERVAL.
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener(this) { locationSettingsResponse -> // All location settings are satisfied.
            getBaseLocation()
            AppUtils2.log(TAG, "createLocationRequest:: $locationSettingsResponse")
        }
        task.addOnFailureListener(this) { e ->
            e.printStackTrace()

            // Failures that cannot be resolved are only printed, and no location is requested.
            if (e is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    e.startResolutionForResult(this@LocationBaseActivity, AppConstants2.GPS_ENABLED_REQUEST)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            }
        }
    }

    /**
     * A RESULT_OK from the enable-GPS dialog is only logged; the fresh check comes from the
     * following onResume.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            AppConstants2.GPS_ENABLED_REQUEST -> {
                when (resultCode) {
                    RESULT_OK -> {
                        AppUtils2.log(TAG, "onActivityResult:: GPS_ENABLED_REQUEST:: RESULT_OK")
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Any earlier callback is removed first, so at most one fused callback registered from here
     * stays active.
     */
    private fun requestFusedLocationUpdates() {
        try {
            removeFusedLocationUpdates()
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            settingsClient = LocationServices.getSettingsClient(this)
            mLocationRequest = LocationRequest()
            mLocationRequest?.interval = LOCATION_UPDATE_INTERVAL
            mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    val mCurrentLocation = locationResult.lastLocation
                    if (mCurrentLocation != null)
                        onLocationChanged(mCurrentLocation)
                    // Subclasses are notified even when lastLocation is null, while
                    // onLocationChanged is skipped in that case.
                    onLocationPermissionAllowed(locationResult.lastLocation)
                }

                override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                    val isLocationAvailable = locationAvailability.isLocationAvailable
                    AppUtils2.log(TAG, "onLocationAvailability isLocationAvailable:$isLocationAvailable")
                }
            }
            // The non-null assertions hold because both fields were assigned just above in this
            // try block.
            val task = fusedLocationProviderClient?.requestLocationUpdates(mLocationRequest!!,
                    mLocationCallback!!, Looper.getMainLooper())
            task?.addOnSuccessListener {
                AppUtils2.log(TAG, "requestFusedLocationUpdates onSuccess")
            }
            task?.addOnFailureListener {
                it.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The fields are not cleared after removal, so a second call asks the client to remove the
     * same callback again.
     */
    private fun removeFusedLocationUpdates() {
        try {
            if (mLocationCallback != null && fusedLocationProviderClient != null) {
                val task = fusedLocationProviderClient?.removeLocationUpdates(mLocationCallback!!)
                if (task != null) {
                    task.addOnSuccessListener {
                        AppUtils2.log(TAG, "removeFusedLocationUpdates onSuccess")
                    }
                    task.addOnFailureListener {
                        AppUtils2.log(TAG, "removeFusedLocationUpdates onFailure:${it.message}")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All three sources are released before super.onDestroy.
     */
    override fun onDestroy() {
        removeFusedLocationUpdates()
        locationManager?.removeUpdates(this)
        gpsTracker?.stopUsingGPS()
        super.onDestroy()
    }

    /**
     * The previous tracker is stopped before a new one replaces it, so only the newest tracker
     * holds GPS resources.
     */
    fun startGPSTrackerService() {
        gpsTracker?.stopUsingGPS()
        gpsTracker = GpsTracker(this)
        when (gpsTracker?.canGetLocation()) {
            true -> {
                val latitude = gpsTracker?.latitude ?: 0.0
                val longitude = gpsTracker?.longitude ?: 0.0
                when {
                    // A reading of exactly 0.0,0.0 is treated as no fix.
                    latitude == 0.0 && longitude == 0.0 -> {
                        // No fix yet: retry a limited number of times
                        Handler().postDelayed({
                            when {
                                // The counter is incremented before the test and never reset, so
                                // there are at most two retries, three attempts in all, over the
                                // activity's lifetime. A screen destroyed meanwhile starts no
                                // tracker, as none would release it.
                                isDestroyed || ++gpsTrackerCounter > 2 -> {
                                    AppUtils2.logError(TAG, "gpsTracker :: Retry finish")
                                }
                                else -> {
                                    AppUtils2.logError(TAG, "gpsTracker :: Retry $gpsTracker")
                                    startGPSTrackerService()
                                }
                            }
                        }, 2000)
                    }
                    else -> {
                        // latestLL is first written with an empty address, then onLocationChanged
                        // overwrites it asynchronously with the geocoded one.
                        val pref: AppPreferences? = getAppPreferences()
                        pref?.putLatestLL("$latitude,$longitude", "")

                        val pref2 = getAppPreferences()
                        // This second key is written only from the tracker path.
                        pref2?.putLatestMainScreenLL("$latitude,$longitude")

                        gpsTracker?.let {
                            val location = gpsTracker?.location
                            if (location != null)
                                this.onLocationChanged(location)
                        }
                    }
                }
            }
            else -> {
                AppUtils2.logError(TAG, "gpsTracker :: Can not get location")
            }
        }
    }

    /**
     * The branches are tried in this order: granted, rationale (denied once), previously asked
     * (treated as permanent), then first request.
     */
    private fun processLocationPermissionResult(isGranted: Boolean) {
        when {
            isGranted -> {
                AppUtils2.log(TAG, "Permission is granted")
                // The network provider is preferred. Reaching this branch needs GPS or network
                // enabled, so when network is off, GPS is on.
                locationManager?.requestLocationUpdates(
                        if (isNetworkEnabled) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER,
                        LOCATION_UPDATE_INTERVAL,
                        LOCATION_UPDATE_DISTANCE.toFloat(), this)
                if (locationManager != null) {
                    // The last known fix is tried from network, then GPS, whichever provider was
                    // registered above. Only when both are null do the fused updates take over.
                    location = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    if (location == null)
                        location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    if (location != null) {
                        AppUtils2.log(TAG, "getBaseLocation:: $location")
                        onLocationChanged(location!!)
                        onLocationPermissionAllowed(location)
                    } else {
                        requestFusedLocationUpdates()
                    }
                } else {
                    requestFusedLocationUpdates()
                }
            }
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) -> {
                AppUtils2.log(TAG, "Temporarily denied")
                val title = getString(R.string.location_permission)
                val message = getString(R.string.location_permission_message)
                showSweetAlertWarningDialog(title, message, getString(R.string.allow), { _: SweetAlertDialog ->
                    requestLocationPermission()
                    val pref: AppPreferences? = getAppPreferences()
                    pref?.putLocationPermissionAsked(true)
                }, null, null, false)
                // The subclass is told of the denial at once, with the possibly null current
                // location, before the user answers the dialog.
                onLocationPermissionDenied(location)
            }
            // The flag is set by an earlier refusal or dialog tap; with no rationale shown now,
            // the user is sent to the app settings instead.
            getAppPreferences()?.locationPermissionAsked == true -> {
                AppUtils2.log(TAG, "Permanently denied")
                val title = getString(R.string.location_permission)
                val message = getString(R.string.location_permission_message)
                showSweetAlertWarningDialog(title, message, getString(R.string.go_to_settings), { _: SweetAlertDialog ->
                    launchAppPermissions()
                }, null, null, false)
                onLocationPermissionDenied(location)
            }
            else -> {
                AppUtils2.log(TAG, "First time")
                requestLocationPermission()
            }
        }
    }

    private fun requestLocationPermission() {
        AppUtils2.log(TAG, "requestLocationPermission")
        // 1237 must match the case in onRequestPermissionsResult, or the result goes to super
        // unhandled.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1237)
    }

    /**
     * Opens this app's system details page, where the permission can be granted by hand.
     * FLAG_ACTIVITY_NEW_TASK starts it in its own task.
     */
    private fun launchAppPermissions() {
        AppUtils2.log(TAG, "launchAppPermissions")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }
}
