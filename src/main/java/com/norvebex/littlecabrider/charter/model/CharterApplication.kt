/*
 * Describes one charter application as exchanged in JSON. Gson binds each property to the
 * PascalCase key in its @SerializedName, so a Kotlin property can be renamed freely, but changing
 * a key string breaks reading and writing that field.
 */
package com.norvebex.littlecabrider.charter.model

import com.norvebex.littlecabrider.charter.ui.composables.PassengerSelection
import com.google.gson.annotations.SerializedName

/**
 * Nullable fields such as toDate, the hand-over coordinates, quoteAmount and vehicles may be
 * absent. The JSON key AirportTransfer feeds wantsAirportTransfer, and PassengerDetails is held as
 * a PassengerSelection object. When built in Kotlin, currency falls back to "KES", and
 * applicationState and bookingId default to null.
 */
data class CharterApplication(
    @SerializedName("ApplicationID") val applicationId: String,
    @SerializedName("ApplicationDate") val applicationDate: String,
    @SerializedName("PriceCategory") val priceCategory: String,
    @SerializedName("CharterType") val charterType: String,
    @SerializedName("VehicleType") val vehicleType: String,
    @SerializedName("Status") val status: String,
    @SerializedName("FromDate") val fromDate: String,
    @SerializedName("ToDate") val toDate: String?,
    @SerializedName("NoVehicles") val noVehicles: Int,
    @SerializedName("HandOverAddress") val handOverAddress: String,
    @SerializedName("HandOverLat") val handOverLat: Double?,
    @SerializedName("HandOverLon") val handOverLon: Double?,
    @SerializedName("HandOverType") val handOverType: String?,
    @SerializedName("Department") val department: String?,
    @SerializedName("Corporate") val corporate: String?,
    @SerializedName("QuoteAmount") val quoteAmount: Double?,
    @SerializedName("Vehicles") val vehicles: List<Vehicle>?,
    @SerializedName("DropOffAddress") val dropOffAddress: String?,
    @SerializedName("AirportTransfer") val wantsAirportTransfer: Boolean?,
    @SerializedName("PassengerDetails") val passengerDetails: PassengerSelection,
    @SerializedName("VehicleDetails") val vehicleDetails: String,
    @SerializedName("Currency") val currency: String = "KES",
    @SerializedName("ApplicationState") val applicationState: String? = null,
    @SerializedName("BookingID") val bookingId: String? = null
)
