/*
 * Tracks loading, success and an optional error for a payment update; all start false or null.
 */
package com.norvebex.littlecabrider.littleScholar.data.uiState

data class ScholarUpdatePaymentUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val error: String? = null,
)
