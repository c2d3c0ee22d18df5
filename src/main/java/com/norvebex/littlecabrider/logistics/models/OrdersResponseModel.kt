package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One order as the server returns it: booking id and date, vehicle type, feature id and image,
 * corporate id, status, pickup and dropoff addresses with coordinates, and the bids received. Gson
 * fills the nullable fields and leaves missing keys null.
 */
class OrdersResponseModel {

    @SerializedName("BookingID")
    @Expose
    val bookingID: String? = null

    @SerializedName("VehicleType")
    @Expose
    val vehicleType: String? = null

    @SerializedName("PickupAddress")
    @Expose
    val pickupAddress: String? = null

    @SerializedName("BookingDate")
    @Expose
    val bookingDate: String? = null

    @SerializedName("DropoffAddress")
    @Expose
    val dropoffAddress: String? = null

    /**
     * The feature id is kept as a String, so comparing it with FeatureName.featureID needs no
     * conversion.
     */
    @SerializedName("VehicleFeatureID")
    @Expose
    val vehicleFeatureID: String? = null

    @SerializedName("VehicleImage")
    @Expose
    val vehicleImage: String? = null

    /**
     * Pickup and dropoff coordinates are separate nullable Doubles; check each pair for null
     * before building a location.
     */
    @SerializedName("PickupLatitude")
    @Expose
    val pickupLatitude: Double? = null

    @SerializedName("PickupLongitude")
    @Expose
    val pickupLongitude: Double? = null

    @SerializedName("PickupDate")
    @Expose
    val pickupDate: String? = null

    @SerializedName("CorporateID")
    @Expose
    val corporateId: String? = null

    @SerializedName("DropoffLatitude")
    @Expose
    val dropoffLatitude: Double? = null

    /**
     * The property is named orderStatus, but it still binds to the JSON key Status.
     */
    @SerializedName("Status")
    @Expose
    val orderStatus: String? = null

    /**
     * Bids made on this order; each carries its own driver details and picked flag.
     */
    @SerializedName("Bids")
    @Expose
    val bids: List<Bid>? = null

    @SerializedName("DropoffLongitude")
    @Expose
    val dropoffLongitude: Double? = null
}
