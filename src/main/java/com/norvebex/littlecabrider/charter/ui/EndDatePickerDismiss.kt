/*
 * Hides the end-date picker by setting its shown flag to false when invoked.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class EndDatePickerDismiss(
    private val showEndDatePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { showEndDatePicker.value = false }
}
