/*
 * Writes the given string into the end date-time state, replacing any earlier value.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class EndDateTimeSetter(
    private val endDateTime: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) { endDateTime.value = value }
}
