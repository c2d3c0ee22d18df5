/*
 * Stores the chosen seat title and then closes the seat sheet, so one pick does both.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class SeatsSelected(
    private val seats: MutableState<String>,
    private val showSeatSheet: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(title: String) {
        // Overwrites any earlier choice.
        seats.value = title
        showSeatSheet.value = false
    }
}
