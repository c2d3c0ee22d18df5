package com.norvebex.littlecabrider.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One key/value attribute of a fleet vehicle.
 */
class Attribute {

    @SerializedName("key")
    @Expose
    var key: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null

}
