/*
 * Pairs a Status with a LocationDetails list; both are @JvmField vars that Java code uses as plain
 * mutable fields.
 */
package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DriverLastLocationResponseModel {

    @SerializedName("Status")
    @Expose
    @JvmField
    var status: String? = null

    @SerializedName("LocationDetails")
    @Expose
    @JvmField
    var locationDetails: List<LocationDetail>? = null

}
