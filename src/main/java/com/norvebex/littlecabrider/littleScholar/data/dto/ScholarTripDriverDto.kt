/*
 * Carries the driver's details read from JSON: name, phone, profile picture, and vehicle model,
 * number and colour, each an empty string when its key is absent.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

data class ScholarTripDriverDto(
    @SerializedName("DriverName") val driverName: String = "",
    @SerializedName("DriverProfilePicture") val driverProfilePicture: String = "",
    @SerializedName("DriverPhone") val driverPhone: String = "",
    @SerializedName("DriverVehicleModel") val driverVehicleModel: String = "",
    @SerializedName("DriverVehicleNumber") val driverVehicleNumber: String = "",
    @SerializedName("DriverVehicleColor") val driverVehicleColor: String = "",
)
