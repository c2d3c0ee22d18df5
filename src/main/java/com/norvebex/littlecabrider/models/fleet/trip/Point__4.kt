package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A point as the fleet reply gives it; either coordinate is null when its key is missing.
 */
class Point__4 {

    @SerializedName("latitude")
    @Expose
    var latitude: Double? = null

    @SerializedName("longitude")
    @Expose
    var longitude: Double? = null

}
