/*
 * Describes one charter booking: vehicle, pickup, dropoff, start time in epoch milliseconds,
 * length in hours and extras.
 */
package com.norvebex.littlecabrider.charter.model

data class CharterRequest(
    val vehicleId: String,
    val pickupLocation: String,
    val dropoffLocation: String,
    val startTimeEpochMillis: Long,
    val hours: Int,
    val extras: List<String> = emptyList()
)
