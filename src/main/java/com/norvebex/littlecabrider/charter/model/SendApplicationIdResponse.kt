/*
 * Gson's SerializedName maps the JSON keys "Status" and "Message" onto lowercase properties.
 */
package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

data class SendApplicationIdResponse(
    @SerializedName("Status")
    val status: String,

    @SerializedName("Message")
    val message: String
)
