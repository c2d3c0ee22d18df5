package com.norvebex.littlecabrider.parapet.parapetActivity

// Immutable UI State — never mutate directly, always use .copy()
data class MerchantWalletsUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val walletsJson: String = ""
)
