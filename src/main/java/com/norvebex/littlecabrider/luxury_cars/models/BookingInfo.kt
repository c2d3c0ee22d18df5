/*
 * Gson model holding three integers read from the JSON keys days, price and total.
 */
package com.norvebex.littlecabrider.luxury_cars.models

import com.google.gson.annotations.SerializedName

data class BookingInfo(
    @SerializedName("days")
    val days: Int,
    @SerializedName("price")
    val price: Int,
    @SerializedName("total")
    val total: Int
)
