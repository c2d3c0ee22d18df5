/*
 * This sets the flag that shows the seat selection sheet. Nothing here ever clears it.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class ShowSeatSheetAction(
    private val showSeatSheetState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showSeatSheetState.value = true
    }
}
