/*
 * Carries one school run schedule read from JSON: child, school, frequency, date range, vehicle
 * type and notes, plus which legs run and their pickup times, with dates and times kept as plain
 * strings.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

data class ScholarTripDetailsScheduleDto(
    @SerializedName("ScheduleID") val scheduleId: String = "",
    @SerializedName("ChildName") val childName: String = "",
    @SerializedName("SchoolName") val schoolName: String = "",
    @SerializedName("SchoolAddress") val schoolAddress: String = "",
    @SerializedName("Frequency") val frequency: String = "",
    @SerializedName("StartDate") val startDate: String = "",
    @SerializedName("EndDate") val endDate: String = "",
    @SerializedName("MorningEnabled") val morningEnabled: Boolean = true,
    @SerializedName("ReturnEnabled") val returnEnabled: Boolean = false,
    @SerializedName("MorningPickupTime") val morningPickupTime: String = "",
    @SerializedName("ReturnPickupTime") val returnPickupTime: String = "",
    @SerializedName("VehicleType") val vehicleType: String = "",
    @SerializedName("Notes") val notes: String = "",
)
