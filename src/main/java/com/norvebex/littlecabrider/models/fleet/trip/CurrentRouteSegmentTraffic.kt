/*
 * Pairs the encoded path to the next waypoint with its list of speed reading intervals, both left
 * null when absent.
 */
package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CurrentRouteSegmentTraffic {

    @SerializedName("encodedPathToWaypoint")
    @Expose
    var encodedPathToWaypoint: String? = null

    @SerializedName("speedReadingInterval")
    @Expose
    var speedReadingInterval: List<SpeedReadingInterval__1>? = null

}
