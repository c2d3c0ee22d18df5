/*
 * Models one service record with Gson key mappings, and nests lists of properties, merchants and
 * occupancy details.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

/**
 * Only the ID and the name have no constructor defaults; the rest default to null or to empty
 * lists.
 */
data class ParapetServiceResponse(
    @SerializedName("ServiceID") val serviceID: String,
    @SerializedName("ServiceName") val serviceName: String,
    @SerializedName("ServiceURL") val serviceURL: String? = null,
    @SerializedName("VehicleType") val vehicleType: String? = null,
    @SerializedName("properties") val properties: List<PropertyInfo> = emptyList(),
    @SerializedName("merchants") val merchants: List<MerchantInfo> = emptyList(),
    @SerializedName("occupancyDetails") val occupancyDetails: List<OccupancyDetails> = emptyList()
)
