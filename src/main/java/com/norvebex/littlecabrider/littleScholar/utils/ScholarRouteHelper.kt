/*
 * Posts a JSON origin and destination to the Google Routes computeRoutes endpoint and turns the
 * first returned route into kilometres and whole minutes. calculateRoute builds the body with
 * waypoint, serializes it once, and hands a StringRequest to AppUtils2.callServer with a medium
 * timeout. The request sends the API key and a field mask as headers. Results arrive only through
 * the callbacks: onResult with a RouteResult, or onError for an empty route list, a parse failure
 * or a network error. The object keeps no state between calls.
 */
package com.norvebex.littlecabrider.littleScholar.utils

import android.content.Context
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.utils.AppConstants2
import org.json.JSONObject

/**
 * Road distance + duration between two map points, via the Google Routes API
 * (computeRoutes v2).
 */
object ScholarRouteHelper {

    private const val TAG = "ScholarRouteHelper"
    private const val ROUTES_URL = "https://routes.googleapis.com/directions/v2:computeRoutes"
    /**
     * Limits the response to these fields; only distanceMeters and duration are read below.
     */
    private const val FIELD_MASK = "routes.duration,routes.distanceMeters,routes.legs,routes.routeLabels"

    internal const val ROUTES_API_KEY = "YOUR_ROUTES_API_KEY"

    data class RouteResult(val distanceKm: Double, val timeMinutes: Int)

    /**
     * Compute the driving route between two lat/lng points.
     */
    fun calculateRoute(
        context: Context,
        pickupLatLng: Pair<Double, Double>,
        dropoffLatLng: Pair<Double, Double>,
        onResult: (RouteResult) -> Unit,
        onError: (String) -> Unit
    ) {
        val body = JSONObject().apply {
            put("origin", waypoint(pickupLatLng))
            put("destination", waypoint(dropoffLatLng))
            put("travelMode", "DRIVE")
        }
        AppUtils2.log(TAG, "computeRoutes request: $body")
        /**
         * Serialized once here so getBody hands back the same bytes each time it is called.
         */
        val bodyBytes = body.toString().toByteArray()

        val listener = Response.Listener<String> { response ->
            AppUtils2.log(TAG, "computeRoutes response: $response")
            try {
                val routes = JSONObject(response).optJSONArray("routes")
                if (routes == null || routes.length() == 0) {
                    onError("No route found")
                    return@Listener
                }
                val route = routes.getJSONObject(0)
                // A missing distanceMeters gives 0.0; for example, 12345 metres becomes 12.345 km.
                val distanceKm = route.optDouble("distanceMeters", 0.0) / 1000.0
                // Routes API reports duration as a string like "1672s".
                val durationSeconds = route.optString("duration", "0s")
                    .removeSuffix("s").toDoubleOrNull() ?: 0.0
                // Rounds to the nearest minute: "1672s" is 1672 / 60 = 27.87, so 28. A malformed
                // duration falls back to 0.
                val timeMinutes = Math.round(durationSeconds / 60.0).toInt()
                onResult(RouteResult(distanceKm, timeMinutes))
            } catch (e: Exception) {
                AppUtils2.log(TAG, "computeRoutes parse error: ${e.message}")
                onError("Could not read the route")
            }
        }

        val errorListener = Response.ErrorListener { error ->
            AppUtils2.log(TAG, "computeRoutes network error: ${error.message}")
            // The error's message is nullable, so a generic text is passed when it is absent.
            onError(error.message ?: "Route lookup failed")
        }

        AppUtils2.callServer(context, object : StringRequest(Method.POST, ROUTES_URL, listener, errorListener) {
            override fun getHeaders(): MutableMap<String, String> =
                mutableMapOf(
                    "X-Goog-Api-Key" to ROUTES_API_KEY,
                    "X-Goog-FieldMask" to FIELD_MASK,
                    "Content-Type" to "application/json"
                )
            override fun getBody(): ByteArray = bodyBytes
            override fun getBodyContentType(): String = "application/json; charset=utf-8"
        }, AppConstants2.TIMEOUT_MEDIUM)
    }

    /**
     * Nests the pair as location.latLng with first as latitude and second as longitude, so callers
     * must pass (lat, lng).
     */
    private fun waypoint(latLng: Pair<Double, Double>): JSONObject = JSONObject().apply {
        put("location", JSONObject().apply {
            put("latLng", JSONObject().apply {
                put("latitude", latLng.first)
                put("longitude", latLng.second)
            })
        })
    }
}
