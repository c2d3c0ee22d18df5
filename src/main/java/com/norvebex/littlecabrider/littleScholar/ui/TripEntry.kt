/*
 * Holds one trip's label, time and route, defaulting to a morning trip that is not cancelled.
 */
package com.norvebex.littlecabrider.littleScholar.ui

data class TripEntry(
    val label: String,
    val time: String,
    val route: String,
    val isMorning: Boolean = true,
    val isCancelled: Boolean = false,
    val bookingId: String = ""
)
