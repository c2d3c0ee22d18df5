/*
 * Draws the card for one vehicle in the lazy row and gives it a tap action that selects the
 * vehicle and scrolls to it.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.norvebex.littlecabrider.charter.model.CharterVehicleTypeResponse
import kotlinx.coroutines.CoroutineScope

class VehicleItemContent(
    private val items: List<CharterVehicleTypeResponse>,
    private val selectedVehicleId: Int,
    private val onVehicleSelected: (Int) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Selection is matched by list position: with selectedVehicleId 2, only the third card is
        // shown as selected.
        VehicleCard(
            items[index],
            index == selectedVehicleId,
            VehicleSelectedAction(onVehicleSelected, index, coroutineScope, listState)
        )
    }
}
