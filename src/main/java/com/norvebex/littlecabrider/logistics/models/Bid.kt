/*
 * Describes one bid as the server sends it: price, identifiers, the bidder's name and number,
 * driver details and a picked flag.
 */
package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bid{

    /**
     * Declared as Int, so Gson needs a whole number here, while AmountPaid reads the same key as
     * Double.
     */
    @SerializedName("BidPrice")
    @Expose
    val bidPrice: Int? = null

    @SerializedName("BiddingID")
    @Expose
    val biddingID: String? = null

    @SerializedName("PartnerMobileNumber")
    @Expose
    val partnerMobileNumber: String? = null

    @SerializedName("FullName")
    @Expose
    val fullName: String? = null

    /**
     * A list even for one bid, so callers usually take its first element and must handle null or
     * empty.
     */
    @SerializedName("DriverDetails")
    @Expose
    val driverDetails: List<DriverDetail>? = null

    @SerializedName("BIDPicked")
    @Expose
    val bIDPicked: String? = null


}
