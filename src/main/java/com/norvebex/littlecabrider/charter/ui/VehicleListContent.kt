/*
 * Draws the vehicle type row for an animated content block, showing a shimmer placeholder while
 * loading. The list of options is fixed at construction, and the chosen option is held in shared
 * selectedVehicle state.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.norvebex.littlecabrider.charter.model.CharterVehicleTypeResponse
import com.norvebex.littlecabrider.charter.ui.composables.VehicleRowShimmer

internal class VehicleListContent(
    private val vehicleOptions: List<CharterVehicleTypeResponse>,
    private val selectedVehicle: MutableState<Int>,
    private val littleBlue: Color
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        isLoading: Boolean
    ) {
        when {
            // While loading, the real row is not drawn even if options are already present.
            isLoading -> VehicleRowShimmer()
            else -> {
                // Selecting a vehicle writes the value passed by the row back into
                // selectedVehicle, which redraws the row with the new selection.
                VehiclesRow(
                    vehicles = vehicleOptions,
                    selectedVehicle = selectedVehicle.value,
                    onVehicleSelected = { selectedVehicle.value = it },
                    primaryColor = littleBlue
                )
            }
        }
    }

}
