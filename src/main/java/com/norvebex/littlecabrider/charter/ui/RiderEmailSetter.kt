/*
 * Writes each edited rider email into shared Compose state as typed, with no checks.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class RiderEmailSetter(
    private val riderEmail: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        riderEmail.value = value
    }

}
