package com.norvebex.littlecabrider.littleScholar.data.uiState

// ── Drivers ───────────────────────────────────────────────────────────────────

data class ScholarDriversUiState(
    val isLoading: Boolean = false,
    val drivers  : List<ScholarDriverInfo> = emptyList(),
    val errorMessage    : String? = null
)
