/*
 * Holds one insect's Low, Medium and High prices; a level missing from the JSON reads as zero.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class InsectPrice(
    @SerializedName("Insect") val insect: String,
    @SerializedName("Low") val low: Int = 0,
    @SerializedName("Medium") val medium: Int = 0,
    @SerializedName("High") val high: Int = 0
)
