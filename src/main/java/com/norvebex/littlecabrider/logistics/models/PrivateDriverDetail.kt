package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Two identifiers found in a driver's PrivateDriverDetails list, both nullable strings.
 */
class PrivateDriverDetail {
    @SerializedName("ParentID")
    @Expose
    val parentID: String? = null

    @SerializedName("CorporateID")
    @Expose
    val corporateID: String? = null

}
