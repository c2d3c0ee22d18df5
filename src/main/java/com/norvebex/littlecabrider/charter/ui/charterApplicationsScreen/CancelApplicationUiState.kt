/*
 * Immutable screen state for cancelling an application: loading flag, optional error text and
 * optional server response.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

import com.norvebex.littlecabrider.charter.model.CancelApplicationResponse

data class CancelApplicationUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val response: CancelApplicationResponse? = null

)
