/*
 * Gson-mapped price for one vehicle type: its "VehicleType" name and its "TripCost" as a Double.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

data class QuoteSegment(
    @SerializedName("VehicleType") val vehicleType: String = "",
    @SerializedName("TripCost") val tripCost: Double = 0.0
)
