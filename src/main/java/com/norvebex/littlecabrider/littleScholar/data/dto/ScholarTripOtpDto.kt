/*
 * Carries a scholar trip's four one-time codes read from JSON by Gson; any code missing from the
 * payload stays an empty string.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

data class ScholarTripOtpDto(
    @SerializedName("StartTripOTP")
    val startTripOtp: String = "",
    @SerializedName("EndTripOTP")
    val endTripOtp: String = "",
    @SerializedName("ParkingOTP")
    val parkingOtp: String = "",
    @SerializedName("TollChargeOTP")
    val tollChargeOtp: String = ""
)
