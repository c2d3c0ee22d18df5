/*
 * Holds one trip record as Gson builds it from JSON, nesting the pickup, dropoff, route segment
 * and location types of this package. Every field maps to the key named in its annotation. With a
 * Gson built to require @Expose, only annotated fields are read or written, and every field here
 * carries it. Fields default to null unless noted, so absent keys stay null.
 */
package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FleetTripModel {

    @SerializedName("actualPickupPoint")
    @Expose
    var actualPickupPoint: ActualPickupPoint? = null

    @SerializedName("currentRouteSegmentEndPoint")
    @Expose
    var currentRouteSegmentEndPoint: CurrentRouteSegmentEndPoint? = null

    @SerializedName("currentRouteSegmentTraffic")
    @Expose
    var currentRouteSegmentTraffic: CurrentRouteSegmentTraffic? = null

    @SerializedName("currentRouteSegmentTrafficVersion")
    @Expose
    var currentRouteSegmentTrafficVersion: String? = null

    @SerializedName("currentRouteSegmentVersion")
    @Expose
    var currentRouteSegmentVersion: String? = null

    @SerializedName("dropoffPoint")
    @Expose
    var dropoffPoint: DropoffPoint? = null

    @SerializedName("dropoffTime")
    @Expose
    var dropoffTime: String? = null

    @SerializedName("etaToFirstWaypoint")
    @Expose
    var etaToFirstWaypoint: String? = null

    /**
     * Resolves to the LastLocation of this package, whose heading is a Double, not the
     * models-package class with an Int heading.
     */
    @SerializedName("lastLocation")
    @Expose
    var lastLocation: LastLocation? = null

    @SerializedName("lastLocationSnappable")
    @Expose
    var lastLocationSnappable: Boolean? = null

    @SerializedName("pickupPoint")
    @Expose
    var pickupPoint: PickupPoint? = null

    @SerializedName("pickupTime")
    @Expose
    var pickupTime: String? = null

    @SerializedName("remainingTimeToFirstWaypoint")
    @Expose
    var remainingTimeToFirstWaypoint: String? = null

    @SerializedName("remainingWaypoints")
    @Expose
    var remainingWaypoints: List<RemainingWaypoint>? = null

    @SerializedName("remainingWaypointsRouteVersion")
    @Expose
    var remainingWaypointsRouteVersion: String? = null

    @SerializedName("remainingWaypointsVersion")
    @Expose
    var remainingWaypointsVersion: String? = null

    @SerializedName("route")
    @Expose
    var route: List<Route>? = null

    @SerializedName("tripStatus")
    @Expose
    var tripStatus: String? = null

    @SerializedName("tripType")
    @Expose
    var tripType: String? = null

    @SerializedName("vehicleId")
    @Expose
    var vehicleId: String? = null

    @SerializedName("view")
    @Expose
    var view: String? = null

    /**
     * Defaults to the four-character text "null", not a null reference, so a missing name reads as
     * that string.
     */
    @SerializedName("name")
    @Expose
    var name: String? = "null"

    /**
     * Defaults to 0, but an explicit JSON null still overrides it with null.
     */
    @SerializedName("remainingDistanceMeters")
    @Expose
    var remainingDistanceMeters: Int? = 0

}
