/*
 * Closes the card payment sheet by setting its shared visibility state to false.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

class HideCardPaymentSheetAction(
    private val showCardPaymentSheetState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showCardPaymentSheetState.value = false
    }
}
