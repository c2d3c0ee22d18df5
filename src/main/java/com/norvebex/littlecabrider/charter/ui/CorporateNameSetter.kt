/*
 * Writes each edited corporate name into shared Compose state as typed, with no checks.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class CorporateNameSetter(
    private val corporateName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        corporateName.value = value
    }

}
