package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/**
 * Named Function0 subclass that shows the end date picker.
 */
internal class ShowEndPicker(
    private val showEndPickerState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Same pattern as ShowStartPicker, but it raises its own separate flag.
        showEndPickerState.value = true
    }
}
