/*
 * A callback that only raises the shared start-picker flag; nothing here lowers it.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/** Open the start date picker. */
internal class OpenStartPicker(
    private val showStartPicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showStartPicker.value = true
    }
}
