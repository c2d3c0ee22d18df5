/*
 * Gson model for a reply holding nullable Status and Data strings, both defaulting to null.
 */
package com.norvebex.littlecabdriver.cash_withdraw.models

import com.google.gson.annotations.SerializedName

data class CoreApiCallResult(
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Data")
    val data: String? = null
)
