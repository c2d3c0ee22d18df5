/*
 * Flips the shared terms-accepted Boolean on each call, so two calls restore the original value.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

private class ToggleTermsAction(
    private val termsAccepted: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        termsAccepted.value = !termsAccepted.value
    }
}
