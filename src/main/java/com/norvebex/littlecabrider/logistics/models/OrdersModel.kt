/*
 * Top-level reply that wraps a Status and a list of OrdersResponseModel entries, both nullable.
 */
package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrdersModel {
    @SerializedName("Status")
    @Expose
    val status: String? = null

    @SerializedName("Orders")
    @Expose
    val orders: List<OrdersResponseModel>? = null

}
