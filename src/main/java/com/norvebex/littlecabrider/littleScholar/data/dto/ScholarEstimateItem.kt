/*
 * Describes one fare estimate option for a vehicle type, parsed by Gson from capitalized JSON
 * keys; ScholarEstimateResponse carries a list of these.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only vehicleType has no default; the others fall back to empty text, zero or "MAIN".
 */
data class ScholarEstimateItem(
    @SerializedName("VehicleType") val vehicleType: String,
    @SerializedName("VehicleCategory") val vehicleCategory: String = "",
    @SerializedName("VehicleICON") val vehicleIcon: String = "",
    @SerializedName("SubVehicleType") val subVehicleType: String = "MAIN",
    @SerializedName("CostEstimate") val costEstimate: String = "",
    @SerializedName("LowerRange") val lowerRange: Int = 0,
    @SerializedName("UpperRange") val upperRange: Int = 0,
    @SerializedName("MinAmount") val minAmount: String = "",
    @SerializedName("MaxAmount") val maxAmount: String = "",
    @SerializedName("Currency") val currency: String = "",
)
