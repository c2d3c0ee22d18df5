/*
 * Replaces the shared trip type state with each selected value, so readers of that state
 * recompose.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

import com.norvebex.littlecabrider.charter.ui.composables.TripType

internal class TripTypeSetter(
    private val tripType: MutableState<TripType>
) : (TripType) -> Unit {
    override fun invoke(value: TripType) {
        tripType.value = value
    }

}
