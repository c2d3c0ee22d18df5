/*
 * Gson maps a service-charge reply's status, message and ServiceChargeData payload onto these
 * fields.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class GetServiceAmountResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: ServiceChargeData
)
