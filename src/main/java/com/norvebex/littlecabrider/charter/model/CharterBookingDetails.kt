/*
 * Carries one charter booking as a single immutable value: corporate contact, vehicle choice,
 * pickup and drop-off coordinates and labels, date range, passenger selection and driver and car
 * details. It only holds data and has no behaviour of its own.
 */
package com.norvebex.littlecabrider.charter.model

import com.norvebex.littlecabrider.charter.ui.composables.PassengerSelection

/**
 * Every parameter without a default must be passed, including the nullable coordinates. The quote,
 * status, application, driver, car and vehicle-list fields can be left out and become null. The
 * currency becomes "KES" when left out.
 */
data class CharterBookingDetails(
    val corporateName: String?,
    val department: String?,
    val corporateEmail: String?,
    val vehicleType: String,
    val priceCategory: String,
    val pickupLat:Double?,
    val pickupLong:Double?,
    val dropOffLat:Double?,
    val dropOffLong:Double?,
    val vehicleName: String,
    val numberOfPAX: PassengerSelection?,
    val fromDateTime: String,
    val toDateTime: String?,
    val pickupLocation: String,
    val dropoffLocation: String,
    val drivePreference: String,
    val numberOfVehicles: Int,
    val numberOfSeats: String,
    val airCharterType: String?,
    val quoteAmount: Double? = null,
    val status: String? = null,
    val applicationId: String? = null,
    val additionalNotes: String,
    val notes: String? = null,
    val routeDescription: String?,
    val charterType: String,
    val wantAirportTransfer: Boolean,
    val corporateID: String? = null,
    val handOverType: String? = null,
    val currency: String = "KES",
    val driverName: String? = null,
    val driverPhone: String? = null,
    val carModel: String? = null,
    val carRegistration: String? = null,
    val carMake: String? = null,
    val vehicles: List<Vehicle>? = null
)
