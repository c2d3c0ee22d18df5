/*
 * Models a wallet parsed by Gson, with its identifiers, name, type, an integer balance and a list
 * of WalletAction entries.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

/**
 * Because balance is an Int, Gson rejects a fractional Balance value in the JSON.
 */
data class Wallet (
        @SerializedName("WalletUniqueID")
        val walletUniqueID: String,
        @SerializedName("WalletID")
        val walletID: String,
        @SerializedName("WalletName")
        val walletName: String,
        @SerializedName("WalletType")
        val walletType: String,
        @SerializedName("Balance")
        val balance: Int,
        @SerializedName("WalletAction")
        val walletAction: ArrayList<WalletAction>
        )
