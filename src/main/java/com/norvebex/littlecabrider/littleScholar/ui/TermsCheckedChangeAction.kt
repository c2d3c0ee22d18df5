/*
 * Writes each reported checked value into the shared terms-accepted state, so composables reading
 * that state recompose.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

private class TermsCheckedChangeAction(
    private val termsAccepted: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        termsAccepted.value = value
    }
}
