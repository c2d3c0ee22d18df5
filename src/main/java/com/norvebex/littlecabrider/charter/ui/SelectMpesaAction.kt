/*
 * Picks MPESA by writing its label into the selected-option state, then sets the expanded state to
 * false.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

class SelectMpesaAction(
    private val selectedOptionState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedOptionState.value = "MPESA"
        expandedState.value = false
    }
}
