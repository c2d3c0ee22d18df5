package com.norvebex.littlecabrider.littleScholar.data.uiState

import com.norvebex.littlecabrider.charter.model.PaymentResponse

// ── Initiate Payment ──────────────────────────────────────────────────────────

data class ScholarPaymentUiState(
    val isLoading      : Boolean = false,
    val paymentResponse: PaymentResponse? = null,
    val errorMessage   : String? = null
)
