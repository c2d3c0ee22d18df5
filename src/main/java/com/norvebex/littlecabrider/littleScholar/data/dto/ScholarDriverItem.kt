/*
 * Carries one driver and vehicle record parsed by Gson, each property mapped from a capitalized
 * JSON key through SerializedName.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and a key missing from
 * the JSON keeps its empty string or zero.
 */
data class ScholarDriverItem(
    @SerializedName("EMailID") val emailId: String = "",
    @SerializedName("FullName") val fullName: String = "",
    @SerializedName("ProfilePicture") val profilePicture: String = "",
    @SerializedName("Rating") val rating: Double = 0.0,
    @SerializedName("MobileNumber") val mobileNumber: String = "",
    @SerializedName("Model") val model: String = "",
    @SerializedName("Number") val number: String = "",
    @SerializedName("Color") val color: String = "",
    @SerializedName("VehicleType") val vehicleType: String = "",
    @SerializedName("VehicleCapacity") val vehicleCapacity: Int = 0,
    @SerializedName("TotalRides") val totalRides: Int = 0,
    @SerializedName("DriverSubType") val driverSubType: String = "",
)
