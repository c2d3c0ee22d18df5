/*
 * Wraps the dropoff Point__1 under the JSON key "point", null when missing.
 */
package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DropoffPoint {

    @SerializedName("point")
    @Expose
    var point: Point__1? = null

}
