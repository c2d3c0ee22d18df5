/*
 * Booking screen state: loading flag, parsed reply or error text.
 */
package com.norvebex.littlecabrider.littleScholar.data.uiState

data class ScholarBookingUiState(
    val isLoading: Boolean = false,
    val data: ScholarBookingResponse? = null,
    val error: String? = null
)
