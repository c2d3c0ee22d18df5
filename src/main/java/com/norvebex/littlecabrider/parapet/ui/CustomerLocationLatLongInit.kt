/*
 * Each call creates a new Compose state holding an optional pair of doubles, initially null.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.Pair

internal object CustomerLocationLatLongInit : () -> MutableState<Pair<Double, Double>?> {
    override fun invoke() = mutableStateOf<Pair<Double, Double>?>(null)
}
