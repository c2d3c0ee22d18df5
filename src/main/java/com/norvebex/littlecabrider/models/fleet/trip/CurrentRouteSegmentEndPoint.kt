/*
 * Describes the end of the trip's current route segment: its location, the owning trip id and a
 * waypoint type string.
 */
package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CurrentRouteSegmentEndPoint {

    @SerializedName("location")
    @Expose
    var location: Location__2? = null

    @SerializedName("tripId")
    @Expose
    var tripId: String? = null

    @SerializedName("waypointType")
    @Expose
    var waypointType: String? = null

}
