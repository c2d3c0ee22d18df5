/*
 * Holds one position as Gson fills it from the keys Latitude, Longitude, UpdatedOn and
 * DriverDetails; a missing key leaves coordinates at 0.0 and the rest null.
 */
package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationDetail {
    @SerializedName("Latitude")
    @Expose
    @JvmField
    var latitude: Double = 0.0

    @SerializedName("Longitude")
    @Expose
    @JvmField
    var longitude: Double = 0.0

    @SerializedName("UpdatedOn")
    @Expose
    @JvmField
    var updatedOn: String? = null

    @SerializedName("DriverDetails")
    @Expose
    @JvmField
    var driverDetails: List<DriverDetail>? = null
}
