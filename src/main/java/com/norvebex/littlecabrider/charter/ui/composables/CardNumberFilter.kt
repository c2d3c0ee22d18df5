/*
 * Text change callback that keeps only the digits of each edit before storing them.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.runtime.MutableState

internal class CardNumberFilter(private val cardNumber: MutableState<String>) : (String) -> Unit {
    override fun invoke(input: String) {
        val digits = input.filter { it.isDigit() }
        // More than 16 digits drops the whole edit and keeps the last value, while "4111-1111" is
        // stored as "41111111".
        if (digits.length <= 16) cardNumber.value = digits
    }
}
