/*
 * This callback copies the accepted flag into shared state, so both checking and unchecking the
 * terms are recorded.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class TermsAcceptedSetter(
    private val isTermsAcceptedState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isAccepted: Boolean) {
        isTermsAcceptedState.value = isAccepted
    }
}
