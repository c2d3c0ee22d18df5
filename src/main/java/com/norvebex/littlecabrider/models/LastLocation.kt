/*
 * Carries a vehicle's last reported position fix, filled by Gson from the matching JSON keys.
 * Every field is nullable and stays null when its key is absent.
 */
package com.norvebex.littlecabrider.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LastLocation {

    @SerializedName("heading")
    @Expose
    var heading: Int? = null

    @SerializedName("location")
    @Expose
    var location: Location? = null

    @SerializedName("serverTime")
    @Expose
    var serverTime: String? = null

    @SerializedName("speedKmph")
    @Expose
    var speedKmph: Double? = null

    @SerializedName("updateTime")
    @Expose
    var updateTime: String? = null

}
