/*
 * Holds a payment result; Gson binds the capitalised Status, Message and MerchantReference keys to
 * lower-case, non-null properties.
 */
package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("MerchantReference") val merchantReference: String,
)
