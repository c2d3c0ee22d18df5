/*
 * Gson model for one car, where each property is filled from the JSON key named in its
 * SerializedName. Because it implements Serializable, a Car can be written by Java serialization.
 * Every field type, including the ArrayList of photo strings, must therefore stay serializable.
 */
package com.norvebex.littlecabrider.luxury_cars.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Car(
    @SerializedName("pNo")
    val pNo: String,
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
    @SerializedName("color")
    val color: String,
    @SerializedName("seats")
    val seats: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("photos")
    val photos: ArrayList<String>
) : Serializable
