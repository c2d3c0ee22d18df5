/*
 * Holds estimate loading state; upperRange and error stay null until assigned.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

data class GetEstimateUiState(
    val isLoading: Boolean = false,
    val upperRange: Int? = null,
    val error: String?   = null
)
