/*
 * Category-list state: car categories starting empty, a shared display fare, and optional error
 * text.
 */
package com.norvebex.littlecabrider.littleScholar.data.uiState

data class ScholarCategoriesUiState(
    val isLoading: Boolean = false,
    val categories: List<ScholarCarCategory> = emptyList(),
    /** Fare text for display. */
    val fareEstimate: String = "",
    val errorMessage: String? = null
)
