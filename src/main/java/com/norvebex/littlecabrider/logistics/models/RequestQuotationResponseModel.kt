package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply to a quotation request: Status, Message and the BookingID the server assigned, each null
 * when its key is absent.
 */
class RequestQuotationResponseModel {

    @SerializedName("Status")
    @Expose
    val status: String? =null

    @SerializedName("BookingID")
    @Expose
    val bookingID: String? =null

    @SerializedName("Message")
    @Expose
    val message: String? =null

}
