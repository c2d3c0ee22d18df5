/*
 * Holds immutable payment-screen state: a loading flag, error text, the PaymentResponse and
 * whether an application update has been triggered.
 */
package com.norvebex.littlecabrider.parapet.data

import com.norvebex.littlecabrider.charter.model.PaymentResponse

data class ParapetPaymentUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val paymentResponse: PaymentResponse? = null,
    val hasTriggeredApplicationUpdate: Boolean = false
)
