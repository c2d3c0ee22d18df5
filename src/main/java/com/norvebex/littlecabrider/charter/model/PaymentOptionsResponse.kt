/*
 * Describes payment options: Gson maps the capitalised JSON keys onto these fields, and message is
 * the only nullable one, defaulting to null.
 */
package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

data class PaymentOptionsResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("MerchantID") val merchantID: String,
    @SerializedName("Wallets") val wallets: List<CharterWallet>,
    @SerializedName("Message") val message: String? = null
)
