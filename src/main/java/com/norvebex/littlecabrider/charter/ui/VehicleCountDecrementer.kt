/*
 * Lowers the shared vehicle count, kept as text, by one but never below 1.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class VehicleCountDecrementer(
    private val numberOfVehicles: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Unparsable text counts as 1 and is left unchanged; for example "3" becomes "2" while "1"
        // stays "1".
        val current = numberOfVehicles.value.toIntOrNull() ?: 1
        if (current > 1) {
            numberOfVehicles.value = (current - 1).toString()
        }
    }
}
