/*
 * Holds a loading flag, an optional list of PaymentData and optional error text; the defaults give
 * an idle state with neither data nor error.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import com.norvebex.littlecabrider.parapet.data.PaymentData

data class UpdateMerchantServicePaymentUiState(
    val isLoading: Boolean = false,
    val data: List<PaymentData>? = null,
    val error: String? = null
)
