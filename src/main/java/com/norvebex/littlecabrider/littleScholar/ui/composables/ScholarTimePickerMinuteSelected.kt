/*
 * Stores the received Int as-is in the shared selectedMinute state, with no range check or index
 * lookup.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.runtime.MutableIntState

internal class ScholarTimePickerMinuteSelected(
        private val selectedMinute: MutableIntState
) : (Int) -> Unit {
    override fun invoke(minute: Int) {
        selectedMinute.intValue = minute
    }
}
