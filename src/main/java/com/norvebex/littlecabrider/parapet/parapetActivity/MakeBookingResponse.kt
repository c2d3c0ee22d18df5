/*
 * Maps a booking reply's status, message and data JSON keys via Gson; data holds BookingData
 * records.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import com.google.gson.annotations.SerializedName

data class MakeBookingResponse(
    @SerializedName("status")  val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("data")    val data: List<BookingData>


)
