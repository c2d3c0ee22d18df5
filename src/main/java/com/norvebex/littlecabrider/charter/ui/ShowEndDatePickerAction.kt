/*
 * This opens the end date picker by setting its visibility flag. On one-way trips the call does
 * nothing, while a null trip type still opens the picker.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState
import com.norvebex.littlecabrider.charter.ui.composables.TripType

internal class ShowEndDatePickerAction(
    private val tripTypeState: MutableState<TripType?>,
    private val showEndDatePickerState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (tripTypeState.value != TripType.ONE_WAY) showEndDatePickerState.value = true
    }
}
