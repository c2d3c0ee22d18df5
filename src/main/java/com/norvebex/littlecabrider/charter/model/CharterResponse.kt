/*
 * Gson-mapped charter lookup result that lists vehicle types and corporates, with flags for
 * whether corporate and retail charter are enabled.
 */
package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

data class CharterResponse(
    @SerializedName("VehicleTypes")
    val vehicleTypes: List<CharterVehicleTypeResponse> = emptyList(),
    @SerializedName("Corporates")
    val corporates: List<CorporateInfo> = emptyList(),
    @SerializedName("CorporateEnabled")
    val corporateEnabled: Boolean = false,
    @SerializedName("RetailEnabled")
    val retailEnabled: Boolean = false
)
