/*
 * Gson model of a payment response: status and message strings plus the merchant reference string
 * it returns.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class CreditInfoPaymentResponse(
    @SerializedName("Status")
    val status: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("MerchantReference")
    val merchantReference: String
)
