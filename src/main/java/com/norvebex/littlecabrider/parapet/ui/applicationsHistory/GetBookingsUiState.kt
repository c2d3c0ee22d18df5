package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import com.norvebex.littlecabrider.parapet.data.BookingData

/**
 * The rider's service bookings (GetRiderServiceHistory): null until loaded.
 */
data class GetBookingsUiState(
    val isLoading: Boolean = false,
    val data: List<BookingData>? = null,
    val error: String? = null
)
