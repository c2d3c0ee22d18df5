/*
 * Carries a booking's payment reference and its total amount as a Double, with field names taken
 * from mixed-case JSON keys through Gson.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class PaymentData(
    @SerializedName("bookingID") val bookingID: String,
    @SerializedName("PaymentReference") val paymentReference: String,
    @SerializedName("TotalServiceAmount") val totalServiceAmount: Double
)
