/*
 * Immutable payment state: a loading flag, an optional error and response, and whether an
 * application update was triggered.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

import com.norvebex.littlecabrider.charter.model.PaymentResponse

data class PaymentUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val response: PaymentResponse? = null,
    val hasTriggeredApplicationUpdate: Boolean = false
)
