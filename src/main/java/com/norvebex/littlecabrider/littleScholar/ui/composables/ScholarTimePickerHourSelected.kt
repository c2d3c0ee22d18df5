package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.runtime.MutableIntState

internal class ScholarTimePickerHourSelected(
        private val selectedHour: MutableIntState
) : (Int) -> Unit {
    // Maps the picked index to its hour label and stores the parsed hour.
    override fun invoke(index: Int) {
        // Throws if index is outside HOURS or the label there is not a plain integer.
        selectedHour.intValue = HOURS[index].toInt()
    }
}
