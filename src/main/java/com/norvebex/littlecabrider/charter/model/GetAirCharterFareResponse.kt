/*
 * Holds a fare reply read from JSON; airFare is nullable, so callers must handle a missing fare.
 */
package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

data class GetAirCharterFareResponse(
    @SerializedName("Status")
    val status: String,
    @SerializedName("AirFare")
    val airFare: Double?,
    @SerializedName("Message")
    val message: String
)
