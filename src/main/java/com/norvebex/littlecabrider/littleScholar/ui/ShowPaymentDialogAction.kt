/*
 * A callback that only sets the shared showPaymentDialog state to true.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

internal class ShowPaymentDialogAction(
    private val showPaymentDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showPaymentDialog.value = true
    }
}
