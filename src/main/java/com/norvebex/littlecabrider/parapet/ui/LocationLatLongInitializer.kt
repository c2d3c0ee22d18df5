/*
 * Creates Compose state for an optional pair of doubles, starting as null until a pair is set.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object LocationLatLongInitializer : () -> MutableState<Pair<Double, Double>?> {
    override fun invoke(): MutableState<Pair<Double, Double>?> = mutableStateOf(null)
}
