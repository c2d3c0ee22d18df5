/*
 * Replaces the shared passenger selection with each new value, so composables reading that state
 * recompose with it.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

import com.norvebex.littlecabrider.charter.ui.composables.PassengerSelection

internal class PassengerSetter(
    private val passengers: MutableState<PassengerSelection>
) : (PassengerSelection) -> Unit {
    override fun invoke(value: PassengerSelection) {
        passengers.value = value
    }

}
