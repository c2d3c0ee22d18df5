/*
 * Holds one BidPrice as a nullable Double that Java code can read and set as a plain field.
 */
package com.norvebex.littlecabrider.logistics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AmountPaid {
    @SerializedName("BidPrice")
    @Expose
    @JvmField
    var bidPrice: Double? = null
}
