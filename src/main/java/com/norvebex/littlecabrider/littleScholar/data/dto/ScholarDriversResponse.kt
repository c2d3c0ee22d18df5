/*
 * Wraps a drivers reply: required status, optional message, and driver entries that default to an
 * empty list.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

data class ScholarDriversResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String = "",
    @SerializedName("Drivers") val drivers: List<ScholarDriverItem> = emptyList(),
)
