/*
 * Writes the given string into the start date-time state, replacing any earlier value.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class StartDateTimeSetter(
    private val startDateTime: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) { startDateTime.value = value }
}
