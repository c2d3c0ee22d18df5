package com.norvebex.littlecabrider.charter

fun cleanServiceLocation(location: String?): String {
    if (location.isNullOrBlank()) return "Location not specified"
    val trimmed = location.trim()
    val parts = trimmed.split(",")
    // If the first part contains a plus code, drop it
    val cleanedParts = if (parts.isNotEmpty() && parts[0].contains("+")) {
        parts.drop(1)
    } else {
        parts
    }
    return cleanedParts.joinToString(",").trim()
}
