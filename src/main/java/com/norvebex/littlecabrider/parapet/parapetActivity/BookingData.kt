/*
 * Holds one booking record that Gson fills from the JSON keys named in each SerializedName
 * annotation.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import com.google.gson.annotations.SerializedName

data class BookingData(
    @SerializedName("BookingID")         val bookingId: String,
    @SerializedName("RiderMobileNumber") val riderMobileNumber: String,
    @SerializedName("CreatedOn")         val createdOn: String

)
