/*
 * Supplies a fresh state holding a PassengerSelection built with its no-argument constructor; each
 * call returns a new, independent holder.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.norvebex.littlecabrider.charter.ui.composables.PassengerSelection

internal object PassengersState : () -> MutableState<PassengerSelection> {
    override fun invoke(): MutableState<PassengerSelection> { return mutableStateOf(PassengerSelection()) }
}
