/*
 * Holds one date and time slot read from the JSON keys Date, TimeSlot and IsAvailable.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class Timeslot(
    @SerializedName("Date") val date: String,
    @SerializedName("TimeSlot") val timeSlot: String,
    @SerializedName("IsAvailable") val isAvailable: Boolean = true
)
