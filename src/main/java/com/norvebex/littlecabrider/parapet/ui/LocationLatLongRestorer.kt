/*
 * Turns a saved comma-separated string back into a pair of doubles, giving null for a non-string,
 * an empty or malformed value.
 */
package com.norvebex.littlecabrider.parapet.ui

private object LocationLatLongRestorer : (Any) -> Pair<Double, Double>? {
    override fun invoke(saved: Any): Pair<Double, Double>? {
        val str = (saved as? String)?.takeIf { it.isNotEmpty() } ?: return null
        val parts = str.split(",")
        // For example, "1.5,2.5" yields (1.5, 2.5), while "1,2,3" splits into three parts and
        // yields null.
        if (parts.size != 2) return null
        val lat = parts[0].toDoubleOrNull() ?: return null
        val lon = parts[1].toDoubleOrNull() ?: return null
        return Pair(lat, lon)
    }
}
