/*
 * Holds one vehicle record as Gson maps it from JSON, each field bound to the key in its
 * annotation. All fields are nullable and start null except remainingDistanceMeters, so a key
 * missing from the payload leaves its default in place.
 */
package com.norvebex.littlecabrider.models

import com.norvebex.littlecabrider.logistics.models.VehicleType
import com.norvebex.littlecabrider.models.fleet.trip.RemainingWaypoint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FleetVehicleModel {

    @SerializedName("attributes")
    @Expose
    var attributes: List<Attribute>? = null

    @SerializedName("currentTrips")
    @Expose
    var currentTrips: List<String>? = null

    /**
     * Times such as this stay as raw strings, because Gson does no date parsing for String fields.
     */
    @SerializedName("dropoffTime")
    @Expose
    var dropoffTime: String? = null

    @SerializedName("etaToFirstWaypoint")
    @Expose
    var etaToFirstWaypoint: String? = null

    @SerializedName("lastLocation")
    @Expose
    var lastLocation: LastLocation? = null

    @SerializedName("maximumCapacity")
    @Expose
    var maximumCapacity: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("remainingWaypoints")
    @Expose
    var remainingWaypoints: List<RemainingWaypoint>? = null

    @SerializedName("supportedTripTypes")
    @Expose
    var supportedTripTypes: List<String>? = null

    @SerializedName("vehicleState")
    @Expose
    var vehicleState: String? = null

    @SerializedName("vehicleType")
    @Expose
    var vehicleType: VehicleType? = null

    @SerializedName("waypointsVersion")
    @Expose
    var waypointsVersion: String? = null

    /**
     * Starts at 0 instead of null, so an absent key keeps 0, but an explicit JSON null still sets
     * null.
     */
    @SerializedName("remainingDistanceMeters")
    @Expose
    var remainingDistanceMeters: Int? = 0

}
