/*
 * Pairs an action type with its data, both mapped by Gson as plain strings.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class WalletAction(
    @SerializedName("ActionData")
    val actionData: String,
    @SerializedName("ActionType")
    val actionType: String
)
