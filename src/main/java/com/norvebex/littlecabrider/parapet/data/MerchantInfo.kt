/*
 * Holds a merchant record from JSON: its ID, name, active flag and an optional LatLong string that
 * defaults to null.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class MerchantInfo(
    @SerializedName("MerchantID") val merchantID: String,
    @SerializedName("Name") val name: String,
    @SerializedName("LatLong") val latLong: String? = null,
    @SerializedName("IsActive") val isActive: Boolean
)
