/*
 * Driver profile as nested inside Bid and History, with contact fields, picture reference and
 * rating.
 */
package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DriverDetail {
    @SerializedName("EMailID")
    @Expose
    val email: String? = null

    @SerializedName("FullName")
    @Expose
    val fullName: String? = null

    @SerializedName("MobileNumber")
    @Expose
    val mobileNumber: String? = null

    @SerializedName("ProfilePicture")
    @Expose
    val profilePicture: String? = null

    /**
     * A Double here, while DriverLocationResponseModel reads its Rating key as a String.
     */
    @SerializedName("Rating")
    @Expose
    val rating: Double? = null

}
