package com.norvebex.littlecabrider.parapet.parapetActivity

import com.norvebex.littlecabrider.parapet.data.ParapetServiceResponse

/**
 * The service list of getServices (GetServiceModules), as the services and landing screens read
 * it: idle by default, data holds the services once loaded, error the message of a failed call.
 */
data class ParapetServicesUiState(
    val isLoading: Boolean = false,
    val data: List<ParapetServiceResponse>? = null,
    val error: String? = null
)
