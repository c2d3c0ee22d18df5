/*
 * Hides the seat sheet by clearing its shown flag, leaving the stored seats unchanged.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class SeatSheetDismiss(
    private val showSeatSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { showSeatSheet.value = false }
}
