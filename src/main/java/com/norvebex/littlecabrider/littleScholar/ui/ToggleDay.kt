/*
 * Callback that flips one day number in or out of the shared set of selected days.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/**
 * Named Function1 subclass for weekday toggle.
 */
internal class ToggleDay(
    private val selectedDaysState: MutableState<Set<Int>>
) : (Int) -> Unit {
    override fun invoke(day: Int) {
        // Example: {0, 2} toggled with 2 gives {0}, and toggled with 4 gives {0, 2, 4}.
        selectedDaysState.value =
            if (day in selectedDaysState.value)
                selectedDaysState.value - day
            else
                selectedDaysState.value + day
    }
}
