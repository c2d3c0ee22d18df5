/*
 * Replaces the day selection with a new five-element set rather than adding to it.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/** Select day indices 0 to 4. */
internal class SelectAllDays(
    private val selectedDays: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() {
        selectedDays.value = setOf(0,1,2,3,4)
    }
}
