/*
 * Describes one housing unit of a property and nests a list of unit details that defaults to
 * empty.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class PropertyDetails(
    @SerializedName("PropertyDetailsID") val propertyDetailsID: String,
    @SerializedName("HousingUnit") val housingUnit: String,
    @SerializedName("UnitDetails") val unitDetails: List<UnitDetails> = emptyList()
)
