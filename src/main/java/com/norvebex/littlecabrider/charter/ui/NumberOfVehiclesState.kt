/*
 * Supplies a fresh vehicle-count state held as text, starting at "1" rather than empty.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object NumberOfVehiclesState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> { return mutableStateOf("1") }
}
