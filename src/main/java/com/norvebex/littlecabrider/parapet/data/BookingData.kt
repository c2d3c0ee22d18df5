/*
 * Describes one booking as Gson reads it from JSON, each field bound to its key by
 * @SerializedName.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

/**
 * Key casing is mixed (MerchantID, ServiceURL and Rating sit beside lowercase keys), so each
 * annotation must match the server text exactly; agentRating reads the Rating key, and the
 * merchant and agent fields are nullable.
 */
data class BookingData(
    @SerializedName("bookingID") val bookingID: String,
    @SerializedName("MerchantID") val merchantID: String?,
    @SerializedName("serviceType") val serviceType: String,
    @SerializedName("houseSize") val houseSize: String,
    @SerializedName("location") val location: String,
    @SerializedName("status") val status: String,
    @SerializedName("serviceDate") val serviceDate: String,
    @SerializedName("ServiceURL") val serviceURL: String,
    @SerializedName("amount") val amount: Float,
    @SerializedName("propertyType") val propertyType: String,
    @SerializedName("isRated") val isRated: Boolean,
    @SerializedName("isPaid") val isPaid: Boolean,
    @SerializedName("agentName") val agentName: String?,
    @SerializedName("agentPicture") val agentPicture: String?,
    @SerializedName("Rating") val agentRating: Double?,
    @SerializedName("agentPhone") val agentPhone: String?

)
