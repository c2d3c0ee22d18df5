/*
 * Confirm callback that reports the pending date as formatted text and then closes the date
 * picker.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import androidx.compose.runtime.MutableState
import java.time.LocalDate

private class DatePickerConfirmAction(
    private val pendingDate: MutableState<LocalDate?>,
    private val onDateSelected: (String) -> Unit,
    private val showDatePicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null pending date skips the report, but the picker still closes below.
        pendingDate.value?.let { onDateSelected(it.format(DATE_FORMATTER)) }
        showDatePicker.value = false
    }
}
