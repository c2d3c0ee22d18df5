/*
 * Creates a new Compose state for the dropoff coordinate pair, starting as null with no
 * coordinates.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DropoffLatLngState : () -> MutableState<Pair<Double, Double>?> {
    override fun invoke() = mutableStateOf<Pair<Double, Double>?>(null)
}
