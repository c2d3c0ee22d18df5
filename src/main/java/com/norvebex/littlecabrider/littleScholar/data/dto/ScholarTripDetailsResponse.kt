/*
 * Maps the trip details reply by its JSON keys: status and message text, an optional schedule, and
 * the list of trips.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

data class ScholarTripDetailsResponse(
    @SerializedName("Status") val status: String = "",
    @SerializedName("Message") val message: String = "",
    @SerializedName("Schedule") val schedule: ScholarTripDetailsScheduleDto? = null,
    @SerializedName("Trips") val trips: List<ScholarTripDto> = emptyList(),
)
