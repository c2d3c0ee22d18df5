/*
 * A callback that only raises the shared end-picker flag; nothing here lowers it.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/** Open the end date picker. */
internal class OpenEndPicker(
    private val showEndPicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showEndPicker.value = true
    }
}
