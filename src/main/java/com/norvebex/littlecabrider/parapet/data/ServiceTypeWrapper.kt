/*
 * Gson model wrapping the "ServiceType" JSON array as a nullable string list.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class ServiceTypeWrapper(
    @SerializedName("ServiceType")
    val serviceType: List<String>? = emptyList()
)
