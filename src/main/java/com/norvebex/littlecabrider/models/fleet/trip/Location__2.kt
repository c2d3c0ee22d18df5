/*
 * Wraps a Point__4 under the "point" key for CurrentRouteSegmentEndPoint's location.
 */
package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Location__2 {

    @SerializedName("point")
    @Expose
    var point: Point__4? = null

}
