/*
 * Holds one scholar trip read from JSON, with each property bound to its capitalised JSON key
 * through Gson's SerializedName annotations.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use, and
 * keys missing from the JSON keep these defaults; only driverEmail is typed as nullable.
 */
data class ScholarTripDto(
    @SerializedName("BookingID")
    val bookingId: String = "",
    @SerializedName("TripDirection")
    val tripDirection: String = "",
    @SerializedName("PickupDateTime")
    val pickupDateTime: String = "",
    @SerializedName("PickupAddress")
    val pickupAddress: String = "",
    @SerializedName("DropoffAddress")
    val dropoffAddress: String = "",
    @SerializedName("Status")
    val status: String = "",
    @SerializedName("DriverEmail")
    val driverEmail: String? = null,
    @SerializedName("DriverDetails")
    val driverDetails: List<ScholarTripDriverDto> = emptyList(),
    @SerializedName("Amount")
    val amount: Double = 0.0,
    @SerializedName("Currency")
    val currency: String = ""
)
