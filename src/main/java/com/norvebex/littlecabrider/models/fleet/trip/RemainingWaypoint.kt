/*
 * Gson-mapped holder for one remaining waypoint of a trip, nesting a Location__1 and a
 * TrafficToWaypoint. Every field is nullable and starts as null, so any key missing from the JSON
 * leaves its field null.
 */
package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemainingWaypoint {
    @SerializedName("distanceMeters")
    @Expose
    var distanceMeters: Int? = null

    @SerializedName("duration")
    @Expose
    var duration: String? = null

    @SerializedName("encodedPathToWaypoint")
    @Expose
    var encodedPathToWaypoint: String? = null

    /**
     * Like duration, the eta is kept as the raw JSON string, and nothing here parses it.
     */
    @SerializedName("eta")
    @Expose
    var eta: String? = null

    @SerializedName("location")
    @Expose
    var location: Location__1? = null

    @SerializedName("trafficToWaypoint")
    @Expose
    var trafficToWaypoint: TrafficToWaypoint? = null

    @SerializedName("tripId")
    @Expose
    var tripId: String? = null

    @SerializedName("waypointType")
    @Expose
    var waypointType: String? = null
}
