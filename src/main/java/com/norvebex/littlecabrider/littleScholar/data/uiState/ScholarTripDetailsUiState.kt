/*
 * Immutable snapshot of a trip details view; the defaults mean not loading, no schedule, an empty
 * trip list and no error.
 */
package com.norvebex.littlecabrider.littleScholar.data.uiState

import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarTripDetailsScheduleDto
import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarTripDto

data class ScholarTripDetailsUiState(
    val isLoading: Boolean = false,
    val schedule: ScholarTripDetailsScheduleDto? = null,
    val trips: List<ScholarTripDto> = emptyList(),
    val error: String? = null,
)
