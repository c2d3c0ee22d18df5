/*
 * Carries an optional trip status number, message and error; all three default to null.
 */
package com.norvebex.littlecabrider.littleScholar.data.uiState

data class ScholarTripStatusUiState(
    val statusNumber: Int? = null,
    val message: String? = null,
    val error: String? = null,
)
