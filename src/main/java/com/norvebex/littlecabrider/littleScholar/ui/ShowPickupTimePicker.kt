package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/**
 * Named Function0 subclass that shows the pickup time picker.
 */
internal class ShowPickupTimePicker(
    private val showPickupTimePickerState: MutableState<Boolean>
) : () -> Unit {
    /**
     * One-way: it opens the pickup time picker and never closes it.
     */
    override fun invoke() {
        showPickupTimePickerState.value = true
    }
}
