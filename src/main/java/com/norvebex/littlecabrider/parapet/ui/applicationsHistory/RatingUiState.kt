/*
 * Carries the loading flag, optional error text and success flag for a rating request.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

data class RatingUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false
)
