/*
 * Tracks a cancel request: loading, success, how many were cancelled, error.
 */
package com.norvebex.littlecabrider.littleScholar.data.uiState

data class ScholarCancelUiState(
    val isLoading: Boolean = false,
    val success: Boolean = false,
    val cancelledCount: Int = 0,
    val error: String? = null
)
