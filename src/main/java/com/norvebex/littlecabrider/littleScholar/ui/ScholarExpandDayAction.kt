/*
 * Toggles the expanded day, so at most one day is open at a time.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

private class ScholarExpandDayAction(
    private val expandedDayIndex: MutableState<Int?>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // With day 2 open, tapping 2 collapses it to null and tapping 4 opens day 4.
        expandedDayIndex.value = if (expandedDayIndex.value == index) null else index
    }
}
