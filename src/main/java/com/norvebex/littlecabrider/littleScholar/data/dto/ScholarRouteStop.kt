package com.norvebex.littlecabrider.littleScholar.data.dto

/** A stop on the trip's route. */
data class ScholarRouteStop(
    val number: Int,   // sequence position
    val address: String
)
