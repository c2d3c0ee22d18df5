/*
 * Supplies a fresh state for an optional pair of doubles, starting at null; each call returns a
 * new holder.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PickupLatLngState : () -> MutableState<Pair<Double, Double>?> {
    override fun invoke(): MutableState<Pair<Double, Double>?> { return mutableStateOf<Pair<Double, Double>?>(null) }
}
