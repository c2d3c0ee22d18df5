/*
 * Stores only the digits of an edit, but ignores any edit longer than four characters, counted
 * before filtering.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.runtime.MutableState

internal class CvvFilter(private val cvv: MutableState<String>) : (String) -> Unit {
    override fun invoke(input: String) {
        if (input.length <= 4) cvv.value = input.filter { c -> c.isDigit() }
    }
}
