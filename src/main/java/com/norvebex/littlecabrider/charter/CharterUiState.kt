/*
 * Immutable charter screen state: loading and error status, vehicle types, corporates, seat lists
 * keyed by string, and corporate and retail flags, each defaulting to empty, false or null.
 */
package com.norvebex.littlecabrider.charter

import com.norvebex.littlecabrider.charter.model.CharterVehicleTypeResponse
import com.norvebex.littlecabrider.charter.model.CorporateInfo

data class CharterUiState(
    val isLoading: Boolean = false,
    val vehicleTypes: List<CharterVehicleTypeResponse> = emptyList(),
    val corporates: List<CorporateInfo> = emptyList(),
    val seats: Map<String, List<String>> = emptyMap(),
    val errorMessage: String? = null,
    val corporateEnabled: Boolean = false,
    val retailEnabled: Boolean = false,
)
