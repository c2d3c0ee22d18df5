/*
 * Holds a stop's address and coordinates for UI state.
 */
package com.norvebex.littlecabrider.littleScholar.data.uiState

data class ScholarStop(
    val address: String,
    val lat: Double,
    val lng: Double
) {
    /**
     * Latitude first, longitude second; rebuilt on each read.
     */
    val latLng: Pair<Double, Double> get() = lat to lng
}
