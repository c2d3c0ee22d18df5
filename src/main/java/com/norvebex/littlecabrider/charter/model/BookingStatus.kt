/*
 * The three states a booking can be in: pending, confirmed or rejected.
 */
package com.norvebex.littlecabrider.charter.model

enum class BookingStatus {
    PENDING,
    CONFIRMED,
    REJECTED
}
