package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.runtime.MutableState

internal class CvvFilter(private val cvv: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Input longer than four characters keeps the previous value. Shorter input keeps only its
        // digits.
        if (it.length <= 4) cvv.value = it.filter { c -> c.isDigit() }
    }
}
