/*
 * Gson model of a history response, holding status, message and the user records listed under
 * "UserRecords".
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class CreditInfoHistoryResponse(
    @SerializedName("Status")
    val status: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("UserRecords")
    val userRecords: ArrayList<UserRecord>
)
