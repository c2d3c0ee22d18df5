/*
 * Strips non-digits from each edit before storing it, so "12/25" is stored as "1225".
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.runtime.MutableState

internal class ExpiryDateFilter(private val expiryDate: MutableState<String>) : (String) -> Unit {
    override fun invoke(input: String) {
        val digits = input.filter { it.isDigit() }
        // A fifth digit rejects the whole edit and leaves the old value in place.
        if (digits.length <= 4) expiryDate.value = digits
    }
}
