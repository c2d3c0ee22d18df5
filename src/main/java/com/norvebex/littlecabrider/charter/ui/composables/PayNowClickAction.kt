/*
 * Adapts a non-null pay-now callback into a reusable zero-argument function object.
 */
package com.norvebex.littlecabrider.charter.ui.composables

// Invokes the pay-now callback
internal class PayNowClickAction(private val onPayNowClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPayNowClick()
    }
}
