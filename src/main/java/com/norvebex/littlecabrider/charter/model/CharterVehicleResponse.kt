/*
 * Gson-mapped vehicle entry that reads the JSON "Title" and "Image" strings.
 */
package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

data class CharterVehicleResponse(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Image")
    val image: String
)
