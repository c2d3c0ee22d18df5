/*
 * Gson model holding status, message, amount as a string, and wallets; the message key is
 * lowercase here, unlike in the sibling responses.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class CreditInfoAmountResponse(
    @SerializedName("Status")
    val status: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("wallets")
    val wallets: ArrayList<Wallet>
)
