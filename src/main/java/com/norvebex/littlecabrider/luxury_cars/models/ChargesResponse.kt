/*
 * Gson model for a charges reply, pairing status and message with the BookingInfo that the view
 * model publishes.
 */
package com.norvebex.littlecabrider.luxury_cars.models

import com.google.gson.annotations.SerializedName

data class ChargesResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("BookingInfo") val bookingInfo: BookingInfo
)
