package com.norvebex.littlecabrider.littleScholar.data.uiState

// ── Trip Codes ────────────────────────────────────────────────────────────────

data class ScholarTripCodesUiState(
    val isLoading  : Boolean = false,
    val startCode  : String  = "",
    val endCode    : String  = "",
    val loaded     : Boolean = false,
    val error      : String? = null
)
