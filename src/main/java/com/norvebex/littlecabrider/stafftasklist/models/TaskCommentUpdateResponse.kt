/*
 * Gson model for one reply entry, mapping the capitalised JSON keys Status and Message.
 */
package com.norvebex.littlecabrider.stafftasklist.models

import com.google.gson.annotations.SerializedName

data class TaskCommentUpdateResponse(
    @SerializedName("Status")
    val status: String,
    @SerializedName("Message")
    val message: String
)
