/*
 * Holds a booking reply; Message defaults to a failure text when not passed in.
 */
package com.norvebex.littlecabrider.charter.model

data class MakeBookingResponse(
    val Status: String,
    val ApplicationID: String,
    val VehicleType: String,
    val Message: String = "Unable to make application"
)
