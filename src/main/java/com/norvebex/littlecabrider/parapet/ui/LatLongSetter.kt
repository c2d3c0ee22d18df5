/*
 * Function object that overwrites the shared coordinate state; it only sets non-null pairs, so it
 * cannot clear the location.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState

internal class LatLongSetter(private val locationLatLong: MutableState<Pair<Double, Double>?>) : (Pair<Double, Double>) -> Unit {
    override fun invoke(value: Pair<Double, Double>) {
        locationLatLong.value = value
    }
}
