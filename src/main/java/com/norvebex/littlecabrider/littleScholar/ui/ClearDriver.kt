package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel

/**
 * Named Function0 subclass that clears the selected driver.
 */
internal class ClearDriver(
    private val viewModel: ScholarBookRideViewModel
) : () -> Unit {
    /**
     * Holds no state of its own and leaves all clearing to viewModel.clearDriver.
     */
    override fun invoke() = viewModel.clearDriver()
}
