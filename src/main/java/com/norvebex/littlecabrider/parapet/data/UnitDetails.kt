/*
 * Holds property size options from the PropertySize JSON key, empty by default.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class UnitDetails(
    @SerializedName("PropertySize")
    val propertySize: List<String> = emptyList()
)
