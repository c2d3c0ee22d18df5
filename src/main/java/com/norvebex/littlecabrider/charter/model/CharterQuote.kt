/*
 * Holds one price estimate and its currency for a single charter request.
 */
package com.norvebex.littlecabrider.charter.model

data class CharterQuote(
    val request: CharterRequest,
    val estimatedPrice: Double,
    val currency: String
)
