/*
 * In-app charter vehicle with a seat capacity, an optional image URL and an hourly price.
 */
package com.norvebex.littlecabrider.charter.model

data class CharterVehicle(
    val id: String,
    val name: String,
    val capacity: Int,
    val imageUrl: String?,
    val pricePerHour: Double
)
