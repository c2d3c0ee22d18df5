package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

// Individual vehicle type item from the array
data class CharterVehicleTypeResponse(
    @SerializedName("VehicleType")
    val vehicleType: String,
    @SerializedName("Options")
    val options: CharterOptionsWrapper,
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Currency")
    val currency: String = "KES"
)
