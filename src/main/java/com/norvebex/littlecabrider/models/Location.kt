package com.norvebex.littlecabrider.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A point as the fleet reply gives it; either coordinate is null when its key is missing.
 */
class Location {

    @SerializedName("latitude")
    @Expose
    var latitude: Double? = null

    @SerializedName("longitude")
    @Expose
    var longitude: Double? = null

}
