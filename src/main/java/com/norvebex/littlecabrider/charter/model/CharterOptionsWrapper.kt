/*
 * Gson-mapped payload that pairs charter options with seat labels, vehicle entries and lists of
 * pickup and dropoff points.
 */
package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

/**
 * Pickup and dropoff points are nullable, so callers must handle null as well as an empty list.
 */
data class CharterOptionsWrapper(
    @SerializedName("CharterOptions")
    val charterOptions: CharterOptions,
    @SerializedName("Seats")
    val seats: List<String>,
    @SerializedName("Vehicles")
    val vehicles: List<CharterVehicleResponse> = emptyList(),
    @SerializedName("PickupPoints")
    val pickupPoints: List<String>? = null,
    @SerializedName("DropoffPoints")
    val dropoffPoints: List<String>? = null
)
