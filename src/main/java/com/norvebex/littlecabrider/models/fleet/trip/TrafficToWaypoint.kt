/*
 * Gson-mapped traffic data toward a waypoint: an encoded path string plus a list of
 * SpeedReadingInterval that stays null when its key is absent.
 */
package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrafficToWaypoint {
    @SerializedName("encodedPathToWaypoint")
    @Expose
    var encodedPathToWaypoint: String? = null

    @SerializedName("speedReadingInterval")
    @Expose
    var speedReadingInterval: List<SpeedReadingInterval>? = null
}
