/*
 * Immutable applications screen state; its defaults mean not loading, no applications and no error
 * message.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

import com.norvebex.littlecabrider.charter.model.CharterApplication

data class CharterApplicationsUiState(
    val isLoading: Boolean = false,
    val applications: List<CharterApplication> = emptyList(),
    val error: String? = null
)
