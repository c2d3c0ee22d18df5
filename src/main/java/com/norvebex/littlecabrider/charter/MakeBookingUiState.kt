/*
 * Holds the booking screen's loading flag, error text and the booking response once it arrives.
 */
package com.norvebex.littlecabrider.charter

import com.norvebex.littlecabrider.charter.model.MakeBookingResponse

data class MakeBookingUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val makeBookingResponse: MakeBookingResponse? = null
)
