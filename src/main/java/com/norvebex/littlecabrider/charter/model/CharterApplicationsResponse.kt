package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

// Response model
data class CharterApplicationsResponse(
    @SerializedName("Applications") val applications: List<CharterApplication>? = null,
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String? = null
)
