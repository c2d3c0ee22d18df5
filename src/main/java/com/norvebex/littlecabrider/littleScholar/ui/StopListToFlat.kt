package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.saveable.SaverScope
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarStop

// Flattens each stop into address, lat, lng so the list can be saved
private object StopListToFlat : (SaverScope, List<ScholarStop>) -> List<Any>{
    override fun invoke(scope: SaverScope, list: List<ScholarStop>): List<Any> {
        val flat = mutableListOf<Any>()
        // Keep the order address, lat, lng, because FlatToStopList reads each group of three back
        // in that order.
        list.forEach { stop -> flat += listOf(stop.address, stop.lat, stop.lng) }
        return flat
    }
}
