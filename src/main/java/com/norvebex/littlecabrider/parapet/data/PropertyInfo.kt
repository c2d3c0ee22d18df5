/*
 * Describes one property by ID and type and holds its housing-unit details; ParapetServiceResponse
 * nests a list of these.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class PropertyInfo(
    @SerializedName("PropertyID") val propertyID: String,
    @SerializedName("PropertyType") val propertyType: String,
    @SerializedName("propertyDetails") val propertyDetails: List<PropertyDetails> = emptyList()
)
