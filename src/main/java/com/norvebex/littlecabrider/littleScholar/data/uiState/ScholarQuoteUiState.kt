package com.norvebex.littlecabrider.littleScholar.data.uiState

// ── Quote ─────────────────────────────────────────────────────────────────────

data class ScholarQuoteUiState(
    val isLoading    : Boolean = false,
    val pricePerTrip : Double? = null,
    val currency     : String = "KES",
    val errorMessage        : String? = null
)
