package com.norvebex.littlecabrider.littleScholar.data.uiState

// ── Create Schedule ───────────────────────────────────────────────────────────

data class ScholarScheduleUiState(
    val isLoading  : Boolean = false,
    val isSuccess  : Boolean = false,
    val scheduleId : String = "",
    val totalTrips : Int = 0,
    val errorMessage      : String? = null
)
