/*
 * Holds a fare quote reply that Gson reads from the JSON keys Status, Message and Estimate.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

data class ScholarQuoteResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String = "",
    @SerializedName("Estimate") val estimate: List<QuoteEstimateItem> = emptyList(),
)
