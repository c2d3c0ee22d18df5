package com.norvebex.littlecabrider.littleScholar.data.uiState

/** A car category for scholar trips. */
data class ScholarCarCategory(
    val id: String,
    val name: String,
    val imageUrl: String,
    val fareEstimate: String,
    val vehicleCategory: String = ""
)
