/*
 * Wraps a reply's Status and Message with its list of ScholarScheduleDto entries, all defaulting
 * to empty.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

data class ScholarSchedulesResponse(
    @SerializedName("Status") val status: String = "",
    @SerializedName("Message") val message: String = "",
    @SerializedName("Schedules") val schedules: List<ScholarScheduleDto> = emptyList(),
)
