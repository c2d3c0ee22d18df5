package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/**
 * Named Function0 subclass that selects days 0 to 4.
 */
internal class SelectWeekdays(
    private val selectedDaysState: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() {
        // Overwrites any prior selection and drops days 5 and 6 if they were chosen.
        selectedDaysState.value = setOf(0, 1, 2, 3, 4)
    }
}
