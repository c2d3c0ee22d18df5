/*
 * Holds loading and success flags plus optional error text, all idle by default.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

data class ServiceChargeV2UiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val error: String? = null
)
