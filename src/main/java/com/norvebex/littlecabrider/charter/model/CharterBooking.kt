/*
 * Pairs a booking ID with its CharterQuote and BookingStatus.
 */
package com.norvebex.littlecabrider.charter.model

data class CharterBooking(
    val bookingId: String,
    val quote: CharterQuote,
    val status: BookingStatus
)
