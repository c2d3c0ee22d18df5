/*
 * Has the same three JSON keys and types as SpeedReadingInterval but is a separate class, so
 * Kotlin does not treat the two as interchangeable.
 */
package com.norvebex.littlecabrider.models.fleet.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpeedReadingInterval__1 {
    @SerializedName("endPolylinePointIndex")
    @Expose
    var endPolylinePointIndex: Int? = null

    @SerializedName("speed")
    @Expose
    var speed: String? = null

    @SerializedName("startPolylinePointIndex")
    @Expose
    var startPolylinePointIndex: Int? = null
}
