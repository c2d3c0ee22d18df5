/*
 * One feature entry with an id and a display name, used inside VehiclesFeature lists.
 */
package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeatureName {
    @SerializedName("FeatureID")
    @Expose
    val featureID: String? = null

    @SerializedName("FeatureName")
    @Expose
    val featureName: String? = null

}
