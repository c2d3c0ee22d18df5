/*
 * Converts the app's day/month/year text either to the API timestamp pattern or to a short display
 * string; both functions catch parse errors and return a fallback string instead of throwing.
 */
package com.norvebex.littlecabrider.charter.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun dateFormatter(date: String, time: String): String {
    try {
        val dt = "$date $time"
        val parser = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        // Locale.US keeps digits and separators fixed whatever the device locale; seconds are
        // always 00 because the input pattern stops at minutes.
        val apiValueFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val date: Date = parser.parse(dt)
        return apiValueFormatter.format(date)
    } catch (ex: Exception) {
        ex.printStackTrace()
        return ""
    }
}

fun displayDateFormatter(dateTime: String): String {
    if(dateTime.isEmpty()) {
        return ""
    }
    try {
        val parser = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        val date: Date = parser.parse(dateTime) ?: return ""
        val datePart = SimpleDateFormat("EEE, dd", Locale.getDefault()).format(date)
        // The time is 12-hour with a lowercased am/pm marker, joined after the weekday and day of
        // month with " at ".
        val timePart = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date).lowercase()
        return "$datePart at $timePart"
    } catch (ex: Exception) {
        ex.printStackTrace()
        return dateTime
    }
}
