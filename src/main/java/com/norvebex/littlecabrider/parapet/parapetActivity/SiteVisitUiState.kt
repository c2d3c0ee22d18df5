/*
 * Holds a loading flag, an optional booking response and optional error text, empty by default.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

data class SiteVisitUiState(
    val isLoading: Boolean = false,
    val data: MakeBookingResponse? = null,
    val error: String? = null
)
