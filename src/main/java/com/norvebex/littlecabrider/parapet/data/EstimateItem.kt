/*
 * One vehicle type's price estimate: upper and lower range, trip cost and currency, each bound to
 * a capitalised JSON key.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class EstimateItem(
    @SerializedName("VehicleType")
    val vehicleType: String,

    @SerializedName("UpperRange")
    val upperRange: Int = 0,

    @SerializedName("LowerRange")
    val lowerRange: Int = 0,

    @SerializedName("TripCost")
    val tripCost: Int = 0,

    @SerializedName("Currency")
    val currency: String = ""
)
