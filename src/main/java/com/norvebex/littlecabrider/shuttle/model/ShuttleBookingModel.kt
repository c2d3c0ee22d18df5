/*
 * Holds one shuttle trip record as it is mapped from JSON by Gson. Each property is bound to an
 * exact, case-sensitive JSON key through its SerializedName annotation. Every property is nullable
 * and starts as null, so a key missing from the JSON leaves its property null. The class
 * implements Serializable, so a whole record can go through Java serialization in one piece.
 */
package com.norvebex.littlecabrider.shuttle.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShuttleBookingModel : Serializable {
    @SerializedName("TripID")
    var tripID:String? = null
    @SerializedName("Status")
    var status:String? = null
    @SerializedName("RouteName")
    var routeName:String? = null
    @SerializedName("CorporateID")
    var corporateID:String? = null
    @SerializedName("Pickup")
    var pickup:String? = null
    @SerializedName("DropOff")
    var dropOff:String? = null
    @SerializedName("PickupTime")
    var pickupTime:String? = null
    @SerializedName("DropOffTime")
    var dropOffTime:String? = null
    @SerializedName("ShuttleTime")
    var shuttleTime:String? = null
    @SerializedName("StartedOn")
    var startedOn:String? = null
    @SerializedName("EndedOn")
    var endedOn:String? = null
    @SerializedName("DriverName")
    var driverName:String? = null
    @SerializedName("DriverMobile")
    var driverMobile:String? = null
    @SerializedName("DriverEMailID")
    var driverEMailID:String? = null
    @SerializedName("Number")
    var number:String? = null
    @SerializedName("Model")
    var model:String? = null
    @SerializedName("Color")
    var color:String? = null
    @SerializedName("DriverImage")
    var driverImage:String? = null
    /**
     * This is the only non-String property, so the JSON value must be a number; times, dates and
     * coordinates all stay as the raw strings received.
     */
    @SerializedName("Amount")
    var amount:Double? = null
    @SerializedName("PaymentMode")
    var paymentMode:String? = null
    @SerializedName("CancelledOn")
    var cancelledOn:String? = null
    @SerializedName("City")
    var city:String? = null
    /**
     * The value is kept exactly as it arrives in one string and is not split or parsed here.
     */
    @SerializedName("PickupLL")
    var pickupLL:String? = null
    @SerializedName("DropOffLL")
    var dropOffLL:String? = null
}
