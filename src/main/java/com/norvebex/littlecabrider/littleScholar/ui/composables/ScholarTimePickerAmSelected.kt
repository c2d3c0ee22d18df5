/*
 * Callback that stores each Boolean it receives in the caller-owned isAm state, replacing the
 * previous value.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.runtime.MutableState

internal class ScholarTimePickerAmSelected(
        private val isAm: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isAm.value = value
    }
}
