/*
 * Holds one reason entry that Gson maps from the Description, ReasonCode and Recommendation keys;
 * Serializable allows Java serialization.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReasonList(
    @SerializedName("Description")
    val description: String,
    @SerializedName("ReasonCode")
    val reasonCode: String,
    @SerializedName("Recommendation")
    val recommendation: String
): Serializable
