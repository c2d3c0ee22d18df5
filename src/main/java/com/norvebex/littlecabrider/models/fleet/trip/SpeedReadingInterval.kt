/*
 * Gson-mapped interval with two integer point indexes and a speed value, and TrafficToWaypoint
 * holds a list of these.
 */
package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpeedReadingInterval {
    @SerializedName("endPolylinePointIndex")
    @Expose
    var endPolylinePointIndex: Int? = null

    /**
     * The speed is stored as a raw string, not a number.
     */
    @SerializedName("speed")
    @Expose
    var speed: String? = null

    @SerializedName("startPolylinePointIndex")
    @Expose
    var startPolylinePointIndex: Int? = null
}
