/*
 * Carries a trip's ID, its status and its TripOTP list of ScholarTripOtpDto items, alongside the
 * reply's Status and Message.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

data class ScholarTripCodesResponse(
    @SerializedName("Status") val status: String = "",
    @SerializedName("Message") val message: String = "",
    @SerializedName("TripID") val tripId: String = "",
    @SerializedName("TripStatus") val tripStatus: String = "",
    @SerializedName("TripOTP") val tripOtp: List<ScholarTripOtpDto> = emptyList(),
)
