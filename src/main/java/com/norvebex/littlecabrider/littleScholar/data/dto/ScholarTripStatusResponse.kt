/*
 * Maps a trip status JSON reply onto seven string properties, each left as an empty string when
 * its key is absent.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The StartTripOTP and EndTripOTP keys are the same names that ScholarTripOtpDto reads.
 */
data class ScholarTripStatusResponse(
    @SerializedName("Status")
    val status: String = "",
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("TripStatus")
    val tripStatus: String = "",
    @SerializedName("TripID")
    val tripId: String = "",
    @SerializedName("ET")
    val et: String = "",
    @SerializedName("StartTripOTP")
    val startTripOtp: String = "",
    @SerializedName("EndTripOTP")
    val endTripOtp: String = ""
)
