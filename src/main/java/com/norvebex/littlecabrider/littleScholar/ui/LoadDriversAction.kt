/*
 * Callback that asks the view model to fetch scholar drivers for the given vehicle type; it does
 * nothing while activity is null.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel

internal class LoadDriversAction(
    private val activity: ScholarActivity?,
    private val viewModel: ScholarBookRideViewModel,
    private val vehicleType: String
) : () -> Unit {
    override fun invoke() {
        activity?.let { viewModel.getLittleScholarDrivers(it, vehicleType) }
    }
}
