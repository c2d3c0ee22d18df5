/*
 * Click callback bound to one driver when it is built, so each DriverCard hands its own driver to
 * viewModel.selectDriver.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarDriverInfo
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel

internal class SelectDriverAction(
    private val viewModel: ScholarBookRideViewModel,
    private val driver: ScholarDriverInfo
) : () -> Unit {
    override fun invoke() {
        viewModel.selectDriver(driver)
    }
}
