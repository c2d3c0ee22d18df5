/*
 * Describes one recurring scholar ride schedule as Gson reads it from capitalized JSON keys;
 * dates, times and statuses stay raw strings.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Because every field has a default, Kotlin also builds a no-argument constructor; morningEnabled
 * defaults to true, returnEnabled to false, and the three trip counts to zero.
 */
data class ScholarScheduleDto(
    @SerializedName("ScheduleID") val scheduleId: String = "",
    @SerializedName("Frequency") val frequency: String = "",
    @SerializedName("StartDate") val startDate: String = "",
    @SerializedName("EndDate") val endDate: String = "",
    @SerializedName("MorningEnabled") val morningEnabled: Boolean = true,
    @SerializedName("ReturnEnabled") val returnEnabled: Boolean = false,
    @SerializedName("MorningPickupTime") val morningPickupTime: String = "",
    @SerializedName("ReturnPickupTime") val returnPickupTime: String = "",
    @SerializedName("PickupAddress") val pickupAddress: String = "",
    @SerializedName("DropoffAddress") val dropoffAddress: String = "",
    @SerializedName("TotalTrips") val totalTrips: Int = 0,
    @SerializedName("CompletedTrips") val completedTrips: Int = 0,
    @SerializedName("UpcomingTrips") val upcomingTrips: Int = 0,
    @SerializedName("ScheduleStatus") val scheduleStatus: String = "",
    @SerializedName("CreatedOn") val createdOn: String = "",
)
