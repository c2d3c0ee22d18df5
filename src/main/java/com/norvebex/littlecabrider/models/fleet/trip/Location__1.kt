/*
 * Wraps a Point__2 under the "point" key, which stays null when absent.
 */
package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Location__1 {

    @SerializedName("point")
    @Expose
    var point: Point__2? = null

}
