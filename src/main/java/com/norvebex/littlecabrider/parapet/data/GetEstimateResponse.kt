/*
 * Gson-mapped estimate reply: a status plus EstimateItem entries, with an empty list as the
 * constructor default.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class GetEstimateResponse(
    @SerializedName("Status")
    val status: String,

    @SerializedName("Estimate")
    val estimate: List<EstimateItem> = emptyList()
)
