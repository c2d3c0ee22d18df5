/*
 * Parses one large server reply that mixes driver identity, vehicle and region, a live position
 * with bearing, account state such as balance and suspension, and popup content. Every field is a
 * nullable val that Gson fills by reflection; a key missing from the JSON leaves its field null.
 * Nested data comes in as PrivateDriverDetail objects, while two fields are left untyped. Callers
 * must null-check every value before use, because nothing here supplies defaults.
 */
package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DriverLocationResponseModel {

    @SerializedName("TripID")
    @Expose
    val tripID: String? = null

    @SerializedName("DriverSubType")
    @Expose
    val driverSubType: String? = null

    @SerializedName("MobileNumber")
    @Expose
    val mobileNumber: String? = null

    @SerializedName("FullName")
    @Expose
    val fullName: String? = null

    @SerializedName("DriverType")
    @Expose
    val driverType: String? = null

    @SerializedName("Country")
    @Expose
    val country: String? = null

    @SerializedName("SpecialCondition")
    @Expose
    val specialCondition: String? = null

    @SerializedName("FinalDestination")
    @Expose
    val finalDestination: String? = null

    @SerializedName("ProfilePicture")
    @Expose
    val profilePicture: String? = null

    @SerializedName("City")
    @Expose
    val city: String? = null

    @SerializedName("VehicleType")
    @Expose
    val vehicleType: String? = null

    /**
     * PopupID, PopupMessageType, PopupImage, PopupMessage and PopupTitle are separate nullable
     * fields, so a reply may fill only some of them.
     */
    @SerializedName("PopupID")
    @Expose
    val popupID: String? = null

    /**
     * Typed Any, so Gson yields whatever the JSON holds: a map for an object, a list for an array,
     * a Double for a number, a String, a Boolean or null.
     */
    @SerializedName("TripDetails_V5")
    @Expose
    val tripDetailsV5: Any? = null

    /**
     * Nullable Boolean, so absent, true and false are three distinct states; IsApproved and
     * ForceLogout work the same way.
     */
    @SerializedName("IsSuspended")
    @Expose
    val isSuspended: Boolean? = null

    @SerializedName("PopupMessageType")
    @Expose
    val popupMessageType: String? = null

    @SerializedName("AboutMe")
    @Expose
    val aboutMe: String? = null

    @SerializedName("BadgeText")
    @Expose
    val badgeText: String? = null

    @SerializedName("IsApproved")
    @Expose
    val isApproved: Boolean? = null

    /**
     * Rating comes in as text here, unlike the Double rating in DriverDetail, so numeric use needs
     * a parse.
     */
    @SerializedName("Rating")
    @Expose
    val rating: String? = null

    @SerializedName("BadgeColor")
    @Expose
    val badgeColor: String? = null

    /**
     * Longitude, Latitude and Bearing are nullable Doubles; a position is only usable when both
     * coordinates are non-null.
     */
    @SerializedName("Longitude")
    @Expose
    val longitude: Double? = null

    @SerializedName("Bearing")
    @Expose
    val bearing: Double? = null

    @SerializedName("Latitude")
    @Expose
    val latitude: Double? = null

    @SerializedName("Balance")
    @Expose
    val balance: Double? = null

    /**
     * Each element maps ParentID and CorporateID; the list is null when the key is absent.
     */
    @SerializedName("PrivateDriverDetails")
    @Expose
    val privateDriverDetails: List<PrivateDriverDetail>? = null

    @SerializedName("SuspendReason")
    @Expose
    val suspendReason: String? = null

    /**
     * Also untyped, so a number arrives as a Double and an object as a map.
     */
    @SerializedName("TimeToPickup")
    @Expose
    val timeToPickup: Any? = null

    @SerializedName("PopupImage")
    @Expose
    val popupImage: String? = null

    @SerializedName("PopupMessage")
    @Expose
    val popupMessage: String? = null

    @SerializedName("PopupTitle")
    @Expose
    val popupTitle: String? = null

    @SerializedName("ForceLogout")
    @Expose
    val forceLogout: Boolean? = null

    /**
     * Kept as a String even if the content is numeric.
     */
    @SerializedName("TripsToSend")
    @Expose
    val tripsToSend: String? = null

}
