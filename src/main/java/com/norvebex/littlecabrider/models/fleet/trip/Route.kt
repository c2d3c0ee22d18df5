package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One point of the trip's route as the fleet reply gives it; either coordinate is null when its
 * key is missing.
 */
class Route {

    @SerializedName("latitude")
    @Expose
    var latitude: Double? = null

    @SerializedName("longitude")
    @Expose
    var longitude: Double? = null

}
