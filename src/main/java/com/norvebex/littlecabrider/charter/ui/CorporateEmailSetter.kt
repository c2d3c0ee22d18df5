/*
 * Writes each edited corporate email into shared Compose state as typed, with no checks.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class CorporateEmailSetter(
    private val corporateEmail: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        corporateEmail.value = value
    }

}
