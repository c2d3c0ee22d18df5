/*
 * Gson target for a reply with Status and Message strings; either one stays null when its JSON key
 * is missing.
 */
package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AcceptBidResponseModel {

    @SerializedName("Status")
    @Expose
    val status: String? = null

    @SerializedName("Message")
    @Expose
    val message: String? = null
}
