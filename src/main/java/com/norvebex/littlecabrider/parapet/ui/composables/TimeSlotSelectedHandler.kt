/*
 * Callback that passes a chosen time slot straight to the caller and then closes the time picker,
 * with no separate confirm step.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import androidx.compose.runtime.MutableState

private class TimeSlotSelectedHandler(
    private val onTimeSelected: (String) -> Unit,
    private val showTimePicker: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(slot: String) {
        onTimeSelected(slot)
        showTimePicker.value = false
    }
}
