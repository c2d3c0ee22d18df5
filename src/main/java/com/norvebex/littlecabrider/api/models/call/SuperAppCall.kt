/*
 * Gson request body for the super-app main page call, sending device, session, language and
 * location details as nullable strings. With a default Gson instance, properties left null are
 * left out of the JSON. @Expose only has an effect when Gson is built to exclude fields without
 * it.
 */
package com.norvebex.littlecabrider.api.models.call

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuperAppCall {
    @SerializedName("CodeBase")
    @Expose
    var codeBase: String? = null

    @SerializedName("MobileNumber")
    @Expose
    var mobileNumber: String? = null

    @SerializedName("IMEI")
    @Expose
    var imei: String? = null

    @SerializedName("InAppID")
    @Expose
    var inAppID: String? = null

    @SerializedName("UniqueID")
    @Expose
    var uniqueID: String? = null

    @SerializedName("TripID")
    @Expose
    var tripID: String? = null

    @SerializedName("FormID")
    @Expose
    var formID: String? = null

    @SerializedName("NetworkCountry")
    @Expose
    var networkCountry: String? = null

    @SerializedName("CarrierName")
    @Expose
    var carrierName: String? = null

    @SerializedName("SessionID")
    @Expose
    var sessionID: String? = null

    @SerializedName("LanguageID")
    @Expose
    var languageID: String? = null

    @SerializedName("DeviceName")
    @Expose
    var deviceName: String? = null

    @SerializedName("SoftwareVersion")
    @Expose
    var softwareVersion: String? = null

    @SerializedName("RiderLL")
    @Expose
    var riderLL: String? = null

    @SerializedName("City")
    @Expose
    var city: String? = null

    @SerializedName("Country")
    @Expose
    var country: String? = null

}
