/*
 * Closes the start date picker by setting its shared visibility flag to false.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class DatePickerDismisser(
    private val showStartDatePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showStartDatePicker.value = false
    }
}
