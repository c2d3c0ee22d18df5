/*
 * Writes each edited corporate ID into shared Compose state as typed, with no checks.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class CorporateIdSetter(
    private val corporateID: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        corporateID.value = value
    }

}
