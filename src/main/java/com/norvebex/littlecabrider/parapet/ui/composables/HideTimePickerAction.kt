/*
 * Callback that closes the time picker by clearing its shared visibility flag.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import androidx.compose.runtime.MutableState

private class HideTimePickerAction(
    private val showTimePicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showTimePicker.value = false
    }
}
