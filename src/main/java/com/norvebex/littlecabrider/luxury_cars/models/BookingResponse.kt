/*
 * Gson model that maps a booking reply's capitalized Status and Message JSON keys.
 */
package com.norvebex.littlecabrider.luxury_cars.models

import com.google.gson.annotations.SerializedName

data class BookingResponse(
    @SerializedName("Status")
    val status: String,
    @SerializedName("Message")
    val message: String
)
