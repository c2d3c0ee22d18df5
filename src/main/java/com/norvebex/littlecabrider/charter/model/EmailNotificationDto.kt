/*
 * Groups a charter booking's user, addresses, dates, vehicle and application id as plain strings,
 * with no JSON key names; passengerDetails may be null.
 */
package com.norvebex.littlecabrider.charter.model

import com.norvebex.littlecabrider.charter.ui.composables.PassengerSelection

data class EmailNotificationDto(
    val userName: String,
    val handoverAddress: String,
    val dropOffAddress: String,
    val fromDate: String,
    val toDate: String,
    val vehicleType: String,
    val vehicleSeats: String,
    val applicationId: String,
    val passengerDetails: PassengerSelection?
)
