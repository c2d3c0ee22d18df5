/*
 * Wraps the pickup Point read from the "point" key for FleetTripModel.pickupPoint.
 */
package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PickupPoint {

    @SerializedName("point")
    @Expose
    var point: Point? = null

}
