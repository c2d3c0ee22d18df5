/*
 * Immutable loading flag, optional error text and refresh counter, all defaulting to idle.
 */
package com.norvebex.littlecabrider.littleScholar.data.uiState

data class ScholarWalletsUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val refreshTick: Int = 0
)
