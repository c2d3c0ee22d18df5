/*
 * Raises the shared vehicle count, kept as text, by one with no upper limit.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class VehicleCountIncrementer(
    private val numberOfVehicles: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Unparsable text counts as 1, so "abc" becomes "2"; "4" becomes "5".
        val current = numberOfVehicles.value.toIntOrNull() ?: 1
        numberOfVehicles.value = (current + 1).toString()
    }

}
