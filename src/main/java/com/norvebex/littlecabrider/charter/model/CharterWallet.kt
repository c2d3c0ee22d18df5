/*
 * Holds one wallet, which Gson reads from capitalised JSON keys such as "WalletID" and "Balance";
 * walletAction is the only field declared nullable.
 */
package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

data class CharterWallet(
    @SerializedName("WalletUniqueID")
    val walletUniqueID: String,
    @SerializedName("WalletName")
    val walletName: String,
    @SerializedName("Currency")
    val currency: String,
    @SerializedName("WalletID")
    val walletID: String,
    @SerializedName("Balance")
    val balance: Double,
    @SerializedName("WalletAction")
    val walletAction: String? = null
)
