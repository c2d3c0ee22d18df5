/*
 * Gson-mapped reply wrapping a status, a message and a BookingData list that may be null.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class GetBookingsResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<BookingData>?
)
