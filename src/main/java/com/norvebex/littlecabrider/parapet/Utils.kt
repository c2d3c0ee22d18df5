/*
 * Converts a timestamp string for display by trying three input patterns in order, and returns the
 * input unchanged if none of them parses.
 */
package com.norvebex.littlecabrider.parapet

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatServiceDate(dateString: String?): String {
    if (dateString.isNullOrBlank()) return "Unknown date"

    val outputFormat = SimpleDateFormat("dd MMM yyyy • h:mm a", Locale.getDefault())
    val inputFormats = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss"
    )

    // The first pattern whose parse succeeds decides the output, and a parse exception moves on to
    // the next pattern.
    for (inputFormat in inputFormats) {
        try {
            val date = SimpleDateFormat(inputFormat, Locale.getDefault()).parse(dateString)
            if (date != null) {
                return outputFormat.format(date)
            }
        } catch (e: Exception) {
            continue
        }
    }

    return dateString
}
