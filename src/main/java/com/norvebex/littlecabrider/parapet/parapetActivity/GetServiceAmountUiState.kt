/*
 * Holds a loading flag, fetched ServiceChargeData or error text; defaults start not loading and
 * empty.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import com.norvebex.littlecabrider.parapet.data.ServiceChargeData

data class GetServiceAmountUiState(
    val isLoading: Boolean = false,
    val data: ServiceChargeData? = null,
    val error: String? = null
)
