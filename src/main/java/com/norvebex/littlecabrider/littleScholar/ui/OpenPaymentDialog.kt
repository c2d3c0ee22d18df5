/*
 * A callback that only raises the shared payment-dialog flag; nothing here lowers it.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/** Open the payment dialog. */
internal class OpenPaymentDialog(
    private val showPaymentDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showPaymentDialog.value = true
    }
}
