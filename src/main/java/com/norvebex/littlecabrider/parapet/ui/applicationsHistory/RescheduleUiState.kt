package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

// UI State for Reschedule
data class RescheduleUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false
)
