/*
 * Gson model of an FAQ response: status and message strings plus the list of Faq entries read from
 * the "Faq" key.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class CreditInfoFaqsResponse(
    @SerializedName("Status")
    val status: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Faq")
    val faqs: ArrayList<com.norvebex.littlecabrider.creditinfo.models.Faq>
)
