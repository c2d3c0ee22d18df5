package com.norvebex.littlecabrider.events.models

import com.google.gson.annotations.SerializedName

/**
 * One entry of an event's EventCategories list, as GETEVENTS sends it (movies/Step1_Cinemas reads
 * the same keys).
 */
data class EventCategory(
    @SerializedName("EventCategoryID") val id: String = "",
    @SerializedName("EventCategoryName") val name: String = ""
)
