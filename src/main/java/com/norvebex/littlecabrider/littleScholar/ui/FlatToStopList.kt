package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarStop

// Rebuilds stops from groups of address, lat, lng
private object FlatToStopList : (List<Any>) -> List<ScholarStop> {
    /**
     * The size must be a multiple of three, since a short last group throws when destructured.
     */
    override fun invoke(flat: List<Any>): List<ScholarStop> =
        flat.chunked(3).map { (address, lat, lng) -> ScholarStop(address as String, lat as Double, lng as Double) }
}
