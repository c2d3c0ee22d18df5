package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Top-level reply with a Status and a list of VehiclesFeature entries, each grouping features
 * under one vehicle type.
 */
class VehicleFeaturesResponseModel {

    @SerializedName("Status")
    @Expose
    val status: String? = null

    @SerializedName("VehiclesFeatures")
    @Expose
    val vehiclesFeatures: List<VehiclesFeature>? = null

}
