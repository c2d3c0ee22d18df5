/*
 * Gson-mapped reply to a cancel-trip request, carrying status text, a message and how many trips
 * were cancelled.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

data class ScholarCancelTripResponse(
    @SerializedName("Status") val status: String = "",
    @SerializedName("Message") val message: String = "",
    @SerializedName("CancelledCount") val cancelledCount: Int = 0
)
