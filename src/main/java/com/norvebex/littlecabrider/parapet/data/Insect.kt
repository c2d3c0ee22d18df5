/*
 * Pairs an insect's display name with its image URL, read from the JSON keys shown.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class Insect(
    @SerializedName("InsectName") val insectName: String,
    @SerializedName("InsectImageURL") val insectImageURL: String
)
