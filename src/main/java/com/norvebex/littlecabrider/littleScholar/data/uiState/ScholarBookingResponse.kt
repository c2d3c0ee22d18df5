/*
 * Maps a scholar booking reply's capitalised JSON fields (Status, Message, RoutineID) onto Kotlin
 * properties through Gson.
 */
package com.norvebex.littlecabrider.littleScholar.data.uiState

import com.google.gson.annotations.SerializedName

data class ScholarBookingResponse(
    @SerializedName("Status")
    val status: String = "",
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("RoutineID")
    val routineId: String = ""
)
