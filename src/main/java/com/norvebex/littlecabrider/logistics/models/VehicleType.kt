package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Vehicle type option with its image, plus a mutable selection flag.
 */
class VehicleType {
    @SerializedName("VehicleType")
    @Expose
    val vehicleType: String = ""

    var isSelected: Boolean = false


    @SerializedName("VehicleImage")
    @Expose
    val vehicleImage: String = ""

}
