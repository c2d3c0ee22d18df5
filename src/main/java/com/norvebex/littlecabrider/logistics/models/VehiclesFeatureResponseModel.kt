package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds a single feature name string, as it appears inside History entries.
 */
class VehiclesFeatureResponseModel {

    @SerializedName("FeatureName")
    @Expose
    val featureName: String? = null

}
