package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import com.norvebex.littlecabrider.parapet.data.BookingData

/**
 * The rider's service bookings (GetRiderServiceHistory): empty until loaded.
 */
data class GetBookingsUiState(
    val isLoading: Boolean = false,
    val bookings: List<BookingData> = emptyList(),
    val error: String? = null
)
