/*
 * Cancellation result that Gson reads from the Status and Message keys and the optional Error key.
 */
package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

data class CancelApplicationResponse(
    @SerializedName("Status")
    val status: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Error")
    val error: String? = null
)
