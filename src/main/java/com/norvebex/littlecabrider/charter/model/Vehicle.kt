/*
 * Gson maps capitalized JSON vehicle fields onto properties, and the keys "ContactName" and
 * "Contact" fill driverName and driverPhone.
 */
package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

data class Vehicle(
    @SerializedName("VehicleNumber")
    val vehicleNumber: String,
    @SerializedName("Model")
    val model: String,
    @SerializedName("Make")
    val make: String,
    @SerializedName("Colour")
    val colour: String,
    @SerializedName("ContactName")
    val driverName: String,
    @SerializedName("Contact")
    val driverPhone: String
)
