/*
 * Holds the trip's last known position, with heading, speed and speedKmph all as Double. Gson
 * leaves each null when its key is missing.
 */
package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LastLocation {

    @SerializedName("heading")
    @Expose
    var heading: Double? = null

    @SerializedName("location")
    @Expose
    var location: Location? = null

    @SerializedName("speed")
    @Expose
    var speed: Double? = null

    @SerializedName("speedKmph")
    @Expose
    var speedKmph: Double? = null

}
