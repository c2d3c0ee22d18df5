/*
 * Holds one event mapped by Gson from the JSON keys in the annotations, with Kotlin defaults for
 * every property except eventTicket. getDate and getTime each parse startTime with the pattern dd
 * MMM yyyy HH:mm in English and then reformat one part of it.
 */
package com.norvebex.littlecabrider.events.models

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

data class Event(
    @SerializedName("EventID") val id: String = "",
    @SerializedName("EventName") val name: String = "",
    @SerializedName("EventType") val type: String = "",
    @SerializedName("Location") val location: String = "",
    @SerializedName("Featured") val featured: Boolean = false,
    @SerializedName("StartTime") val startTime: String = "",
    @SerializedName("ImageUrl") val imageUrl: String = "",
    @SerializedName("EventTicket") val eventTicket: EventTicket,
    @SerializedName("EventCategories") val categories: List<EventCategory> = emptyList(),
    @SerializedName("Description") val description: String = "",
    @SerializedName("Latitude") val latitude: Double = 0.0,
    @SerializedName("Longitude") val longitude: Double = 0.0

) {
    /**
     * Returns only the dd MMM yyyy part; a blank or differently formatted startTime throws while
     * parsing and yields an empty string.
     */
    fun getDate(): String {
        return try {
            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.ENGLISH)
            val dateTime = LocalDateTime.parse(startTime, formatter)
            dateTime.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
        } catch (e: Exception) {
            ""
        }
    }
    /**
     * Same parse as getDate but keeps only HH:mm, so a startTime ending in 18:30 gives 18:30, and
     * unparseable input gives an empty string.
     */
    fun getTime(): String {
        return try {
            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.ENGLISH)
            val dateTime = LocalDateTime.parse(startTime, formatter)
            dateTime.format(DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH))
        } catch (e: Exception) {
            ""
        }
    }
}
