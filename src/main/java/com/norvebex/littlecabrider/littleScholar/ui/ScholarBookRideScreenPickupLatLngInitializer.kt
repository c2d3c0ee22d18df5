/*
 * Returns a new Compose state for an optional pair of doubles, starting as null until coordinates
 * are set.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ScholarBookRideScreenPickupLatLngInitializer : (() -> MutableState<Pair<Double, Double>?>) {
    override fun invoke(): MutableState<Pair<Double, Double>?> {
        return mutableStateOf(null)
    }
}
