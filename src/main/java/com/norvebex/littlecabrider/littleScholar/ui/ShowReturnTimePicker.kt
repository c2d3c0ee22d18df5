package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/**
 * Named Function0 subclass that shows the return time picker.
 */
internal class ShowReturnTimePicker(
    private val showReturnTimePickerState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Opens regardless of isRoundTrip. No round-trip check is made here.
     */
    override fun invoke() {
        showReturnTimePickerState.value = true
    }
}
