/*
 * Fills a lazy row with one entry per vehicle; a single VehicleItemContent, built on each call,
 * draws every entry.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import com.norvebex.littlecabrider.charter.model.CharterVehicleTypeResponse
import kotlinx.coroutines.CoroutineScope

class VehicleRowItems(
    private val vehicles: List<CharterVehicleTypeResponse>,
    private val selectedVehicleId: Int,
    private val onVehicleSelected: (Int) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope): Unit {
        val content = VehicleItemContent(vehicles, selectedVehicleId, onVehicleSelected, coroutineScope, listState)
        // A null key leaves entries keyed by position, and VehicleContentType puts all of them
        // under one content type.
        lazyRow.items(
            vehicles.size,
            null,
            VehicleContentType(vehicles)
        ) { index ->
            content.invoke(this, index)
        }
    }
}
