/*
 * Holds one service charge record that Gson fills by matching the capitalized JSON keys to these
 * properties.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class ServiceChargeData(
    @SerializedName("ServiceChargeID")
    val serviceChargeID: String,

    @SerializedName("ServiceCharge")
    val serviceCharge: Double,

    @SerializedName("CommissionCharge")
    val commissionCharge: Double
)
