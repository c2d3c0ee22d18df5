/*
 * Builds route-direction request URLs from origin and destination coordinates, makes marker
 * options and bounds for a trip's start and end points, and turns a trip status plus a distance in
 * kilometres into a short marker label. The URL builders only assemble strings and log them
 * through AppUtils2 with the key parameter masked. The TAG used for logging is the package-level
 * value declared with the request-parameter helpers.
 */
package com.norvebex.littlecabrider.extensions

import android.location.Location
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.utils.AppConstants
import com.norvebex.littlecabrider.utils.AppUtils2
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import org.json.JSONArray

/**
 * Coordinates use Kotlin's Double-to-string conversion, so latitude -1.28 and longitude 36.82
 * become "origin=-1.28,36.82"; the response format requested is JSON.
 */
fun getGoogleDirectionsUrl(origin: LatLng, dest: LatLng): String {
    // Origin of route
    val str_origin = "origin=" + origin.latitude + "," + origin.longitude
    // Destination of route
    val str_dest = "destination=" + dest.latitude + "," + dest.longitude
    // Sensor enabled
    val sensor = "sensor=false"
    val key = "key=YOUR_GOOGLE_API_KEY"

    // Building the parameters to the web service
    val parameters = "$str_origin&$str_dest&$sensor&$key"

    // Output format
    val output = "json"

    // Building the url to the web service
    val url = "https://maps.googleapis.com/maps/api/directions/$output?$parameters"
    // The API key is kept out of the log
    AppUtils2.log("MapsExtensions", "getGoogleDirectionsUrl:: " + url.replace(key, "key=***"))
    return url
}

/**
 * Same shape as getGoogleDirectionsUrl, but for another directions endpoint and without the sensor
 * parameter.
 */
private fun getOpenDirectionUrl(origin: LatLng, dest: LatLng): String {
    // Origin of route
    val str_origin = "origin=" + origin.latitude + "," + origin.longitude
    // Destination of route
    val str_dest = "destination=" + dest.latitude + "," + dest.longitude
    val key = "key=YOUR_DIRECTIONS_API_KEY"

    // Building the parameters to the web service
    val parameters = "$str_origin&$str_dest&$key"

    // Building the url to the web service
    val url = "https://maps.directions.example/api/direction/full?$parameters"
    // The API key is kept out of the log
    AppUtils2.log(TAG, "getOpenDirectionUrl:: " + url.replace(key, "key=***"))
    return url
}

/**
 * Returns an empty string when no usable origin exists, so callers must check for "" before
 * sending a request.
 */
private fun getOpenDirectionUrl(
    origin: LatLng?,
    dest: LatLng,
    current_location: Location? = null,
    jsonDropOffAddresses: String? = null
): String {
    // Shadowing the parameter with a var lets a null origin be replaced by the current_location
    // coordinates.
    var origin = origin
    if ( origin == null && current_location != null){
        origin = LatLng(current_location.latitude, current_location.longitude)
    }
    if (origin == null) return ""
    // A point at exactly 0.0,0.0 counts as an unset location and also yields "".
    if (origin.latitude == 0.0 && origin.longitude == 0.0)
        return ""

    // Origin of route
    val str_origin = "origin=" + origin.latitude + "," + origin.longitude
    var str_dest = ""
    if (jsonDropOffAddresses != null && jsonDropOffAddresses.isNotEmpty()) {
        // Destination of route
        try {
            val jsonArray = JSONArray(jsonDropOffAddresses)
            for (i in 0 until jsonArray.length()) {
                val jsonDropoff = jsonArray.getJSONObject(i)
                val dropoffLatLng = jsonDropoff.getString("DropoffLL")
                // Drop-offs are joined with "|" after a single "destination=" prefix, so entries
                // "a" and "b" give "destination=a|b"; an empty array leaves str_dest empty.
                str_dest = (if (str_dest.isEmpty()) "destination=" else "$str_dest|") + dropoffLatLng
            }
        } catch (e: Exception) {
            str_dest = "destination=" + dest.latitude + "," + dest.longitude
        }

    }else{
        // Destination of route
        str_dest = "destination=" + dest.latitude + "," + dest.longitude
    }

    val key = "key=YOUR_DIRECTIONS_API_KEY"

    // Building the parameters to the web service
    val parameters = "$str_origin&$str_dest&$key"

    // Building the url to the web service
    val url = "https://maps.directions.example/api/direction/full?$parameters"
    // The API key is kept out of the log
    AppUtils2.log(TAG, "getOpenDirectionUrl:: " + url.replace(key, "key=***"))
    return url
}

fun getEndPointMarkerOptions(position : LatLng) : MarkerOptions{
    val markerOptions = MarkerOptions()
    // flat(false) keeps the icon facing the camera instead of lying on the map surface when the
    // map tilts or rotates.
    markerOptions.flat(false)
    markerOptions.position(position)
    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_endpoint))
    return markerOptions
}

fun getStartPointMarkerOptions(position : LatLng) : MarkerOptions {
    val markerOptions = MarkerOptions()
    markerOptions.flat(false)
    markerOptions.position(position)
    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_startpopint))
    return markerOptions
}

/**
 * Needs at least one position, because LatLngBounds.Builder.build throws IllegalStateException
 * when nothing was included.
 */
fun getLatLngBounds(vararg position: LatLng): LatLngBounds {
    val builder = LatLngBounds.Builder()
    position.forEach {
        builder.include(it)
    }
    return builder.build()
}

fun getEDForMarker(tripStatus : Int, dblKms : Double) : String {

    AppUtils2.log(TAG, "getEDForMarker:: tripStatus:: $tripStatus => dblKms:: $dblKms")
    var strEstArrivalOrTimeToReach = ""
    var distanceBW = ""
    // Distances under 1 km are shown in metres, rounded down to a 100 m step: 0.45 km becomes 450
    // m and then "400". Because the checks are strict, exactly 0.9 km gives "800". Anything up to
    // 100 m, including zero or negative input, becomes "50".
    if (dblKms < 1) {
        val kms = 1000 * dblKms
        distanceBW = if (kms > 900) {
            "900"
        } else if (kms > 800) {
            "800"
        } else if (kms > 700) {
            "700"
        } else if (kms > 600) {
            "600"
        } else if (kms > 500) {
            "500"
        } else if (kms > 400) {
            "400"
        } else if (kms > 300) {
            "300"
        } else if (kms > 200) {
            "200"
        } else if (kms > 100) {
            "100"
        } else {
            "50"
        }
    }
    // ACCEPTED adds "away". STARTED adds "to destination", but only for a positive distance. Any
    // other status returns "".
    if (tripStatus == AppConstants.TripStatus.ACCEPTED.code) {
        if (dblKms < 1) {
            strEstArrivalOrTimeToReach = "$distanceBW m away"
        } else strEstArrivalOrTimeToReach = "" + AppUtils2.formatBeautifulNumberDouble1Dp(dblKms) + " km away"
    } else if (tripStatus == AppConstants.TripStatus.STARTED.code) {
        if (dblKms > 0) {
            if (dblKms < 1) {
                strEstArrivalOrTimeToReach = "$distanceBW m to destination"
            } else strEstArrivalOrTimeToReach = "" + AppUtils2.formatBeautifulNumberDouble1Dp(dblKms) + " km to destination"
        }
    }
    AppUtils2.log(TAG, "getEDForMarker:: message:: $strEstArrivalOrTimeToReach")
    return strEstArrivalOrTimeToReach
}
