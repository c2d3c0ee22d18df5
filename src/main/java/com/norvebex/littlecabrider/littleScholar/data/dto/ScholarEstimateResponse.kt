/*
 * Pairs a reply status with ScholarEstimateItem options, which default to an empty list.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

data class ScholarEstimateResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Estimate") val estimate: List<ScholarEstimateItem> = emptyList(),
)
