/*
 * Air fare request state: loading flag, optional error, and fare.
 */
package com.norvebex.littlecabrider.charter

data class GetAirFareUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val getAirFare: Double? = null
)
