/*
 * Renders one driver row as a DriverCard. The row is marked selected when its id matches the
 * currently selected driver, and a tap is sent to a SelectDriverAction bound to that driver.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.ui.composables.DriverCard
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarDriverInfo
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel

internal class DriverItemContent(
    private val items: List<ScholarDriverInfo>,
    private val primaryBlue: Color,
    private val selectedDriver: State<ScholarDriverInfo?>,
    private val viewModel: ScholarBookRideViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index is always in range, because DriversLazyListContent sets the item count to the
        // size of this same list.
        val driver = items[index]
        DriverCard(
            driver = driver,
            isSelected = selectedDriver.value?.id == driver.id,
            primaryBlue = primaryBlue,
            onSelect = SelectDriverAction(viewModel, driver)
        )
    }
}
