package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Top-level reply with a Status and the list of VehicleType options; both are null if missing.
 */
class VehicleTypesResponseModel {

    @SerializedName("Status")
    @Expose
    val status: String? = null

    @SerializedName("VehicleTypes")
    @Expose
    val vehicleTypes: List<VehicleType>? = null

}
