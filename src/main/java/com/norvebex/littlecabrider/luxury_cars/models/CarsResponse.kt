/*
 * Gson model for a car-list reply: status, message, item total and the cars, read from capitalised
 * JSON keys.
 */
package com.norvebex.littlecabrider.luxury_cars.models

import com.google.gson.annotations.SerializedName

data class CarsResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("TotalItems") val totalItems: Int,
    @SerializedName("Cars") val cars: ArrayList<Car>
)
