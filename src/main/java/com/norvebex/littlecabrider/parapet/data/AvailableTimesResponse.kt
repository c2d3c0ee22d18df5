/*
 * Gson-mapped reply carrying a status, a message and a Timeslot list that may be null.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class AvailableTimesResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Timings") val timings: List<Timeslot>?
)
