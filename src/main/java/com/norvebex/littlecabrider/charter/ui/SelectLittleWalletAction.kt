/*
 * Picks the Little Wallet option by writing a fixed label into the selected-option state, then
 * clears the expanded state.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

class SelectLittleWalletAction(
    private val selectedOptionState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedOptionState.value = "Little Wallet (4,500)"
        expandedState.value = false
    }
}
