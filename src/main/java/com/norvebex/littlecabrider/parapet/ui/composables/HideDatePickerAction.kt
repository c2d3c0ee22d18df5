/*
 * Callback that closes the date picker by clearing its shared visibility flag.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import androidx.compose.runtime.MutableState

private class HideDatePickerAction(
    private val showDatePicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDatePicker.value = false
    }
}
