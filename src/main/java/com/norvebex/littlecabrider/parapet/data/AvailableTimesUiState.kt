/*
 * Groups a loading flag, an optional error and an optional times reply, all empty by default.
 */
package com.norvebex.littlecabrider.parapet.data

data class AvailableTimesUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val data: AvailableTimesResponse? = null
)
