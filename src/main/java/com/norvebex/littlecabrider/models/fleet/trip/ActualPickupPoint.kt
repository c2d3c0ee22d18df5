/*
 * Records where and when a pickup happened, as a Point__3 plus a timestamp kept as raw text.
 */
package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActualPickupPoint {

    @SerializedName("point")
    @Expose
    var point: Point__3? = null

    @SerializedName("timestamp")
    @Expose
    var timestamp: String? = null

}
