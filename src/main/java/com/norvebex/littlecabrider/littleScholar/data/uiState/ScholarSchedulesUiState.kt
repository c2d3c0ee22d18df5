/*
 * Immutable state holding a loading flag, the fetched schedule list and an optional error message.
 */
package com.norvebex.littlecabrider.littleScholar.data.uiState

import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarScheduleDto

/**
 * Defaults describe the idle state: not loading, an empty list and no error.
 */
data class ScholarSchedulesUiState(
    val isLoading : Boolean = false,
    val schedules : List<ScholarScheduleDto> = emptyList(),
    val error     : String? = null
)
