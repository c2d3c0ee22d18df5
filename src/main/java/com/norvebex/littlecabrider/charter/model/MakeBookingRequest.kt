/*
 * Holds a charter booking's details, with hand-over and drop-off points given as address text plus
 * latitude and longitude doubles.
 */
package com.norvebex.littlecabrider.charter.model

/**
 * Seat count is a String while vehicle count is an Int; dates are plain strings with no format
 * checked here, and amount defaults to null.
 */
data class MakeBookingRequest(
    val priceCategory: String,
    val charterType: String,
    val vehicleType: String,
    val fromDate: String,
    val toDate: String,
    val noVehicles: Int,
    val notes: String,
    val handOverAddress: String,
    val handOverLat: Double,
    val handOverLon: Double,
    val handOverType: String,
    val dropOffAddress: String,
    val dropOffLat: Double,
    val dropOffLong: Double,
    val noSeats: String,
    val amount: Double? = null,
    val additionalNotes: String
)
