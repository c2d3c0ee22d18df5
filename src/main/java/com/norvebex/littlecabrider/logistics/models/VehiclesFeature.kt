package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Groups a list of FeatureName entries under one vehicle type string.
 */
class VehiclesFeature {
    @SerializedName("VehicleType")
    @Expose
    val vehicleType: String? = null

    @SerializedName("FeatureName")
    @Expose
    val featureName: List<FeatureName>? = null

}
