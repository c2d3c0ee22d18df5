package com.norvebex.littlecabrider.parapet.parapetActivity

// UI State holder — one place to read everything
data class BookServiceUiState(
    val isLoading: Boolean = false,  // is API call in progress?
    val data: MakeBookingResponse? = null,  // did we get a response?
    val error: String? = null   // did something go wrong?
)
