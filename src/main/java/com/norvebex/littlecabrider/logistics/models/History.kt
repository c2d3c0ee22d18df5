/*
 * One past booking with its addresses, date, vehicle type, status, nested driver details, amounts
 * paid and vehicle features. All values stay as the server's strings and lists; nothing is parsed
 * or converted here.
 */
package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class History{

    @SerializedName("BookingID")
    @Expose
    val bookingID: String? = null

    @SerializedName("MobileNumber")
    @Expose
    val mobileNumber: String? = null

    @SerializedName("Status")
    @Expose
    val status: String? = null

    @SerializedName("PickupAddress")
    @Expose
    val pickupAddress: String? = null

    /**
     * The date stays a raw string; any formatting or parsing happens in the caller.
     */
    @SerializedName("PickupDate")
    @Expose
    val pickupDate: String? = null

    @SerializedName("VehicleType")
    @Expose
    val vehicleType: String? = null

    @SerializedName("DropoffAddress")
    @Expose
    val dropoffAddress: String? = null

    @SerializedName("DriverDetails")
    @Expose
    val driverDetails: List<DriverDetail>? = null

    /**
     * A list of AmountPaid objects, each with one Double price, rather than a single number.
     */
    @SerializedName("AmountPaid")
    @Expose
    val amountPaid: List<AmountPaid>? = null

    /**
     * Uses VehiclesFeatureResponseModel, which has only a feature name string, not the
     * VehicleType-plus-list shape of VehiclesFeature.
     */
    @SerializedName("VehiclesFeatures")
    @Expose
    val vehiclesFeatures: List<VehiclesFeatureResponseModel>? = null

}
