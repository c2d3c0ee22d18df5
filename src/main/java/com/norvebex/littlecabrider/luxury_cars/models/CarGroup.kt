/*
 * Gson model for a car group, with fields parallel to Car's. It is keyed by id, has no color, city
 * or photos, and holds seats as an Int where Car uses a String. Unlike Car, it is not
 * Serializable.
 */
package com.norvebex.littlecabrider.luxury_cars.models

import com.google.gson.annotations.SerializedName

data class CarGroup(
    @SerializedName("id")
    val id: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("fuel")
    val fuel: String,
    @SerializedName("transmission")
    val transmission: String,
    @SerializedName("engine")
    val engine: String,
    @SerializedName("pLimited")
    val pLimited: Int,
    @SerializedName("pUnlimited")
    val pUnlimited: Int,
    @SerializedName("pDriver")
    val pDriver: Int,
    @SerializedName("seats")
    val seats: Int,
    @SerializedName("icon")
    val icon: String
)
