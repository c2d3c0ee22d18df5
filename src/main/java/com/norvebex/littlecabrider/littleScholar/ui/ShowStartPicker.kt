package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/**
 * Named Function0 subclass that shows the start date picker.
 */
internal class ShowStartPicker(
    private val showStartPickerState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only sets the flag to true. This class never hides the picker again.
        showStartPickerState.value = true
    }
}
