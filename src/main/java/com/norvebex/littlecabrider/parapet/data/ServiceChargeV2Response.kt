/*
 * Gson model of a service-charge reply carrying status, optional message, base charge and a list
 * of insect prices.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class ServiceChargeV2Response(
    @SerializedName("Status")
    val status: String,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("BaseCharge")
    val baseCharge: Int = 0,
    @SerializedName("Prices")
    val prices: List<InsectPrice> = emptyList()
)
