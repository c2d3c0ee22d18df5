/*
 * Top-level reply holding a Status and a list of History entries, each left null when absent.
 */
package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HistoryResponseModel {

    @SerializedName("History")
    @Expose
    val history: List<History>? = null

    @SerializedName("Status")
    @Expose
    val status: String? = null

}
